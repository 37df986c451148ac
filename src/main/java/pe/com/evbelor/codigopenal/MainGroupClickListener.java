/*
 * Reads the book number shown in a tapped group row and sends it, with the fixed article count, to
 * ActivityText so that the whole book opens directly.
 */
package pe.com.evbelor.codigopenal;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

class MainGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ActivityMain mActivityMain;

    MainGroupClickListener(ActivityMain activityMain) {
        mActivityMain = activityMain;
    }

    // Abrir el texto del libro para los grupos 0, 8 y 9
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        TextView tvNumberLibro;
        tvNumberLibro = v.findViewById(R.id.tvNumberLibro1);

        switch (groupPosition) {
            case 0:
            case 8:
            case 9:
                // The book number is parsed from the row text rather than derived from
                // groupPosition, and it must be a plain integer.
                int numberLibro = Integer.parseInt(tvNumberLibro.getText().toString());

                Intent intent = new Intent(mActivityMain, ActivityText.class);

                intent.putExtra("numero_libro", numberLibro);
                intent.putExtra("cantidad_articulos", 566);

                mActivityMain.startActivity(intent);

                // Both paths return false, so every group, including these three, still gets the
                // list's default expand or collapse.
                return false;
        }

        return false;
    }
}
