/*
 * Rebuilds the problem spinner each time a category is picked. The chosen category's types supply
 * the names shown in the problem spinner and, in the same order, the ids written into the
 * activity's typeIds list, so a problem position maps straight to its id when the report is
 * submitted.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.incident

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.incident.Data

class CategorySelectedListener(
    private val activity: ReportIncidentActivity,
    private val categories:List<Data>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Assumes categories holds the category spinner's entries in the same order, so the
        // spinner position indexes this list directly.
        val categoryTypes = categories[position].category.types
        val pos = ReportIncidentActivity.NO_SELECTION
        val types = arrayListOf<String>()

        // Ids must line up with the problem spinner entries of the current category
        activity.typeIds.clear()
        categoryTypes.forEachIndexed { index, type ->
            types.add(index, type.name)
            activity.typeIds.add(type.id)
        }
        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, ArrayList(types))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        activity.binding.problemSpinner.adapter = adapter
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        /*do nothing*/
    }
}
