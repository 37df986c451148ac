/*
 * Second table-of-contents level: for the libro and sección given in the intent extras it shows
 * títulos as groups with their capítulos as children. Everything is read in onCreate through a
 * short-lived helper, and the two numbers stay in fields.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import java.util.HashMap;
import java.util.List;

public class ActivitySecondMain extends Activity {

    ExpandableListView expandableList;
    int numberLibro;
    int numberSeccion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_expandible);

        // A missing extra reads as 0, which matches rows stored without that level, such as
        // títulos of a libro that has no secciones.
        numberLibro = getIntent().getIntExtra("numero_libro", 0);
        numberSeccion = getIntent().getIntExtra("numero_seccion", 0);

        List<ActionHelper.RowTitulo> titulos;
        // Keyed by the RowTitulo instances, which compare by identity, so lookups need the same
        // objects held in titulos.
        HashMap<ActionHelper.RowTitulo, List<ActionHelper.RowCapitulo>> capitulosPorTitulo = new HashMap<>();
        try (ActionHelper actionHelper = new ActionHelper(this)) {
            titulos = actionHelper.getTitulos(numberLibro, numberSeccion);
            for (ActionHelper.RowTitulo titulo : titulos) {
                capitulosPorTitulo.put(titulo, actionHelper.getCapitulos(numberLibro, numberSeccion, titulo.number));
            }
        }

        expandableList = findViewById(R.id.expandableList);
        expandableList.setAdapter(new TituloCapituloAdapter(this, titulos, capitulosPorTitulo));
        expandableList.setOnGroupExpandListener(new SecondMainGroupExpandListener(this));
        expandableList.setOnGroupClickListener(new SecondMainGroupClickListener(this));
        expandableList.setOnChildClickListener(new SecondMainChildClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = ActionHelper.prepararBusqueda(this, menu);
        ((SearchView) item.getActionView()).setOnQueryTextFocusChangeListener(new SecondMainMenuFocusListener(this, item));
        return super.onCreateOptionsMenu(menu);
    }
}
