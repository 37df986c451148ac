/*
 * Shows the articles that contain every word of the query from the "query" extra, found with one
 * buscar call. The adapter also gets the query, and BusquedaTest shows it then marks each
 * occurrence of each word in the text. A long press offers the same article options as
 * ActivityText.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

public class ActivitySearchResults extends Activity {

    String[][] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String query = getIntent().getStringExtra("query");
        // A query that matches nothing gives an empty array and so an empty list.
        try (ActionHelper actionHelper = new ActionHelper(this)) {
            data = actionHelper.buscar(query);
        }

        ActionHelper.mostrarLista(this, new HighlightedLineAdapter(this, data, true, query), new SearchResultsItemClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.menu_articulo, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return ActionHelper.opcionArticulo(this, item, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = ActionHelper.prepararBusqueda(this, menu);
        ((SearchView) item.getActionView()).setOnQueryTextFocusChangeListener(new SearchResultsMenuFocusListener(this, item));
        return super.onCreateOptionsMenu(menu);
    }
}
