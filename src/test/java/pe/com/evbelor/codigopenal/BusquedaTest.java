/*
 * Robolectric tests of searching: from the main screen's search field to ActivitySearchResults,
 * the empty result, and the marks HighlightedLineAdapter puts on matching words. marcas reads back
 * the background-color spans of a row's text as start and end pairs, so each expected array lists
 * two numbers per mark.
 */
package pe.com.evbelor.codigopenal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.com.evbelor.codigopenal.Pruebas.abrirMain;
import static pe.com.evbelor.codigopenal.Pruebas.siguiente;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusquedaTest {

    // Trabajo 5: dos palabras en el campo de búsqueda de la pantalla principal abren los resultados marcados
    @Test
    public void busquedaDesdeLaPantallaPrincipal() {
        ActivityMain main = abrirMain();
        MenuItem item = shadowOf(main).getOptionsMenu().findItem(R.id.action_buscar);
        // Expanded first so the collapse checked at the end is a real change.
        item.expandActionView();
        SearchView campo = (SearchView) item.getActionView();
        assertTrue(item.isActionViewExpanded());
        // Submitting with true fires onQueryTextSubmit, which starts ActivitySearchResults with
        // the raw query.
        campo.setQuery("JUEZ prueba", true);

        ActivitySearchResults resultados = siguiente(main, ActivitySearchResults.class);
        ListView lista = resultados.findViewById(R.id.lista);
        assertEquals(5, lista.getCount());
        // Two marks in the first row's text, from 3 to 7 and from 18 to 24.
        assertArrayEquals(new int[]{3, 7, 18, 24}, marcas(lista.getAdapter(), 0));

        // Al perder el foco, el campo se colapsa
        campo.clearFocus();
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void consultaSinCoincidenciasDaUnaListaVacia() {
        // Started directly with the extra, skipping the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchResults.class).putExtra("query", "inexistente");
        ActivitySearchResults resultados = Robolectric.buildActivity(ActivitySearchResults.class, intent).setup().get();
        assertEquals(0, ((ListView) resultados.findViewById(R.id.lista)).getCount());
    }

    // Marcas: varias palabras, sin distinguir mayúsculas, un espacio doble (palabra vacía) y una palabra repetida
    @Test
    public void marcaCadaAparicionDeCadaPalabra() {
        String[][] data = {{"1", "Artículo 1", "Prueba", "La ley y la LEY"}};
        HighlightedLineAdapter adapter = new HighlightedLineAdapter(RuntimeEnvironment.getApplication(), data, true, "ley  LA");
        // Trace: lower-cased, the text is "la ley y la ley"; "ley" is found at 3 and 12 (3-6,
        // 12-15), then "la" at 0 and 9 (0-2, 9-11). Marks follow the order of the query words, not
        // the text, and the empty word from the double space adds none.
        assertArrayEquals(new int[]{3, 6, 12, 15, 0, 2, 9, 11}, marcas(adapter, 0));
    }

    // Inicio y fin de cada marca del texto de una fila, en el orden en que se pusieron
    private static int[] marcas(ListAdapter adapter, int fila) {
        TextView texto = adapter.getView(fila, null, null).findViewById(R.id.tvTextItem);
        Spanned spanned = (Spanned) texto.getText();
        BackgroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        // Two slots per span.
        int[] limites = new int[spans.length * 2];
        for (int i = 0; i < spans.length; i++) {
            limites[2 * i] = spanned.getSpanStart(spans[i]);
            limites[2 * i + 1] = spanned.getSpanEnd(spans[i]);
        }
        return limites;
    }
}
