/*
 * Opening screen: shows the libros as groups of an expandable list with their secciones as
 * children, all loaded once in onCreate through a short-lived ActionHelper. It also shows a rating
 * dialog on every creation until the dontshowagain flag in the calificar preferences is true. Its
 * options menu holds the search field plus entries for favorites and notes.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import java.util.HashMap;
import java.util.List;

public class ActivityMain extends Activity {

    ExpandableListView expandableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_expandible);

        List<ActionHelper.RowLibro> libros;
        // Keyed by the RowLibro objects themselves; RowLibro doesn't override equals or hashCode,
        // so lookups need the same instances held in libros.
        HashMap<ActionHelper.RowLibro, List<ActionHelper.RowSeccion>> seccionesPorLibro = new HashMap<>();
        // All reading happens before the helper closes, with one secciones query per libro.
        try (ActionHelper actionHelper = new ActionHelper(this)) {
            libros = actionHelper.getLibros();
            for (ActionHelper.RowLibro libro : libros) {
                seccionesPorLibro.put(libro, actionHelper.getSecciones(libro.number));
            }
        }

        expandableList = findViewById(R.id.expandableList);
        expandableList.setAdapter(new LibroSeccionAdapter(this, libros, seccionesPorLibro));
        expandableList.setOnGroupExpandListener(new MainGroupExpandListener(this));
        expandableList.setOnGroupClickListener(new MainGroupClickListener(this));
        expandableList.setOnChildClickListener(new MainChildClickListener(this));

        // FEATURE-> Pedir que se califique la aplicación, salvo que se haya elegido no volver a mostrarlo
        SharedPreferences preferences = getSharedPreferences("calificar", MODE_PRIVATE);
        // CalificarTest shows that the negative button's listener, given the editor, stops later
        // dialogs, while the neutral button lets the dialog appear again.
        if (!preferences.getBoolean("dontshowagain", false)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.calificar_titulo)
                    .setMessage(R.string.calificar_mensaje)
                    .setPositiveButton(R.string.calificar, new MarketRedirectListener(this))
                    .setNeutralButton(R.string.calificar_luego, new NoOpClickListener())
                    .setNegativeButton(R.string.calificar_nunca, new DontShowAgainListener(preferences.edit()))
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is inflated first, so it comes before the menu_main entries.
        MenuItem item = ActionHelper.prepararBusqueda(this, menu);
        ((SearchView) item.getActionView()).setOnQueryTextFocusChangeListener(new MainMenuFocusListener(this, item));
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favoritos) {
            startActivity(new Intent(this, ActivityFavoritos.class));
        } else if (item.getItemId() == R.id.action_notas) {
            startActivity(new Intent(this, ActivityNotes.class));
        } else {
            // Other items fall through to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
