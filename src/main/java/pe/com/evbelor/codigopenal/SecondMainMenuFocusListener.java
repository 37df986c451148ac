package pe.com.evbelor.codigopenal;

import android.view.MenuItem;
import android.view.View;

class SecondMainMenuFocusListener implements View.OnFocusChangeListener {
    final ActivitySecondMain mActivitySecondMain;
    final MenuItem menuItem;

    SecondMainMenuFocusListener(ActivitySecondMain activitySecondMain, MenuItem item) {
        mActivitySecondMain = activitySecondMain;
        menuItem = item;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Any focus change, gained or lost, collapses the item captured in the constructor.
        menuItem.collapseActionView();
    }
}
