package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

/**
 * One bundle of a list (written from its caller, the combo bundles' sub-category rows): its name, what
 * it gives and its price. A tap reports the bundle through onClick, then opens its sheet.
 */
@Composable
fun bundleItem(openBottomSheet: (Bundle) -> Unit, bundle: Bundle, onClick: (Bundle) -> Unit) {
	Row(
		Modifier.fillMaxWidth().clickable {
			onClick(bundle)
			openBottomSheet(bundle)
		}.padding(horizontal = 15.dp, vertical = 10.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Column(Modifier.weight(1f)) {
			Text(bundle.name, fontWeight = FontWeight.Medium)
			Text("Get ${bundle.get}, valid ${bundle.validityPeriod} ${bundle.validityTime}", fontSize = 13.sp)
		}
		Text(bundle.price)
	}
}
