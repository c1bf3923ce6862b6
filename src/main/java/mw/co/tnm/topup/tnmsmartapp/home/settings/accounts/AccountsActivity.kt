/*
 * Shows the user's linked accounts in a list and lets them switch to, delete, rename or remove
 * each one. Every action shows a progress spinner, keeps it in the shared dialog field, and calls
 * one view-model method. The answer comes back through one of three LiveData observers set up in
 * onCreate. Each observer dismisses whichever spinner is current, then rebuilds the list, shows an
 * error, or confirms a switch and reloads the list.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.AccountsAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class AccountsActivity : BaseActivity() {

    /**
     * Handlers use this view model to send requests. onCreate observes its accounts, errorMessage
     * and accountSwitch streams for the results.
     */
    internal val viewModel: AccountsViewModel by viewModels()
    internal lateinit var binding: BrineLorItemBinding
    /**
     * Holds only the most recent spinner. Each action builds a new one and overwrites this
     * reference, and the observers dismiss whatever it points to when a result arrives.
     */
    internal var dialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        // This is registered in init so that it fires while super.onCreate runs, before the
        // binding or observers are set up.
        addOnContextAvailableListener(AccountsInjector(this, 0))
    }

    // Clears the cached session data and restarts the main screen
    private val restartMainHandler: (Any?) -> Any =
        { obj ->
            val superMaterialDialog = obj as MaterialDialog
            superMaterialDialog.dismiss()
            MainActivity.usages = null
            MainActivity.subscriber = null
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

    /**
     * The confirmation text shows the phone, but only the id is passed to
     * DeleteAccountClickListener, which also gets the sheet. Each findViewById result is
     * null-checked, so a layout without one of these views only skips that label or button.
     */
    private val managedByAccountSelectedHandler: (String, String) -> Unit =
        { phone, id ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.delete_account_bottom_sheet, null, false)
            val bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(view)
            val title: TextView? = bottomSheetDialog.findViewById(R.id.cancel_request_title)
            val message: TextView? = bottomSheetDialog.findViewById(R.id.cancel_request_text)
            val delete: TextView? = bottomSheetDialog.findViewById(R.id.cancel_request_delete)
            val keep: TextView? = bottomSheetDialog.findViewById(R.id.cancel_request_keep)
            title?.text = "Remove Account"
            message?.text = "Are you sure you want to remove $phone from managing your number?"
            delete?.setOnClickListener(DeleteAccountClickListener(bottomSheetDialog, this, id))
            keep?.setOnClickListener(AccountsClickListener(3, bottomSheetDialog))
            bottomSheetDialog.show()
        }

    /**
     * This matches the handler below except that it calls editAssAccount. An empty name shows a
     * prompt and sends nothing, so no spinner is left open.
     */
    private val assAccountSelectedEditHandler: (String, String) -> Unit =
        { name, phone ->
            showNameDialogWithQuestion({ newName ->
                if (newName.toString().isEmpty()) {
                    showMessage("Please enter name")
                } else {
                    dialog = SpotsDialog.Builder()
                        .setContext(this)
                        .setMessage("Editing account...")
                        .build()
                    dialog?.show()
                    viewModel.editAssAccount(phone, newName.toString())
                }
            }, "Enter a new name for $name below"
            )
        }

    private val accountSelectedEditHandler: (String, String) -> Unit =
        { name, phone ->
            showNameDialogWithQuestion({ newName ->
                if (newName.toString().isEmpty()) {
                    showMessage("Please enter name")
                } else {
                    dialog = SpotsDialog.Builder()
                        .setContext(this)
                        .setMessage("Editing account...")
                        .build()
                    dialog?.show()
                    viewModel.editAccount(phone, newName.toString())
                }
            }, "Enter a new name for $name below"
            )
        }

    /**
     * Unlike switching, deletion asks for confirmation first. The spinner and request start only
     * if the user confirms.
     */
    private val accountSelectedDeleteHandler: (String) -> Unit = { phone ->
        showActionMessageWithQuestion({
            dialog = SpotsDialog.Builder().setContext(this).setMessage("Deleting account...").build()
            dialog?.show()
            viewModel.deleteAccount(phone)
        }, "Delete Account", "Are you sure you want to delete $phone from your associated accounts?"
        )
    }

    /**
     * Switching starts at once, without confirmation. The result arrives through accountSwitch,
     * and that observer then reloads the list.
     */
    private val accountSelectedHandler: (String) -> Unit = { phone ->
        dialog = SpotsDialog.Builder().setContext(this).setMessage("Switching account...").build()
        dialog?.show()
        viewModel.switchAccount(phone)
    }

    /**
     * Used for the first load, for swipe-to-refresh and after a switch. It ends when either the
     * accounts or the errorMessage observer fires.
     */
    private fun loadBalances() {
        dialog = SpotsDialog.Builder().setContext(this).setMessage("Getting your accounts...").build()
        dialog?.show()
        viewModel.getBalances()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrineLorItemBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.swipeRefresh, binding.button)

        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Calling this before the observers exist loses nothing. LiveData keeps its latest value
        // and delivers it once the observer becomes active.
        loadBalances()

        viewModel.accounts.observe(this,
            {
                // A fresh adapter is built for every emission. The list is handed over through a
                // lambda that returns the emitted value, together with the five row handlers.
                val adapter = AccountsAdapter(
                    { -> it },
                    accountSelectedHandler,
                    accountSelectedDeleteHandler,
                    accountSelectedEditHandler,
                    assAccountSelectedEditHandler,
                    managedByAccountSelectedHandler,
                )
                binding.recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                // The list is in: the "Getting your accounts..." spinner goes
                dialog?.dismiss()
                // Clears the refresh indicator, which is set when a swipe started this load.
                binding.swipeRefresh.isRefreshing = false

            })

        viewModel.errorMessage.observe(this, {
            dialog?.dismiss()
            showMessage(it)
            // The error path also stops the swipe spinner.
            binding.swipeRefresh.isRefreshing = false
        })
        // Dismisses the switch spinner, and then loadBalances puts up a new one for the reload.
        // This happens in that order, so the field points at the reload spinner afterwards.
        viewModel.accountSwitch.observe(this, {
            dialog?.dismiss()
            showMessage(it)
            loadBalances()

        })

        binding.button.setText(R.string.settings_add_account)
        // Click handling for the add-account button is given to AccountsClickListener, which
        // receives the activity.
        binding.button.setOnClickListener(AccountsClickListener(2, this))
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)

        binding.swipeRefresh.setOnRefreshListener {
            loadBalances()
        }

        // A new LinearLayoutManager defaults to vertical orientation, so the dividers are drawn
        // between rows.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, LinearLayoutManager(this).orientation))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow enabled in onCreate behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
