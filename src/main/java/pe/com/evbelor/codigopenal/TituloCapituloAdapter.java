/*
 * Expandable list adapter with titles as groups and each title's chapters as children. Children
 * are found by using the title object as the key into the supplied map. Rows are inflated from
 * their own layouts once and then recycled, with an ActionHelper holder kept in the view tag so
 * binding only sets text. Each row shows its full position in the hierarchy: a title carries book
 * and section numbers, and a chapter also carries its title number. Ids are plain positions and
 * are reported as unstable.
 */
package pe.com.evbelor.codigopenal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;

class TituloCapituloAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<ActionHelper.RowTitulo> titulos;
    private final HashMap<ActionHelper.RowTitulo, List<ActionHelper.RowCapitulo>> capitulosPorTitulo;

    /**
     * Both collections are held by reference. The list fixes group order, and every title in it is
     * expected to have a chapter list in the map.
     */
    TituloCapituloAdapter(Context context, List<ActionHelper.RowTitulo> titulos,
                 HashMap<ActionHelper.RowTitulo, List<ActionHelper.RowCapitulo>> capitulosPorTitulo) {
        this.context = context;
        this.titulos = titulos;
        this.capitulosPorTitulo = capitulosPorTitulo;
    }

    @Override
    public int getGroupCount() {
        return titulos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counting and fetching children both go through the same HashMap lookup, which relies on
        // RowTitulo's equals and hashCode.
        return this.capitulosPorTitulo.get(this.titulos.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titulos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.capitulosPorTitulo.get(this.titulos.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the position inside the group is returned, so two chapters in different titles can
        // share an id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false matches the position-based ids above, which shift whenever groups or
        // children are added or removed.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ActionHelper.TextHolderTitulo textHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.explistview_titulo, parent, false);
            textHolder = new ActionHelper.TextHolderTitulo(convertView);
            convertView.setTag(textHolder);
        } else {
            textHolder = (ActionHelper.TextHolderTitulo) convertView.getTag();
        }

        ActionHelper.RowTitulo titulo = (ActionHelper.RowTitulo) getGroup(groupPosition);

        // Each number goes through String.valueOf, because setText with an int would be taken as a
        // string resource id.
        textHolder.libroNumberView.setText(String.valueOf(titulo.libroNumber));
        textHolder.seccionNumberView.setText(String.valueOf(titulo.seccionNumber));
        textHolder.numberView.setText(String.valueOf(titulo.number));
        textHolder.nameView.setText(titulo.name);
        textHolder.descriptionView.setText(titulo.description);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ActionHelper.TextHolderCapitulo textHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.explistview_capitulo, parent, false);
            textHolder = new ActionHelper.TextHolderCapitulo(convertView);
            convertView.setTag(textHolder);
        } else {
            textHolder = (ActionHelper.TextHolderCapitulo) convertView.getTag();
        }

        ActionHelper.RowCapitulo capitulo = (ActionHelper.RowCapitulo) getChild(groupPosition, childPosition);

        // Text is set only when the chapter at this position is non-null.
        if (capitulo != null) {
            textHolder.libroNumberView.setText(String.valueOf(capitulo.libroNumber));
            textHolder.seccionNumberView.setText(String.valueOf(capitulo.seccionNumber));
            textHolder.tituloNumberView.setText(String.valueOf(capitulo.tituloNumber));
            textHolder.numberView.setText(String.valueOf(capitulo.number));
            textHolder.nameView.setText(capitulo.name);
            textHolder.descriptionView.setText(capitulo.description);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Chapter rows are selectable, so child clicks reach the list's listener.
        return true;
    }

}
