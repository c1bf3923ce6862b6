/*
 * Lets the user choose a phone number and one of up to three bands from the view model, then
 * submits that pair after a confirmation prompt. onCreate starts loading the bands behind a
 * spinner and sets up three LiveData observers. Bands fill the radio options, an error shows a
 * titled message, and a keep-number response shows a message that closes the screen. The number
 * field is prefilled from preferences and can be replaced from device contacts through a
 * READ_CONTACTS check, the contact picker and onActivityResult.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels

import pub.devrel.easypermissions.EasyPermissions

import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery

import dagger.hilt.android.AndroidEntryPoint

import databinding.KeepNumberBinding

import dmax.dialog.SpotsDialog

import pub.devrel.easypermissions.AfterPermissionGranted

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.Band
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

@AndroidEntryPoint
class KeepMyNumberActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate, before any listener or observer that reads it is
     * registered.
     */
    lateinit var binding: KeepNumberBinding
    val viewModel by viewModels<KeepMyNumberVM>()
    /**
     * Built once in onCreate. It is shown while bands load and dismissed when bands, an error or a
     * keep-number response arrive.
     */
    var progressDialog: AlertDialog? = null

    companion object {
        /**
         * One request code serves both the permission request and the picker, so the permission
         * hook and onActivityResult answer the same flow.
         */
        private const val CONTACT_QUERY_CODE = 8003

        lateinit var contactList: List<Band>

        // Opens the contact picker on behalf of KeepMyNumberClickListener
        fun displayContacts(activity: KeepMyNumberActivity) {
            activity.displayContactsFromDevice()
        }
    }

    /**
     * Maps the checked radio button to the years text shown beside it. For example, with optionTwo
     * checked and bands[1].years of 5 it returns "5", and with nothing checked it returns "".
     */
    fun getSelectedNumber():String{
        return when(binding.networkGroup.checkedRadioButtonId){
            R.id.optionOne->binding.optionOneNumber.text.toString()
            R.id.optionTwo->binding.optionTwoNumber.text.toString()
            R.id.optionThree->binding.optionThreeNumber.text.toString()
            else ->""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = KeepNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
         setSupportActionBar(binding.toolbarHolder.root)
         supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressDialog = SpotsDialog.Builder()
            .setContext(this)
            .build()
          // Shown before the fetch starts so the spinner covers the whole load.
          progressDialog?.show()
          viewModel.getBands()
           binding.confirmButton.setOnClickListener {
               showConfirmationDialog()
           }


          viewModel.bands.observe(this) { bandsList->
               if(bandsList.isNotEmpty()){
                   // Caps the loop at three options. Five bands fill all three options, while two
                   // bands leave optionThree as the layout defines it.
                   for (option in 1..bandsList.size.coerceAtMost(3)) {
                       when(option){
                           1 -> {
                               binding.optionOne.visibility= View.VISIBLE
                               binding.optionOne.text= bandsList[0].label
                               binding.optionOneNumber.text= bandsList[0].years.toString()
                           }
                           2 -> {
                               binding.optionTwo.visibility= View.VISIBLE
                               binding.optionTwo.text=bandsList[1].label
                               binding.optionTwoNumber.text= bandsList[1].years.toString()
                           }
                           3 -> {
                               binding.optionThree.visibility= View.VISIBLE
                               binding.optionThree.text=bandsList[2].label
                               binding.optionThreeNumber.text= bandsList[2].years.toString()
                           }
                       }

                   }
                   progressDialog?.dismiss()
               }else{
                     // An empty list keeps the spinner up, so only the error observer can dismiss
                     // it in that case.
                     progressDialog?.show()
               }
          }
        // Any error string dismisses the spinner and is shown under the fixed error title.
        viewModel.getErrorMessage().observe(this){message:String->
            message.let {
                progressDialog?.dismiss()
                showMessage(
                    getString(R.string.keep_number_error_title),
                    it
                )
            }
        }

        // A null response is ignored. A non-null one is shown, and the activity finishes when that
        // message is acknowledged.
        viewModel.keepNumber.observe(this){response: String?->
            response?.let {
                progressDialog?.dismiss()
                showMessage(
                    it
                ) {
                    finish()
                }
            }
        }

        binding.contactsIcon.setOnClickListener {
            displayContactsFromDevice()
        }

        binding.formLayout.setOnClickListener { view ->
            if(view.hasFocus()){
                view.clearFocus()
            }
        }
      // prefill number
       val number=SmartApp.preferences?.let {
           if(it.contains("PHONE_NUMBER_KEY"))
               it.getString("PHONE_NUMBER_KEY",null)
           else null
       }
        binding.numberInput.setText(number)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home->{
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying any other request code are passed to super only.
        if(CONTACT_QUERY_CODE == requestCode){
             if(resultCode == Activity.RESULT_OK && data != null){
                   data.data?.let {uri->
                       val query= ContactQuery(this, uri).loadInBackground()
                       if(query != null && query.moveToFirst()){
                               // Only the first row is read, taking its phone-number column.
                               val phoneNumber= query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                               // The number is converted to local form before the check. A
                               // rejected number keeps the field's previous value, and the cursor
                               // is closed before the early return.
                               val airtelNumber=DateTimePhoneUtils.toLocalNumber(phoneNumber)
                               if(!DateTimePhoneUtils.isAirtelNumber(airtelNumber)){
                                   showMessage(
                                       "Wrong Phone Number",
                                       "The contact selected is not a valid Nexatel phone number"
                                   )
                                   query.close()
                                   return
                               }
                               binding.numberInput.setText(airtelNumber)
                       }
                       if(query != null)
                           query.close()
                   }
             }
         }
    }

    /**
     * EasyPermissions calls this method again with the same code once the contacts permission is
     * granted.
     */
    @AfterPermissionGranted(CONTACT_QUERY_CODE)
    private fun displayContactsFromDevice(){
         if(EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)){

          val intent= Intent(Intent.ACTION_PICK)
              .apply {
                  type=ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
              }
             startActivityForResult(intent, CONTACT_QUERY_CODE)
         }else{
             // The rationale string is shown if the user must be asked again.
             EasyPermissions.requestPermissions(this,
                  getString(R.string.request_permission_contacts),
                 CONTACT_QUERY_CODE,
                 Manifest.permission.READ_CONTACTS
              )
         }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun showConfirmationDialog(){
         val title="Confirm Keep my number"
         // The prompt captures the field text and selected years at the moment the dialog opens.
         val message = "Are you sure you want to keep your number ${binding.numberInput.text} on ${getSelectedNumber()} ?"
         showMessagePositivePlusNegativeButton(message,
           onYes={
               val number = binding.numberInput.text
               number?.let { phoneNumber->
                   if(phoneNumber.isNotEmpty() && phoneNumber.startsWith("0")){
                       DateTimePhoneUtils.toLocalNumber(phoneNumber.toString()).let {
                           // The local form of the number goes to submit together with the years
                           // text of the checked option.
                           viewModel.submit(it,getSelectedNumber())
                       }
                   }else{
                       binding.numberLayout.error= "Enter a valid phone number"
                   }
               }
           },
           onNo = {})
     }
}
