/*
 * Shows a two-level list whose group rows are either products or merchants, depending on kind.
 * Each child row is one of the group's beneficiaries or billers. Every callback branches on kind
 * and casts items, view holders and the two untyped handlers to that kind's types. items must hold
 * only Product when kind is 0 and only Merchant otherwise, and the handlers must accept the
 * argument types each branch casts them to. A wrong type shows up only as a ClassCastException
 * once a row is built, bound or clicked.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings
import com.squareup.picasso.Picasso
import app.grouped.BaseViewHolder
import app.grouped.BillerGrouping
import app.grouped.FavouriteHolderBase
import app.grouped.SpacerViewHolder
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.BettingBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Product
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Merchant
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillItemViewHolder
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillerViewHolder as MerchantsItemViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

// kind 0 groups products with their beneficiaries, any other kind groups merchants with their billers
class GroupedItemAdapter(
    private val items: List<Any>?,
    private val onItemClick: Function<Unit>,
    private val onSecondaryClick: Function<Unit>,
    val kind: Int
) : BillerGrouping() {

    /**
     * Both branches give one group per element of items, or 0 when items is null.
     */
    override fun getGroupCount(): Int =
        when (kind) {
            0 -> {
                items?.size ?: 0
            }

            else -> items?.size ?: 0
        }

    /**
     * The count is the size of the group's nested list; a null element or null nested list gives
     * 0. A merchant with 3 billers gives 3 child rows.
     */
    override fun getChildCount(groupPosition: Int): Int =

        when (kind) {
            0 -> {
                // This cast throws if the element is not a Product; a null element passes through.
                val product: Product? = items?.get(groupPosition) as Product?
                product?.beneficiaries?.size ?: 0

            }

            else -> {
                val merchant = items?.get(groupPosition) as Merchant?
                merchant?.billers?.size ?: 0
            }
        }


    /**
     * Both kinds build the same empty, full-width View with no content.
     */
    override fun onCreateSpacerViewHolder(parent: ViewGroup): SpacerViewHolder {
        return when (kind) {
            0 -> {
                val vw = View(parent.context)
                vw.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                SpacerViewHolder(vw)
            }

            else -> {
                val vw = View(parent.context)
                vw.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                SpacerViewHolder(vw)
            }
        }
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?): FavouriteHolderBase {

        return when (kind) {
            0 -> {
                val binding = BillerItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                // buttonOne is kept here because binding puts a chevron in it; merchant child rows
                // pass only the title and buttonTwo.
                binding.showOnly(binding.textViewTitle, binding.buttonTwo, binding.buttonOne)

                LinearViewHolder(binding)
            }

            else -> {
                // Binds list_item by hand: each required view is looked up before
                // BettingBinding.bind. id holds the last id looked up, so the exception names the
                // view that was missing. For example, if action_button exists but text_view_bill
                // does not, the message names text_view_bill.
                val binding =
                    LayoutInflater.from(parent?.context).inflate(R.layout.list_item, parent, false)
                        .run {
                            var id = R.id.action_button
                            val actionButton = ViewBindings.findChildViewById<ImageButton>(this, id)
                            if (actionButton != null) {
                                id = R.id.text_view_bill
                                val textViewBill = ViewBindings.findChildViewById<TextView>(this, id)
                                if (textViewBill != null) {
                                    return@run BettingBinding.bind(this)
                                }
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " + resources.getResourceName(id)
                            )
                        }
                // Binding for this kind casts back to BillItemViewHolder, so the holder type here
                // and there must match.
                BillItemViewHolder(binding)
            }
        }
    }

    override fun onBindGroupViewHolder(viewHolder: FavouriteHolderBase, groupPosition: Int) {
        when (kind) {

            0 -> {
                // Works only because the group holder for kind 0 is always a LinearViewHolder.
                val holder = viewHolder as LinearViewHolder

                val product: Product? = items?.get(groupPosition) as Product?;

                holder.manager.textViewTitle.text = product?.name

                // Both branches return a Picasso request that the chained into() loads into
                // buttonTwo. The == true check ensures product, biller and media are non-null
                // before the !! chain, and it takes the first media entry's originalUrl. With no
                // media, ic_marker is shown instead.
                product.run {
                    if (product?.biller?.media?.isNotEmpty() == true) {
                        Picasso.get().load(
                            product!!.biller!!.media!![0]!!.originalUrl
                        )
                    } else {
                        Picasso.get().load(R.drawable.ic_marker)
                    }
                }.into(holder.manager.buttonTwo)

                val image = AppCompatResources.getDrawable(
                    holder.manager.root.context,
                    R.drawable.ic_chevron_right
                )

                holder.manager.buttonOne.setImageDrawable(image)

                // A product's row hands its first saved account to the handler, as the account's own row does.
                viewHolder.itemView.rootView.setOnClickListener {
                    // The handler is cast to take a Beneficiary; with no beneficiaries the click
                    // does nothing.
                    product?.beneficiaries?.firstOrNull()?.let(onItemClick as (Beneficiary) -> Unit)
                }
            }

            else -> {
                val holder = viewHolder as BillItemViewHolder
                val merchant = items?.get(groupPosition) as Merchant?

                holder.binding.textViewBill.text = merchant?.name

                // ic_edit shows only when billers is an empty list. A null merchant or null
                // billers makes the check false and gives the chevron, as does any non-empty list.
                val image = AppCompatResources.getDrawable(
                    holder.binding.root.context,
                    if (merchant?.billers?.isEmpty() == true) R.drawable.ic_edit else R.drawable.ic_chevron_right
                )
                holder.binding.actionButton.setImageDrawable(
                    image
                )

                viewHolder.itemView.rootView.setOnClickListener {
                    // The first biller goes to the handler, which is cast to take a Biller; with
                    // no billers the click does nothing.
                    merchant?.billers?.firstOrNull()?.let(onItemClick as (Biller) -> Unit)
                }
            }


        }


    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (kind) {

            0 -> {
                val binding = BettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // Product children get the Beneficiary-typed click and secondary handlers. These
                // casts are unchecked, so a mismatched handler fails only when the holder calls
                // it.
                BillerViewHolder(binding, this, items as List<Product>?, onItemClick as (Beneficiary) -> Unit, onSecondaryClick as (Beneficiary) -> Unit)
            }

            else -> {
                val binding = BillerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.showOnly(binding.textViewTitle, binding.buttonTwo)

                // Merchant children take a secondary handler cast to accept a String, unlike the
                // Beneficiary handler for products.
                MerchantsItemViewHolder(binding, this, items as List<Merchant?>?, onItemClick as (Biller) -> Unit, onSecondaryClick as (String) -> Unit)
            }

        }


    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder?,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {

        when (kind) {


            0 -> {

                val billerViewHolder = holder as BillerViewHolder
                // childPosition stays below the beneficiary count from getChildCount. The row
                // shows the beneficiary's name and its value, the latter in secondaryView cast to
                // TextView.
                val product: Product? = items?.get(groupPosition) as Product?

                billerViewHolder.binding.textViewBill.text =
                    product?.beneficiaries?.get(childPosition)?.name

                (billerViewHolder.binding.secondaryView as TextView).text =
                    product?.beneficiaries?.get(childPosition)?.value
            }


            else -> {
                // Works only because child holders for this kind are created as
                // MerchantsItemViewHolder.
                val billerViewHolder = holder as MerchantsItemViewHolder
                val merchant = items?.get(groupPosition) as Merchant?

                merchant?.billers?.get(childPosition)?.products?.firstOrNull()?.billerId

                // The title is the biller's name; a null merchant or biller leaves it null.
                billerViewHolder.binding.textViewTitle.text = merchant?.billers?.get(childPosition)?.name

                // Follows the group logo pattern: the biller's first media url if present, else
                // ic_marker, loaded into buttonTwo.
                merchant.run {
                    if (merchant?.billers?.get(childPosition)?.media?.isNotEmpty() == true) {
                        Picasso.get().load(
                            merchant!!.billers!![childPosition]!!.media!![0]!!.originalUrl
                        )
                    } else {
                        Picasso.get().load(R.drawable.ic_marker)
                    }
                }.into(billerViewHolder.binding.buttonTwo)

            }
        }


    }
}
