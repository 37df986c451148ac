package pe.com.evbelor.codigopenal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class NotesItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityNotes mActivityNotes;

    NotesItemClickListener(ActivityNotes activityNotes) {
        mActivityNotes = activityNotes;
    }

    // FEATURE-> Al tocar un elemento de la lista, mostrar cartel advirtiendo que por el momento se muestran opciones
    //           mediante pulsación larga
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row shows the same reminder regardless of position or id; nothing is opened on a
        // plain tap.
        Toast.makeText(mActivityNotes.getBaseContext(), "Mantener presionado para ver opciones", Toast.LENGTH_LONG).show();
    }
}
