/*
 * Shows a screen where the user picks one of two card types and applies for that card after
 * confirming with a PIN. onCreate reuses a shared layout, hides the views this screen does not
 * use, requests card details and shows a loading dialog. The cardInfo, apply and errorMessage
 * observers each dismiss whichever dialog loadingDialog currently holds. The button checks that a
 * type is selected, reads that type's value and opens a confirm dialog. Its PIN callback shows a
 * fresh loading dialog and calls viewModel.applyCard. cardData is written by the cardInfo observer
 * and read by the button and both selection helpers.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card.Data

@AndroidEntryPoint
class DebitCardActivity : BaseActivity() {

    private val viewModel: DebitCardViewModel by viewModels()
    lateinit var binding: DebitCardBinding
    var loadingDialog: AlertDialog? = null
    var cardData: Data? = null
    val items = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DebitCardBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarCallback.root)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // debit_card serves five screens: this one shows its toolbar, days, card types and button
        val own = listOf(binding.toolbarCallback.root, binding.daysTV, binding.radioGroup, binding.button)
        (binding.daysTV.parent as ViewGroup).children.forEach { it.isVisible = it in own }
        binding.toolbar.root.isVisible = false

        viewModel.getCardDetails()

        loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Loading...").build()
        loadingDialog?.show()

        // Expects at least two card types: the first label goes to the first radio button and the
        // second label to the second.
        viewModel.cardInfo.observe(this) { card->
            cardData = card
            val value = card.cardTypes?.get(0)?.label
            binding.daysTV.text = "${card.timeLine} days"
            binding.firstRadioButton.text = value
            binding.secondRadioButton.text = card.cardTypes?.get(1)?.label
            println("---here5:$value")
            loadingDialog?.dismiss()
        }

        // After a successful application, cancelling the success alert leaves the screen.
        viewModel.apply.observe(this) { message ->
            loadingDialog?.dismiss()
            message.alert(type = Type.Success) {

                onCancel = { onBackPressed() }
            }
        }

        viewModel.errorMessage.observe(this) { message ->
            loadingDialog?.dismiss()
            message.alert(type = Type.Error) { }
        }

        binding.radioGroup.setOnCheckedChangeListener { _, viewId->
            println("here:$viewId")
            println("here2:${R.id.firstRadioButton}")
        }

        binding.button.setOnClickListener {

            // RadioGroup reports -1 when no button is checked.
            if (binding.radioGroup.checkedRadioButtonId == -1) {

                "No card option selected".alert(type = Type.Error) { }
            } else {

                val cardType = getSelectedCardValue()
                println("---here3:$cardType")
                val cardId = cardData?.cardId
                // If card details have not arrived or carry no cardId, pressing the button does
                // nothing.
                if (cardId != null) {
                    showConfirmDialog(cardId.toString(), cardType)
                }
            }
        }

        binding.spinner.onItemSelectedListener
    }

    fun showConfirmDialog(mpambaCode: String, cardTypeValue: String) {
        // The input callback runs when Yes is pressed. It receives the typed PIN together with the
        // card value chosen before the dialog opened.
        val confirmDialog = MaterialDialog(this).title(text = "Confirm Action")
            .message(text = "Are you sure you want to apply for ${getSelectedCardLabel()}? . Please enter PIN to confirm")
            .negativeButton(text = "No") { dialog -> dialog.cancel() }
            // numeric password field for the PIN
            .input(inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD) { dialog, text ->
                dialog.dismiss()
                val pin = text.toString()
                // Assigning the new dialog to loadingDialog lets the apply or errorMessage
                // observer dismiss it.
                loadingDialog = SpotsDialog.Builder().setContext(this).setMessage("Applying....").build()
                loadingDialog?.show()
                viewModel.applyCard(mpambaCode, cardTypeValue, pin)
            }.positiveButton(text = "Yes")
        confirmDialog.show()
        // The input layout is styled after show().
        confirmDialog.getInputLayout()
            .setBoxBackgroundColor(resources.getColor(android.R.color.white))
    }

    fun getSelectedCardLabel():String {
        var cardName = ""
        // Returns an empty string when neither button is checked. If cardData or the chosen
        // entry's label is null, Kotlin's toString on null yields the text "null".
        when (binding.radioGroup.checkedRadioButtonId) {

            R.id.firstRadioButton -> {

                cardName = cardData?.cardTypes?.get(0)?.label.toString()
            }
            R.id.secondRadioButton -> {

                cardName = cardData?.cardTypes?.get(1)?.label.toString()
            }
        }
        return cardName
    }

    fun getSelectedCardValue():String {
        var cardName = ""
        // Same selection rule as getSelectedCardLabel, but reads value, which is the field sent to
        // applyCard.
        when (binding.radioGroup.checkedRadioButtonId) {

            R.id.firstRadioButton -> {

                cardName = cardData?.cardTypes?.get(0)?.value.toString()
            }
            R.id.secondRadioButton -> {

                cardName = cardData?.cardTypes?.get(1)?.value.toString()
            }
        }
        return cardName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            // Handles the up arrow enabled in onCreate.
            android.R.id.home -> {

                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
