/*
 * Shows the bundle list from PasavuteActivity.loanItems, which PasavuteDataObserver fills from the
 * data field of the loaded result. onViewCreated gets a fragment-scoped PasavuteViewModel and
 * shows either the secondary view or the primary recycler. It then wires DataFragmentObserver to
 * the purchase result as type 0 and to the error message as type 1.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.bundles.ui.MultiTypeListAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleListBinding
import androidx.lifecycle.ViewModelProvider

class DataTabFragment : PasavuteHiltFragmentB() {

    lateinit var binding: BundleListBinding
    lateinit var pasavuteViewModel: PasavuteViewModel
    var loadingDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BundleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the model to this fragment, so it is a different instance
        // from the one AirtimeTabFragment gets.
        pasavuteViewModel = ViewModelProvider(this).get(PasavuteViewModel::class.java)
        val bundleSelectedListener = DataTabBundleSelected(this)

        // Only a non-null, empty list shows the secondary view. A null list reaches the else
        // branch and leaves primary with a null adapter.
        if (PasavuteActivity.loanItems != null &&
            PasavuteActivity.loanItems!!.isEmpty()
        ) {
            binding.secondary.visibility = View.VISIBLE
        } else {
            val layoutManager = LinearLayoutManager(activity)
            binding.primary.layoutManager = layoutManager
            val adapter = PasavuteActivity.loanItems?.let {
                MultiTypeListAdapter(it, bundleSelectedListener, 7)
            }
            binding.primary.adapter = adapter
        }

        pasavuteViewModel.pasavutePurchase.observe(viewLifecycleOwner, DataFragmentObserver(this, 0))
        pasavuteViewModel.errorMessage.observe(viewLifecycleOwner, DataFragmentObserver(this, 1))
    }
}
