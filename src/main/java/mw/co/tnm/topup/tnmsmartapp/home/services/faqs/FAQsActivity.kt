/*
 * Shows FAQs in an expandable list. onCreate starts the load in FAQsViewModel, shows a spinner
 * dialog, then observes two LiveData streams; either one dismisses the dialog and then fills the
 * list or shows the error text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.faqs

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import app.ui.expandable.ServicesExpandableAdapter as FaqsAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityFaqsBinding

@AndroidEntryPoint
class FAQsActivity : BaseActivity() {

    lateinit var viewBinding: ActivityFaqsBinding

    private val viewModel: FAQsViewModel by viewModels()

    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityFaqsBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The load starts before the observers attach; LiveData gives an observer its latest value
        // when it becomes active, so an early result still arrives.
        viewModel.getFaqs()

        loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Getting faqs...")
            .build().apply { show() }

        viewModel.faqs.observe(this, {
            loadingDialog?.dismiss()
            // Null entries are dropped before display, and each new emission replaces the adapter
            // rather than updating it.
            val adapter = FaqsAdapter(0, it.filterNotNull())
            viewBinding.expandableView.setAdapter(adapter)
        })

        viewModel.errorMessage.observe(this, {
            loadingDialog?.dismiss()
            showMessage(it)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled above, so it behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
