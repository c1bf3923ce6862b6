/*
 * Draws the loyalty merchandise screens in Jetpack Compose: a catalogue screen that shows
 * remaining points, a pinned header of colour and size pickers, and a pull-to-refresh list of
 * items, plus a collection-point screen for the chosen item. Neither screen keeps its own copy of
 * the selection. Each one reads lists and isSelected flags from SmileMerchandiseState and reports
 * taps as MerchandiseOption values through the events callback. The caller must feed an updated
 * state back in before a tap shows as a highlighted swatch or circle. The same CircleWithText and
 * the same SelectMerchColor and size-lambda wiring are used on both screens, so one picker behaves
 * the same in either place.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.errorDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.Merchandise
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedSize
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Draws one size choice as a 35dp circle with centred bold text. It is stateless: whether it looks
 * selected comes only from size.isSelected, and a tap only forwards to onSelect.
 */
@Composable
fun CircleWithText(
    text: String = "S",
    size: SelectedSize,
    onSelect: () -> Unit
) {
    // The modifier order matters: padding comes first, so the 15dp side margin lies outside the
    // clipped circle and outside the tap area. The fill is the primary colour when size.isSelected
    // is true and light grey otherwise.
    Box(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .size(35.dp)
            .clip(CircleShape)
            .background(color = if (size.isSelected) AppColors.primary else Color.LightGray)
            .clickable {
                // Nothing local changes here. The circle only turns the primary colour once the
                // caller recomposes it with a SelectedSize whose isSelected is true.
                onSelect.invoke()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = AppColors.highlight,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the first selected merchandise with its image, description and points, then colour and
 * size pickers, a collection-point field and a confirm button. Picker taps go out through events,
 * just as they do on the catalogue screen.
 */
@Composable
fun CollectionScreen(
    navHostController: NavHostController,
    merchandiseId: String?,
    state: SmileMerchandiseState,
    events: (MerchandiseOption) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The title is a fixed literal rather than a string resource. The back action is the
        // lambda built from navHostController.
        smartAppTopAppBar(
            title = "Collection Point",
            onBackClick = CollectionScreenNavigateUpLambda(navHostController)
        )
        Spacer(modifier = Modifier.height(50.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Index 0 is read from selectedMerchandise and from that item's media list, so both
            // must be non-empty whenever this screen composes. Otherwise the indexing throws
            // during composition.
            Image(
                painter = rememberAsyncImagePainter(state.selectedMerchandise[0].media[0].original_url),
                contentDescription = "",
                modifier = Modifier.size(70.dp)
            )
            Text(
                text = state.selectedMerchandise[0].description,
                style = TextStyle(color = AppColors.highlight)
            )
            // Appends a fixed suffix to the points value, so 500 is shown as "500 Points".
            Text(
                text = "${state.selectedMerchandise[0].points} Points",
                style = TextStyle(
                    color = AppColors.highlight,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Color",
                    style = TextStyle(color = AppColors.highlight, fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Each entry in selectedColor becomes a 30dp phone icon tinted with that colour.
                // The selected one differs only by a 1dp grey border instead of 0.5dp.
                state.selectedColor.forEach { color ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .size(30.dp)
                            .border(
                                if (color.isSelected) {
                                    1.dp
                                } else {
                                    0.5.dp
                                }, color = Color.Gray, shape = RoundedCornerShape(5.dp)
                            )
                            .clickable {
                                // The tap wraps the tapped colour entry in SelectMerchColor and
                                // sends it to the caller. The border here changes only after state
                                // comes back with updated isSelected flags.
                                events.invoke(SelectMerchColor(color))
                            }
                    ) {
                        // color.color must be a string that android.graphics.Color.parseColor
                        // accepts, such as "#RRGGBB". parseColor throws IllegalArgumentException
                        // on anything else, and that would fail this composition.
                        Image(
                            painter = painterResource(id = R.drawable.ic_device_smartphone),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor(color.color)))
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Size",
                    style = TextStyle(color = AppColors.highlight, fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Each entry in selectedSize gives one CircleWithText labelled with its size
                // string. Its tap handler is the lambda built from events and that same entry.
                state.selectedSize.forEach { size ->
                    CircleWithText(
                        text = size.size,
                        size = size,
                        onSelect = SelectSizeEventLambda(events, size)
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The field is disabled and has a fixed empty value with a no-op change handler, so it
            // shows only its label and the drop-down arrow.
            textFieldOutlined(
                value = "", onValueChange = {},
                label = "Select collection point",
                enabled = false,
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            filledButton(Modifier.fillMaxWidth(), "CONFIRM", AppColors.primary) {}
        }
    }
}

/**
 * Catalogue screen. Its header reads the subscriber's Smile balance, and its list reads everything
 * else from state. stickyHeader is what needs ExperimentalFoundationApi. The error dialog is
 * composed after the refreshable list inside the same Column.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SmileMerchandiseScreen(
    navHostController: NavHostController,
    state: SmileMerchandiseState,
    events: (MerchandiseOption) -> Unit,
    onBackNavigation: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val context = LocalContext.current

        // With the key Unit, this effect runs once when the screen enters composition and is not
        // restarted by recomposition. It runs again only if the screen leaves composition and
        // comes back.
        LaunchedEffect(Unit, block = MerchandiseEventsEffect(events))

        // Back presses go to onBackNavigation through the wrapper lambda, not through
        // navHostController.
        smartAppTopAppBar(
            title = stringResource(id = R.string.balance),
            showBackButton = true,
            onBackClick = OnBackNavigationClick(onBackNavigation)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppColors.container.copy(alpha = 0.3f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the first space-separated token of the balance text, so "1200 Points" becomes
            // "1200". If any link in the subscriber-to-value chain is null, it shows "0". An empty
            // value string splits to a single empty token and shows nothing.
            Text(
                text = MainActivity.subscriber?.balances?.smileBalance?.value?.let {
                    it.split(Regex(" "))[0]
                } ?: "0",
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                style = TextStyle(color = AppColors.primary, fontSize = 25.sp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "Points remaining",
                style = TextStyle(color = Color(0xFFBE7C00))
            )
        }

        // Accompanist's rememberSwipeRefreshState keeps one state object and sets its isRefreshing
        // from state.isLoading on every recomposition. The spinner therefore stays up exactly
        // while the state reports loading.
        val pullRefreshState = rememberSwipeRefreshState(state.isLoading)
        val refreshing = remember { mutableStateOf<Boolean?>(null) }
        // A pull sends the same event as the first-load effect, so a refresh repeats the
        // initial request path.
        SwipeRefresh(
            state = pullRefreshState,
            onRefresh = MerchandiseOptionSecondClick(events),
            indicator = { state1, trigger ->
                SwipeRefreshIndicator(
                    state = state1,
                    refreshTriggerDistance = trigger
                )
            }
        ) {
            // Everything scrolls inside this one LazyColumn. The pickers sit in its sticky header,
            // so they stay pinned at the top while the merchandise rows scroll beneath them.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp),
                content = {
                    stickyHeader {
                        // The header stacks a colour block and a size block. Each block has a
                        // label row, and each LazyRow of choices scrolls sideways on its own.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(start = 5.dp, end = 5.dp)
                                    .fillMaxWidth()
                                    .background(Color.Transparent),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(10.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(
                                        text = "Color",
                                        color = AppColors.highlight,
                                        modifier = Modifier.padding(horizontal = 10.dp)
                                    )

                                    Spacer(modifier = Modifier.padding(5.dp))
                                }

                                // One swatch per colour entry, 10dp apart. Clip, then 15dp
                                // padding, then a 30dp width, then the border: the border wraps
                                // only the 30dp swatch, and the padding widens the tap area.
                                LazyRow(
                                    contentPadding = PaddingValues(vertical = 8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    content = {
                                        items(state.selectedColor) { color ->
                                            Surface(
                                                modifier = Modifier
                                                    .clip(RoundedCornerShape(5.dp))
                                                    .padding(horizontal = 15.dp)
                                                    .width(30.dp)
                                                    .border(
                                                        if (color.isSelected) {
                                                            1.dp
                                                        } else {
                                                            0.5.dp
                                                        }, color = AppColors.container
                                                    )
                                                    .clickable {
                                                        // The same SelectMerchColor event as on the
                                                        // collection screen. The thicker 1dp border appears
                                                        // only after state marks this colour as selected.
                                                        events.invoke(SelectMerchColor(color))
                                                    },
                                                color = Color.Transparent,
                                            ) {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .clip(RoundedCornerShape(5.dp))
                                                ) {
                                                    // The tint comes from
                                                    // android.graphics.Color.parseColor on color.color.
                                                    // A string it does not recognise throws and fails
                                                    // the whole header.
                                                    Icon(
                                                        modifier = Modifier.fillMaxSize(),
                                                        painter = painterResource(id = R.drawable.ic_device_smartphone),
                                                        contentDescription = "",
                                                        tint = Color(android.graphics.Color.parseColor(color.color))
                                                    )
                                                }
                                            }
                                        }
                                    })

                                Spacer(modifier = Modifier.padding(5.dp))
                            }
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(10.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(
                                        text = "Size",
                                        color = AppColors.highlight,
                                        modifier = Modifier.padding(horizontal = 10.dp)
                                    )

                                    Spacer(modifier = Modifier.padding(5.dp))
                                }
                            }

                            // This size row sits directly under the header Column, after the inner
                            // Column that holds only the "Size" label. Each circle gets the same
                            // size-select lambda that the collection screen uses.
                            LazyRow(
                                contentPadding = PaddingValues(vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    items(state.selectedSize) { size ->

                                        CircleWithText(
                                            text = size.size,
                                            size = size,
                                            onSelect = SelectSizeEventLambda(events, size)
                                        )

                                    }

                                })
                        }
                    }
                    // One row per merchandise below the header; a tap opens its collection point.
                    MerchandiseListBuilder(state, events, navHostController)(this)
                })
        }

        // The dialog is visible exactly while errorMessage is non-empty. Dismissing it clears the
        // messages.
        errorDialog(
            state.errorMessage.isNotEmpty(),
            state.errorMessage,
            MerchandiseFirstOptionClick(events)
        )
    }
}

/**
 * One list card for a merchandise item with its image, name and points. The whole card forwards
 * taps to redeemMerchandise, and the caller decides what a tap does.
 */
@Composable
fun SmileMerchantItem(merch: Merchandise, redeemMerchandise: () -> Unit) {
    // clickable comes after the 10dp by 15dp padding, so taps in that outer margin are not caught
    // by the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 15.dp).clickable {
                redeemMerchandise.invoke()
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
        border = BorderStroke(1.5.dp, color = AppColors.container)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // An empty media list gives a null model and no image, so nothing throws here and
            // fails the whole list that contains this item.
            AsyncImage(
                model = merch.media.firstOrNull()?.original_url,
                contentDescription = "",
                modifier = Modifier
                    .width(80.dp)
                    .height(50.dp),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The name is held to 155dp wide and at most two lines at 25sp. Text that runs
                // past the second line is clipped, which is Text's default overflow.
                Text(
                    text = merch.name,
                    color = AppColors.highlight,
                    maxLines = 2,
                    modifier = Modifier
                        .width(155.dp)
                        .padding(start = 10.dp),
                    fontSize = 25.sp
                )

                Spacer(modifier = Modifier.height(5.dp))

                // Renders the points with a fixed suffix, so 250 is shown as "250 Points",
                // matching the collection screen's format.
                Text(
                    text = "${merch.points} Points",
                    color = AppColors.highlight,
                    modifier = Modifier
                        .width(155.dp)
                        .padding(start = 10.dp)
                )
            }


        }
    }
}
