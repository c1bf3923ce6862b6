/*
 * Draws the merchandise screen body as a full-size column, with a header row titled "Merchandise"
 * above a lazy list whose rows come from MerchandiseListBuilder. The state, events callback and
 * navigation controller are only passed through to the list builder, which turns each merchandise
 * entry into a tappable row.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

class MerchandiseScreenContent(
    private val state: SmileMerchandiseState,
    private val events: (MerchandiseActionItem) -> Unit,
    private val navHostController: NavHostController
) :
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is emitted when p2 and 11 is not 2 or the composer is not skipping; otherwise
        // the group is skipped and the earlier content stays.
        if ((p2 and 11 != 2 || !p1.skipping)) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.headerBackground)
                ) {
                    Text(
                        text = "Merchandise",
                        modifier = Modifier.padding(10.dp),
                        color = AppColors.highlight
                    )
                }
                // Fills the space below the header, with 8 dp of top padding separating the list
                // from the title.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp),
                    content = MerchandiseListBuilder(state, events, navHostController)
                )
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
