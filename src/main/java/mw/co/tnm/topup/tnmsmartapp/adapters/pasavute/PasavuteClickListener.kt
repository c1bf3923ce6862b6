/*
 * Shows a confirmation dialog for a tapped Pasavute offer and, only when Confirm is pressed,
 * passes the offer's cbsCode to the holder's onBundleSelected callback. The type set at
 * construction picks the branch: 0 reads the airtime list of a PasavuteAirtimeVH, and any other
 * value reads the data list of a PasavuteDataVH. In both cases the holder's adapterPosition
 * indexes that list, so the list must follow the adapter's row order.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Airtime
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Internet

// type 0 handles an airtime offer, any other value a data bundle
class PasavuteClickListener(
    private val viewHolder: RecyclerView.ViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (viewHolder as PasavuteAirtimeVH).apply {
                    // The cast above throws if the holder is not a PasavuteAirtimeVH, so type 0
                    // must only be paired with that holder.
                    val clickedAier: Airtime = airtimeList[adapterPosition]
                    val airtimeValue = clickedAier.get
                    val serviceFee = clickedAier.serviceFee
                    val pay = clickedAier.pay
                    val cbsCode = clickedAier.cbsCode

                    // For an offer whose get is 50, the message reads "Confirm your topup of K50".
                    // Cancel only closes the dialog.
                    val dialog =
                            MaterialDialog(binding.root.context)
                                    .title(text = "Pasavute $airtimeValue")
                                    .message(text = "Confirm your topup of K$airtimeValue. A service fee of $serviceFee applies")
                                    .negativeButton(text = "Cancel") {
                                        it.dismiss()

                                    }
                                    .positiveButton(text = "Confirm") {
                                        it.dismiss()
                                        onBundleSelected(cbsCode)
                                    }

                    dialog.show()
                }
            }
            else -> {
                (viewHolder as PasavuteDataVH).apply {
                    // A data offer's dialog shows the bundle name, validity and loan amount
                    // instead of a service fee, with the amount printed after a K.
                    val clickedData: Internet = pasavuteData[adapterPosition]
                    val cbsCode = clickedData.cbsCode
                    val packName = clickedData.bundle
                    val amount = clickedData.amount.toString()
                    val validity = clickedData.validity.toString()

                    val dialog =
                            MaterialDialog(binding.root.context)
                                    .title(text = "Pasavute $packName")
                                    .message(text = "Get $packName Valid for $validity. Loan amount will be K$amount")
                                    .negativeButton(text = "Cancel") {
                                        it.dismiss()

                                    }
                                    .positiveButton(text = "Confirm") {
                                        it.dismiss()
                                        onBundleSelected(cbsCode)
                                    }

                    dialog.show()
                }
            }
        }
    }

}
