/*
 * Builds the PIN prompt for a merchant payment as one annotated string with the amount, merchant
 * name and code in bold.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

internal class PayMerchantTitle(private val state: MerchantState) {
    @Composable
    operator fun invoke() {
        // For amount 500, name Shop and code 12 this yields "Enter pin to confirm payment of MK
        // 500, to Shop (12)", with the closing parenthesis not bold.
        val annotatedString = buildAnnotatedString {
            append("Enter pin to confirm payment of ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("MK " + state.amount)
            }
            append(", to ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(state.merchantName)
            }
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(" (" + state.merchantCode)
            }
            append(")")
        }

        Text(annotatedString)
    }
}
