/*
 * Robolectric test of the favourites flow, driven through the shared steps in Pruebas. It opens
 * two article texts from the second table of book index 1, section index 2, and adds their first
 * rows to favourites through the long-press menu. It then opens the favourites screen from the
 * main menu, checks the count, and removes one entry.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pe.com.evbelor.codigopenal.Pruebas.abrirMain;
import static pe.com.evbelor.codigopenal.Pruebas.abrirSegunda;
import static pe.com.evbelor.codigopenal.Pruebas.opcion;
import static pe.com.evbelor.codigopenal.Pruebas.pulsar;
import static pe.com.evbelor.codigopenal.Pruebas.siguiente;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritosTest {

    // Trabajo 6: dos artículos agregados desde el texto se listan en favoritos; quitar uno deja el otro
    @Test
    public void agregarListarYQuitarFavoritos() {
        ActivityMain main = abrirMain();
        ActivitySecondMain segunda = abrirSegunda(main, 1, 2);
        // Title group 0 has no chapters, so tapping it starts the text screen instead of
        // expanding.
        pulsar(segunda.expandableList, 0, -1);
        ListView texto = siguiente(segunda, ActivityText.class).findViewById(R.id.lista);
        opcion(texto, 0, 0);
        pulsar(segunda.expandableList, 2, -1);
        texto = siguiente(segunda, ActivityText.class).findViewById(R.id.lista);
        opcion(texto, 0, 0);
        // The same first row is added a second time, and the count of 2 below requires that this
        // repeat add no third entry.
        opcion(texto, 0, 0);

        shadowOf(main).clickMenuItem(R.id.action_favoritos);
        ActivityFavoritos favoritos = siguiente(main, ActivityFavoritos.class);
        ListView lista = favoritos.findViewById(R.id.lista);
        assertEquals(2, lista.getCount());

        opcion(lista, 0, 0);
        assertEquals(1, lista.getCount());
        // After row 0 is removed, the only row left in the activity's data array must have "7" in
        // its first column.
        assertEquals("7", favoritos.data[0][0]);
    }
}
