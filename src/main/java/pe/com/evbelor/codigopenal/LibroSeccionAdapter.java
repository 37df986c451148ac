/*
 * Two-level expandable list adapter with books as groups and each book's sections as children.
 * Children are found by using the group object as the key into the supplied map. Group and child
 * rows are inflated once and then recycled, and a holder from ActionHelper is kept in the view tag
 * so later binds skip the view lookups. Ids are plain positions and hasStableIds reports false, so
 * the list cannot use ids to follow rows across data changes.
 */
package pe.com.evbelor.codigopenal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;

class LibroSeccionAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ActionHelper.RowLibro> libros;
    private final HashMap<ActionHelper.RowLibro, List<ActionHelper.RowSeccion>> seccionesPorLibro;

    /**
     * The list and the map are kept by reference and must stay in step. List order sets group
     * order, and each book in the list is expected to have a section list in the map.
     */
    LibroSeccionAdapter(Context context, List<ActionHelper.RowLibro> libros,
                 HashMap<ActionHelper.RowLibro, List<ActionHelper.RowSeccion>> seccionesPorLibro) {
        this.context = context;
        this.libros = libros;
        this.seccionesPorLibro = seccionesPorLibro;
    }

    @Override
    public int getGroupCount() {
        return libros.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // HashMap finds the entry through RowLibro's equals and hashCode, so the key must match
        // the object used when the map was filled.
        return this.seccionesPorLibro.get(this.libros.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return libros.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.seccionesPorLibro.get(this.libros.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since only the position inside the group is returned.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ActionHelper.TextHolderLibro textHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.explistview_libro, parent, false);
            textHolder = new ActionHelper.TextHolderLibro(convertView);
            convertView.setTag(textHolder);
        } else {
            textHolder = (ActionHelper.TextHolderLibro) convertView.getTag();
        }

        ActionHelper.RowLibro libro = (ActionHelper.RowLibro) getGroup(groupPosition);

        // The number is turned into a String first, because TextView.setText with an int treats it
        // as a string resource id.
        textHolder.numberView.setText(String.valueOf(libro.number));
        textHolder.nameView.setText(libro.name);
        textHolder.descriptionView.setText(libro.description);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ActionHelper.TextHolderSeccion textHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.explistview_seccion, parent, false);
            textHolder = new ActionHelper.TextHolderSeccion(convertView);
            convertView.setTag(textHolder);
        } else {
            textHolder = (ActionHelper.TextHolderSeccion) convertView.getTag();
        }

        ActionHelper.RowSeccion seccion = (ActionHelper.RowSeccion) getChild(groupPosition, childPosition);

        // The four fields are bound only when the map's list holds a non-null section at this
        // position.
        if (seccion != null) {
            textHolder.libroNumberView.setText(String.valueOf(seccion.libroNumber));
            textHolder.numberView.setText(String.valueOf(seccion.number));
            textHolder.nameView.setText(seccion.name);
            textHolder.descriptionView.setText(seccion.description);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every section row is selectable, which lets the list deliver child clicks to its
        // listener.
        return true;
    }
}
