package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Loan

/**
 * One row per Pasavute loan: its type, the amount borrowed, the date taken and the amount due.
 * The screen's root view gives the inflater its context.
 */
class PasavuteLoansAdapter(private val root: View) : ListAdapter<Loan, PasavuteLoansAdapter.LoanViewHolder>(LoanDiff) {

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.titleText)
        val amountText: TextView = view.findViewById(R.id.amountText)
        val dateText: TextView = view.findViewById(R.id.dateText)
        val subtitleText: TextView = view.findViewById(R.id.subtitleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder =
        LoanViewHolder(LayoutInflater.from(root.context).inflate(R.layout.pasavute_loan_item, parent, false))

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        val loan = getItem(position)
        holder.titleText.text = loan.type
        holder.amountText.text = "Borrowed ${loan.borrowed}"
        holder.dateText.text = loan.date
        holder.subtitleText.text = "${loan.due} Due"
    }

    private object LoanDiff : DiffUtil.ItemCallback<Loan>() {
        override fun areItemsTheSame(oldItem: Loan, newItem: Loan) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Loan, newItem: Loan) = oldItem == newItem
    }
}
