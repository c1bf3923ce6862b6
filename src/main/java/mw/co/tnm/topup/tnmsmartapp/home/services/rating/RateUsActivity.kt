/*
 * Runs a customer survey screen that collects six 1–5 ratings from spinners, a favourite-services
 * choice and a usage-type choice from checkboxes, and a recommendation score from a seek bar. On
 * submit, the inner listener checks each input in a fixed order, shows a progress dialog and hands
 * the values to RateUsViewModel.submit. The activity observes the view model's post and
 * errorMessage LiveData. Both observers dismiss the dialog, but only success closes the screen.
 * onCreate must run first, because the listener and every helper read the lateinit binding.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rating

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityRateUsBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

@AndroidEntryPoint
class RateUsActivity: BaseActivity(){
    /**
     * Assigned in onCreate. Any helper or listener that runs before then throws an
     * uninitialized-property exception.
     */
    private lateinit var binding: ActivityRateUsBinding
    private val viewModel: RateUsViewModel by viewModels()
    /**
     * Stays null until the first submit and is replaced by a new dialog on each submit, so the
     * observers can dismiss whichever one is current.
     */
    private var submitDialog: AlertDialog? = null
    companion object {
        /**
         * Returned for any spinner position other than 1–5. The submit listener treats 0 as "no
         * rating chosen".
         */
        private const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRateUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        /**
         * Listeners
         */
        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        // On success the message is shown and the activity finishes. The error observer below
        // leaves the screen open so the user can correct and resubmit.
        viewModel.post.observe(this){
            hideDialog()
            showMessage(it)
            finish()
        }
        viewModel.errorMessage.observe(this){
            hideDialog()
            showMessage(getString(R.string.error), it)
        }
    }
    /**
     * @hide Progressbar
     */
    private fun hideDialog() {
        // The safe call plus the "== true" comparison makes this a no-op when no dialog has been
        // created yet.
        if (submitDialog?.isShowing == true){
            submitDialog?.dismiss()
        }
    }
    /**
     * The spinner position is used directly as the rating. For example, position 3 yields 3, while
     * position 0 or 6 yields DEFAULT_VALUE, 0.
     */
    private fun customerCareRating(): Int {
        return when(binding.customerCareSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    private fun airtimeRating(): Int {
        return when(binding.airtimeSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    private fun mpambaRating(): Int {
        return when(binding.mpambaSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    private fun networkRating(): Int {
        return when(binding.networkSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    private fun callsRating(): Int {
        return when(binding.callsSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    private fun internetRating(): Int {
        return when(binding.internetSpinner.selectedItemPosition){
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> DEFAULT_VALUE
        }
    }
    /**
     * Appends a label for each checked box in a fixed order. For example, calls and sms give
     * "calls,sms", and calls and internet give "calls,internet,". With nothing checked it returns
     * an empty string, which the listener rejects.
     */
    private fun favService(): String {
        var services = ""
        if(binding.callsCheckBox.isChecked){
            services += "calls,"
        }
        if(binding.internetCheckBox.isChecked){
            services += "internet,"
        }
        if(binding.mpambaCheckBox.isChecked){
            services += "mpamba,"
        }
        if(binding.smsCheckBox.isChecked){
            services += "sms"
        }
        return services
    }
    /**
     * Personal alone gives "personal,", both give "personal,business", and neither gives an empty
     * string.
     */
    private fun serviceUsage(): String {
        var usageType = ""
        if(binding.personalCheckBox.isChecked){
            usageType += "personal,"
        }
        if(binding.businessCheckBox.isChecked){
            usageType += "business"
        }
        return usageType
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Makes the toolbar's up arrow act the same as the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Declared inner so it can reach binding, viewModel, submitDialog and the rating helpers. The
     * activity parameter is the same outer instance.
     */
    private inner class SubmitClickListener(private val activity: RateUsActivity): View.OnClickListener{
        override fun onClick(v: View?) {
            // The seek bar progress is read once here. A value of 0 counts as "not answered" and
            // blocks submission.
            val vote = binding.seekBar.progress
            // Checks run in order, and the first failing one shows its message and stops. For
            // example, a missing airtime rating is reported even if later fields are also empty.
            if(customerCareRating() == 0){
                activity.showValidationMessage("Choose customer care rating")
                return
            }
            if(airtimeRating() == 0){
                activity.showValidationMessage("Choose airtime rating")
                return
            }
            if(mpambaRating() == 0){
                activity.showValidationMessage("Choose Mpamba rating")
                return
            }
            if(networkRating() == 0){
                activity.showValidationMessage("Choose network rating")
                return
            }
            if(callsRating() == 0){
                activity.showValidationMessage("Choose calls rating")
                return
            }
            if(internetRating() == 0){
                activity.showValidationMessage("Choose internet rating")
                return
            }
            if(favService().isEmpty()){
                activity.showValidationMessage("Please select service you use most")
                return
            }
            if(serviceUsage().isEmpty()){
                activity.showValidationMessage("Please select how you use the service")
                return
            }
            if(vote == 0){
                activity.showValidationMessage("Please enter how you can recommend us to family and friends")
                return
            }else{
                /**
                 * @show Progressbar
                 * @do Network Call
                 */
                submitDialog = SpotsDialog.Builder().setContext(this@RateUsActivity).setMessage("Submitting...").build()
                // The dialog is shown before the request is launched, so both observers always
                // have a dialog to dismiss.
                submitDialog?.show()
                // The helpers run again here, re-reading the widgets, and each comma-joined string
                // is passed through DateTimePhoneUtils.trimCommas before sending.
                viewModel.submit(
                    customerCareRating(),
                    airtimeRating(),
                    mpambaRating(),
                    networkRating(),
                    callsRating(),
                    internetRating(),
                    DateTimePhoneUtils.trimCommas(favService()).toString(),
                    DateTimePhoneUtils.trimCommas(serviceUsage()).toString(),
                    vote
                )
            }
        }
    }
}
