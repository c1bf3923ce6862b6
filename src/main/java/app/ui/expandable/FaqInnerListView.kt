package app.ui.expandable

import android.content.Context
import android.widget.ExpandableListView

/**
 * The nested list FaqExpandableAdapter shows as a category's one child.
 */
class FaqInnerListView(context: Context) : ExpandableListView(context)
