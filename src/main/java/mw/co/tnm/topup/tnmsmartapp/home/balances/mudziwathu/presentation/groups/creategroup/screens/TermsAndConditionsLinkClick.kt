/*
 * Handles a tap at a character offset in annotated text. It takes the first "URL" annotation
 * covering that offset and opens its item with an ACTION_VIEW intent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

internal class TermsAndConditionsLinkClick(
  private val text: AnnotatedString,
  private val context: Context,
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    // Start and end both equal the tapped offset, so only annotations spanning that character
    // match, and a tap on plain text does nothing.
    text
      .getStringAnnotations(tag = "URL", start = offset, end = offset)
      .firstOrNull()
      ?.let {
        val url = Uri.parse(it.item)
        context.startActivity(Intent(Intent.ACTION_VIEW, url), null)
      }
  }
}
