package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.MpambaWalletCard
import mw.co.tnm.topup.tnmsmartapp.databinding.FragmentServicesBinding
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.MpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersActivity

/**
 * The services hub (Mobile tab): the wallet card's place and the services list, one row per
 * position of ServicesItemClickListener.
 */
class ServicesFragment : ServicesHiltFragment() {
	lateinit var binding: FragmentServicesBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentServicesBinding.inflate(inflater, container, false)
		requireActivity().title = "Services"
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The wallet card: its balance (after the Mpamba PIN) from this fragment's BalancesViewModel
		val balances = ViewModelProvider(this)[BalancesViewModel::class.java]
		balances.errorMessage.observe(viewLifecycleOwner) { showMessage(it) }
		binding.walletCard.setContent {
			MpambaWalletCard(
				viewBalance = { showPinDialogWithQuestion("Mpamba balance", "Please enter Mpamba pin to continue") { balances.getMpambaBalance(it) {} } },
				balanceDescription = getString(R.string.wallet_view_balance),
				withdrawAction = { startActivity(Intent(requireContext(), MpambaWithdrawActivity::class.java)) },
				payBillsAction = { startActivity(Intent(requireContext(), PayBillsActivity::class.java)) },
				sendMoneyAction = { startActivity(Intent(requireContext(), TransfersActivity::class.java)) },
				fragmentManager = childFragmentManager,
			)
		}
		resources.getStringArray(R.array.services_items).forEachIndexed { position, name ->
			val row = layoutInflater.inflate(R.layout.services_item, binding.servicesList, false) as TextView
			row.text = name
			row.setOnClickListener(ServicesItemClickListener(this, position))
			binding.servicesList.addView(row)
		}
	}

	/** ViewClickListener kind 10: bundle sharing picks beneficiaries from the contacts, so it asks to read them. */
	fun askPermissions() = requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), 8003)
}
