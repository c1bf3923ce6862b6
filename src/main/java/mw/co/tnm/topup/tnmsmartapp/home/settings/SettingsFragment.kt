/*
 * Shows the settings screen. It inflates the layout and checks it, shows the stored account name
 * and phone number, and wires each row to a SettingsItemClickListener that carries that row's
 * index. It also supplies the Hilt pieces by hand: ensureComponent creates a wrapped context once,
 * the component is created lazily under a lock, and both attach hooks check that the component
 * implements SettingsDestination. onCreateView must set binding before onViewCreated reads it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import mw.co.tnm.topup.tnmsmartapp.databinding.FragmentSettingsBinding
import mw.co.tnm.topup.tnmsmartapp.SmartApp

class SettingsFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding

    /**
     * Wrapper that FragmentComponentManager builds around the host context. It is created once and
     * returned by getContext.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    private var injected = false
    /**
     * Makes the SettingsDestination check run only once, because both onAttach overloads can run.
     */
    private var hiltInjected = false

    /**
     * Runs the check after the wrapper exists. The cast throws ClassCastException if the component
     * lacks SettingsDestination, and its result is discarded.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponent()
        if (!hiltInjected) {
            hiltInjected = true
            // The generated component must implement this fragment's injector
            generatedComponent() as SettingsDestination
        }
    }

    /**
     * Returns null only while detached with injected false. Otherwise it makes sure the wrapper
     * exists and returns it instead of the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureComponent()
        return componentContext
    }

    /**
     * Passes the default factory to DefaultViewModelFactories, which returns the factory that this
     * fragment's view models are built with.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Only the first call, made while componentContext is null, builds the wrapper and reads the
     * fix flag. Later calls do nothing.
     */
    fun ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The Activity overload. The precondition fails if a wrapper already exists for a different
     * activity, that is, when the same instance is attached to a second host.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponent()
        if (!hiltInjected) {
            hiltInjected = true
            // The generated component must implement this fragment's injector
            generatedComponent() as SettingsDestination
        }
    }

    /**
     * Volatile, so a thread that sees a non-null manager outside the lock sees it fully built.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * Double-checked locking: the null test outside the lock skips locking once the manager is
     * set, and the test inside keeps two threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Checks the required child views one by one before binding. The do-while(false) runs once and
     * exists only so that break@bind can jump to the throw below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558604, container, false)
        // Every required child view is looked up in turn; the first one missing is reported below
        var missingId = 2131361806
        bind@ do {
            // If this first lookup finds nothing, the loop ends with missingId still at its
            // starting value, and the exception names that ID.
            val aboutRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131361942
            val accountsRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362209
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362214
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362216
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362229
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362230
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362235
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362236
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362239
            ViewBindings.findChildViewById<View>(view, missingId) as ImageView? ?: break@bind
            missingId = 2131362320
            ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: break@bind
            missingId = 2131362351
            val logoutRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362490
            val changePinRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362514
            val privacyRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362608
            val sessionsRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362609
            val shareRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362696
            val termsRow = ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout? ?: break@bind
            missingId = 2131362807
            val accountName = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: break@bind
            missingId = 2131362820
            val phoneNumber = ViewBindings.findChildViewById<View>(view, missingId) as TextView? ?: break@bind

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            val root = view as LinearLayout
            val settingsBinding = FragmentSettingsBinding.bind(root)
            binding = settingsBinding
            // requireActivity throws IllegalStateException if the fragment is not attached.
            requireActivity().setTitle("Settings")
            return binding.root
        } while (false)
        // Reached only through a break. getResourceName turns the failing ID into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clones the inflater into a component context wrapper, so views inflated by this fragment see
     * that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Reads binding, so it depends on onCreateView having succeeded. The terms row gets
     * PRIVACY_ITEM + 1, which is 7; that matches no constant and so reaches the listener's else
     * branch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.about as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.ABOUT_ITEM))
        (binding.accounts as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.ACCOUNTS_ITEM))

        // Null when preferences is null or lacks the key, and setText then shows empty text.
        val accountName = if (SmartApp.preferences?.contains("ACCOUNT_NAME_KEY") == true) {
            SmartApp.preferences?.getString("ACCOUNT_NAME_KEY", null)
        } else null

        (binding.titleTxt as TextView).setText(accountName)

        // Same lookup as the account name, for the stored phone number.
        val phoneNumber = if (SmartApp.preferences?.contains("PHONE_NUMBER_KEY") == true) {
            SmartApp.preferences?.getString("PHONE_NUMBER_KEY", null)
        } else null

        (binding.txtPhone as TextView).setText(phoneNumber)

        (binding.logout as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.LOGOUT_ITEM))
        (binding.sessions as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.SESSIONS_ITEM))
        (binding.mpambaPin as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.CHANGE_PIN_ITEM))
        (binding.share as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.SHARE_ITEM))
        (binding.privacy as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.PRIVACY_ITEM))
        (binding.terms as RelativeLayout).setOnClickListener(SettingsItemClickListener(this@SettingsFragment, SettingsItemClickListener.PRIVACY_ITEM + 1))

    }

}
