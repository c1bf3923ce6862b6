/*
 * Handles taps for several sheets and rows across accounts, bundles and sessions, with the
 * behaviour chosen by flag. The three constructor values are untyped, and each branch casts them
 * to what it expects. A caller must therefore pair each flag with matching arguments, or a cast
 * fails at tap time. Branches 1 and 4 build a new sheet and wire its buttons to further listeners,
 * including another DialogClickListener with flag 5. The other branches dismiss a sheet, invoke a
 * callback, or both. The secondary constructor moves its arguments into the slots the logout
 * branch reads.
 */
package app.accounts

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.bundles.ui.CategoryAdapter
import app.bundles.ui.FavBundleViewHolder
import app.bundles.ui.SheetOptionClickListener
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.ManagedBy
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.Session
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * What each flag expects in first, second and third: 0 takes a sheet, an AssAccountEditViewHolder
 * and a PhoneNumber; 1 an AssAccounts list, an AssAccountSelectViewHolder and an edit callback; 2
 * a ManagedBy list, a ManagedByViewHolder and a callback; 3 a sheet, a removal callback and a
 * bundle code; 4 a CategoryAdapter, a FavBundleViewHolder and a SubCategory list; 5 a sheet, a
 * FavBundleViewHolder and a code; any other flag a sheet, a Session and a logout callback.
 */
internal class DialogClickListener(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val flag: Int
): View.OnClickListener {

    /**
     * For the logout option of a session
     */
    constructor(
        session: Session,
        onLogout: (Session) -> Unit,
        dialog: SheetDialog
    ): this(dialog, session, onLogout, 6)

    override fun onClick(v: View?) {
        return when (flag) {
            // Edit option of a phone number's dialog
            0 -> {
                val dialog = first as SheetDialog
                val holder = second as AssAccountEditViewHolder
                val phone = third as PhoneNumber

                dialog.dismiss()
                val name = (phone.name)
                val msisdn = (phone.msisdn)
                // The edit callback comes from the holder, not from the constructor. It receives
                // the phone's name and then its msisdn, after the sheet has been dismissed.
                holder.onAccountSelectedEdit(name, msisdn)
            }
            // Options dialog of the active associated account
            1 -> {
                val accountsList = first as List<AssAccounts>
                val holder = second as AssAccountSelectViewHolder
                val onAssAccountSelectedEdit = third as (String, String) -> Unit

                // currPosition is the AssAccounts entry itself, not an index. While the holder is
                // unbound, adapterPosition is -1 and this lookup throws.
                val currPosition = accountsList[holder.adapterPosition]

                val dialogView = LayoutInflater.from(holder.binding.root.context)
                    .inflate(R.layout.bottom_sheet_dialog_options, null, false)
                val dialog = SheetDialog(holder.binding.root.context)
                dialog.setContentView(dialogView)
                val title = dialog.findViewById<TextView>(R.id.title)
                val message = dialog.findViewById<TextView?>(R.id.txt_bottom_sheet_dialog_message)

                val checkImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_success)
                val closeImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_failed)
                val infoImg =
                    dialog.findViewById<ImageView>(R.id.img_bottom_sheet_dialog_checkbox_info)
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


                // Activate and Delete are hidden, which leaves Edit as the only action. The labels
                // set below still go onto the hidden views.
                activateButton?.visibility = View.GONE
                deleteButton?.visibility = View.GONE
                title?.text = "Active Account"
                activateText?.text = "Activate"

                editText?.text = "Edit"

                deleteText?.text = "Delete"

                // Unlike the account options sheet in AccountActionClickListener, this variant
                // keeps the message visible and fills it.
                message?.text = "This is your current active account"


                // AccountOptionClickListener treats both flags alike: it dismisses the sheet and
                // passes this account's name and msisdn.
                editButton?.setOnClickListener(
                    AccountOptionClickListener(
                        dialog,
                        onAssAccountSelectedEdit,
                        currPosition,
                        0
                    )
                )
                dialog.show()
                }
            // Selection of an account that manages this one
            2 -> {
                val accountsList = first as List<ManagedBy>
                val holder = second as ManagedByViewHolder
                val onManagedByAccountSelected = third as (String, String) -> Unit

                val currPosition = accountsList[holder.adapterPosition]
                // The callback receives the managing user's msisdn as its first argument and the
                // ManagedBy id, converted to a string, as its second. No sheet is opened on this
                // path.
                val name = currPosition.user.msisdn
                val msisdn = currPosition.id.toString()
                onManagedByAccountSelected(name, msisdn)
            }
            // Removal of a bundle from the favourites
            3 -> {
                val dialog = first as SheetDialog
                val onBundleSelectedRemoveFav = second as (String) -> Unit
                val code = third as String

                // The sheet is dismissed first, then the bundle code is handed to the removal
                // callback.
                dialog.dismiss()
                onBundleSelectedRemoveFav(code)
            }
            // Options dialog of a bundle
            4 -> {
                val bundlesAdapter = first as CategoryAdapter
                val holder = second as FavBundleViewHolder
                val subCategoryList = third as MutableList<SubCategory>

                // The same section mapping as the SIM swap sheet applies here. The flat position
                // becomes a subcategory index and an index inside that subcategory, which together
                // address subCategoryList[categoryIndex].bundles[itemIndex]. The entry is cast to
                // Bundle on every read, so any other type at that spot throws.
                val categoryIndex = bundlesAdapter.getSectionIndex(holder.adapterPosition)
                val itemIndex = bundlesAdapter.getPositionInSection(categoryIndex, holder.adapterPosition)

                val cbsCode = (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).cbsCode
                val name = (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).name
                val price = (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).price
                val validityPeriod =
                    (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).validityPeriod
                val get = (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).get
                val validityTime =
                    (subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).validityTime


                val dialogView = LayoutInflater.from(holder.binding.root.context)
                    .inflate(R.layout.bottom_sheet_dialog_bundles, null, false)
                val dialog = SheetDialog(holder.binding.root.context)
                dialog.setContentView(dialogView)
                val title = dialog.findViewById<TextView>(R.id.title)
                val message = dialog.findViewById<TextView>(R.id.txt_bottom_sheet_dialog_message)

                val buyDataButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_positive_button)
                val aboutButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_neutral_button)
                val addToFavoritesButton =
                    dialog.findViewById<RelativeLayout>(R.id.layout_bottom_sheet_dialog_negative_button)

                title?.text = name
                // For example, price 500, get "1GB", validityPeriod 7 and validityTime "days"
                // produce "Pay 500, Get 1GB Valid for 7 days".
                message?.text = "Pay $price, Get $get Valid for $validityPeriod $validityTime"
                // The add-to-favourites button is offered only when isAvailableOnMpamba is true.
                // Otherwise it is removed from the layout.
                if (!(subCategoryList[categoryIndex].bundles[itemIndex] as Bundle).isAvailableOnMpamba) {
                    addToFavoritesButton?.visibility = View.GONE
                }

                // Buy and add-to-favourites both go to SheetOptionClickListener, with actions 0
                // and 1. They receive the list and both indices rather than the Bundle itself.
                buyDataButton?.setOnClickListener(
                    SheetOptionClickListener(
                        dialog,
                        holder,
                        subCategoryList,
                        categoryIndex,
                        itemIndex,
                        0
                    )
                )
                // About reuses this class with flag 5, carrying the sheet, the holder and the
                // bundle's cbsCode.
                aboutButton?.setOnClickListener(
                    DialogClickListener(
                        dialog,
                        holder,
                        cbsCode,
                        5
                    )
                )
                addToFavoritesButton?.setOnClickListener(
                    SheetOptionClickListener(
                        dialog,
                        holder,
                        subCategoryList,
                        categoryIndex,
                        itemIndex,
                        1
                    )
                )
                dialog.show()
            }
            // Passes the bundle code of a bundle's dialog to the holder
            5 -> {
                val dialog = first as SheetDialog
                val holder = second as FavBundleViewHolder
                val code = third as String

                // After the sheet closes, the holder's onBundleSelectedFav is cast to a
                // one-argument callback and called with the code.
                dialog.dismiss()
                (holder.onBundleSelectedFav as (String) -> Unit)(code)
            }
            else -> {
                // Reached for flag 6 from the secondary constructor and for any other unlisted
                // flag. Here the logout callback runs before the sheet is dismissed, whereas the
                // other dismissing branches close the sheet first.
                val session = second as Session
                val onLogout = third as (Session) -> Unit

                val dialog = first as SheetDialog

                Log.d("Logout", "logout session ${session.active_msisdn}")
                onLogout(session)
                dialog.dismiss()
            }
        }
    }
}
