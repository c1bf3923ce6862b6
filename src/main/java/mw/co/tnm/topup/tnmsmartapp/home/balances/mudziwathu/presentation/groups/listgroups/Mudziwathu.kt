/*
 * Renders the Mudziwathu group list screen from a GroupListState and sends user actions through
 * the events callback. Groups starts an initial load once through loadGroups. It shows a title bar
 * whose back action finishes the host activity, a header row, and a swipe-to-refresh area whose
 * spinner follows state.isLoading and whose list body is drawn by GroupsActions. A non-empty
 * errorMessage opens invalidPinDialog, but only when a stored phone number exists. MenuColumn
 * wraps any content in a rounded white lazy column, and GroupItem draws one numbered, clickable
 * group row.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.invalidPinDialog
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Group
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * pin is passed unchanged to both loadGroups and GetGroupsClick, and navHostController may be null
 * when handed on to GroupsActions.
 */
@Composable
internal fun Groups(navHostController: NavHostController? = null,state: GroupListState,events:(ListGroupsItem) -> Unit,pin:String?){
    val context= LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val dataStoreManager = DataStoreManager(context)
    // The cast requires Groups to be hosted in an Activity context and throws otherwise; this
    // activity is finished by both the top bar action and the dialog dismiss.
    val activity = LocalContext.current as Activity
    // Because the key is Unit, the initial load runs once when Groups enters composition, not
    // again on recompositions caused by new state.
    LaunchedEffect(Unit){
        loadGroups(events, pin)
    }

    // Gives null when preferences are unset or lack USER_PHONE, because a null preferences object
    // makes contains yield null, which fails the == true check.
    val phoneNumber = if (SmartApp.preferences?.contains("USER_PHONE") == true) {
        SmartApp.preferences?.getString("USER_PHONE", null)
    } else {
        null
    }
    Box {
        // Inside the swipe area, GetGroupsClick(events, pin) is evaluated during composition, and
        // its return value becomes the refresh callback.
        Column(modifier = Modifier.fillMaxSize()) {
            smartAppTopAppBar(stringResource(R.string.mudziwathu_toolbar_title), true) {
                activity.finish()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.headerBackground.copy(alpha = 0.3f)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //my groups text
                Text(
                    text = "Your groups",
                    modifier=Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            // Display groups
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = state.isLoading),
                onRefresh = GetGroupsClick(events, pin),
                indicator = { swipeState, triggerDistance ->
                    SwipeRefreshIndicator(state = swipeState, refreshTriggerDistance = triggerDistance)
                }
            ) {
                GroupsActions(state, navHostController).content()
            }
        }
        // The dialog is never composed without a stored phone number, so in that case an error
        // message alone shows nothing here.
        phoneNumber?.let {
            invalidPinDialog(
                showDialog = state.errorMessage.isNotEmpty(),
                errorMessage = state.errorMessage,
                phoneNumber = it,
                onDismiss = { activity.finish() })
        }
    }
}
/**
 * All content is placed in a single lazy item, so it is composed as one block rather than item by
 * item, under a 10 dp rounded clip and white background.
 */
@Composable
internal fun MenuColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    LazyColumn(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
    )
    {
        item {
            content()
        }
    }
}
/**
 * index is zero-based and the badge shows index+1, so the first group (index 0) reads 1;
 * GroupItemClick(navHostController, group) is evaluated at composition and its result becomes the
 * click handler.
 */
@Composable
internal fun GroupItem(navHostController: NavHostController? = null,group: Group,index:Int){
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = GroupItemClick(navHostController, group))
            .padding(vertical = 3.dp)
    ) {
        Row(modifier= Modifier
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 10.dp)
            .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
            ){
            // Group index
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(AppColors.indexBackground)
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "${index+1}",
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge.copy(color = AppColors.primary))
            }
            Spacer(modifier = Modifier.width(30.dp))
            // Group name
            Text(text = group.name,
                style = TextStyle(color = AppColors.surface, fontSize = 15.sp))

            // Takes all leftover row width, which pushes the arrow icon to the far end however
            // long the name is.
            Spacer(modifier = Modifier.weight(1f))

            // Right arrow

            Icon(painter = painterResource(id = R.drawable.ic_arrow_right_white_24dp), contentDescription = "Right Arrow", tint = AppColors.surface)

        }
        // Adds 3 dp below each row on top of the Column's vertical padding, spacing consecutive
        // items apart.
        Spacer(modifier = Modifier.height(3.dp))
    }
}
