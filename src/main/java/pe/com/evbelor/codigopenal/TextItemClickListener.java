package pe.com.evbelor.codigopenal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class TextItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityText mActivityText;

    TextItemClickListener(ActivityText activityText) {
        mActivityText = activityText;
    }

    // FEATURE-> Al tocar un elemento de la lista, mostrar cartel advirtiendo que por el momento se muestran opciones
    //           mediante pulsación larga
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A plain tap on any row only shows this reminder; position and id are ignored and nothing
        // else changes.
        Toast.makeText(mActivityText.getBaseContext(), "Mantener presionado para ver opciones", Toast.LENGTH_LONG).show();
    }
}
