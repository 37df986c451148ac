/*
 * Builds and queries the app's SQLite database. On first open it fills the indice table from a
 * tab-separated asset. Afterwards its readers turn rows into Row objects for the table-of-contents
 * screens, or into String[][] rows for article lists, whose five-column layout every list screen
 * shares. Favorites and notes are two small tables keyed by article number and joined back to
 * indice when read. The static helpers set up the shared list layout, long-press menus and the
 * search field, so each activity makes a helper, reads data and hands the same array to both the
 * adapter and filaElegida.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acceso a los datos del código (tabla de contenidos y artículos), a los favoritos y a las notas, en la
 * base de datos de la aplicación. La primera vez que se abre, carga el archivo assets/codigopenal.txt.
 */
class ActionHelper extends SQLiteOpenHelper {

    /**
     * Read as UTF-8 in onCreate; each line holds four tab-separated fields: level letter, number,
     * name and text.
     */
    private static final String ARCHIVO = "codigopenal.txt";
    // Niveles del archivo en orden: libro, sección, título, capítulo y artículo
    private static final String NIVELES = "LSTCA";
    // Columnas de una fila de HighlightedLineAdapter: número, nombre y texto del artículo, y su clave
    private static final String ARTICULOS = "SELECT i.numero, i.nombre, i.texto, i.numero FROM indice i";

    /**
     * Kept only for onCreate, which opens the asset when the database file is first created.
     */
    private final Context context;

    /**
     * The tables are built lazily, on the first getReadableDatabase or getWritableDatabase call,
     * not in the constructor.
     */
    ActionHelper(Context context) {
        super(context, "codigopenal.db", null, 1);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so any exception, such as the
     * IllegalStateException thrown on a read error, rolls everything back, leaves no version set,
     * and the whole load runs again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Cada fila guarda la ruta de su nivel superior (0 donde no la tiene) y su propio número
        db.execSQL("CREATE TABLE indice (tipo TEXT, libro INTEGER, seccion INTEGER, titulo INTEGER, capitulo INTEGER, "
                + "numero INTEGER, nombre TEXT, texto TEXT, textomin TEXT)");
        // numero as primary key is what lets agregarFavorito's INSERT OR IGNORE skip repeats.
        db.execSQL("CREATE TABLE favoritos (numero INTEGER PRIMARY KEY)");
        // AUTOINCREMENT never reuses a deleted _id, so ordering by _id gives creation order and
        // each row key stays unique.
        db.execSQL("CREATE TABLE notas (_id INTEGER PRIMARY KEY AUTOINCREMENT, numero INTEGER, texto TEXT)");

        // ruta holds the current libro, sección, título and capítulo numbers while lines are read;
        // each line takes the entries above its own level from it.
        int[] ruta = new int[4];
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ARCHIVO), StandardCharsets.UTF_8))) {
            String linea;
            while ((linea = reader.readLine()) != null) {
                // textomin stores a lower-cased copy of the text so buscar can match words
                // regardless of case.
                String[] campos = linea.split("\t");
                // Level index from the letter's position in NIVELES, from 0 for L to 4 for A.
                int nivel = NIVELES.indexOf(campos[0]);
                int numero = Integer.parseInt(campos[1]);
                // Only levels above the row's own are copied from ruta: after L 2, S 1, T 3, an A
                // 101 line is stored with libro 2, seccion 1, titulo 3, capitulo 0, while the T 3
                // row itself has libro 2, seccion 1 and keeps 3 only in numero.
                db.execSQL("INSERT INTO indice VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{campos[0],
                        nivel > 0 ? ruta[0] : 0, nivel > 1 ? ruta[1] : 0, nivel > 2 ? ruta[2] : 0, nivel > 3 ? ruta[3] : 0,
                        numero, campos[2], campos[3], campos[3].toLowerCase()});
                // Articles never open a new level, so they leave ruta unchanged.
                if (nivel < 4) {
                    ruta[nivel] = numero;
                    // Starting a level clears all deeper ones, so a new sección doesn't hand the
                    // previous título or capítulo to its rows; they stay 0 until a row of that
                    // level appears.
                    Arrays.fill(ruta, nivel + 1, 4, 0);
                }
            }
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one, since onCreate can't declare
            // it; the message names the asset.
            throw new IllegalStateException(ARCHIVO, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Hay una sola versión de la base de datos
    }

    // --- TABLAS DE CONTENIDOS ------------------------------------------------------------------------------------------------------------------------------------------------------------

    List<RowLibro> getLibros() {
        // Copied into a new list because a List<RowCapitulo> isn't a List<RowLibro>; libro rows
        // are stored with every parent number 0, so the three 0s select them all.
        return new ArrayList<>(leerIndice("L", 0, 0, 0));
    }

    List<RowSeccion> getSecciones(int libro) {
        // Secciones of one libro are stored with seccion and titulo 0.
        return new ArrayList<>(leerIndice("S", libro, 0, 0));
    }

    List<RowTitulo> getTitulos(int libro, int seccion) {
        return new ArrayList<>(leerIndice("T", libro, seccion, 0));
    }

    List<RowCapitulo> getCapitulos(int libro, int seccion, int titulo) {
        // Returned as is, since the element type already matches; capitulo isn't filtered because
        // capítulo rows keep their own number only in numero.
        return leerIndice("C", libro, seccion, titulo);
    }

    // Cada fila se lee completa, como capítulo; los niveles superiores que no tiene quedan en 0
    private List<RowCapitulo> leerIndice(String tipo, int libro, int seccion, int titulo) {
        // Matches all three parent columns exactly, so each level relies on the 0s written by
        // onCreate; with no match the list is empty.
        List<RowCapitulo> filas = new ArrayList<>();
        // Parameters bind as text; the INTEGER affinity of the compared columns turns them into
        // numbers for the equality tests.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT libro, seccion, titulo, numero, nombre, texto FROM indice "
                        + "WHERE tipo = ? AND libro = ? AND seccion = ? AND titulo = ? ORDER BY numero",
                new String[]{tipo, String.valueOf(libro), String.valueOf(seccion), String.valueOf(titulo)})) {
            while (cursor.moveToNext()) {
                RowCapitulo fila = new RowCapitulo();
                fila.libroNumber = cursor.getInt(0);
                fila.seccionNumber = cursor.getInt(1);
                fila.tituloNumber = cursor.getInt(2);
                fila.number = cursor.getInt(3);
                fila.name = cursor.getString(4);
                fila.description = cursor.getString(5);
                filas.add(fila);
            }
        }
        return filas;
    }

    // --- ARTÍCULOS -----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Un nivel en 0 abarca todo el nivel superior
    String[][] getArticulos(int libro, int seccion, int titulo, int capitulo, int cantidad) {
        // CAST turns the bound text into a number so it can equal the literal 0 or the integer
        // column; libro has no 0 case and compares directly through column affinity. Example: (2,
        // 1, 0, 0, 566) yields up to 566 articles of libro 2, sección 1, in article order, from
        // every título and capítulo.
        return leerArticulos(ARTICULOS + " WHERE tipo = 'A' AND libro = ? AND CAST(? AS INTEGER) IN (0, seccion) "
                        + "AND CAST(? AS INTEGER) IN (0, titulo) AND CAST(? AS INTEGER) IN (0, capitulo) ORDER BY numero LIMIT ?",
                String.valueOf(libro), String.valueOf(seccion), String.valueOf(titulo), String.valueOf(capitulo), String.valueOf(cantidad));
    }

    // Artículos que contienen todas las palabras de la consulta, sin distinguir mayúsculas
    String[][] buscar(String consulta) {
        // An empty or all-space query adds no conditions and so returns every article.
        StringBuilder sql = new StringBuilder(ARTICULOS + " WHERE tipo = 'A'");
        List<String> palabras = new ArrayList<>();
        // Splitting on single spaces yields empty strings for doubled spaces, which are skipped.
        // Each word must appear as a substring of textomin, so "JUEZ prueba" becomes
        // instr(textomin, 'juez') > 0 AND instr(textomin, 'prueba') > 0, and "ley" also matches
        // inside "leyes".
        for (String palabra : consulta.toLowerCase().split(" ")) {
            if (!palabra.isEmpty()) {
                sql.append(" AND instr(textomin, ?) > 0");
                palabras.add(palabra);
            }
        }
        return leerArticulos(sql + " ORDER BY numero", palabras.toArray(new String[0]));
    }

    private String[][] leerArticulos(String sql, String... args) {
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            // Sized from the row count and filled by cursor position, so an empty result gives a
            // zero-length array.
            String[][] filas = new String[cursor.getCount()][];
            while (cursor.moveToNext()) {
                String numero = cursor.getString(0);
                // Row layout every list uses: number, an "Artículo n" label, nombre, texto, and as
                // fifth column whatever the query's fourth column holds.
                filas[cursor.getPosition()] = new String[]{numero, "Artículo " + numero, cursor.getString(1), cursor.getString(2), cursor.getString(3)};
            }
            return filas;
        }
    }

    // --- FAVORITOS Y NOTAS ---------------------------------------------------------------------------------------------------------------------------------------------------------------

    String[][] getFavoritos() {
        // The join keeps only favorites that match an article row; the order is article number,
        // not the order in which they were added.
        return leerArticulos(ARTICULOS + " JOIN favoritos f ON f.numero = i.numero WHERE tipo = 'A' ORDER BY i.numero");
    }

    void agregarFavorito(String numero) {
        // Adding an article that is already a favorite changes nothing.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO favoritos VALUES (?)", new Object[]{numero});
    }

    void quitarFavorito(String numero) {
        // Removing a number that isn't a favorite changes nothing.
        getWritableDatabase().execSQL("DELETE FROM favoritos WHERE numero = ?", new Object[]{numero});
    }

    // El texto de la fila es el de la nota, y su clave el _id de la nota
    String[][] getNotas() {
        // Several notes on one article show as separate rows; notes whose number matches no
        // article are left out by the join.
        return leerArticulos("SELECT i.numero, i.nombre, n.texto, n._id FROM notas n JOIN indice i ON tipo = 'A' AND i.numero = n.numero ORDER BY n._id");
    }

    void agregarNota(String numero, String texto) {
        // The text isn't checked, so an empty note is stored like any other.
        getWritableDatabase().execSQL("INSERT INTO notas (numero, texto) VALUES (?, ?)", new Object[]{numero, texto});
    }

    void borrarNota(String id) {
        // id is the fifth column of a getNotas row.
        getWritableDatabase().execSQL("DELETE FROM notas WHERE _id = ?", new Object[]{id});
    }

    // --- PANTALLAS -----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    // Lista de artículos de la pantalla: toque y pulsación larga (menú contextual)
    static ListView mostrarLista(Activity activity, HighlightedLineAdapter adapter, AdapterView.OnItemClickListener listener) {
        // Replaces the activity's whole content view with the shared list layout, so it belongs in
        // onCreate and is called once.
        activity.setContentView(R.layout.lista);
        ListView lista = activity.findViewById(R.id.lista);
        lista.setAdapter(adapter);
        lista.setOnItemClickListener(listener);
        // Without this, a long press wouldn't reach the activity's onCreateContextMenu and
        // onContextItemSelected.
        activity.registerForContextMenu(lista);
        return lista;
    }

    // Número de artículo (o clave) de la fila pulsada largamente
    static String filaElegida(MenuItem item, String[][] data, int columna) {
        // position indexes data directly, so data must be the same array the list's adapter shows;
        // screens that change the list rebuild both together.
        return data[((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position][columna];
    }

    // Opciones de un artículo en el texto y en los resultados de búsqueda
    static boolean opcionArticulo(Activity activity, MenuItem item, String[][] data) {
        // Column 0 is the article number in both getArticulos and buscar rows.
        String numero = filaElegida(item, data, 0);
        if (item.getItemId() == R.id.action_favorito) {
            // A short-lived helper, closed at once, since the screens calling this keep none open.
            try (ActionHelper actionHelper = new ActionHelper(activity)) {
                actionHelper.agregarFavorito(numero);
            }
            Toast.makeText(activity, R.string.favorito_agregado, Toast.LENGTH_SHORT).show();
        } else {
            // Any item other than the favorite one opens ActivityAddNote, passing the number under
            // numero_articulo, the extra that screen reads.
            activity.startActivity(new Intent(activity, ActivityAddNote.class).putExtra("numero_articulo", numero));
        }
        // true marks the menu item as handled.
        return true;
    }

    // Campo de búsqueda como vista de acción del menú; al enviar la consulta se abre ActivitySearchResults
    static MenuItem prepararBusqueda(final Activity activity, Menu menu) {
        // Callers add their own focus listener to the returned item.
        activity.getMenuInflater().inflate(R.menu.menu_buscar, menu);
        MenuItem item = menu.findItem(R.id.action_buscar);
        ((SearchView) item.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The raw query goes in the "query" extra, which ActivitySearchResults passes both
                // to buscar and to the adapter.
                activity.startActivity(new Intent(activity, ActivitySearchResults.class).putExtra("query", query));
                // false lets the SearchView also run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does nothing until the query is submitted.
                return false;
            }
        });
        return item;
    }

    // --- FILAS Y VISTAS DE LAS TABLAS DE CONTENIDOS --------------------------------------------------------------------------------------------------------------------------------------

    static class RowLibro {
        /**
         * Each subclass adds the number of one more parent level, so a RowCapitulo carries the
         * full path; leerIndice fills every field whatever the level.
         */
        int number;
        String name;
        String description;
    }

    static class RowSeccion extends RowLibro {
        int libroNumber;
    }

    static class RowTitulo extends RowSeccion {
        int seccionNumber;
    }

    static class RowCapitulo extends RowTitulo {
        int tituloNumber;
    }

    static class TextHolderLibro {
        /**
         * numberView shows the row's own number; its view id depends on the level and is chosen by
         * the one-argument constructors.
         */
        final TextView numberView;
        final TextView nameView;
        final TextView descriptionView;

        TextHolderLibro(View v) {
            this(v, R.id.tvNumberLibro1);
        }

        /**
         * Subclass constructors pass their own number id here; name and description always use the
         * same ids.
         */
        TextHolderLibro(View v, int numberId) {
            numberView = v.findViewById(numberId);
            nameView = v.findViewById(R.id.tvName);
            descriptionView = v.findViewById(R.id.tvDescription);
        }
    }

    static class TextHolderSeccion extends TextHolderLibro {
        /**
         * The parent libro number goes in tvNumberLibro2, a view separate from the level's own
         * number view.
         */
        final TextView libroNumberView;

        TextHolderSeccion(View v) {
            this(v, R.id.tvNumberSeccion1);
        }

        TextHolderSeccion(View v, int numberId) {
            super(v, numberId);
            libroNumberView = v.findViewById(R.id.tvNumberLibro2);
        }
    }

    static class TextHolderTitulo extends TextHolderSeccion {
        final TextView seccionNumberView;

        TextHolderTitulo(View v) {
            this(v, R.id.tvNumberTitulo1);
        }

        TextHolderTitulo(View v, int numberId) {
            super(v, numberId);
            seccionNumberView = v.findViewById(R.id.tvNumberSeccion2);
        }
    }

    static class TextHolderCapitulo extends TextHolderTitulo {
        final TextView tituloNumberView;

        TextHolderCapitulo(View v) {
            // Passes its own id straight to super, since no deeper holder extends it.
            super(v, R.id.tvNumberCapitulo1);
            tituloNumberView = v.findViewById(R.id.tvNumberTitulo2);
        }
    }
}
