/*
 * Lists the favorite articles and removes one on long press. One ActionHelper stays open from
 * onCreate until onDestroy because the context-menu handler reads and writes through it. data and
 * the list's adapter are always replaced together, so filaElegida's positions match the rows
 * shown.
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

public class ActivityFavoritos extends Activity {

    MenuItem menuItem;
    ActionHelper actionHelper;
    ListView lista;
    String[][] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionHelper = new ActionHelper(this);
        data = actionHelper.getFavoritos();
        lista = ActionHelper.mostrarLista(this, new HighlightedLineAdapter(this, data), new FavoritosItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        actionHelper.close();
        super.onDestroy();
    }

    // FEATURE-> Con pulsación larga, quitar el artículo de los favoritos
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.quitar_favorito);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context item removes, as only one is added; column 0 is the article number.
        actionHelper.quitarFavorito(ActionHelper.filaElegida(item, data, 0));
        data = actionHelper.getFavoritos();
        // A new adapter on the reloaded array shows the shorter list and keeps positions in step
        // with data.
        lista.setAdapter(new HighlightedLineAdapter(this, data));
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuItem = ActionHelper.prepararBusqueda(this, menu);
        ((SearchView) menuItem.getActionView()).setOnQueryTextFocusChangeListener(new FavoritosFocusListener(this));
        return super.onCreateOptionsMenu(menu);
    }
}
