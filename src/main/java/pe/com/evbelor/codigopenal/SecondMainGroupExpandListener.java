/*
 * Keeps a single title expanded in ActivitySecondMain's list. Each expansion collapses the
 * previously expanded group through the activity's expandableList, then records the new position.
 */
package pe.com.evbelor.codigopenal;

import android.widget.ExpandableListView;

// --- ACTIVITY SEGUNDA TABLA DE CONTENIDOS --------------------------------------------------------------------------------------------------------------------------------------------------

class SecondMainGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ActivitySecondMain mActivitySecondMain;
    int mPreviousGroup;

    SecondMainGroupExpandListener(ActivitySecondMain activitySecondMain) {
        mActivitySecondMain = activitySecondMain;
        // -1 means nothing has been expanded yet, so the first expansion collapses nothing.
        mPreviousGroup = -1;
    }

    // Al expandir un título, colapsar el título expandido anteriormente
    @Override
    public void onGroupExpand(int groupPosition) {
        if (mPreviousGroup != -1) {
            // Expanding the same group again skips the collapse.
            if (groupPosition != mPreviousGroup) {
                mActivitySecondMain.expandableList.collapseGroup(mPreviousGroup);
            }
        }
        mPreviousGroup = groupPosition;
    }
}
