/*
 * Screen that lists statements and lets the user download them, with Hilt injection wired through
 * a lazily built component manager. onCreate binds the layout from its required child views,
 * starts loading, and attaches StatementsObserver to the view model's statements, download and
 * errorMessage sources. The loading dialog is kept in progressDialog, which
 * StatementsDownloadSelectedAction also replaces.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mw.co.tnm.topup.tnmsmartapp.databinding.NotificationsActivityBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.ToolbarBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R

class StatementsActivity : BaseActivity(), GeneratedComponentManager<Any> {
    lateinit var binding: NotificationsActivityBinding
    /**
     * lateinit: reading it before loadStatements or a download has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AlertDialog
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField var injected = false
    val viewModel: StatementsViewModel by viewModels()

    init {
        // Registered in the constructor, so the injector is in place before the activity is
        // created.
        addOnContextAvailableListener(StatementsInjector(this))
    }

    fun loadStatements(){
        // A new dialog is built on every call, including each swipe refresh, and it replaces the
        // one held in progressDialog.
        progressDialog = SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Loading ...")
                .build()
        progressDialog.show()
        viewModel.getStatements()
    }

    override fun generatedComponent(): Any {
        // the component manager is created once, on first use
        if (componentManager == null) {
            // The second null test inside the lock stops two threads from both creating a manager.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.notifications_activity, null, false)
        // missingId always names the view being looked up next, so a failed lookup makes the error
        // below report that view's resource name.
        var missingId = R.id.statements_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.statements_recycler_view)

        if (recyclerView != null) {
            missingId = R.id.reload_view
            val reloadView = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.reload_view)

            if (reloadView != null) {
                missingId = R.id.toolbar
                val toolbarView = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)

                if (toolbarView != null) {
                    val toolbar = toolbarView as Toolbar
                    val statementsToolbar = ToolbarBinding.bind(toolbar)
                    // The root must be a LinearLayout; otherwise the cast throws
                    // ClassCastException.
                    binding = NotificationsActivityBinding(
                            view as LinearLayout,
                            recyclerView,
                            reloadView,
                            statementsToolbar
                    )
                    setContentView(binding.root)
                    setSupportActionBar(binding.toolbar.toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setHomeButtonEnabled(true)
                    loadStatements()
                    binding.swipeRefreshLayout.setColorSchemeResources(R.color.orange)
                    binding.swipeRefreshLayout.setOnRefreshListener { loadStatements() }
                    // Each source gets its own StatementsObserver kind: 0 for statements, 1 for
                    // downloads and 2 for error messages.
                    viewModel.statements.observe(this, StatementsObserver(this, 0))
                    viewModel.errorMessage.observe(this, StatementsObserver(this, 2))
                    viewModel.download.observe(this, StatementsObserver(this, 1))
                    // Request code 22 matches the request made by
                    // StatementsDownloadSelectedAction.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 22)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName");
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and is handled like the back
            // button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
    companion object {
        const val defaultCode = 0
    }
}
