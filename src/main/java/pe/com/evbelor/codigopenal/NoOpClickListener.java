/*
 * ActivityMain uses this for the rating dialog's "later" button, which leaves the stored
 * preference as it is.
 */
package pe.com.evbelor.codigopenal;

import android.content.DialogInterface;

/**
 * Supplies a button listener that does nothing beyond the dialog's own dismissal.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
