/*
 * Forces the soft keyboard to stay visible in the note-editing activity whenever a view using this
 * listener gains focus.
 */
package pe.com.evbelor.codigopenal;

import android.view.View;
import android.view.WindowManager;

// --- ACTIVITY ADD NOTE ---------------------------------------------------------------------------------------------------------------------------------------------------------------------

class AddNoteFocusListener implements View.OnFocusChangeListener {
    final ActivityAddNote mActivityAddNote;

    AddNoteFocusListener(ActivityAddNote activityAddNote) {
        mActivityAddNote = activityAddNote;
    }

    // FEATURE-> Cuando un campo tiene foco, mostrar siempre el teclado
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The input mode is changed only when focus arrives, so losing focus leaves the keyboard
        // request in place.
        if (hasFocus) {
            mActivityAddNote.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
