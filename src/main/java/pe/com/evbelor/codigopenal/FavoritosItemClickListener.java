package pe.com.evbelor.codigopenal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

// --- ACTIVITY FAVORITOS --------------------------------------------------------------------------------------------------------------------------------------------------------------------

class FavoritosItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Handles plain taps on the favourites list only; the options themselves are reached by long
     * press, which this class does not handle.
     */
    final ActivityFavoritos mActivityFavoritos;

    FavoritosItemClickListener(ActivityFavoritos activityFavoritos) {
        mActivityFavoritos = activityFavoritos;
    }

    // FEATURE-> Al tocar un elemento de la lista, mostrar cartel advirtiendo que por el momento se muestran opciones
    //           mediante pulsación larga
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same text for every row; position and id are ignored.
        Toast.makeText(mActivityFavoritos.getBaseContext(), "Mantener presionado para ver opciones", Toast.LENGTH_LONG).show();
    }
}
