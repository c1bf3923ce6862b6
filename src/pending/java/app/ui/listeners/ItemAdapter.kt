/*
 * A RecyclerView adapter with two modes, fixed by the constructor. The lambda constructor sets
 * type 1 and shows Beneficiary rows through BeneficiaryViewHolder, passing it the listener and the
 * whole list. The other constructor sets type 0 and shows each item as text in an
 * AddressViewHolder that holds the androidx.room.i_2 listener. The type drives creation, binding
 * and counting alike, and listener is stored as Any? and cast back for each mode.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bindings.BettingBinding

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.BeneficiaryViewHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val type: Int
    val items: List<*>?
    val listener: Any?

    constructor(items: List<*>, listener: (Any?, Any?) -> Unit) {
        type = 1
        this.items = items
        this.listener = listener
    }

    /**
     * Only this mode accepts a null list.
     */
    constructor(items: List<*>?, listener: androidx.room.i_2?) {
        type = 0
        this.items = items
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val list = items
                // A null or empty list leaves the holder untouched.
                if (!list.isNullOrEmpty()) {
                    (holder as AddressViewHolder).v.text = list[position] as CharSequence
                }
            }

            else -> {
                // In mode 1 the constructor takes a non-null list, so this !! cannot throw.
                val item = items!![position] as Beneficiary
                val binding = (holder as BeneficiaryViewHolder).binding
                (binding.nameText as TextView).text = item.name
                (binding.valueText as TextView).text = item.value
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_address_item, parent, false) as TextView
                // The inflated root must itself be a TextView, or this cast fails.
                AddressViewHolder(view, listener as androidx.room.i_2)
            }
            else -> BeneficiaryViewHolder(
                    BettingBinding.inflate(
                            LayoutInflater.from(parent.context), parent
                    ), listener as (Any?, Any?) -> Unit, items as List<Beneficiary>
            )
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                // A null list counts as zero rows, so no holders are created or bound.
                items?.size ?: 0
            }
            else -> items!!.size
        }
    }
}
