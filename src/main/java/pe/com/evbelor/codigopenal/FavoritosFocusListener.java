package pe.com.evbelor.codigopenal;

import android.view.View;

class FavoritosFocusListener implements View.OnFocusChangeListener {
    final ActivityFavoritos mActivityFavoritos;

    FavoritosFocusListener(ActivityFavoritos activityFavoritos) {
        mActivityFavoritos = activityFavoritos;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Runs on both gaining and losing focus, and reads menuItem from the activity at each call
        // instead of keeping its own copy.
        mActivityFavoritos.menuItem.collapseActionView();
    }
}
