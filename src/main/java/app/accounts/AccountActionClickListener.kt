/*
 * Opens a bottom-sheet options dialog when a list row is tapped, either for an associated-account
 * row or for a SIM swap row, chosen by flag. Both cases share one set of fields.
 * AccountOptionsViewHolder uses the primary constructor with flag 0, and the secondary constructor
 * puts the SIM swap callbacks into the same slots with flag 1. onClick casts the fields back to
 * the types its branch needs and reads the tapped item by the holder's adapter position. It then
 * inflates a new dialog and wires each option to a small listener that holds the dialog, a
 * callback and the item. AccountDialogClickListener and AccountOptionClickListener dismiss that
 * dialog before invoking their callback.
 */
package app.accounts

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.brinelor.ui.BrineLorActionClickListener
import app.brinelor.ui.BrineLorStatusViewHolder
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLor
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorCategory
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * The callback fields are typed loosely so that both constructors can share them. A (Nothing) ->
 * Unit slot accepts any one-argument function because function parameters are contravariant, and
 * Function<Unit> accepts a function of any arity. The casts in onClick check only the function's
 * arity at runtime, not its parameter types.
 */
internal class AccountActionClickListener(
    private val accountsList: List<Any>,
    private val holder: RecyclerView.ViewHolder,
    private val onAccountSelected: (Nothing) -> Unit,
    private val onAssAccountSelectedEdit: Function<Unit>,
    private val onAccountSelectedDelete: (Nothing) -> Unit,
    private val flag: Int
): View.OnClickListener {

    /**
     * For the options dialog of a SIM swap item
     */
    constructor(
        holder: BrineLorStatusViewHolder,
        brineLorCategoryList: List<BrineLorCategory>,
        onCancelSwap: (String) -> Unit,
        onAddDoNotSwap: (String) -> Unit,
        onRemoveNumberFromExceptionsList: (String) -> Unit
    ): this(brineLorCategoryList, holder, onCancelSwap, onRemoveNumberFromExceptionsList, onAddDoNotSwap, 1)

    /**
     * Dispatches on flag: 0 builds the account options sheet and any other value builds the SIM
     * swap sheet. Every tap inflates a fresh view and creates a fresh dialog, and nothing is kept
     * between taps.
     */
    override fun onClick(v: View?) {
        return when (flag) {
            // Options dialog of an account item
            0 -> {
                // binding.binding is the holder's AccountItemBinding. Its root view supplies the
                // context for inflating the layout and creating the dialog.
                val binding = holder as AccountOptionsViewHolder
                val onAccountSelected = onAccountSelected as (String) -> Unit
                // The edit callback takes the account name and msisdn, so it is recovered as a
                // two-argument function for AccountOptionClickListener.
                val onAssAccountSelectedEdit = onAssAccountSelectedEdit as (String, String) -> Unit
                val onAccountSelectedDelete = onAccountSelectedDelete as (String) -> Unit
                val accounts = accountsList as List<AssAccounts>
                // adapterPosition indexes straight into the list, so the list must be in the same
                // order as the adapter's rows. The position is -1 while the holder is not bound to
                // a row, and then this get throws IndexOutOfBoundsException.
                val account = accounts[binding.adapterPosition]

                // Inflated with a null parent because the bottom sheet becomes the view's
                // container once setContentView runs.
                val dialogView = LayoutInflater.from(binding.binding.root.context)
                    .inflate(R.layout.bottom_sheet_dialog_options, null, false)
                val dialog = SheetDialog(binding.binding.root.context)
                dialog.setContentView(dialogView)
                // These lookups search the dialog, so they find views only after setContentView.
                // Each result may be null, which is why every use below goes through a safe call.
                val title = dialog.findViewById<TextView>(R.id.title)
                val message = dialog.findViewById<TextView?>(R.id.txt_bottom_sheet_dialog_message)

                val checkImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_success)
                val closeImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_failed)
                val infoImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_info)
                // The three status images always get the grey icons here, whatever the account's
                // state.
                Picasso.get().load(R.drawable.ic_round_checkbox_grey).into(checkImg)
                Picasso.get().load(R.drawable.ic_round_close_grey).into(closeImg)
                Picasso.get().load(R.drawable.ic_round_information_grey).into(infoImg)


                val activateText =
                    dialog.findViewById<TextView>(R.id.txt_bottom_sheet_dialog_positive_button)
                val editText = dialog.findViewById<TextView>(R.id.edit_bottom_sheet_dialog_button)
                val deleteText =
                    dialog.findViewById<TextView>(R.id.txt_bottom_sheet_dialog_neutral_button)
                val activateButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_positive_button)
                val editButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_negative_button)
                val deleteButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_neutral_button)


                title?.text = "Account Options"
                // The message line is hidden in this variant. The active-account sheet in
                // DialogClickListener fills it instead.
                message?.visibility = View.GONE

                activateText?.text = "Activate"

                editText?.text = "Edit"

                deleteText?.text = "Delete"


                // Activate and Delete both use AccountDialogClickListener, which dismisses the
                // sheet and passes the account's msisdn to the given callback. Flags 0 and 1 only
                // label which option it is.
                activateButton?.setOnClickListener(
                    AccountDialogClickListener(
                        dialog,
                        onAccountSelected,
                        account,
                        0
                    )
                )

                // Edit needs both name and msisdn, hence AccountOptionClickListener with the
                // two-argument callback.
                editButton?.setOnClickListener(
                    AccountOptionClickListener(
                        dialog,
                        onAssAccountSelectedEdit,
                        account,
                        1
                    )
                )


                deleteButton?.setOnClickListener(
                    AccountDialogClickListener(
                        dialog,
                        onAccountSelectedDelete,
                        account,
                        1
                    )
                )
                // The dialog is shown only after every option has its listener.
                dialog.show()

            }
            else -> {
                // Any non-zero flag lands here. The secondary constructor passes 1.
                val statusHolder = holder as BrineLorStatusViewHolder
                val brineLorCategoryList = accountsList as List<BrineLorCategory>
                // The secondary constructor stores onCancelSwap in the onAccountSelected slot,
                // onRemoveNumberFromExceptionsList in the edit slot and onAddDoNotSwap in the
                // delete slot. These casts read them back from those same slots.
                val onCancelSwap = onAccountSelected as (String) -> Unit
                val onAddDoNotSwap = onAccountSelectedDelete as (String) -> Unit
                val onRemoveNumberFromExceptionsList = onAssAccountSelectedEdit as (String) -> Unit

                // The adapter groups the swaps into sections, one per BrineLorCategory. The flat
                // row position is turned into a section index and an index within that section,
                // and the pair addresses
                // brineLorCategoryList[categoryIndex].simswaps[brineLorIndex]. The list must
                // therefore match the adapter's sections.
                val categoryIndex = statusHolder.adapter.getSectionIndex(statusHolder.adapterPosition)
                val brineLorIndex = statusHolder.adapter.getPositionInSection(categoryIndex, statusHolder.adapterPosition)
                val brineLor = brineLorCategoryList[categoryIndex].simswaps[brineLorIndex]

                // Two booleans choose among three layouts. Pending and swappable gives the
                // pending-swap sheet, and swappable alone gives the swappable sheet. Every other
                // combination gives the not-swappable sheet, including a pending swap on a number
                // that is not swappable.
                if (brineLor.pending_swap && brineLor.swappable) {
                    // pending swap on a swappable number: cancel swap and do-not-swap options

                    val dialogView = LayoutInflater.from(statusHolder.binding.root.context)
                        .inflate(R.layout.bottom_sheet_dialog_swap_pending, statusHolder.binding.root, false)
                    val dialog = SheetDialog(statusHolder.binding.root.context)
                    dialog.setContentView(dialogView)

                    // set title on bottom sheet dialog
                    val title = dialog.findViewById<TextView?>(R.id.txt_swap_number)
                    // In all three variants the number itself is the sheet's title.
                    title?.text = brineLor.msisdn

                    val cancelSwapOption =
                        dialog.findViewById<RelativeLayout?>(R.id.layout_downgrade_swap_dialog_cancel_past_swap_button)
                    val removeFromExceptionsListOption =
                        dialog.findViewById<RelativeLayout?>(R.id.layout_downgrade_swap_dialog_neutral_button)

                    // The cancel option calls onCancelSwap and the neutral option calls
                    // onAddDoNotSwap. Each BrineLorActionClickListener also receives the dialog,
                    // the swap record and an action number, 1 and 2 here.
                    cancelSwapOption?.setOnClickListener(
                        BrineLorActionClickListener(dialog, onCancelSwap, brineLor, 1)
                    )
                    removeFromExceptionsListOption?.setOnClickListener(
                        BrineLorActionClickListener(dialog, onAddDoNotSwap, brineLor, 2)
                    )
                    dialog.show()

                } else if (brineLor.swappable) {
                    // swappable number without a pending swap: do-not-swap option

                    val dialogView = LayoutInflater.from(statusHolder.binding.root.context)
                        .inflate(R.layout.bottom_sheet_dialog_swappable, statusHolder.binding.root, false)
                    val dialog = SheetDialog(statusHolder.binding.root.context)
                    dialog.setContentView(dialogView)

                    // set title on bottom sheet dialog
                    val title = dialog.findViewById<TextView?>(R.id.txt_swap_number)
                    title?.text = brineLor.msisdn

                    val addToExceptionsListOption =
                        dialog.findViewById<RelativeLayout>(R.id.layout_downgrade_swap_dialog_neutral_button)
                    // This sheet has a single option, which passes onAddDoNotSwap with action 3.
                    addToExceptionsListOption?.setOnClickListener(
                        BrineLorActionClickListener(dialog, onAddDoNotSwap, brineLor, 3)
                    )
                    dialog.show()

                } else {
                    // brineLor is not swappable

                    val dialogView = LayoutInflater.from(statusHolder.binding.root.context)
                        .inflate(R.layout.bottom_sheet_dialog_not_swappable, statusHolder.binding.root, false)
                    val dialog = SheetDialog(statusHolder.binding.root.context)
                    dialog.setContentView(dialogView)
                    // set title on bottom sheet dialog
                    val title = dialog.findViewById<TextView?>(R.id.txt_swap_number)
                    title?.text = brineLor.msisdn

                    val removeFromExceptionsListOption =
                        dialog.findViewById<RelativeLayout?>(R.id.layout_downgrade_swap_dialog_cancel_button)
                    // The only option here passes onRemoveNumberFromExceptionsList with action 0.
                    removeFromExceptionsListOption?.setOnClickListener(
                        BrineLorActionClickListener(dialog, onRemoveNumberFromExceptionsList, brineLor, 0)
                    )
                    dialog.show()
                }
            }
        }
    }
}
