/*
 * Start screen shown for DURACION milliseconds; a java.util.Timer runs SplashScreenTimerTask once
 * after that delay, on the timer's own background thread rather than the main thread.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

// --- ACTIVITY PANTALLA DE INICIO -----------------------------------------------------------------------------------------------------------------------------------------------------------

public class ActivitySplashScreen extends Activity {

    // Tiempo que se muestra la pantalla de inicio, en milisegundos
    static final long DURACION = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Timer().schedule(new SplashScreenTimerTask(this), DURACION);
    }
}
