/*
 * Handles row clicks for several lists by switching on an action code fixed at construction. Four
 * untyped slots hold different things for each code, and each branch casts them to the types it
 * expects. Codes 0 and 1 open the same account options sheet for a phone-number row, and code 2
 * opens a beneficiary sheet for a grouped row. Code 3 copies text to the clipboard and shows a
 * toast, and code 4 records the chosen biller on TransfersActivity and reports it. Lists and
 * adapters are read only when the click happens, so they reflect state at that moment.
 */
package app.accounts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.adapters.BeneficiaryClickListener
import app.adapters.BillerViewHolder
import app.adapters.GroupedItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillerViewHolder as MerchantViewHolder
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersActivity

/**
 * payload, owner, callback and extra mean different things per action. A value of the wrong type
 * for the chosen code fails only at click time, at the cast.
 */
class ActionClickListener2(
    private val payload: Any?,
    private val owner: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Account row: payload is the accounts list, owner the AccountViewHolder, callback the
            // activate handler and extra the edit handler.
            0 -> {
                val accountsList = payload as List<PhoneNumber?>
                val viewHolder = owner as AccountViewHolder
                val onAccountSelected = callback as ((String?) -> Unit)
                val onAccountSelectedEdit = extra as ((String?, String?) -> Unit)
                // The holder's current adapter position picks the entry. A null entry makes the
                // cast to PhoneNumber throw.
                val msisdn = accountsList[viewHolder.adapterPosition] as PhoneNumber
                with(viewHolder) {
                    // A new sheet is inflated and shown on every click, so the views found below
                    // belong to this dialog only. The lookups may return null, hence the safe
                    // calls.
                    val dialogView = LayoutInflater.from(binding.root.context).inflate(R.layout.bottom_sheet, null, false)
                    val dialog = BottomSheetDialog(binding.root.context)
                    dialog.setContentView(dialogView)

                    val title = dialog.findViewById<TextView>(R.id.titleTxt)
                    val subtitle = dialog.findViewById<TextView>(R.id.subtitleTxt)
                    val item1Text = dialog.findViewById<TextView>(R.id.item1Text)
                    val item2Text = dialog.findViewById<TextView>(R.id.item2Text)
                    val item3Text = dialog.findViewById<TextView>(R.id.item3Text)
                    val item1Layout = dialog.findViewById<RelativeLayout>(R.id.item1Layout)
                    val item2Layout = dialog.findViewById<RelativeLayout>(R.id.item2Layout)
                    val item3Layout = dialog.findViewById<RelativeLayout>(R.id.item3Layout)
                    val item1Img = dialog.findViewById<ImageView>(R.id.item1Img)
                    val item2Img = dialog.findViewById<ImageView>(R.id.item2Img)
                    val item3Img = dialog.findViewById<ImageView>(R.id.item3Img)

                    Picasso.get().load(R.drawable.bill_pay).into(item1Img)
                    Picasso.get().load(R.drawable.pencil).into(item2Img)
                    Picasso.get().load(R.drawable.trash).into(item3Img)

                    // The subtitle and the third row are hidden, so only Activate and Edit can be
                    // tapped, even though the Delete icon and label are still filled in.
                    subtitle?.visibility = View.GONE
                    item3Layout?.visibility = View.GONE
                    title?.text = "Account Options"
                    item1Text?.text = "Activate"
                    item2Text?.text = "Edit"
                    item3Text?.text =  "Delete"

                    // Activate dismisses the sheet and passes the account's msisdn to
                    // onAccountSelected.
                    item1Layout?.setOnClickListener(
                        DialogMsisdnClickListener( dialog,onAccountSelected,msisdn, 0)
                    )
                    // Argument order picks the constructor. Phone before callback selects mode 0,
                    // which turns a null or empty name into an empty string.
                    item2Layout?.setOnClickListener(
                        DialogEditClickListener(dialog,msisdn,onAccountSelectedEdit)
                    )
                    dialog.show()
                }
            }
            // Same sheet as code 0, but for SecondAccountViewHolder, and the listeners get
            // different modes.
            1 -> {
                val accountsList2 = payload as List<PhoneNumber?>
                val viewHolder2 = owner as SecondAccountViewHolder
                val onAccountSelected = callback as ((String?) -> Unit)
                val onAccountSelectedEdit = extra as ((String?, String?) -> Unit)
                val msisdn2 = accountsList2[viewHolder2.adapterPosition] as PhoneNumber
                with(viewHolder2) {
                    val dialogView = LayoutInflater.from(binding.root.context).inflate(R.layout.bottom_sheet, null, false)
                    val dialog = BottomSheetDialog(binding.root.context)
                    dialog.setContentView(dialogView)

                    val title = dialog.findViewById<TextView>(R.id.titleTxt)
                    val subtitle = dialog.findViewById<TextView>(R.id.subtitleTxt)
                    val item1Text = dialog.findViewById<TextView>(R.id.item1Text)
                    val item2Text = dialog.findViewById<TextView>(R.id.item2Text)
                    val item3Text = dialog.findViewById<TextView>(R.id.item3Text)
                    val item1Layout = dialog.findViewById<RelativeLayout>(R.id.item1Layout)
                    val item2Layout = dialog.findViewById<RelativeLayout>(R.id.item2Layout)
                    val item3Layout = dialog.findViewById<RelativeLayout>(R.id.item3Layout)
                    val item1Img = dialog.findViewById<ImageView>(R.id.item1Img)
                    val item2Img = dialog.findViewById<ImageView>(R.id.item2Img)
                    val item3Img = dialog.findViewById<ImageView>(R.id.item3Img)

                    Picasso.get().load(R.drawable.bill_pay).into(item1Img)
                    Picasso.get().load(R.drawable.pencil).into(item2Img)
                    Picasso.get().load(R.drawable.trash).into(item3Img)

                    subtitle?.visibility = View.GONE
                    item3Layout?.visibility = View.GONE
                    title?.text = "Account Options"
                    item1Text?.text = "Activate"
                    item2Text?.text = "Edit"
                    item3Text?.text =  "Delete"

                    item1Layout?.setOnClickListener(
                        DialogMsisdnClickListener( dialog,onAccountSelected,msisdn2, 1)
                    )
                    // Callback before phone selects mode 1, which passes the name on even when it
                    // is null.
                    item2Layout?.setOnClickListener(
                        DialogEditClickListener(dialog,onAccountSelectedEdit,msisdn2)
                    )
                    dialog.show()
                }
            }
            // Grouped beneficiary row: payload is the GroupedItemAdapter, owner the
            // BillerViewHolder, and the two callbacks select and delete a Beneficiary.
            2 -> {
                val adapter = payload as GroupedItemAdapter
                val holder3 = owner as BillerViewHolder
                val onAccountSelected = callback as ((Beneficiary) -> Unit)
                val onAccountSelectedDel = extra as ((Beneficiary) -> Unit)
                // group (product) and child (beneficiary) positions of the clicked row
                val groupIndex = adapter.groupIndex(holder3.adapterPosition)
                val childIndex = adapter.childIndex(groupIndex, holder3.adapterPosition)
                with(holder3) {
                    val dialogView2 = LayoutInflater.from(binding.root.context).inflate(R.layout.bottom_sheet4, null, false)
                    val dialog2 = BottomSheetDialog(binding.root.context)
                    dialog2.setContentView(dialogView2)

                    val title2 = dialog2.findViewById<TextView>(R.id.titleTxt)
                    val subtitle2 = dialog2.findViewById<TextView>(R.id.subtitleTxt)
                    val select2 = dialog2.findViewById<RelativeLayout>(R.id.selectLayout)
                    val remove2 = dialog2.findViewById<RelativeLayout>(R.id.deleteLayout)

                    // A missing product, beneficiary or field comes out as the text "null", because
                    // toString is called on a nullable value.
                    val name = products?.get(groupIndex)?.beneficiaries?.get(childIndex)?.name.toString()
                    val phone = products?.get(groupIndex)?.beneficiaries?.get(childIndex)?.value.toString()

                    title2?.text = name
                    subtitle2?.text = phone

                    // Both buttons reuse the group and child indices taken when the sheet opened.
                    // Select uses mode 0 and remove uses mode 1.
                    select2?.setOnClickListener(
                         BeneficiaryClickListener(dialog2, onAccountSelected, holder3, groupIndex, childIndex, 0)
                    )
                    remove2?.setOnClickListener(
                        BeneficiaryClickListener(dialog2, onAccountSelectedDel, holder3, groupIndex, childIndex, 1)
                    )
                    dialog2.show()
                }
            }
            // Copy action: payload is the Context, owner an optional string to copy, callback the
            // TextView used when that string is null, and extra the toast message.
            3 -> {
                val context = payload as Context?
                val txtView = callback as TextView
                val msgText = extra as String?
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The owner string takes priority over the view's text. A null owner copies
                // whatever the TextView currently shows.
                val clip = ClipData.newPlainText("Tans ID", owner as String? ?: txtView.text)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(context, msgText,Toast.LENGTH_SHORT).show()
            }
            // Grouped biller row: the wallet callback takes a name string, and the merchant
            // callback takes the whole Biller.
            4 -> {
                val adapter2 = payload as GroupedItemAdapter
                val holder4 = owner as MerchantViewHolder
                val onWalletSelected = callback as ((String?) -> Unit)
                val onMerchantSelected = extra as ((Biller?) -> Unit)
                val groupIndex2 = adapter2.groupIndex(holder4.adapterPosition)
                val childIndex2 = adapter2.childIndex(groupIndex2, holder4.adapterPosition)
                with(holder4) {
                    // The static TransfersActivity fields are written before either callback runs.
                    // They are set even when the lookup yields null.
                    TransfersActivity.selectedBiller = billers?.get(groupIndex2)?.billers?.get(childIndex2)
                    TransfersActivity.selectedMerchant = billers?.get(groupIndex2)
                    val selectedBiller = billers?.get(groupIndex2)?.billers?.get(childIndex2)

                    // Group 0 counts as the wallet group, so a biller there sends only its name to
                    // onWalletSelected, while any other group passes the Biller to
                    // onMerchantSelected. A null biller invokes neither callback.
                    if (groupIndex2 == 0) {
                        selectedBiller?.let { onWalletSelected.invoke(it.name) }
                    } else {
                        selectedBiller?.let { onMerchantSelected.invoke(it) }
                    }
                }
            }
        }
    }
}
