/*
 * Robolectric tests of the rating dialog that ActivityMain shows. They check where the positive
 * button leads, both with and without a store app, and whether the neutral and negative buttons
 * let the dialog return on the next start. pulsar presses a button of the latest dialog and drains
 * the main looper, so work posted by the click runs before the checks.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static pe.com.evbelor.codigopenal.Pruebas.abrirMain;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CalificarTest {

    private static final String WEB = "https://play.google.com/store/apps/details?id=pe.com.evbelor.codigopenal";

    // Trabajo 8: calificar abre la página de la tienda
    @Test
    public void calificarAbreLaTienda() {
        ActivityMain main = abrirMain();
        pulsar(AlertDialog.BUTTON_POSITIVE);
        // Activity checks are off by default, so the market: intent is recorded even though
        // nothing resolves it.
        assertEquals("market://details?id=pe.com.evbelor.codigopenal", shadowOf(main).getNextStartedActivity().getDataString());
    }

    // Sin una aplicación que atienda market:, se abre la página web del paquete en marcha
    @Test
    public void sinTiendaAbreLaPaginaWeb() throws Exception {
        // With checks on, starting an intent nothing resolves throws, which sends the listener to
        // its web fallback; a component registered with an https VIEW filter lets that fallback
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName navegador = new ComponentName("navegador", "navegador.Navegador");
        ShadowPackageManager paquetes = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        paquetes.addActivityIfNotPresent(navegador);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        paquetes.addIntentFilterForActivity(navegador, web);

        ActivityMain main = abrirMain();
        pulsar(AlertDialog.BUTTON_POSITIVE);
        assertEquals(WEB, shadowOf(main).getNextStartedActivity().getDataString());
    }

    // "Más tarde" deja que el diálogo vuelva a mostrarse; "No, gracias" lo evita en los siguientes inicios
    @Test
    public void luegoLoVuelveAMostrarYNuncaNo() {
        abrirMain();
        pulsar(AlertDialog.BUTTON_NEUTRAL);
        AlertDialog anterior = ShadowAlertDialog.getLatestAlertDialog();
        abrirMain();
        // A different latest dialog means a new one was shown after "later".
        assertNotSame(anterior, ShadowAlertDialog.getLatestAlertDialog());

        pulsar(AlertDialog.BUTTON_NEGATIVE);
        anterior = ShadowAlertDialog.getLatestAlertDialog();
        abrirMain();
        // The same instance means no new dialog was built after the negative button.
        assertSame(anterior, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void pulsar(int boton) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
