package mw.co.tnm.topup.tnmsmartapp.presentation.adapters;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose height is measured with AT_MOST and a very large bound. It therefore
 * grows to fit all its children and does not scroll inside its parent.
 */
class SecondLevelExpandableListView extends ExpandableListView {
    public SecondLevelExpandableListView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //999999 is a size in pixels. ExpandableListView requires a maximum length
        //in order to correctly measure its children.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(999999, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
