/*
 * Starts an ACTION_VIEW intent for the URL; if no app handles it, startActivity throws
 * ActivityNotFoundException.
 */
package pe.com.evbelor.codigopenal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class LinkUtils {

    // Abre la dirección web en la aplicación que la atiende
    static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
