/*
 * Compose screens for an e-ticketing purchase: an event list with expandable ticket categories, a
 * phone or card number entry step, and a PIN confirmation step. None of the screens holds flow
 * state. Each reads the shared ETicketingState and reports user input by calling the event
 * callback with ETicketingAction values. Those callbacks come from handler factories such as
 * PhoneNumberChangeHandler, PinChangeHandler and ConfirmPaymentClickAction, which all take the
 * same event function. The only local UI state is the expand flag that each event row keeps with
 * remember.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventData
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.GetEventCategories
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState
import mw.co.tnm.topup.tnmsmartapp.theme.Gray200
import mw.co.tnm.topup.tnmsmartapp.theme.mainColor
import mw.co.tnm.topup.tnmsmartapp.theme.textColor
import mw.co.tnm.topup.tnmsmartapp.theme.ticket

/**
 * Builds the number-entry step: a header naming the chosen category and event, an outlined field
 * bound to state.phoneNumber, and a full-width CONTINUE button. The field shows only what state
 * holds, so typed text appears only after PhoneNumberChangeHandler(event) pushes it back through
 * the state.
 */
@Composable
fun PhoneNumberScreen(event: (ETicketingAction) -> Unit, state: ETicketingState){
    Column(
        modifier=Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 10.dp)){
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(id = R.drawable.ic_baseline_credit_card_24),
                contentDescription = "",
                modifier = Modifier
                    .size(45.dp)
            )
            Spacer(modifier= Modifier.width(20.dp))
            // String templates and String.plus both render a null as the text "null", so with
            // nothing selected the header reads "null Ticket null".
            Text(text ="${state.selectedCategory?.categoryName} "+ "Ticket " +state.selectedEvent?.eventName,
                fontWeight = FontWeight.Medium,
                style = TextStyle(fontSize = 17.sp, color = textColor))
        }
        Spacer(modifier= Modifier.height(20.dp))
        // The arguments to textFieldOutlined are positional: modifier, value, label, a flag, IME
        // action, keyboard actions, keyboard type, change handler and a second flag. The first
        // flag is false here and true on the PIN field.
        textFieldOutlined(
            Modifier.fillMaxWidth(),
            state.phoneNumber,
            "Phone number/Card number/Code",
            false,
            ImeAction.Done,
            KeyboardActions(),
            KeyboardType.Phone,
            PhoneNumberChangeHandler(event),
            false,
            errorMessage = ""
        )
        Spacer(modifier= Modifier.height(20.dp))
        filledButton(Modifier.fillMaxWidth(), text = "CONTINUE",color= mainColor, onClick = CancelClickHandler(event))
    }
}

/**
 * Fills the whole screen with a lazy list whose items are spaced 10dp apart. The item builder
 * comes from TicketsLazyListContent(0, event, state), so the rows come entirely from state.
 */
@Composable
fun TicketsScreen(event: (ETicketingAction) -> Unit, state: ETicketingState){
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        content = TicketsLazyListContent(0, event, state),
    )
}

/**
 * Draws a full-width section label on a Gray200 band at 30% alpha, with 10dp padding around the
 * text.
 */
@Composable
fun Heading(title:String){
 Row(verticalAlignment = Alignment.CenterVertically,
     modifier= Modifier
     .fillMaxWidth()
     .background(
         color = Gray200.copy(alpha = 0.3f)
     )) {
     Text(text =title,
         modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
         style = TextStyle(fontSize = 15.sp, color = ticket),)
 }

}
/**
 * Renders one service group as a white rounded card. Each entry in data.events becomes a tappable
 * header with its own expand toggle and an animated panel of ticket categories below it. The
 * service name sets the icon for every row in the group.
 */
@Composable
fun Ticket(
  state:ETicketingState,  data:EventData,
  event: (ETicketingAction) -> Unit, ){
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .padding(10.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp),
                )
        ) {

                // The loop uses forEachIndexed so that the index can decide where dividers go.
                data.events.forEachIndexed { index, it ->

                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier
                            .padding(10.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                shape = RoundedCornerShape(10.dp),
                                color = Color.White
                            )
                    ) {
                        // remember is called inside the loop, so Compose ties each flag to the
                        // row's position in the loop. If data.events changes order or size, a flag
                        // can end up on a different event.
                        var expanded by remember { mutableStateOf(false) }

                        Column(
                            modifier = Modifier
                                .padding(10.dp)
                                .clickable {
                                    // The click sends GetEventCategories for this event before it
                                    // flips the flag. The request therefore goes out on collapse
                                    // as well as on expand.
                                    event(GetEventCategories(it))
                                    expanded = !expanded
                                }
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                modifier = Modifier.fillMaxWidth()) {
                                // Football events get their own icon, everything else a music icon
                                Icon(
                                    painter = painterResource(id =
                                   if(data.serviceName.lowercase().startsWith("football")) R.drawable.ic_baseline_sports_soccer_24 else R.drawable.ic_baseline_audiotrack_24),
                                    contentDescription = "", modifier = Modifier.size(25.dp),
                                    tint = MaterialTheme.colorScheme.tertiary
                                )
                                Text(
                                    text = it.eventName,
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Image(
                                    painter = painterResource(id = if(expanded) R.drawable.ic_baseline_arrow_drop_up_24 else R.drawable.ic_baseline_arrow_drop_down_24),
                                    contentDescription = "",
                                )
                            }
                        }
                        // The categories panel is composed only while expanded is true.
                        // expandVertically and shrinkVertically animate its height in and out.
                        AnimatedVisibility(
                            visible = expanded,
                            enter = expandVertically(),
                            exit = shrinkVertically(),
                        ) {
                            // TicketCategoriesContent returns a function that takes the
                            // AnimatedVisibilityScope receiver. Calling it with this emits the
                            // category rows inside the panel.
                            TicketCategoriesContent(state, it, event, 0)(this)
                        }

                    }

                    // Dividers go only between events. For example, with three events a divider
                    // follows index 0 and index 1 but not index 2.
                    if (index!=data.events.size-1){
                        Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.3.dp, color = Gray200 )
                    }
                }

        }

}

/**
 * Draws one tappable ticket row: a card icon, the title over the description, the price, and a
 * gray chevron. A tap anywhere on the row calls onClick.
 */
@Composable
fun TicketItem(title:String, description:String, price:String, onClick: ()->Unit){
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }) {
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_credit_card_24),
            contentDescription = ""
        )
        Spacer(modifier= Modifier.width(10.dp))
        Column(verticalArrangement = Arrangement.SpaceBetween, modifier = Modifier) {
            Text(
                title,
                style = TextStyle(
                    color = ticket,
                    fontWeight = FontWeight.SemiBold
                ), )
            Text(
                description,
                style = TextStyle(
                    color = ticket
                ), )
        }
        // This spacer takes all leftover width, which pushes the price and the chevron to the
        // right edge however long the title is.
        Spacer(modifier = Modifier.weight(1f))
        // The price string is shown unformatted after a "MK " prefix, so "1500" displays as "MK
        // 1500".
        Text(
            "MK $price",
            style = TextStyle(
                color = mainColor,
                fontWeight = FontWeight.SemiBold
            ), )
        Spacer(modifier = Modifier.width(5.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_right_24),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Gray200)
        )
    }
}

/**
 * Builds the confirmation step: an elevated summary card from ConfirmPaymentCardContent(state), a
 * prompt naming the category and event, a PIN field bound to state.pin, and a CONFIRM button. The
 * prompt renders null selections as "null", just like the number-entry header.
 */
@Composable
fun ConfirmPaymentScreen(event: (ETicketingAction) -> Unit, state: ETicketingState){
    // The Android context can only be read during composition. It is captured here so the CONFIRM
    // click action can use it later, outside composition.
    val context = LocalContext.current
    Column(
        modifier=Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 5.dp)){
        ElevatedCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            ConfirmPaymentCardContent(state)
        }
        Text(text ="Enter Mpamba Pin to confirm buying ${state.selectedCategory?.categoryName} Ticket ${state.selectedEvent?.eventName}",
            modifier = Modifier.padding(start = 5.dp, top = 20.dp, end = 5.dp),
            fontWeight = FontWeight.Medium,
            style = TextStyle(fontSize = 15.sp, color = textColor))
        // The PIN field passes true as the first flag, where the number field passes false. It
        // uses the phone keypad. PinChangeHandler(event) routes each edit back into state.pin.
        textFieldOutlined(
            Modifier.fillMaxWidth(),
            state.pin,
            "Pin",
            true,
            ImeAction.Done,
            KeyboardActions(),
            KeyboardType.Phone,
            PinChangeHandler(event),
            false,
            errorMessage = ""
        )
        Spacer(modifier= Modifier.height(20.dp))
        // ConfirmPaymentClickAction receives both the event callback and the captured context when
        // the screen composes, and the resulting lambda runs on tap.
        filledButton(Modifier.fillMaxWidth(), text = "CONFIRM",color= mainColor, onClick = ConfirmPaymentClickAction(event, context))
    }
}
