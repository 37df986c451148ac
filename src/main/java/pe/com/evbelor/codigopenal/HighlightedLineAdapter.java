/*
 * List adapter that shows four-column string rows in a two-line item layout. When asked, it paints
 * a yellow background over every case-insensitive match of each space-separated word of a query in
 * the body column. The constructor copies the first four columns of each row into an internal
 * list, and getView reads that list by position. Recycled views keep a ViewHolder in their tag, so
 * the child views are looked up only once per inflated item. Highlighting and the query are fixed
 * at construction and apply to every row alike.
 */
package pe.com.evbelor.codigopenal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class HighlightedLineAdapter extends ArrayAdapter {

    private final Context context;
    private final String[][] data;
    private final List<String[]> rows = new ArrayList<>();
    /**
     * The two-argument constructor leaves these defaults in place, so getView shows plain body
     * text.
     */
    private String query = "";
    private boolean highlight = false;

    public HighlightedLineAdapter(Context context, String[][] data) {
        super(context, R.layout.single_item_twoline, data);
        this.context = context;
        this.data = data;

        // Each source row needs at least four entries. The copies are new arrays, so replacing
        // elements in the caller's rows later does not change what is shown.
        for (String[] row : this.data) {
            rows.add(new String[]{row[0], row[1], row[2], row[3]});
        }
    }

    public HighlightedLineAdapter(Context context, String[][] data, boolean highlight, String query) {
        super(context, R.layout.single_item_twoline, data);
        this.context = context;
        this.data = data;
        this.query = query;
        this.highlight = highlight;

        for (String[] row : this.data) {
            rows.add(new String[]{row[0], row[1], row[2], row[3]});
        }
    }

    /**
     * Both strings are lowercased for matching, so "Dolo" in the query finds "dolo" in the text,
     * while the spans are set on the original haystack so its casing is kept.
     */
    private static CharSequence highlightMatches(String needle, String haystack) {
        String lowerCaseString = haystack.toLowerCase();
        String[] tokens = needle.toLowerCase().split(" ");

        Spannable spanString = new SpannableString(haystack);

        for (String token : tokens) {
            // An empty token would match at the same offset forever
            if (token.isEmpty()) {
                continue;
            }

            // Example: token "dolo" in "el dolo y el dolo" is found at 3, then searching from end
            // 7 finds 13, giving spans 3-7 and 13-17. Because each search restarts at the previous
            // end, matches of one token never overlap.
            int offset = lowerCaseString.indexOf(token);

            while (offset >= 0) {
                // Clamping keeps span bounds inside the original string, because lowercasing can
                // change a string's length for some characters.
                int start = Math.min(offset, haystack.length());
                int end = Math.min(offset + token.length(), haystack.length());

                spanString.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                offset = lowerCaseString.indexOf(token, end);
            }
        }
        return spanString;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.single_item_twoline, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String[] row = rows.get(position);

        holder.numberView.setText(row[0]);
        // Columns 1 and 2 are joined with a colon on the title line, and column 0 fills the number
        // view.
        holder.titleView.setText(row[1] + ": " + row[2]);

        if (highlight) {
            holder.textView.setText(highlightMatches(query, row[3]));
        } else {
            holder.textView.setText(row[3]);
        }

        return convertView;
    }

    static class ViewHolder {
        final TextView numberView;
        final TextView titleView;
        final TextView textView;

        ViewHolder(View v) {
            numberView = v.findViewById(R.id.tvNumberItem);
            titleView = v.findViewById(R.id.tvTitleItem);
            textView = v.findViewById(R.id.tvTextItem);
        }
    }
}
