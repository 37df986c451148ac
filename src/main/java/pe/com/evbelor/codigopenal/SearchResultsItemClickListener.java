package pe.com.evbelor.codigopenal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SearchResultsItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySearchResults mActivitySearchResults;

    SearchResultsItemClickListener(ActivitySearchResults activitySearchResults) {
        mActivitySearchResults = activitySearchResults;
    }

    // FEATURE-> Al tocar un elemento de la lista, mostrar cartel advirtiendo que por el momento se muestran opciones
    //           mediante pulsación larga
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same reminder for every row; position and id are ignored, so a plain tap never opens a
        // search result.
        Toast.makeText(mActivitySearchResults.getBaseContext(), "Mantener presionado para ver opciones", Toast.LENGTH_LONG).show();
    }
}
