/*
 * Renders the Smile Reward sheet body as a column with a title, a subtitle and two tappable rows
 * separated by dividers. The class keeps the scope, sheet state, context and visibility flag its
 * caller passes in, and its composable invoke operator lets an instance be called like a
 * composable function. Each row launches sheetState.b() in that scope and waits for the job to
 * finish before it checks sheetState.c(), resets showBottomSheet and starts an activity:
 * RedeemPoints for bundles, RedeemMerchandise for merchandise.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.RedeemMerchandise
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Content of the smile reward bottom sheet
 *
 * @param scope Coroutine scope
 * @param sheetState State of the bottom sheet
 * @param context Context to launch intents
 * @param showBottomSheet State that determines whether bottom sheet should be shown or not
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SmileBalanceSheetContent(private val scope: CoroutineScope,
                                        private val sheetState: SheetState,
                                        private val context: Context,
                                        private val showBottomSheet: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp), horizontalAlignment = Alignment.s0) {
            Text(text = "Smile Reward", style = MaterialTheme.typography.m)
            Text(text = "Select reward to redeem")

            HorizontalDivider(thickness = 0.2.dp, color = Color.d)

            // The 5dp padding is applied before clickable, so the padded margin lies outside the
            // tap area.
            Row(verticalAlignment = Alignment.q0,
                modifier = Modifier.padding(5.dp).clickable {
                    // launch returns a Job, and invokeOnCompletion attaches a handler that runs
                    // when that job ends, whether it finished normally or was cancelled.
                    scope.launch {
                        sheetState.b()
                    }.invokeOnCompletion {
                        // Runs once the sheet has finished hiding
                        if (!sheetState.c()) {
                            // Both the flag reset and the activity start sit inside the check, so
                            // when c() returns true the tap changes nothing.
                            showBottomSheet.value = false
                            context.startActivity(Intent(context, RedeemPoints::class.java))
                        }
                    }
                })
            {
                // The loyalty icon is drawn at 35dp without a tint, unlike the merchandise icon
                // below.
                Image(painter = painterResource(id = mw.co.tnm.topup.tnmsmartapp.R.drawable.ic_loyalty),
                    contentDescription = "Open loyalty box", modifier = Modifier.size(35.dp))
                Spacer(modifier = Modifier.width(15.dp))
                Text(text = "Bundles")
            }

            HorizontalDivider(thickness = 0.2.dp, color = Color.d)

            // The merchandise row uses the same layout and the same launch-then-complete sequence
            // as the bundles row.
            Row(verticalAlignment = Alignment.q0, modifier = Modifier.padding(5.dp).clickable {
                scope.launch {
                    sheetState.b()
                }.invokeOnCompletion {
                    if (!sheetState.c()) {
                        showBottomSheet.value = false
                    }
                    // This start sits outside the c() check, so it runs on every completion of the
                    // job, and only the flag reset depends on c().
                    context.startActivity(Intent(context, RedeemMerchandise::class.java))
                }
            })
            {
                // The shopping bag icon is tinted with AppColors.primary through a ColorFilter.
                Image(painter = painterResource(id = mw.co.tnm.topup.tnmsmartapp.R.drawable.ic_shopping_bag),
                    contentDescription = "Open loyalty box", modifier = Modifier.size(35.dp),
                    colorFilter = ColorFilter.tint(AppColors.primary))
                Spacer(modifier = Modifier.width(15.dp))
                Text(text = "Merchandise")
            }
        }
    }
}
