/*
 * Turns an Accounts reply into a flat list of rows for a RecyclerView and draws each row with the
 * layout and callbacks of its kind. getItemViewType classes each row by its model type and by
 * comparing its msisdn with the active and parent numbers, then returns the ordinal of an
 * AccountsViewTypes value. onCreateViewHolder and onBindViewHolder turn that ordinal back into the
 * same value, so all three methods must agree on the mapping. The items list is shared with the
 * view holders, which read their own row by adapter position.
 */
package app.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import mw.co.tnm.topup.tnmsmartapp.adapters.accounts.AccountsViewTypes
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.Accounts
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AssAccounts
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.Header
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.ManagedBy
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber

import mw.co.tnm.topup.tnmsmartapp.databinding.AccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.AssAccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * The callbacks are untyped functions. The secondary constructor fills them by position: onSelect
 * becomes itemClickListener, onEdit becomes phoneNumbers, onAssEdit becomes assAccounts, onDelete
 * becomes assClickListener and onManagedBy becomes managedByListener. It invokes accounts once
 * each for the rows, the active number and the parent number, so accounts must yield the same
 * reply every time.
 */
class AccountsAdapter constructor (
    val items: ArrayList<Any>,
    val activeMsisdn: String,
    val parentMsisdn: String,
    val itemClickListener: (Any) -> Unit,
    val phoneNumbers: (Any,Any) -> Unit,
    val assAccounts: (Any,Any) -> Unit,
    val assClickListener:(Any)-> Unit,
    val managedByListener: (Any,Any) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The accounts screen's form: the reply's phone numbers, associated accounts and the accounts
     * managing this number, each group under its Header, with the reply's active and parent numbers.
     */
    constructor(
        accounts: () -> Accounts,
        onSelect: (String) -> Unit,
        onDelete: (String) -> Unit,
        onEdit: (String, String) -> Unit,
        onAssEdit: (String, String) -> Unit,
        onManagedBy: (String, String) -> Unit,
    ) : this(rows(accounts()), accounts().active, accounts().parent, onSelect as (Any) -> Unit,
        onEdit as (Any, Any) -> Unit, onAssEdit as (Any, Any) -> Unit, onDelete as (Any) -> Unit, onManagedBy as (Any, Any) -> Unit)

    companion object {
        // Rows come in a fixed order: the first header, then the phone numbers, the associated
        // accounts and the managing accounts. Only the first header is always present; the other
        // two headers appear only when their group is non-empty. For example, two phone numbers,
        // no associated accounts and one manager give five rows: Header, PhoneNumber, PhoneNumber,
        // Header, ManagedBy.
        private fun rows(accounts: Accounts) = ArrayList<Any>().apply {
            add(Header("Your Accounts", "Tap to activate or to edit"))
            addAll(accounts.phoneNumbers)
            if (accounts.assAccounts.isNotEmpty()) add(Header("Associated Accounts", "Tap to activate, edit or remove"))
            addAll(accounts.assAccounts)
            if (accounts.managedBy.isNotEmpty()) add(Header("Accounts Managing Your Number", "Tap to remove"))
            addAll(accounts.managedBy)
        }
    }

    /**
     * Builds the holder for an ordinal that getItemViewType produced. NORMAL has no branch of its
     * own and falls to the else branch, which creates a SecondAccountViewHolder. ACTIVE and
     * ACTIVE_ASS rows use AssAccountItemBinding, and every other row uses AccountItemBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder reads its own row of the list by position and casts it: the list and the two
        // phone-number callbacks go to them under the types their listeners call.
        val items = items as List<Nothing>
        val itemClickListener = itemClickListener as (String?) -> Unit
        val phoneNumbers = phoneNumbers as (String?, String?) -> Unit
        return when(AccountsViewTypes.values()[viewType]){
            AccountsViewTypes.HEADER->{
                // The header layout is bound by hand; the first view not found is reported
                val view=LayoutInflater.from(parent.context).inflate(2131558428,parent,false)
                // Before each lookup, missingId is set to the id being searched for, so a lookup
                // that returns null makes the exception name that id. The LinearLayout is only
                // checked for presence and is not passed to the binding.
                var missingId=2131362289
                if((ViewBindings.findChildViewById(view,2131362289) as LinearLayout?)!=null){
                    missingId=2131362779
                    val descriptionView=ViewBindings.findChildViewById(view,2131362779) as TextView?
                    if(descriptionView!=null){
                        missingId=2131362807
                        val titleView=ViewBindings.findChildViewById(view,2131362807) as TextView?
                        if(titleView!=null){
                            // The inflated view becomes the binding's root, so it must be a
                            // RelativeLayout or this cast throws.
                            return HeaderViewHolder(AccountItemBinding(view as RelativeLayout,descriptionView,titleView))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: "+view.resources.getResourceName(missingId))
            }
            AccountsViewTypes.PARENT->{
                AccountViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),itemClickListener,items,phoneNumbers)
            }
            AccountsViewTypes.ACTIVE->{
                AssAccountEditViewHolder(phoneNumbers,items,AssAccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            AccountsViewTypes.ACTIVE_ASS->{
                AssAccountSelectViewHolder(assAccounts,items,AssAccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            AccountsViewTypes.ASS_ACCOUNT->{
                AccountOptionsViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),itemClickListener,items,assAccounts,assClickListener)
            }
            AccountsViewTypes.MANAGED_BY->{
                ManagedByViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),items,managedByListener)
            }
            else->{
                SecondAccountViewHolder(AccountItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),itemClickListener,items,phoneNumbers)
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
           return when{
               items[position] is Header->{
                   AccountsViewTypes.HEADER.ordinal
               }
               items[position] is PhoneNumber->{
                   // The active number is tested before the parent number, so when both are the
                   // same msisdn the row is ACTIVE, not PARENT. With active A and parent B, a row
                   // for B is PARENT and a row for any third number is NORMAL.
                   when(val base=(items[position] as PhoneNumber).msisdn){
                       activeMsisdn->{
                           AccountsViewTypes.ACTIVE.ordinal
                       }
                       parentMsisdn->{
                           AccountsViewTypes.PARENT.ordinal
                       }
                       else->{
                           AccountsViewTypes.NORMAL.ordinal
                       }
                   }
               }
               items[position]is AssAccounts->{
                   when(val base=(items[position] as AssAccounts).msisdn){
                       activeMsisdn->{
                           AccountsViewTypes.ACTIVE_ASS.ordinal
                       }
                       else->{
                           AccountsViewTypes.ASS_ACCOUNT.ordinal
                       }
                   }

               }
               // Both branches give MANAGED_BY, so a managing account's row is the same whether or
               // not its msisdn is the active one.
               items[position] is ManagedBy->{
                   when(val base=(items[position] as ManagedBy).msisdn){
                       activeMsisdn->{
                           AccountsViewTypes.MANAGED_BY.ordinal
                       }
                       else->{
                           AccountsViewTypes.MANAGED_BY.ordinal
                       }
                   }

               }
               else->{
                   -1
               }
           }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fills each row's two text views from its model. Each holder is cast to the class that
     * onCreateViewHolder built for the same view type, so the two when blocks must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(AccountsViewTypes.values()[holder.itemViewType]){
            AccountsViewTypes.PARENT->{
                with(holder as AccountViewHolder){
                    val activeAccount=items[position] as PhoneNumber
                    binding.textName.text=activeAccount.name
                    binding.textPhoneNumber.text=activeAccount.msisdn
                }
            }
            AccountsViewTypes.ACTIVE->{
                with(holder as AssAccountEditViewHolder){
                    // ass_account_item serves the SIM swap headers too: this row shows only its name and number
                    binding.showOnly(binding.textName,binding.textPhoneNumber)
                    val activeAccount=items[position] as PhoneNumber
                    binding.textName.text=activeAccount.name
                    binding.textPhoneNumber.text=activeAccount.msisdn
                }
            }
            AccountsViewTypes.NORMAL->{
                with(holder as SecondAccountViewHolder){
                    val account=items[position] as PhoneNumber
                    binding.textName.text=account.name
                    binding.textPhoneNumber.text=account.msisdn
                }
            }
            // Like the ACTIVE row, the active associated account hides the other parts of the
            // shared layout before its text is set.
            AccountsViewTypes.ACTIVE_ASS->{
                with(holder as AssAccountSelectViewHolder){
                    binding.showOnly(binding.textName,binding.textPhoneNumber)
                    val activeAccount=items[position] as AssAccounts
                    binding.textName.text=activeAccount.name
                    binding.textPhoneNumber.text=activeAccount.msisdn
                }
            }
            AccountsViewTypes.ASS_ACCOUNT->{
                with(holder as AccountOptionsViewHolder){
                    val activeAccount=items[position] as AssAccounts
                    binding.textName.text=activeAccount.name
                    binding.textPhoneNumber.text=activeAccount.msisdn
                }
            }
            // A ManagedBy row shows the name and number of its user, not fields of its own.
            AccountsViewTypes.MANAGED_BY->{
                with(holder as ManagedByViewHolder){
                    val activeAccount=items[position] as ManagedBy
                    binding.textName.text=activeAccount.user.name
                    binding.textPhoneNumber.text=activeAccount.user.msisdn
                }
            }
            AccountsViewTypes.HEADER->{
                with(holder as HeaderViewHolder){
                    val header=items[position] as Header
                    // In a header, the title goes into textPhoneNumber and the description into
                    // textName.
                    binding.textPhoneNumber.text=header.title
                    binding.textName.text=header.description
                }
            }
            else->{
            }
        }
    }


}
