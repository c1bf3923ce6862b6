/*
 * Builds a statements screen in Jetpack Compose with a top bar, a search field, a rounded white
 * list of statement rows under a sticky date header, and a bottom sheet of actions. Tapping any
 * row sets a remembered boolean to true, and the screen then composes the bottom sheet inside a
 * separately hosted ComposeView. Dismissing the sheet sets the flag back to false, which removes
 * it from composition. The sheet state and coroutine scope are created once in the screen and
 * passed down, so two of the sheet's tiles can animate it closed before the flag is cleared.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.modifierDefault
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.rowTile
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.searchField
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.theme.amountColor

/**
 * The opt-ins are needed because stickyHeader is an experimental foundation API, and
 * ModalBottomSheet and its state are experimental Material 3 APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun StatementsScreen(
    navHostController: NavHostController
) {
    Column(modifier = Modifier.fillMaxSize()) {

        // With skipPartiallyExpanded set to false, the sheet may rest half open before being fully
        // expanded. The state is remembered, so the sheet and its hide calls share one instance
        // across recompositions.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )

        // This scope follows this screen's composition, so hide animations launched from the
        // sheet's tiles are cancelled if the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Controls whether the bottom sheet exists at all. It uses remember rather than
        // rememberSaveable, so it survives recomposition but resets to false after a configuration
        // change.
        val expandedBottomSheet = remember {
            mutableStateOf(false)
        }

        val context = LocalContext.current

        // The back action pops the navigation back stack and returns to the previous destination.
        smartAppTopAppBar(
            title = "Statements",
            onBackClick = { navHostController.popBackStack() }
        )

        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp)) {

            Spacer(modifier = Modifier.height(20.dp))

            searchField(
                modifier = Modifier.fillMaxWidth(),
                value = "",
                label = "Seach statement",
                imeAction = ImeAction.Search,
                keyboardActions = KeyboardActions(onSearch = { }),
                onSearch = { },
                onValueChange = { }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The list is clipped before the background is drawn, both with the same 10dp shape,
            // so rows scrolling past the corners stay inside the rounded outline.
            LazyColumn(
                modifier = Modifier
                    .clip(RoundedCornerShape(size = 10.dp))
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(size = 10.dp)
                    ),
            ) {

                // The sticky header pins the date text to the top of the list while the rows
                // scroll beneath it. The spacers add 5dp above and below the text.
                stickyHeader {
                    Spacer(modifier = Modifier.height(height = 5.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        text = "Friday, 02 May 2025",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 19.sp,
                            color = Color.DarkGray.copy(alpha = 0.7f)
                        )
                    )
                    Spacer(modifier = Modifier.height(height = 5.dp))
                }

                // Produces 30 identical cards. Each card's click sets the same flag, so tapping
                // any row opens the same sheet.
                items(count = 30) {
                    StatementCard(
                        onClick = { expandedBottomSheet.value = true }
                    )
                }
            }
        }

        // The sheet is composed only while the flag is true. When onDismiss resets the flag, both
        // the sheet and its hosting view leave composition.
        if (expandedBottomSheet.value) {
            screenshotableComposable {
                StatementsBottomSheet(
                    onDismiss = { expandedBottomSheet.value = false },
                    sheetState = sheetState,
                    scope = scope
                )
            }
        }
    }
}

// Hosts the given content in its own ComposeView so that the view can be captured.
@Composable
inline fun screenshotableComposable(noinline content: @Composable () -> Unit) {
    // The ComposeView is remembered, so recompositions reuse one view instead of creating a new
    // Android view each time.
    val context = LocalContext.current
    val composeView = remember {
        ComposeView(context)
    }
    // The factory runs only when the AndroidView is first created, and setContent installs the
    // content at that point. Because there is no update block, the content given at creation is
    // the content shown. Setting unbounded to true lets the view measure at its own size and
    // ignore the parent's maximum constraints.
    AndroidView(
        factory = {
            composeView.apply { setContent(content) }
        },
        modifier = Modifier.wrapContentSize(unbounded = true)
    )
}

/**
 * Draws one statement row: an icon, three lines of text and an amount. The onClick is the only
 * input, so all rows look the same.
 */
@Composable
fun StatementCard(
    onClick: () -> Unit = { },
) {
    // Because clickable comes before clip and padding, the touch area covers the whole row
    // including its 10dp padding, and the content sits inside that padding.
    Row(
        modifier = Modifier.clickable(
                onClick = onClick
            ).clip(RoundedCornerShape(size = 10.dp)).padding(all = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_circle),
            contentDescription = ""
        )

        Spacer(modifier = Modifier.width(20.dp))

        // SpaceEvenly has an effect only if the column is given more height than its three lines
        // need.
        Column(verticalArrangement = Arrangement.SpaceEvenly) {
            // colorFilter is a TextStyle copied from the theme's titleLarge with a 14sp size and
            // normal weight. The first two lines share it, while the date line uses medium weight.
            val colorFilter = MaterialTheme.typography.titleLarge.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.3.sp
            )

            Text(
                text = "Deposit from 0880000000",
                style = colorFilter
            )

            Text(
                text = "Transaction fee K100",
                style = colorFilter
            )

            Text(
                text = "02 Feb 19:45",
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.3.sp
                )
            )
        }

        // The weight of 1f takes all the width left in the row, which pushes the amount text to
        // the far end.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "+ K10,000",
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 14.sp,
                color = amountColor,
                fontWeight = FontWeight.Medium,
            )
        )
    }
}

/**
 * Shows the action list in a modal sheet. Dismissal goes back to the caller through onDismiss,
 * which the screen uses to clear its visibility flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatementsBottomSheet(
    onDismiss: () -> Unit = { },
    sheetState: SheetState,
    scope: CoroutineScope
) {
    val context = LocalContext.current
    // This lambda is handed to ModalBottomSheet, which calls it when the user swipes the sheet
    // down or taps the scrim.
    val onDismissRequest: () -> Unit = { onDismiss() }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            Column(
                modifier = Modifier
            ) {
                rowTile(
                    modifier = modifierDefault(horizontal = 20.dp, vertical = 0.dp),
                    icon = painterResource(id = R.drawable.ic_adress_book_tab),
                    text = "Add to contacts",
                    onClick = { }
                )

                rowTile(
                    modifier = modifierDefault(horizontal = 20.dp, vertical = 10.dp),
                    icon = painterResource(id = R.drawable.ic_adress_book_tab),
                    text = "Add to quick pay",
                    onClick = { }
                )

                rowTile(
                    modifier = modifierDefault(horizontal = 20.dp, vertical = 0.dp),
                    icon = painterResource(id = R.drawable.ic_adress_book_tab),
                    text = "Add to quick airtime",
                    onClick = { }
                )

                rowTile(
                    modifier = modifierDefault(horizontal = 20.dp, vertical = 10.dp),
                    icon = painterResource(id = R.drawable.ic_adress_book_tab),
                    text = "Download summary",
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion runs after the hide job ends, whether it
                            // completed or was cancelled. The visibility check clears the flag
                            // only if the sheet really ended up hidden. If the animation was
                            // interrupted and the sheet is still visible, it stays in composition.
                            if (!sheetState.isVisible) onDismiss()
                        }
                    }
                )

                rowTile(
                    modifier = modifierDefault(horizontal = 20.dp, vertical = 20.dp),
                    icon = painterResource(id = R.drawable.ic_adress_book_tab),
                    text = "Share summary",
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // Same hide-then-dismiss order as the download tile, so the sheet
                            // slides away before it is removed rather than vanishing at once.
                            if (!sheetState.isVisible) onDismiss()
                        }
                    }
                )
            }
        }
    )
}
