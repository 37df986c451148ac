/*
 * Shared user steps for the Robolectric tests. Every step that starts a screen is followed by
 * siguiente, which takes the intent that was started and builds the real activity from it. The tap
 * helpers build row views from the adapters rather than from the screen. opcion runs the main
 * looper before and after the long press, so that the list and the dialog are in place.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Pasos de usuario que comparten las pruebas. */
final class Pruebas {

    // La actividad que abrió la anterior, ya comprobada su clase y en marcha
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once; if nothing was started, the next line fails.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume, so the returned activity has its views and
        // data ready.
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    static ActivityMain abrirMain() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    // Segunda tabla de una sección, desde la tabla principal con el libro aún sin expandir
    static ActivitySecondMain abrirSegunda(ActivityMain main, int libro, int seccion) {
        // The group is tapped first so that it expands, which gives its children a flat position
        // for the next tap.
        pulsar(main.expandableList, libro, -1);
        pulsar(main.expandableList, libro, seccion);
        return siguiente(main, ActivitySecondMain.class);
    }

    // Toque sobre un grupo (hijo < 0) o sobre un hijo de un grupo ya expandido
    static void pulsar(ExpandableListView lista, int grupo, int hijo) {
        // A negative child means a group tap, e.g. pulsar(lista, 2, -1) packs only group 2, while
        // (1, 0) packs child 0 of group 1.
        long posicion = hijo < 0 ? ExpandableListView.getPackedPositionForGroup(grupo)
                : ExpandableListView.getPackedPositionForChild(grupo, hijo);
        int plana = lista.getFlatListPosition(posicion);
        // The view passed in is newly built by the adapter, and id 0 is passed because the
        // listeners under test are not expected to read it.
        lista.performItemClick(lista.getAdapter().getView(plana, null, lista), plana, 0);
    }

    // Pulsación larga sobre una fila y elección de una opción del menú contextual
    static void opcion(ListView lista, int fila, int opcion) {
        // Running the looper first lets the list lay out its rows; getChildAt counts only the rows
        // that are on screen.
        shadowOf(Looper.getMainLooper()).idle();
        lista.getChildAt(fila).performLongClick();
        // The latest dialog must be the AlertDialog opened by the long press; its item at index
        // opcion is clicked.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(opcion);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
