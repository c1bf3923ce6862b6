/*
 * Backs the merchant-payment screens. Each validate call sends the user's input to
 * RemotePayMerchantRepository inside viewModelScope. On success it publishes the server's
 * Validation through validation and stores the validation as a mutable JSON tree in
 * PayDstvActivity.gson; failures go to errorMessage. makePayment adds form values to that stored
 * JSON, so a validation must succeed before it has anything to fill. payMerchant and
 * payMpambaMerchant then submit with the PIN and publish results through pay. For products chosen
 * in PayBillsActivity, validateEntries builds the request and getValidation also answers through
 * formValidation.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayMerchantRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.InitiatePaymentRequest
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

class PayMerchantViewModel constructor(private val repository: RemotePayMerchantRepository) :
    ViewModel() {

    /**
     * These are lazy, so each LiveData is created on first access. Updates are set with value from
     * viewModelScope coroutines, which run on the main thread as setValue requires, and stop when
     * the ViewModel is cleared.
     */
    val pay: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }
    val validation: MutableLiveData<Validation> by lazy { MutableLiveData<Validation>() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * The form screens' validation (PayMerchantActivity): whether it passed, with the amount to pay
     * and the message the PIN dialog shows.
     */
    private val formValidation by lazy { MutableLiveData<Pair<Boolean, Pair<String, String>>>() }

    /** The selected product's entries, by form field name, as last validated. */
    private var entries: JsonObject? = null

    /**
     * The property errorMessage already compiles to a JVM getter named getErrorMessage, so this
     * function is renamed on the JVM to avoid a signature clash; Java callers see
     * formErrorMessage().
     */
    @JvmName("formErrorMessage")
    fun getErrorMessage(): MutableLiveData<String> = errorMessage

    /**
     * The form values follow the selected product's form fields. An empty one is refused here;
     * otherwise the entries, with the product's hidden fields, go to the server's validation.
     */
    fun validateEntries(values: ArrayList<String>) {
        // With no product selected, this returns silently and posts no error.
        val product = PayBillsActivity.selectedProduct ?: return
        // isBlank also refuses values that contain only whitespace.
        if (values.any { it.isBlank() }) {
            errorMessage.value = "Please fill in all the fields"
            return
        }
        // Values are matched to form fields by position, so values must hold at least as many
        // items as formFields.
        entries = JsonObject().apply {
            addProperty("product_id", product.id)
            product.formFields.forEachIndexed { i, field -> addProperty(field.name, values[i]) }
        }
        // orEmpty always passes a non-null map, which is what lets getValidation fall back to the
        // stored entries.
        getValidation(hiddenFields = product.hiddenFields.orEmpty())
    }

    /**
     * Validates [data] (a packaged merchant's request) or, given [hiddenFields], the last entries with
     * those fields added; with neither it only hands back the form's validation.
     */
    fun getValidation(
        hiddenFields: Map<String, String>? = null,
        data: InitiatePaymentRequest? = null
    ): MutableLiveData<Pair<Boolean, Pair<String, String>>> {
        // data takes precedence over the entries. The entries are used only when hiddenFields is
        // non-null, for example an empty map. deepCopy keeps the hidden fields out of the stored
        // entries, so a later call starts from the form values alone.
        val body = data?.toJson() ?: entries?.deepCopy()?.takeIf { hiddenFields != null }
        // Hidden fields are added to whichever body was chosen, including one built from data, and
        // replace any property of the same name.
        hiddenFields?.forEach { (name, value) -> body?.addProperty(name, value) }
        // With no body, nothing is sent and only the LiveData is returned. On an error, only
        // errorMessage changes and formValidation keeps its last value.
        if (body != null) viewModelScope.launch {
            when (val result = repository.validateAmountBasedMerchant(body)) {
                is ApiSuccess -> {
                    val validated = result.data.validation
                    // result.data is serialized back to a JSON tree so its validation member can
                    // be stored as an editable JsonObject; the member is null if absent.
                    PayDstvActivity.gson = JsonParser.parseString(Gson().toJson(result.data))
                        .asJsonObject["validation"] as JsonObject?
                    validation.value = validated
                    // For a price of "5000", a fee of 50, account "Shop" and reference "R1", the
                    // pair is (true, ("5000", "Pay 5000 (fee 50) to Shop, R1")).
                    formValidation.value = Pair(true, Pair(validated.price,
                        "Pay ${validated.price} (fee ${validated.transactionFee}) to ${validated.accountName}, ${validated.reference}"))
                }
                is ApiError -> errorMessage.value = result.message
                else -> errorMessage.value = "Cannot process your request at the moment"
            }
        }
        // This is returned at once, before the request finishes; the result arrives later through
        // observers.
        return formValidation
    }

    /** Puts the form values, as typed, into the validated payment the PIN confirms. */
    fun makePayment(values: ArrayList<String>) {
        // This does nothing until a validation has stored PayDstvActivity.gson. getOrNull means a
        // missing value is written as a JSON null rather than throwing, and each field overwrites
        // any property of the same name.
        PayBillsActivity.selectedProduct?.formFields?.forEachIndexed { i, field ->
            PayDstvActivity.gson?.addProperty(field.name, values.getOrNull(i))
        }
    }

    /**
     * Unlike the validate calls, this leaves validation and PayDstvActivity.gson unchanged and
     * only publishes to pay or errorMessage.
     */
    fun payMerchant(validation: JsonObject, pin: String) {
        viewModelScope.launch {
            // Any result that is neither ApiSuccess nor ApiError gets the generic message.
            when (val result = repository.payDstvMerchant(validation, pin)) {
                is ApiSuccess -> {
                    (pay as MutableLiveData).value = result.data.data
                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }
    }

    /**
     * isQRCodeScan is passed through to the repository unchanged.
     */
    fun payMpambaMerchant(
        shortCode: String,
        amount: String,
        reference: String,
        pin: String,
        isQRCodeScan: Boolean
    ) {
        viewModelScope.launch {
            when (val result =
                repository.payMpambaMerchant(shortCode, amount, reference, pin, isQRCodeScan)) {
                is ApiSuccess -> {
                    (pay as MutableLiveData).value = result.data.data
                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }
    }

    /**
     * This does not update formValidation, so only observers of validation see the outcome.
     */
    fun validateDstvMerchant(
        account: String,
        productId: Int?,
        packageId: Int?,
        addOnValue: String,
        viewTypeValue: String,
        months: Int
    ) {
        viewModelScope.launch {
            when (val result = repository.validateDstvMerchant(
                account,
                productId,
                packageId,
                addOnValue,
                viewTypeValue,
                months
            )) {
                is ApiSuccess -> {
                    (validation as MutableLiveData).value = result.data.validation

                    // This follows the same round trip as getValidation, replacing whatever
                    // validation JSON an earlier call stored.
                    val gson = JsonParser.parseString(Gson().toJson(result.data)).asJsonObject

                    PayDstvActivity.gson = gson["validation"] as JsonObject?

                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }

    }

    /**
     * This sends json exactly as given, with no hidden fields added, and unlike getValidation it
     * leaves formValidation unchanged.
     */
    fun validateNormalMerchant(
        json: JsonObject
    ) {
        viewModelScope.launch {
            when (val result = repository.validateAmountBasedMerchant(
                json
            )) {
                is ApiSuccess -> {
                    (validation as MutableLiveData).value = result.data.validation

                    val gson = JsonParser.parseString(Gson().toJson(result.data)).asJsonObject

                    PayDstvActivity.gson = gson["validation"] as JsonObject?
                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }
    }

    /**
     * On success, the validation and its JSON replace those stored by any earlier validation, as
     * in the other validate calls.
     */
    fun validateTransfer(
        productId: Int,
        accountNumber: String,
        amount: String,
        description: String
    ) {
        viewModelScope.launch {
            when (val result = repository.validateTransfer(
                productId,
                accountNumber,
                amount,
                description
            )) {
                is ApiSuccess -> {
                    (validation as MutableLiveData).value = result.data.validation

                    val gson = JsonParser.parseString(Gson().toJson(result.data)).asJsonObject

                    PayDstvActivity.gson = gson["validation"] as JsonObject?
                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }
    }

    /**
     * This is the same flow as validateDstvMerchant, but with only account, product and package
     * sent to the repository.
     */
    fun validateTvPackagesMerchant(
        account: String,
        productId: Int?,
        packageId: Int?
    ) {
        viewModelScope.launch {
            when (val result = repository.validateTvPackagesMerchant(
                account,
                productId,
                packageId
            )) {
                is ApiSuccess -> {
                    (validation as MutableLiveData).value = result.data.validation

                    val gson = JsonParser.parseString(Gson().toJson(result.data)).asJsonObject

                    PayDstvActivity.gson = gson["validation"] as JsonObject?
                }
                is ApiError -> {
                    (errorMessage as MutableLiveData).value = result.message
                }
                else -> {
                    (errorMessage as MutableLiveData).value =
                        "Cannot process your request at the moment"
                }
            }
        }
    }
}
