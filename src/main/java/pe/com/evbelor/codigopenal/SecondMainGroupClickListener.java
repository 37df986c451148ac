/*
 * Decides whether tapping a title row in the second-level table of contents opens ActivityText for
 * that whole title. The title number is parsed from the row, while book and section come from the
 * owning ActivitySecondMain. A nested switch on book, section and title then either starts the
 * text screen or does nothing, leaving the list to expand the title's chapters. Unlike the child
 * listener, no chapter extra is set.
 */
package pe.com.evbelor.codigopenal;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

class SecondMainGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ActivitySecondMain mActivitySecondMain;

    SecondMainGroupClickListener(ActivitySecondMain activitySecondMain) {
        mActivitySecondMain = activitySecondMain;
    }

    // Intent desde ActivitySecondMain hasta ActivityText
    // Título
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        TextView tvNumberTitulo;
        tvNumberTitulo = v.findViewById(R.id.tvNumberTitulo1);
        // parseInt needs the text in tvNumberTitulo1 to be a plain integer; any other text throws
        // NumberFormatException before any switch runs.
        int numberTitulo = Integer.parseInt(tvNumberTitulo.getText().toString());

        Intent intentText = new Intent(mActivitySecondMain, ActivityText.class);

        intentText.putExtra("numero_libro", mActivitySecondMain.numberLibro);
        intentText.putExtra("numero_seccion", mActivitySecondMain.numberSeccion);
        intentText.putExtra("numero_titulo", numberTitulo);
        // Only one intent is prepared, and each case simply chooses whether to start it.
        intentText.putExtra("cantidad_articulos", 566);

        // Example: book 1, section 4, title 3 starts ActivityText, while title 4 of the same
        // section hits an empty case and opens nothing. Books 4 and 5 open text for only one
        // section each, and book 7 opens it for sections 2, 5 and 7 regardless of title. Book 6,
        // or any other number, falls through with no action.
        switch (mActivitySecondMain.numberLibro) {
            // LIBRO I
            case 1:
                switch (mActivitySecondMain.numberSeccion) {
                    // TERCERA SECCIÓN
                    case 3:
                        switch (numberTitulo) {
                            case 1: mActivitySecondMain.startActivity(intentText); break;
                            // An empty case like this opens nothing, and the group still expands
                            // by default because the method returns false.
                            case 2: break;
                            case 3: mActivitySecondMain.startActivity(intentText); break;
                        }
                        break;

                    // CUARTA SECCIÓN
                    case 4:
                        switch (numberTitulo) {
                            case 1: break;
                            case 2: break;
                            case 3: mActivitySecondMain.startActivity(intentText); break;
                            case 4: break;
                            case 5: mActivitySecondMain.startActivity(intentText); break;
                        }
                        break;
                }
                break;

            // LIBRO II
            case 2:
                switch (mActivitySecondMain.numberSeccion) {
                    // PRIMERA SECCIÓN
                    case 1:
                        // Only titles 2 and 3 of book 2, section 1 open text; titles 1 and 4 do
                        // nothing.
                        switch (numberTitulo) {
                            case 1: break;
                            case 2: mActivitySecondMain.startActivity(intentText); break;
                            case 3: mActivitySecondMain.startActivity(intentText); break;
                            case 4: break;
                        }
                        break;

                    // SEGUNDA SECCIÓN
                    case 2:
                        switch (numberTitulo) {
                            case 1: mActivitySecondMain.startActivity(intentText); break;
                            case 2: break;
                            case 3: break;
                            case 4: mActivitySecondMain.startActivity(intentText); break;
                            case 5: mActivitySecondMain.startActivity(intentText); break;
                        }
                        break;

                    // TERCERA SECCIÓN
                    case 3:
                        // Section 3 of book 2 opens text for every title from 1 to 10 except title
                        // 3.
                        switch (numberTitulo) {
                            case 1: mActivitySecondMain.startActivity(intentText); break;
                            case 2: mActivitySecondMain.startActivity(intentText); break;
                            case 3: break;
                            case 4: mActivitySecondMain.startActivity(intentText); break;
                            case 5: mActivitySecondMain.startActivity(intentText); break;
                            case 6: mActivitySecondMain.startActivity(intentText); break;
                            case 7: mActivitySecondMain.startActivity(intentText); break;
                            case 8: mActivitySecondMain.startActivity(intentText); break;
                            case 9: mActivitySecondMain.startActivity(intentText); break;
                            case 10: mActivitySecondMain.startActivity(intentText); break;
                        }
                        break;
                }
                break;

            // LIBRO III
            case 3:
                switch (mActivitySecondMain.numberSeccion) {
                    // PRIMERA SECCIÓN
                    case 1:
                        switch (numberTitulo) {
                            case 1: mActivitySecondMain.startActivity(intentText); break;
                            case 2: break;
                            case 3: mActivitySecondMain.startActivity(intentText); break;
                            case 4: mActivitySecondMain.startActivity(intentText); break;
                            case 5: mActivitySecondMain.startActivity(intentText); break;
                        }
                        break;

                    // SEGUNDA SECCIÓN
                    case 2: mActivitySecondMain.startActivity(intentText); break;

                    // TERCERA SECCIÓN
                    case 3: mActivitySecondMain.startActivity(intentText); break;
                }
                break;

            // LIBRO IV
            // CUARTA SECCIÓN
            case 4:
                // Any other section of book 4 leaves the tap to the default expand behaviour.
                if (mActivitySecondMain.numberSeccion == 4) {
                    mActivitySecondMain.startActivity(intentText);
                }
                break;

            // LIBRO V
            // SEGUNDA SECCIÓN
            case 5:
                if (mActivitySecondMain.numberSeccion == 2) {
                    mActivitySecondMain.startActivity(intentText);
                }
                break;

            // LIBRO VII
            // SEGUNDA, QUINTA y SÉPTIMA SECCIÓN
            case 7:
                switch (mActivitySecondMain.numberSeccion) {
                    case 2:
                    case 5:
                    // These three sections share one branch by falling through; sections 1, 3, 4
                    // and 6 of book 7 do nothing.
                    case 7: mActivitySecondMain.startActivity(intentText); break;
                }
                break;
        }

        // Returning false, even after starting ActivityText, lets the list also expand or collapse
        // the tapped group.
        return false;
    }
}
