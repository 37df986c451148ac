/*
 * Robolectric tests of navigation through the table of contents. The splash screen leads to the
 * main table, where books are groups and sections are children. A book with no sections, or
 * certain sections, open the text screen directly; other sections open a second table of titles
 * and chapters. The tests check the counts, the intent extras and the group expanding rules, and a
 * full walk checks that every route ends in a text with at least one article.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.com.evbelor.codigopenal.Pruebas.abrirMain;
import static pe.com.evbelor.codigopenal.Pruebas.abrirSegunda;
import static pe.com.evbelor.codigopenal.Pruebas.pulsar;
import static pe.com.evbelor.codigopenal.Pruebas.siguiente;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TablaContenidosTest {

    // Trabajo 1 (y orden de inicio del README): la pantalla de inicio abre la tabla de contenidos y se cierra
    @Test
    public void inicioAbreLaTablaDeContenidos() throws InterruptedException {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // The loop polls for up to the splash duration plus 5 s of real time, running the looper
        // each turn so that a delayed start can fire; peek leaves the intent in place for
        // siguiente.
        long limite = System.currentTimeMillis() + ActivitySplashScreen.DURACION + 5000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < limite) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityMain main = siguiente(splash, ActivityMain.class);
        assertTrue(splash.isFinishing());

        ExpandableListView lista = main.expandableList;
        assertEquals(10, lista.getExpandableListAdapter().getGroupCount());
        for (int grupo = 0; grupo < 10; grupo++) {
            View fila = lista.getExpandableListAdapter().getGroupView(grupo, false, null, lista);
            // The group names are only printed; the only check made here is the count of 10.
            System.out.println(((TextView) fila.findViewById(R.id.tvName)).getText() + " - "
                    + ((TextView) fila.findViewById(R.id.tvDescription)).getText());
        }
    }

    // Trabajo 2: libros con sus secciones; 0, 8 y 9 no tienen secciones y abren su texto
    @Test
    public void tablaPrincipalAbreTextoOSegundaTabla() {
        ActivityMain main = abrirMain();
        ExpandableListAdapter adapter = main.expandableList.getExpandableListAdapter();
        // Book index 1 has 4 sections and book 0 has none.
        assertEquals(4, adapter.getChildrenCount(1));
        assertEquals(0, adapter.getChildrenCount(0));

        pulsar(main.expandableList, 0, -1);
        Intent texto = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityText.class.getName(), texto.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from book 0.
        assertEquals(0, texto.getIntExtra("numero_libro", -1));

        // Libro I: la sección 1 abre el texto, la 3 la segunda tabla
        pulsar(main.expandableList, 1, -1);
        // Tapping a group that has children only expands it and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        pulsar(main.expandableList, 1, 0);
        texto = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityText.class.getName(), texto.getComponent().getClassName());
        // Section child index 0 reaches the text screen as section number 1, one more than its
        // index.
        assertEquals(1, texto.getIntExtra("numero_seccion", -1));
        pulsar(main.expandableList, 1, 2);
        ActivitySecondMain segunda = siguiente(main, ActivitySecondMain.class);
        assertEquals(1, segunda.numberLibro);
        // In the same way, child index 2 opens the second table with section number 3.
        assertEquals(3, segunda.numberSeccion);
    }

    // Al expandir un grupo se colapsa el expandido antes, en las dos tablas
    @Test
    public void expandirUnGrupoColapsaElAnterior() {
        ActivityMain main = abrirMain();
        pulsar(main.expandableList, 1, -1);
        // Expanding group 2 must collapse group 1.
        pulsar(main.expandableList, 2, -1);
        assertFalse(main.expandableList.isGroupExpanded(1));
        assertTrue(main.expandableList.isGroupExpanded(2));

        ActivitySecondMain segunda = abrirSegunda(main, 1, 3);
        pulsar(segunda.expandableList, 0, -1);
        pulsar(segunda.expandableList, 1, -1);
        assertFalse(segunda.expandableList.isGroupExpanded(0));
        assertTrue(segunda.expandableList.isGroupExpanded(1));
    }

    // Trabajos 3 y 4: libro I, sección 3, título 1 lista sus artículos; el título 2 tiene capítulos y no abre nada
    @Test
    public void segundaTablaAbreElTextoDeUnTitulo() {
        ActivityMain main = abrirMain();
        ActivitySecondMain segunda = abrirSegunda(main, 1, 2);
        // Book 1, child 2 (section 3) has 3 titles.
        assertEquals(3, segunda.expandableList.getExpandableListAdapter().getGroupCount());

        pulsar(segunda.expandableList, 1, -1);
        assertNull(shadowOf(segunda).getNextStartedActivity());
        // Title index 1 only expands and shows its 2 chapters.
        assertEquals(2, segunda.expandableList.getExpandableListAdapter().getChildrenCount(1));

        pulsar(segunda.expandableList, 0, -1);
        ActivityText texto = siguiente(segunda, ActivityText.class);
        assertEquals(1, texto.data.length);
        // Title index 0 opens a text with a single row, whose column 1 is its heading.
        assertEquals("Artículo 4", texto.data[0][1]);
    }

    // Trabajo 4: libro II, sección 1, título 1, capítulo 1 lista los artículos de ese capítulo; un toque recuerda las opciones
    @Test
    public void capituloAbreSuTextoConSusCuatroNumeros() {
        ActivityMain main = abrirMain();
        ActivitySecondMain segunda = abrirSegunda(main, 2, 0);
        pulsar(segunda.expandableList, 0, -1);
        assertNull(shadowOf(segunda).getNextStartedActivity());
        pulsar(segunda.expandableList, 0, 0);

        // The extras are read with peek, so that siguiente below can still take the intent; each
        // number is one-based although the taps were at index 0.
        Intent intent = shadowOf(segunda).peekNextStartedActivity();
        assertEquals(2, intent.getIntExtra("numero_libro", 0));
        assertEquals(1, intent.getIntExtra("numero_seccion", 0));
        assertEquals(1, intent.getIntExtra("numero_titulo", 0));
        assertEquals(1, intent.getIntExtra("numero_capitulo", 0));
        ActivityText texto = siguiente(segunda, ActivityText.class);
        ListView lista = texto.findViewById(R.id.lista);
        assertEquals(1, lista.getCount());
        TextView titulo = lista.getAdapter().getView(0, null, lista).findViewById(R.id.tvTitleItem);
        assertEquals("Artículo 14: Legalidad", titulo.getText().toString());

        // A plain tap on a row gives no action, only a toast that points to the long press.
        lista.performItemClick(null, 0, 0);
        assertEquals("Mantener presionado para ver opciones", ShadowToast.getTextOfLatestToast());
    }

    // Los datos siguen las rutas de los listeners: ninguna termina en una pantalla vacía
    @Test
    public void cadaRutaTerminaEnArticulos() {
        // The walk follows the same taps a user would make and sums the article rows of every text
        // reached; since tapping a group collapses the one expanded before it, the child positions
        // stay valid.
        ActivityMain main = abrirMain();
        ExpandableListAdapter libros = main.expandableList.getExpandableListAdapter();
        int textos = 0;
        for (int l = 0; l < libros.getGroupCount(); l++) {
            pulsar(main.expandableList, l, -1);
            // A book without sections opened its text on the group tap, and that text is counted
            // here.
            if (libros.getChildrenCount(l) == 0) {
                textos += contarTexto(main);
            }
            for (int s = 0; s < libros.getChildrenCount(l); s++) {
                pulsar(main.expandableList, l, s);
                // peek decides which screen the section started without taking the intent; the
                // text branch then takes it through contarTexto.
                Intent intent = shadowOf(main).peekNextStartedActivity();
                if (intent.getComponent().getClassName().equals(ActivityText.class.getName())) {
                    textos += contarTexto(main);
                    continue;
                }
                ActivitySecondMain segunda = siguiente(main, ActivitySecondMain.class);
                ExpandableListAdapter titulos = segunda.expandableList.getExpandableListAdapter();
                assertTrue(titulos.getGroupCount() > 0);
                for (int t = 0; t < titulos.getGroupCount(); t++) {
                    pulsar(segunda.expandableList, t, -1);
                    // A title either opens a text when tapped, or has chapters to tap; one that
                    // does neither would make this walk fail.
                    if (shadowOf(segunda).peekNextStartedActivity() != null) {
                        textos += contarTexto(segunda);
                    } else {
                        assertTrue(titulos.getChildrenCount(t) > 0);
                    }
                    for (int c = 0; c < titulos.getChildrenCount(t); c++) {
                        pulsar(segunda.expandableList, t, c);
                        textos += contarTexto(segunda);
                    }
                }
            }
        }
        // The sum over every route must be exactly 68 articles.
        assertEquals(68, textos);
    }

    /**
     * Follows the text screen that was just started, checks that it loaded at least one row, and
     * returns its row count; taking the intent leaves the queue empty for the next peek.
     */
    private static int contarTexto(android.app.Activity desde) {
        ActivityText texto = siguiente(desde, ActivityText.class);
        assertNotNull(texto.data);
        assertTrue(texto.data.length > 0);
        return texto.data.length;
    }
}
