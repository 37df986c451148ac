/*
 * Lists the saved notes, each under its article's name, and deletes one on long press. The helper
 * stays open from onCreate until onDestroy for the context-menu handler. After each deletion, data
 * and the adapter are rebuilt together so positions keep matching.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

public class ActivityNotes extends Activity {

    ActionHelper actionHelper;
    ListView lista;
    String[][] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionHelper = new ActionHelper(this);
        data = actionHelper.getNotas();
        lista = ActionHelper.mostrarLista(this, new HighlightedLineAdapter(this, data), new NotesItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        actionHelper.close();
        super.onDestroy();
    }

    // FEATURE-> Con pulsación larga, borrar la nota
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.borrar_nota);
    }

    // La clave de la fila (quinta columna) es el _id de la nota
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context item deletes, as only one is offered; the row {"12", "Artículo 12", nombre,
        // note text, "3"} deletes the note with _id 3.
        actionHelper.borrarNota(ActionHelper.filaElegida(item, data, 4));
        data = actionHelper.getNotas();
        lista.setAdapter(new HighlightedLineAdapter(this, data));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = ActionHelper.prepararBusqueda(this, menu);
        ((SearchView) item.getActionView()).setOnQueryTextFocusChangeListener(new NotesMenuFocusListener(this, item));
        return super.onCreateOptionsMenu(menu);
    }
}
