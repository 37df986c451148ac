/*
 * Collapses the action view of the menu item it was built with whenever the view it listens to
 * changes focus.
 */
package pe.com.evbelor.codigopenal;

import android.view.MenuItem;
import android.view.View;

// --- ACTIVITY NOTAS ------------------------------------------------------------------------------------------------------------------------------------------------------------------------

class NotesMenuFocusListener implements View.OnFocusChangeListener {
    final ActivityNotes mActivityNotes;
    final MenuItem menuItem;

    NotesMenuFocusListener(ActivityNotes activityNotes, MenuItem item) {
        mActivityNotes = activityNotes;
        menuItem = item;
    }

    // Al cambiar el foco, colapsar la vista de acción del menú
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not checked, so the collapse happens both when focus arrives and when it
        // leaves.
        menuItem.collapseActionView();
    }
}
