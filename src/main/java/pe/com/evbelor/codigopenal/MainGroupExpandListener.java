/*
 * Keeps a single book expanded in the main list by collapsing the last expanded group whenever a
 * different one expands, then remembering the new position.
 */
package pe.com.evbelor.codigopenal;

import android.widget.ExpandableListView;

// --- ACTIVITY MAIN -------------------------------------------------------------------------------------------------------------------------------------------------------------------------

class MainGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ActivityMain mActivityMain;
    int mPreviousGroup;

    MainGroupExpandListener(ActivityMain activityMain) {
        mActivityMain = activityMain;
        // -1 marks that no group has been expanded yet, so the first expansion collapses nothing.
        mPreviousGroup = -1;
    }

    // Al expandir un libro, colapsar el libro expandido anteriormente
    @Override
    public void onGroupExpand(int groupPosition) {
        if (mPreviousGroup != -1) {
            if (groupPosition != mPreviousGroup) {
                mActivityMain.expandableList.collapseGroup(mPreviousGroup);
            }
        }
        mPreviousGroup = groupPosition;
    }
}
