/*
 * Lists billers for bill payment. On create it asks PayBillsViewModel for services and shows a
 * progress dialog until services or an error arrive. It then fills a favourites expandable list,
 * when favourites exist, and a grid of all categories. Companion fields keep static state shared
 * with other screens: the flattened biller list and the selected biller and product, which
 * ConfirmPayFavoriteActivity reads back. Clicks and group expansions go to listener classes built
 * from the services and this activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.adapters.ServicesAdapter
import app.ui.expandable.ServicesExpandableAdapter
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Product
import timber.log.Timber
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class PayBillsActivity : BaseActivity() {

    private var progressDialog: AlertDialog? = null
    private val viewModel by viewModels<PayBillsViewModel>()
    lateinit var binding: BrineLorItemBinding

    companion object {
        var serviceList: List<Biller>? = null
        var selectedBiller: Biller? = null
        var selectedProduct: Product? = null
        var loading: Boolean? = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BrineLorItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.contentLayout, binding.servicesGrid)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The request goes out before the observer is attached, but LiveData hands its latest
        // value to an observer once it becomes active, so an early result is not lost.
        viewModel.getServices()

        // This dialog is closed by a services result, an error, or onDestroy, whichever comes
        // first.
        progressDialog = SpotsDialog.Builder()
            .setContext(this)
            .setMessage("Processing...")
            .build()
        progressDialog?.show()


        // The billers of every category make up the service list.
        viewModel.servicesLiveData.observe(
            this@PayBillsActivity
        ) { services ->
            loading = true
            // Each emission replaces the list. For example, two categories with 3 and 2 billers
            // give a serviceList of 5.
            serviceList = services.all.flatMap { it.billers }
            progressDialog?.dismiss()
            // The favourites and the billers' categories, as androidx/room/i_2's kind 27 sets them up
            // (that class waits with its library internals; nothing constructs it)
            if (services.favourites.isNotEmpty()) {
                // With no favourites, these views keep the visibility set by the layout.
                binding.favouritesList.visibility = View.VISIBLE
                binding.favouritesLabel.visibility = View.VISIBLE
                binding.favouritesList.setAdapter(ServicesExpandableAdapter(2, services.favourites))
            }
            // These listeners are attached even when no favourites adapter was set.
            binding.favouritesList.setOnGroupExpandListener(ProductGroupExpandListener(services, this))
            binding.favouritesList.setOnChildClickListener(BillChildClickListener(services, this, 0))
            // The grid is given the categories themselves, not the flattened billers.
            binding.servicesGrid.adapter = ServicesAdapter(services.all)
            binding.servicesGrid.onItemClickListener = BillerItemClickListener(services, this)
        }

        // Errors are only logged, and closing the dialog leaves the screen usable.
        viewModel.getErrorMessage().observe(this) { message: String ->
            Timber.e(message)
            progressDialog?.dismiss()
        }


        // A tap anywhere on the content layout goes to BillPaymentClickListener with 3.
        binding.contentLayout.setOnClickListener(
            BillPaymentClickListener(this, 3)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from leaking the
        // activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }


}
