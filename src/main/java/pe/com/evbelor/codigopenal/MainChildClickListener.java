/*
 * Opens the content screen for a section tapped in the main expandable table of contents. The book
 * and section numbers are read from text views inside the tapped row, not from groupPosition or
 * childPosition. They are passed as extras to one of two activities: ActivityText, which shows the
 * text directly, or ActivitySecondMain, which lists the section's titles and chapters. A nested
 * switch on book, then section, decides which screen opens, and combinations not listed open
 * nothing.
 */
package pe.com.evbelor.codigopenal;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

class MainChildClickListener implements ExpandableListView.OnChildClickListener {
    final ActivityMain mActivityMain;

    MainChildClickListener(ActivityMain activityMain) {
        mActivityMain = activityMain;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        Intent intentSecondMain = new Intent(mActivityMain, ActivitySecondMain.class);
        Intent intentText = new Intent(mActivityMain, ActivityText.class);
        TextView tvNumberLibro, tvNumberSeccion;

        // Both views must exist in the child row layout; otherwise findViewById returns null and
        // the getText calls below throw.
        tvNumberLibro = v.findViewById(R.id.tvNumberLibro2);
        tvNumberSeccion = v.findViewById(R.id.tvNumberSeccion1);

        // parseInt throws NumberFormatException if either view holds text that is not a plain
        // integer, so the row must display bare numbers.
        int numberLibro = Integer.parseInt(tvNumberLibro.getText().toString());
        int numberSeccion = Integer.parseInt(tvNumberSeccion.getText().toString());

        intentSecondMain.putExtra("numero_libro", numberLibro);
        intentSecondMain.putExtra("numero_seccion", numberSeccion);
        // Both intents are filled before the switch, so each case only picks one to start; the
        // article count 566 is sent unchanged to either screen.
        intentSecondMain.putExtra("cantidad_articulos", 566);

        intentText.putExtra("numero_libro", numberLibro);
        intentText.putExtra("numero_seccion", numberSeccion);
        // Title and chapter are fixed at 0 here; SecondMainChildClickListener is the one that
        // sends real values for them.
        intentText.putExtra("numero_titulo", 0);
        intentText.putExtra("numero_capitulo", 0);
        intentText.putExtra("cantidad_articulos", 566);

        // Example: a row showing book 4, section 4 starts ActivitySecondMain, while book 4,
        // section 3 starts ActivityText. Books 2 and 3 go to ActivitySecondMain whatever the
        // section, and book 6 goes to ActivityText. A book or section number outside the listed
        // cases starts nothing.
        switch (numberLibro) {
            // LIBRO I
            case 1: switch (numberSeccion) {
                // PRIMERA SECCIÓN
                case 1: mActivityMain.startActivity(intentText); break;

                // SEGUNDA SECCIÓN
                case 2: mActivityMain.startActivity(intentText); break;

                // TERCERA SECCIÓN
                case 3: mActivityMain.startActivity(intentSecondMain); break;

                // CUARTA SECCIÓN
                case 4: mActivityMain.startActivity(intentSecondMain); break;
            } break;

            // LIBRO II
            // LIBRO III
            case 2:
            case 3: mActivityMain.startActivity(intentSecondMain); break;

            // LIBRO IV
            case 4: switch (numberSeccion) {
                // PRIMERA SECCIÓN
                case 1: mActivityMain.startActivity(intentText); break;

                // SEGUNDA SECCIÓN
                case 2: mActivityMain.startActivity(intentText); break;

                // TERCERA SECCIÓN
                case 3: mActivityMain.startActivity(intentText); break;

                // CUARTA SECCIÓN
                case 4: mActivityMain.startActivity(intentSecondMain); break;

                // QUINTA SECCIÓN
                case 5: mActivityMain.startActivity(intentText); break;

                // SEXTA SECCIÓN
                case 6: mActivityMain.startActivity(intentText); break;

                // SÉPTIMA SECCIÓN
                case 7: mActivityMain.startActivity(intentText); break;
            } break;

            // LIBRO V
            case 5: switch (numberSeccion) {
                // PRIMERA SECCIÓN
                case 1: mActivityMain.startActivity(intentText); break;

                // SEGUNDA SECCIÓN
                case 2: mActivityMain.startActivity(intentSecondMain); break;

                // TERCERA SECCIÓN
                case 3: mActivityMain.startActivity(intentText); break;

                // CUARTA SECCIÓN
                case 4: mActivityMain.startActivity(intentText); break;

                // QUINTA SECCIÓN
                case 5: mActivityMain.startActivity(intentText); break;

                // SEXTA SECCIÓN
                case 6: mActivityMain.startActivity(intentText); break;

                // SÉPTIMA SECCIÓN
                case 7: mActivityMain.startActivity(intentText); break;
            } break;

            // LIBRO VI
            case 6: mActivityMain.startActivity(intentText); break;

            // LIBRO VII
            case 7: switch (numberSeccion) {
                // PRIMERA SECCIÓN
                case 1: mActivityMain.startActivity(intentText); break;

                // SEGUNDA SECCIÓN
                case 2: mActivityMain.startActivity(intentSecondMain); break;

                // TERCERA SECCIÓN
                case 3: mActivityMain.startActivity(intentText); break;

                // CUARTA SECCIÓN
                case 4: mActivityMain.startActivity(intentText); break;

                // QUINTA SECCIÓN
                case 5: mActivityMain.startActivity(intentSecondMain); break;

                // SEXTA SECCIÓN
                case 6: mActivityMain.startActivity(intentText); break;

                // SÉPTIMA SECCIÓN
                case 7: mActivityMain.startActivity(intentSecondMain); break;
            } break;
        }

        // Returning false reports the click as unhandled, so the list keeps its default
        // child-click handling.
        return false;
    }
}
