/*
 * Runs the payment flow for Mpamba merchants. A view-binding layout supplies the action bar and
 * the contacts and scan buttons, and Compose content shows the GET_MERCHANT or PAY_MERCHANT screen
 * based on MerchantViewModel state. Every back action steps down one MerchantScreens ordinal, or
 * finishes the activity at the first screen. TransfersViewModel LiveData results open response,
 * error or amount dialogs. Picking a contact goes through EasyPermissions, and the chosen number
 * is reduced to a local form in phoneInput.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import pub.devrel.easypermissions.EasyPermissions
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.AgentWithdrawBinding
import androidx.loader.content.CursorLoader
import pub.devrel.easypermissions.AfterPermissionGranted
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.BarcodeScannerActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersViewModel
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

@AndroidEntryPoint
class MerchantPaymentActivity: BaseActivity() {
    companion object{
        /**
         * Hides the scanner first, then moves to the constant one ordinal lower, so
         * MerchantScreens must be declared in flow order. For example, a screen at ordinal 2 goes
         * back to values()[1], and at ordinal 0 the activity finishes.
         */
        fun handleBackNavigation(context: MerchantPaymentActivity,uiState: MerchantState){
            context.merchantViewModel.setShowQrCodeScanner(false)
            if (uiState.screens.ordinal > 0) {
                context.merchantViewModel.setScreens(MerchantScreens.values()[uiState.screens.ordinal - 1])
            } else {
                context.finish()
            }
        }
        // Lets the click listener reach the private contacts picker.
        fun openContactsPicker(activity: MerchantPaymentActivity) {
            activity.displayContactsFromDevice()
        }
        const val DEFAULT_CODE: Int = 0
        private const val CONTACT_REQUEST_CODE = 8003
    }

    lateinit var binding: AgentWithdrawBinding
    val transfersViewModel:TransfersViewModel by viewModels()
    private val merchantViewModel:MerchantViewModel by viewModels()
    /**
     * Holds the last dialog opened by the transfer or KYC observers. A new result replaces the
     * reference without dismissing the previous dialog here.
     */
    var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= AgentWithdrawBinding.inflate(layoutInflater).apply {
            setContentView(root)
            setSupportActionBar(toolbar.root)
            supportActionBar?.apply {
                title = "Pay Mpamba Merchant"
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }
        setContent {
            // The scanner flag from the "SHOW_QR_CODE_SCANNER" extra is applied only if the camera
            // permission is granted. The extra defaults to false when it is absent.
            val permissionState = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()){isSuccess->
                if(isSuccess){
                    merchantViewModel.setShowQrCodeScanner(intent.getBooleanExtra("SHOW_QR_CODE_SCANNER",false))
                }
            }
            // Keyed on Unit, so the request launches when the content first enters composition,
            // not on each recomposition.
            LaunchedEffect(Unit) {
                permissionState.launch(android.Manifest.permission.CAMERA)
            }
            val uiState= merchantViewModel.state.collectAsStateWithLifecycle()
            // The indicator follows isLoading. Pulling to refresh does nothing, because onRefresh
            // is empty.
            var refreshState = rememberSwipeRefreshState(uiState.value.isLoading)
            AppTheme {

                Column(modifier = Modifier.fillMaxSize()) {
                    // The bar title is the current screen constant's toString, so it changes with
                    // each screen.
                    val title=uiState.value.screens.toString()
                    smartAppTopAppBar(title = title, onBackClick = {handleBackNavigation(this@MerchantPaymentActivity,uiState.value)})
                    // Always enabled, so system back follows the same step-back path as the
                    // toolbar arrow.
                    BackHandler(true) {
                        handleBackNavigation(context = this@MerchantPaymentActivity, uiState.value)
                    }
                    // A non-empty error both shows the dialog and supplies its text. Dismissing it
                    // sends merchantOptionTwo to the view model.
                    successDialog(show = uiState.value.error.isNotEmpty(), message = uiState.value.error, onDismiss = {
                        merchantViewModel
                            .onEvent( MerchantOptionItem.merchantOptionTwo)
                    })
                    SwipeRefresh(state = refreshState, onRefresh = { }, indicator = { state, trigger ->
                        SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger, scale = true)
                    }) {
                        Column(modifier = Modifier.fillMaxSize().padding(vertical = 10.dp)) {
                            // Switching screens animates between them. Any other MerchantScreens
                            // value renders nothing.
                            AnimatedContent(targetState = uiState.value.screens, label = "") { screen ->
                                when(screen){
                                    MerchantScreens.GET_MERCHANT->GetMerchant(uiState.value,merchantViewModel::onEvent)
                                    MerchantScreens.PAY_MERCHANT->PayMerchant(uiState.value,merchantViewModel::onEvent)
                                    else -> {}
                                }
                            }

                        }

                    }
                }


            }
        }


        binding.contactsButton.setOnClickListener {
            displayContactsFromDevice()
        }
        transfersViewModel.transfer.observe(this){
            // Opens the response dialog only when the transfer's string form is non-empty.
            if (it.toString().isNotEmpty()){
                dialog= showResponseDialog(this@MerchantPaymentActivity,layoutInflater, it)
            }
        }


        transfersViewModel.errorMessage.observe(this){message->
            showErrorAlertDialog(this@MerchantPaymentActivity,layoutInflater,message)
        }

        // The scanner opens only when checkCameraPermission reports the permission is granted. Its
        // result uses request code 0, which onActivityResult ignores through the else branch.
        binding.scanButton.setOnClickListener {
            val isPermissionGranted=checkCameraPermission(this@MerchantPaymentActivity)
            if (isPermissionGranted) {
                val intent = Intent(this@MerchantPaymentActivity, BarcodeScannerActivity::class.java)
                startActivityForResult(intent, 0)
            }
        }


        // Failures arrive through errorMessage, so only the merchant's KYC is handled here.
        transfersViewModel.kyc.observe(this){result->
            dialog= when(result){
                is Kyc -> {
                    showAmountDialog(this,result.fullName)
                }

                else -> null
            }
        }

    }
    @AfterPermissionGranted(CONTACT_REQUEST_CODE)
    private fun displayContactsFromDevice() {
        // With READ_CONTACTS granted, the picker is limited to phone-number entries. Otherwise
        // EasyPermissions asks for the permission, and the annotation calls this method again
        // after a grant.
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, CONTACT_REQUEST_CODE)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.contacts_permission_request),
                CONTACT_REQUEST_CODE,
                READ_CONTACTS
            )
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancelled picks and empty results are ignored, so phoneInput keeps its current text.
            CONTACT_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                val contact = data.data
                if (contact != null) {
                    val contactQuery = CursorLoader(this, contact, null, null, null, null)
                    // The query is called directly rather than through a LoaderManager, so it runs
                    // on the calling thread.
                    val cursor = contactQuery.loadInBackground()
                    if (cursor != null && cursor.moveToFirst()) {
                        // Only the first row of the returned cursor is read.
                        val phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // The number is stripped to digits and then keeps its last nine digits
                        // behind a leading 0. For example, "+265 99 123 4567" becomes
                        // "265991234567", then "991234567", then "0991234567". With fewer than
                        // nine digits, takeLast keeps them all, so "12345" becomes "012345".
                        val trimmedPhoneNumber = phoneNumber.replace("\\D+".toRegex(), "")
                        val shortMpambaNumber = trimmedPhoneNumber.takeLast(9)
                        val shortNumber = "0$shortMpambaNumber"
                        binding.phoneInput.setText(shortNumber)
                    }
                    // Runs whether or not a row was found, so the cursor is closed in both cases.
                    cursor?.close()
                }
            }

            else -> {}
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The up arrow calls onBackPressed, which goes through the back dispatcher, so it
            // reaches the BackHandler above.
            android.R.id.home->{
                onBackPressed()
                return true
            }
            else ->{
                super.onOptionsItemSelected(item)
            }
        }
    }


}
