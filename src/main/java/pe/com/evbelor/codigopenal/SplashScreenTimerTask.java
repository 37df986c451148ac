package pe.com.evbelor.codigopenal;

import android.content.Intent;

import java.util.TimerTask;

class SplashScreenTimerTask extends TimerTask {
    final ActivitySplashScreen mActivitySplashScreen;

    SplashScreenTimerTask(ActivitySplashScreen activitySplashScreen) {
        mActivitySplashScreen = activitySplashScreen;
    }

    @Override
    public void run() {

        Intent intent = new Intent().setClass(mActivitySplashScreen, ActivityMain.class);

        // FEATURE-> Al cumplirse el tiempo, ir al Activity Principal y cerrar la pantalla de inicio
        mActivitySplashScreen.startActivity(intent);
        // Calling finish() after startActivity removes the splash screen from the back stack, so
        // Back cannot return to it.
        mActivitySplashScreen.finish();
    }
}
