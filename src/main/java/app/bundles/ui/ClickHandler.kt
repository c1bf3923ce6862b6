package app.bundles.ui

import android.view.View

// The mode picks what the click does and what kind of object instance is
class ClickHandler(
    val position: Int,
    val mode: Int,
    val instance: Any?
) : View.OnClickListener {

    /**
     * Modes 0 and 1 both pass the item at position to the adapter listener.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = instance as MultiTypeListAdapter
                adapter.onItemClick(adapter.items[position])
            }
            1 -> {
                val adapter = instance as MultiTypeListAdapter
                adapter.onItemClick(adapter.items[position])
            }
        }
    }
}
