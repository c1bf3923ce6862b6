package mw.co.tnm.topup.tnmsmartapp.home.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.FragmentServicesBinding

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
		resources.getStringArray(R.array.services_items).forEachIndexed { position, name ->
			val row = layoutInflater.inflate(R.layout.services_item, binding.servicesList, false) as TextView
			row.text = name
			binding.servicesList.addView(row)
		}
	}
}
