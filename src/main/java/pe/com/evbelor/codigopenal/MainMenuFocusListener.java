package pe.com.evbelor.codigopenal;

import android.view.MenuItem;
import android.view.View;

class MainMenuFocusListener implements View.OnFocusChangeListener {
    final ActivityMain mActivityMain;
    final MenuItem menuItem;

    MainMenuFocusListener(ActivityMain activityMain, MenuItem item) {
        mActivityMain = activityMain;
        menuItem = item;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Collapses on both gaining and losing focus; the item is the one captured at
        // construction.
        menuItem.collapseActionView();
    }
}
