package pe.com.evbelor.codigopenal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketRedirectListener implements DialogInterface.OnClickListener {

    final Context context;

    MarketRedirectListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens the store app first. If no activity handles the market: scheme, it falls back to
        // the web page for the running package name.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pe.com.evbelor.codigopenal"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            LinkUtils.openLink(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

}
