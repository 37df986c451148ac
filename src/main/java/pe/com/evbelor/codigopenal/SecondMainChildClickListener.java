/*
 * Opens ActivityText for a chapter tapped in the second-level table of contents. Title and chapter
 * numbers are parsed from the tapped row's text views. Book and section come from fields of the
 * owning ActivitySecondMain. Together the four values locate the text to show.
 */
package pe.com.evbelor.codigopenal;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

class SecondMainChildClickListener implements ExpandableListView.OnChildClickListener {
    final ActivitySecondMain mActivitySecondMain;

    SecondMainChildClickListener(ActivitySecondMain activitySecondMain) {
        mActivitySecondMain = activitySecondMain;
    }

    // Intent desde ActivitySecondMain hasta ActivityText
    // Capítulo
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        TextView tvNumberTitulo, tvNumberCapitulo;
        tvNumberTitulo = v.findViewById(R.id.tvNumberTitulo2);
        tvNumberCapitulo = v.findViewById(R.id.tvNumberCapitulo1);

        int numberTitulo = Integer.parseInt(tvNumberTitulo.getText().toString());
        int numberCapitulo = Integer.parseInt(tvNumberCapitulo.getText().toString());

        Intent intentText = new Intent(mActivitySecondMain, ActivityText.class);

        intentText.putExtra("numero_libro", mActivitySecondMain.numberLibro);
        intentText.putExtra("numero_seccion", mActivitySecondMain.numberSeccion);
        intentText.putExtra("numero_titulo", numberTitulo);
        intentText.putExtra("numero_capitulo", numberCapitulo);
        // The fixed article count 566 is passed unchanged, as in the other listeners that open
        // ActivityText.
        intentText.putExtra("cantidad_articulos", 566);

        mActivitySecondMain.startActivity(intentText);

        // Returning false leaves the default child-click handling to the list.
        return false;
    }
}
