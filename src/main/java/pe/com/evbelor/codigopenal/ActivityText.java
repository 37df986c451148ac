/*
 * Shows article text for a range chosen by intent extras (libro, sección, título, capítulo and a
 * row limit), read once through getArticulos with a short-lived helper. A long press on an article
 * offers the favorite and note options of ActionHelper.opcionArticulo, which indexes the same data
 * array.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

public class ActivityText extends Activity {

    String[][] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Un nivel ausente o en 0 abarca todo el nivel superior
        Intent intent = getIntent();
        try (ActionHelper actionHelper = new ActionHelper(this)) {
            // Without cantidad_articulos the limit is 566 rows. A missing libro reads as 0 and,
            // since getArticulos has no 0 case for libro, matches only articles stored with libro
            // 0.
            data = actionHelper.getArticulos(intent.getIntExtra("numero_libro", 0), intent.getIntExtra("numero_seccion", 0),
                    intent.getIntExtra("numero_titulo", 0), intent.getIntExtra("numero_capitulo", 0),
                    intent.getIntExtra("cantidad_articulos", 566));
        }

        ActionHelper.mostrarLista(this, new HighlightedLineAdapter(this, data), new TextItemClickListener(this));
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
        ((SearchView) item.getActionView()).setOnQueryTextFocusChangeListener(new TextMenuFocusListener(this, item));
        return super.onCreateOptionsMenu(menu);
    }
}
