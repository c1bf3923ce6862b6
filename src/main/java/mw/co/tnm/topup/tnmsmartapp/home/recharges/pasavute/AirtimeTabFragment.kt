/*
 * Shows the airtime list held in PasavuteActivity.pasavuteItems and starts a purchase for a chosen
 * code. onCreateView inflates the binding. onViewCreated gets a fragment-scoped PasavuteViewModel,
 * fills the recycler and subscribes PasavuteObserver instances to the buy status, the purchase
 * result and the error message. buyPasavute sends the code to the view model and shows a spinner.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import dmax.dialog.SpotsDialog

import app.bundles.ui.MultiTypeListAdapter
import androidx.lifecycle.ViewModelProvider
import mw.co.tnm.topup.tnmsmartapp.databinding.ListScreenBinding

class AirtimeTabFragment : PasavuteHiltFragmentA() {

    lateinit var binding: ListScreenBinding
    /**
     * Set in onViewCreated, so calling buyPasavute before that throws because the lateinit is
     * still unset.
     */
    lateinit var pasavuteViewModel: PasavuteViewModel
    var loadingDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pasavuteViewModel = ViewModelProvider(this).get(PasavuteViewModel::class.java)
        val bundleSelectedListener = AirtimeTabBundleSelected(this)

        // The empty text appears only for a non-null, empty list. A null list takes the else
        // branch, where let yields null and the recycler gets no adapter.
        if (PasavuteActivity.pasavuteItems != null &&
            PasavuteActivity.pasavuteItems!!.isEmpty()
        ) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            val adapter = PasavuteActivity.pasavuteItems?.let {
                MultiTypeListAdapter(it, bundleSelectedListener, 6)
            }
            binding.recyclerView.adapter = adapter
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        pasavuteViewModel.buyStatus.observe(viewLifecycleOwner, PasavuteObserver(this, 0))
        pasavuteViewModel.pasavutePurchase.observe(viewLifecycleOwner, PasavuteObserver(this, 1))
        pasavuteViewModel.errorMessage.observe(viewLifecycleOwner, PasavuteObserver(this, 2))
    }

    fun buyPasavute(cbsCode: String) {
        pasavuteViewModel.buyPasavute(cbsCode)
        // Each call builds a new dialog and overwrites the field, so only the latest dialog stays
        // reachable for dismissal.
        loadingDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage("Buying pasavute...")
            .build()
        loadingDialog!!.show()
    }
}
