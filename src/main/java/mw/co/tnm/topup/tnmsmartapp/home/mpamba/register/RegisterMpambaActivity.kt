/*
 * Builds the Mpamba registration screen. It inflates the layout, checks that every required child
 * view exists and packs them into a MultiPurposeHolder that the click listener and observers read
 * from. Button clicks go to RegisterClickListener, which starts registration on
 * RegisterMpambaViewModel. The view model's success and error LiveData are watched by
 * RegisterStateObserver, which dismisses pinDialog and shows the message. binding and viewModel
 * are lateinit, so onCreate must finish before anything touches them.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback

@AndroidEntryPoint
class RegisterMpambaActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered in the initializer so the listener is in place before the context becomes
        // available, which happens before onCreate runs.
        addOnContextAvailableListener(RegisterMpambaCallback(this))
    }

    lateinit var binding: MultiPurposeHolder
    lateinit var viewModel: RegisterMpambaViewModel
    /**
     * Set by RegisterClickListener when a request starts and dismissed by RegisterStateObserver;
     * it stays null until the first valid submit, hence the safe calls there.
     */
    var pinDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(RegisterMpambaViewModel::class.java)

        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's top
        // view must be one.
        val view = layoutInflater.inflate(2131558507, null, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = 2131361932
        // Each nested check first updates missingId, so the exception at the end names whichever
        // lookup returned null; if the button exists but the first input does not, missingId is
        // 2131362075.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361932)
        if (button != null) {
            missingId = 2131362075
            val firstInput = ViewBindings.findChildViewById<EditText>(view, 2131362075)
            if (firstInput != null) {
                missingId = 2131362084
                val secondInput = ViewBindings.findChildViewById<EditText>(view, 2131362084)
                if (secondInput != null) {
                    missingId = 2131362536
                    val label = ViewBindings.findChildViewById<TextView>(view, 2131362536)
                    if (label != null) {
                        missingId = 2131362617
                        // This RelativeLayout and the ImageView checked further down only have to
                        // exist; neither is kept in the holder.
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362617) != null) {
                            missingId = 2131362723
                            val firstLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362723)
                            if (firstLayout != null) {
                                missingId = 2131362730
                                val secondLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362730)
                                if (secondLayout != null) {
                                    missingId = 2131362741
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362741)
                                    if (toolbarView != null) {
                                        // The wrapped Toolbar is read back through target when the
                                        // action bar is set up below.
                                        val toolbarBinding = MultiCallback(27, toolbarView as Toolbar)
                                        missingId = 2131362858
                                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362858) != null) {
                                            val root = view as LinearLayout
                                            // Other code casts the holder's fields back: primary
                                            // to MaterialButton, third to TextView, fourth and
                                            // status to EditText, fifth and sixth to
                                            // TextInputLayout and seventh to MultiCallback. The
                                            // argument order must keep those types in place.
                                            binding = MultiPurposeHolder(
                                                root,
                                                button,
                                                firstInput,
                                                secondInput,
                                                label,
                                                firstLayout,
                                                secondLayout,
                                                toolbarBinding
                                            )
                                            setContentView(root)

                                            setSupportActionBar((binding.seventh as MultiCallback).target as Toolbar)
                                            supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                            // subscriber or its primary account may be null, in
                                            // which case null is passed as the format argument.
                                            val phone: String? = MainActivity.subscriber?.primaryAccount?.phone

                                            getString(2131887464, phone).also { (binding.third as TextView).text = it }

                                            (binding.primary as MaterialButton).setOnClickListener { RegisterClickListener(this@RegisterMpambaActivity, binding).onClick(it) }

                                            // Type 0 marks the success stream: the observer shows
                                            // the message with a callback that finishes the
                                            // activity.
                                            viewModel.mpambaRegister.observe(
                                                this,
                                                RegisterStateObserver(this@RegisterMpambaActivity, 0)
                                            )

                                            // Type 1 handles failures: the dialog is dismissed and
                                            // the message shown, leaving the screen open for
                                            // another attempt.
                                            viewModel.errorMessage.observe(
                                                this,
                                                RegisterStateObserver(this@RegisterMpambaActivity, 1)
                                            )
                                            // Returning here skips the throw below, which is
                                            // reached only when some required view is missing.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and acts like
        // Back.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
