/*
 * Screen for writing a note on one article: the article number arrives in the numero_articulo
 * extra, titles the screen, and is saved together with the typed text when the layout's button
 * calls guardar.
 */
package pe.com.evbelor.codigopenal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class ActivityAddNote extends Activity {

    EditText etNota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);

        setTitle(getString(R.string.nota_de, getIntent().getStringExtra("numero_articulo")));
        etNota = findViewById(R.id.etNota);
        etNota.setOnFocusChangeListener(new AddNoteFocusListener(this));
    }

    // Botón Guardar (android:onClick del layout): guarda la nota y cierra la pantalla
    public void guardar(View view) {
        try (ActionHelper actionHelper = new ActionHelper(this)) {
            // Reads the extra again rather than keeping it; the helper is closed before finish.
            actionHelper.agregarNota(getIntent().getStringExtra("numero_articulo"), etNota.getText().toString());
        }
        finish();
    }
}
