/*
 * Robolectric test of notes. It writes one note on the first article of book 0's text and one on
 * the first article of book 8's text, then opens the notes list from the main menu. It checks the
 * order of the list and then deletes one note. The helper escribir goes from the text screen,
 * through the long-press menu, to the add-note screen, and saves from there.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.com.evbelor.codigopenal.Pruebas.abrirMain;
import static pe.com.evbelor.codigopenal.Pruebas.opcion;
import static pe.com.evbelor.codigopenal.Pruebas.pulsar;
import static pe.com.evbelor.codigopenal.Pruebas.siguiente;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotasTest {

    // Trabajo 7: notas escritas sobre dos artículos se listan; borrar una deja la otra
    @Test
    public void escribirListarYBorrarNotas() {
        ActivityMain main = abrirMain();
        pulsar(main.expandableList, 0, -1);
        // Books 0 and 8 have no sections, so tapping their group opens the text directly.
        escribir(siguiente(main, ActivityText.class), "Primera nota");
        pulsar(main.expandableList, 8, -1);
        escribir(siguiente(main, ActivityText.class), "Segunda nota");

        shadowOf(main).clickMenuItem(R.id.action_notas);
        ActivityNotes notas = siguiente(main, ActivityNotes.class);
        ListView lista = notas.findViewById(R.id.lista);
        assertEquals(2, lista.getCount());
        // The row view is built straight from the adapter, so the check does not depend on layout;
        // the second note written must be in row 1.
        TextView texto = lista.getAdapter().getView(1, null, lista).findViewById(R.id.tvTextItem);
        assertEquals("Segunda nota", texto.getText().toString());

        opcion(lista, 0, 0);
        assertEquals(1, lista.getCount());
        // Column 3 of the remaining row holds the note text.
        assertEquals("Segunda nota", notas.data[0][3]);
    }

    // Escribe la nota sobre el primer artículo del texto; con el foco en el campo, el teclado se muestra siempre
    private static void escribir(ActivityText texto, String nota) {
        opcion(texto.findViewById(R.id.lista), 0, 1);
        ActivityAddNote agregar = siguiente(texto, ActivityAddNote.class);
        // The soft input mode is reset before focusing, so the assertion below can only pass if
        // the activity itself switches to always-visible when the field gains focus.
        agregar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        agregar.etNota.requestFocus();
        // The mask keeps only the state bits and drops the adjust bits that may also be set.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                agregar.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

        agregar.etNota.setText(nota);
        ((ViewGroup) agregar.etNota.getParent()).getChildAt(1).performClick();
        assertTrue(agregar.isFinishing());
    }
}
