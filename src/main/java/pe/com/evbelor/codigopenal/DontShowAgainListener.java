/*
 * Dialog button handler that stores a true "dontshowagain" flag through the supplied preferences
 * editor and commits it at once; with a null editor the click does nothing.
 */
package pe.com.evbelor.codigopenal;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontShowAgainListener implements DialogInterface.OnClickListener {

    final SharedPreferences.Editor editor;

    DontShowAgainListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
    }

}
