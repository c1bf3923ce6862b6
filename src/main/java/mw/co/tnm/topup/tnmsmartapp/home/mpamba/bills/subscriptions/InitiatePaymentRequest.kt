package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import com.google.gson.JsonObject
import mw.co.tnm.topup.tnmsmartapp.SmartApp

/**
 * A packaged merchant's payment request (PayPackagedMerchantActivity), written from its callers.
 * [toJson] gives the body of RemoteApi's validate and pay endpoints: the service is the biller's
 * product (product_id), the product its package (package_id), and the request data's entries.
 */
class InitiatePaymentRequest(
	val authCode: String,
	val currency: String,
	val paymentChannel: String,
	val paymentMechanism: String,
	val serviceCode: String?,
	val productCode: String?,
	val requestData: HashMap<String, String?>
) {
	fun toJson() = JsonObject().apply {
		addProperty("product_id", serviceCode)
		addProperty("package_id", productCode)
		addProperty("currency", currency)
		addProperty("payment_channel", paymentChannel)
		addProperty("payment_mechanism", paymentMechanism)
		requestData.forEach { (key, value) -> addProperty(key, value) }
	}
}

/** The request data of a packaged merchant: the customer's number is the account paid. */
class PackagedMerchantRequest(
	val additionalProperties: String,
	val customerName: String,
	val customerNumber: String,
	val amount: String,
	val productCode: String,
	val meterReference: String,
	val validated: String,
	val packageCode: String?,
	val paymentMode: String
) {
	fun getRequestDataInHashMap() = hashMapOf<String, String?>(
		"reference" to customerNumber, "customer_name" to customerName, "amount" to amount,
		"meter_reference" to meterReference, "package_code" to packageCode, "payment_mode" to paymentMode
	)
}

enum class PaymentChannel(val channelName: String) { MPAMBA("mpamba") }

enum class PaymentMechanism(val channelName: String) { MMONEY("mobile_money") }

/** The signed-in user's settings that a payment names. */
object Pref {
	val getUserType: String
		get() = SmartApp.preferences?.getString("USER_TYPE", null) ?: "subscriber"
}
