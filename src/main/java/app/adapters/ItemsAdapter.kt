/*
 * RecyclerView adapter whose row layout and item type are picked by kind, with items held as an
 * untyped list and cast back per kind. onCreateViewHolder inflates the layout for the kind and
 * checks its required children, throwing if one is absent. onBindViewHolder casts holder and item
 * to the types for that kind and fills the views. For notifications, getItemViewType splits items
 * into message and header view types, and a tapped message goes through ItemClickListener, which
 * calls onNotificationSelected. The secondary constructors fix kind at 4 for notifications and 3
 * for loans.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.NotificationSelectedCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import mw.co.tnm.topup.tnmsmartapp.databinding.FeeItemBinding
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.LinearLayoutItemViewHolder
import mw.co.tnm.topup.tnmsmartapp.adapters.notifications.NotificationsViewTypes
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteViewHolder
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Items
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.Fee
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationItem
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Loan
import app.notifications.HeaderViewHolder
import app.notifications.MessageViewHolder
import mw.co.tnm.topup.tnmsmartapp.databinding.DetailBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationHeaderBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.UsageItemBinding
import app.ui.listeners.ViewClickListener

// kind: 0 fees, 1 receipts, 2 balances, 3 loans, anything else notifications
class ItemsAdapter(val kind: Int, val items: List<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Given by the notification constructor; a tapped notification hands it its id and body.
    var onNotificationSelected: NotificationSelectedCallback? = null
        /**
         * With a private setter only this class assigns it, so adapters built through the primary
         * or loan constructor keep it null, and ItemClickListener then reports nothing.
         */
        private set

    /**
     * Row count is the size of the list passed in, read on each call.
     */
    override fun getItemCount() = items.size

    /**
     * Only kind 4 yields distinct types: the subclass of each item maps to the ordinal of MESSAGE
     * or HEADER, and the create and bind steps turn that back into the enum with
     * values()[viewType]. Other kinds get the default type, as each has a single layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            4 -> {
                // The when over NotificationItem's subclasses is exhaustive without an else; an
                // item of any other type throws ClassCastException at the cast.
                when (items[position] as NotificationItem) {
                    is NotificationItem.DataItem -> NotificationsViewTypes.MESSAGE.ordinal
                    is NotificationItem.HeaderItem -> NotificationsViewTypes.HEADER.ordinal
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts holder and item to what onCreateViewHolder and the caller supplied for
        // the same kind; a mismatch throws ClassCastException.
        when (kind) {
            // Fee row: the formatted min, max and fee strings fill the three texts.
            0 -> {
                val vh = holder as PlaceholderViewHolder
                val fee = items[position] as Fee
                vh.binding.apply {
                    (primaryText as TextView).text = fee.formattedMin
                    (secondaryText as TextView).text = fee.formattedMax
                    (accentView as TextView).text = fee.formattedFee
                }
            }
            1 -> {
                val vh = holder as ListViewHolder
                val receipt = items[position] as Receipt
                vh.binding.apply {
                    titleText.text = receipt.accountName
                    subtitleText.text = receipt.account
                    dateText.text = receipt.date
                    amountText.text = receipt.price
                    // A fresh ViewClickListener is set on every bind, replacing the old one, so a
                    // recycled row acts on the receipt it now shows; 3 is passed through as is.
                    root.setOnClickListener(
                        ViewClickListener(
                            3,
                            receipt,
                            vh
                        )
                    )
                }
            }
            // Balance row: items.color is parsed twice, once for the indicator and once for the
            // button tint, and Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse. If percentage is a Double, toInt truncates it, so 42.9 shows as 42.
            2 -> {
                val vh = holder as LinearLayoutItemViewHolder
                // This local shadows the adapter's items, so inside this branch items means the
                // single Items entry.
                val items = items[position] as Items
                vh.binding.apply {
                    (valueText as TextView).text = items.value
                    (typeText as TextView).text = items.type
                    (progress as LinearProgressIndicator).apply {
                        progress = items.percentage.toInt()
                        indicatorColor[0] = Color.parseColor(items.color)
                    }
                    (button as Button).backgroundTintList = ColorStateList.valueOf(Color.parseColor(items.color))
                }

            }
            // Loan row: fixed English text wraps two of the values, so borrowed 5000 shows
            // "Borrowed 5000" and a due of 30 shows "30 Due".
            3 -> {
                val vh = holder as PasavuteViewHolder
                val loan = items[position] as Loan
                vh.binding.apply {
                    titleText.text = loan.type
                    amountText.text = "Borrowed ${loan.borrowed}"
                    dateText.text = loan.date
                    subtitleText.text = "${loan.due} Due"
                }
            }
            else -> {
                // The view type set by getItemViewType is turned back into the enum; a number
                // outside its ordinals throws ArrayIndexOutOfBoundsException.
                val viewType = holder.itemViewType
                when (NotificationsViewTypes.values()[viewType]) {
                    NotificationsViewTypes.MESSAGE -> {
                        val vh = holder as MessageViewHolder
                        val notification = items[position] as NotificationItem.DataItem
                        // unread notifications get a highlighted card
                        val card = vh.binding.accentView as MaterialCardView
                        // the card's own color is kept on first bind so read rows can return to it
                        if (card.tag == null) card.tag = card.cardBackgroundColor
                        // Every bind sets the card color one way or the other. A recycled row
                        // first bound to an unread item and then to a read one therefore returns
                        // to the saved tag color instead of keeping R.color.appTextColor.
                        if (notification.notification.readAt == null) {
                            (vh.binding.accentView as MaterialCardView).setCardBackgroundColor(
                                (vh.binding.root as LinearLayout).context.resources.getColor(
                                    R.color.appTextColor
                                )
                            )
                        } else {
                            (card.tag as? ColorStateList)?.let { card.setCardBackgroundColor(it) }
                        }
                        vh.binding.apply {
                            (primaryText as TextView).text = notification.notification.data.title
                            (secondaryText as TextView).text = notification.notification.data.body
                        }

                        // The listener is replaced on each bind, so it holds the position current
                        // at bind time and reads items at that index when tapped. The 2 has no
                        // effect, because ItemClickListener has only an else branch.
                        vh.itemView.rootView.setOnClickListener(
                            ItemClickListener(
                                this,
                                position,
                                vh,
                                2
                            )
                        )
                    }
                    // Header row shows only the item's title.
                    NotificationsViewTypes.HEADER -> {
                        val vh = holder as HeaderViewHolder
                        val header = items[position] as NotificationItem.HeaderItem
                        vh.binding.apply {
                            titleTxt.text = header.title
                        }
                    }
                    else -> {}
                }
            }

        }

    }

    /**
     * Non-notification kinds inflate a layout by raw resource id and look up the required children
     * in turn. missingId is moved to each id just before its lookup, so a null result leaves it
     * naming the view that was absent. Example for kind 1: if the first two texts are found and
     * the third is absent, missingId holds the third id and the exception reports that resource
     * name.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558591, parent, false)
                var missingId = 2131362783
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362783)
                if (firstText != null) {
                    missingId = 2131362799
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362799)
                    if (secondText != null) {
                        missingId = 2131362800
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362800)
                        if (thirdText != null) {
                            // Once all three texts exist, FeeItemBinding.bind builds the binding,
                            // which is wrapped in PlaceholderViewHolder, the type the kind 0 bind
                            // casts to.
                            val binding = FeeItemBinding.bind(view)
                            return PlaceholderViewHolder(binding)
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName itself throws
                // Resources.NotFoundException if missingId names no resource.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558712, parent, false)
                var missingId = 2131362754
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362754)
                if (firstText != null) {
                    missingId = 2131362758
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362758)
                    if (secondText != null) {
                        missingId = 2131362778
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362778)
                        if (thirdText != null) {
                            missingId = 2131362807
                            val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131362807)
                            if (fourthText != null) {
                                // Built from the views already found rather than through a bind
                                // call; the root cast to LinearLayout throws if the inflated root
                                // is another type.
                                val binding = DetailBinding(
                                    view as LinearLayout, firstText, secondText, thirdText, fourthText
                                )
                                return ListViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Kind 2 needs five children; the LinearLayout is checked for presence only and not
            // kept, then UsageItemBinding.bind builds the binding.
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558741, parent, false)
                var missingId = 2131361914
                val button = ViewBindings.findChildViewById<Button>(view, 2131361914)
                if (button != null) {
                    missingId = 2131362303
                    if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362303) != null) {
                        missingId = 2131362477
                        val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, 2131362477)
                        if (indicator != null) {
                            missingId = 2131362767
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362767)
                            if (firstText != null) {
                                missingId = 2131362768
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362768)
                                if (secondText != null) {
                                    val binding = UsageItemBinding.bind(view)
                                    return LinearLayoutItemViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558702, parent, false)
                var missingId = 2131362758
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362758)
                if (firstText != null) {
                    missingId = 2131362765
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362765)
                    if (secondText != null) {
                        missingId = 2131362778
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131362778)
                        if (thirdText != null) {
                            missingId = 2131362807
                            val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131362807)
                            if (fourthText != null) {
                                // Kinds 1 and 3 both produce a DetailBinding, from different
                                // layout resources. They are wrapped in ListViewHolder and
                                // PasavuteViewHolder, the holder types their bind branches cast
                                // to.
                                val binding = DetailBinding(
                                    view as LinearLayout, firstText, secondText, thirdText, fourthText
                                )
                                return PasavuteViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                // MESSAGE uses the generated NotificationItemBinding.inflate with no manual
                // checks. HEADER checks its children like the other kinds, and any other constant
                // falls back to a message row.
                return when (NotificationsViewTypes.values()[viewType]) {
                    NotificationsViewTypes.MESSAGE -> {
                        val binding =
                            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        MessageViewHolder(binding)
                    }
                    NotificationsViewTypes.HEADER -> {
                        val view = LayoutInflater.from(parent.context).inflate(2131558680, parent, false)
                        var missingId = 2131362289
                        // The LinearLayout is only checked for presence; the title TextView is
                        // then required too.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362289) != null) {
                            missingId = 2131362807
                            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362807)
                            if (titleText != null) {
                                val binding = NotificationHeaderBinding.bind(view)
                                return HeaderViewHolder(binding)
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                    else -> {
                        val binding =
                            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        MessageViewHolder(binding)
                    }
                }
            }
        }
    }

    /**
     * Fixes kind at 4, the only kind with separate view types, and stores the callback that
     * ItemClickListener invokes on a tap.
     */
    constructor(
        items: ArrayList<NotificationItem>,
        onNotificationSelected: NotificationSelectedCallback
    ) : this(4, items)
    {
        this.onNotificationSelected = onNotificationSelected
    }

    /**
     * Loans use kind 3, so each item is bound as a Loan; no notification callback is set.
     */
    constructor(loans: List<Loan>) : this(3, loans)
}
