/*
 * Builds the confirm-deposit column: a GroupBalanceCard for the group, a PIN text field and a send
 * button, separated by calls that use the same 20f spacing. The PIN field sends each edit through
 * an OnPinChanged that is kept across compositions. Its keyboard action sends a SendMoneyEvent
 * through OnSendMoneyClicked, which only opens the receipt. The button sends through
 * OnGroupSendAction, which also pops back to the group route, and it is enabled only when the PIN
 * has exactly four characters. Every value shown comes from the state and formattedAmount captured
 * when the instance was created.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.g_2
import androidx.navigation.z_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.mlkit_vision_common.V2_2
import compose.ComposeGroups
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.GroupBalanceCard
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * The inputs are captured once, so a new instance is needed to show a newer GroupDepositState or
 * amount.
 */
internal class ConfirmDepositColumn(
    private val state: GroupDepositState,
    private val formattedAmount: String,
    private val event: Function1<GroupDepositEvent, Unit>,
    private val dirty: Int,
    private val context: Context,
    private val navHostController: z_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer is checked through B only when changed masked with 0xb equals 2. For
        // example, changed = 2 gives 2 and is checked, while changed = 3 gives 3 and the body
        // always runs.
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            (composer as m_2).P()
        } else {
            val modifierCompanion = l_2.b
            val columnModifier = androidx.compose.foundation.layout.m_2.o(U.b, 10f, 0.0f, 2)
            val composerImpl = composer as m_2
            // Each group started here is closed by the endGroups call at the end, so the code
            // between them must not return early.
            composerImpl.U(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(f_2.c, androidx.compose.ui.a_2.r0, composerImpl)
            composerImpl.U(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val nodeConstructor = g_2.b
            val materializer = androidx.compose.ui.layout.m_2.n(columnModifier)
            // If composerImpl.a is not a c_2, n_2.F is called and a NullPointerException is
            // thrown, so nothing below runs.
            if (composerImpl.a !is c_2<*>) {
                n_2.F()
                throw NullPointerException()
            }
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            n_2.U(g_2.g, composerImpl, measurePolicy)
            n_2.U(g_2.f, composerImpl, localMap)
            val setCompositeKeyHash = g_2.j
            // The hash update is skipped only when O is false and K already returns the
            // compositeKeyHash read earlier.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeGroups.startContent(0, materializer, l0_2(composerImpl), composerImpl, 2058660585)
            // Every spacing call below reuses this one value, so changing it changes all three.
            val spacing = 20f
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifierCompanion, spacing))
            GroupBalanceCard(
                state.groupName,
                V2_2.a(2131886133, composerImpl),
                K1_2.i("K", formattedAmount),
                state.groupCode,
                "Group Code",
                state.amountDescription,
                false,
                composerImpl,
                24576,
                64
            )
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifierCompanion, spacing))
            val fillMaxWidth = U.a
            val pinLabel = V2_2.a(2131886202, composerImpl)
            // The keyboard action sends with an OpenReceiptAction, so this path opens the receipt
            // without popping back to the group route, unlike the button.
            val keyboardActions = u_2(OnSendMoneyClicked(event, state, context), null, null, 62)
            // Any non-empty pinError marks the field as in error. A length of 0 clears it.
            val isPinError = state.pinError.length > 0
            // The pin handler is kept across recompositions while the event callback stays the same
            composerImpl.U(1157296644)
            // A new OnPinChanged is built and handed to f0 only when g(event) returns true or K
            // returns h.a. Otherwise the object returned by K is reused.
            val eventChanged = composerImpl.g(event)
            var onPinChanged = composerImpl.K()
            if (eventChanged || onPinChanged == androidx.compose.runtime.h.a) {
                onPinChanged = OnPinChanged(event)
                composerImpl.f0(onPinChanged)
            }
            composerImpl.t(false)
            @Suppress("UNCHECKED_CAST")
            val pinChangeHandler = onPinChanged as Function1<String, Unit>
            // The field's text and error both come from state. Edits leave only as SetPin events,
            // so the shown PIN changes only when a new state reaches this column.
            textFieldOutlined(
                fillMaxWidth,
                state.mpambaPin,
                pinLabel,
                true,
                7,
                keyboardActions,
                4,
                pinChangeHandler,
                isPinError,
                false,
                state.pinError,
                null,
                null,
                composerImpl,
                1600518,
                0,
                6656
            )
            androidx.compose.foundation.layout.m_2.c(composerImpl, U.b(modifierCompanion, spacing))
            // The button is enabled only for a PIN of exactly four characters: "123" or "12345"
            // leave it disabled. Each composition builds a new OnGroupSendAction from the current
            // state.
            filledButton(
                fillMaxWidth,
                V2_2.a(2131886182, composerImpl),
                AppColors.primary,
                false,
                state.mpambaPin.length == 4,
                OnGroupSendAction(event, state, context, navHostController),
                composerImpl,
                390,
                8
            )
            // This closes the groups opened above and must stay after the last child.
            ComposeGroups.endGroups(composerImpl, false, true, false, false)
        }
    }
}
