/*
 * Lists bundles taken from MainActivity.offers and lets the user buy one. Tapping an item opens a
 * progress dialog and asks BalancesViewModel to buy that bundle id. The view model reports back
 * through two LiveData streams, offer and errorMessage, and both are handled by
 * OffersResultObserver. The toolbar's up arrow returns to the previous screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import app.bundles.ui.MultiTypeListAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import app.accounts.ActionClickListener
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityOffersBinding

@AndroidEntryPoint
class OffersActivity : BaseActivity() {

    private lateinit var binding: ActivityOffersBinding

    /**
     * Hilt supplies this view model through viewModels(), so it is scoped to this activity and
     * survives configuration changes such as rotation.
     */
    private val balancesViewModel: BalancesViewModel by viewModels()

    /**
     * Holds the dialog from the latest tap. Each new tap overwrites the reference, and this class
     * itself never dismisses the dialog.
     */
    var loadingDialog: AlertDialog? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // A null offers list becomes an empty one, so the adapter always gets a list and the
        // screen just shows no items.
        val bundles = MainActivity.offers.orEmpty()
        // Selecting a bundle shows a progress dialog and starts the purchase
        val onBundleSelected: (String) -> Unit = { selectedBundleId ->
            val dialog = SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Logging in...")
                .build()
            dialog.show()
            loadingDialog = dialog
            balancesViewModel.buyOffer(selectedBundleId)

        }


        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(this)
        )
        binding.recyclerView.setAdapter(
            MultiTypeListAdapter(
                bundles,
                onBundleSelected,
                4
            )
        )

        // Both streams share OffersResultObserver and are told apart only by the second argument. With
        // this activity as lifecycle owner, updates stop once it is destroyed.
        balancesViewModel.offer.observe(this, OffersResultObserver(this, 0))

        balancesViewModel.errorMessage.observe(this, OffersResultObserver(this, 1))

        binding.tvAction.setOnClickListener(
            ActionClickListener(
                3,
                this
            )
        )
    }

    /**
     * The home id is the toolbar up arrow enabled in onCreate. Treating it as back and returning
     * true marks the event handled, while other items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
