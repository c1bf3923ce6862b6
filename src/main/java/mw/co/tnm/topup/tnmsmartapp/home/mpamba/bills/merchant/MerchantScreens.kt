/*
 * Holds the two merchant payment screens and the readable labels that name them. GetMerchant
 * supplies a merchant code in one of three ways: scanning a QR code once the camera is allowed,
 * typing it, or picking a contact. PayMerchant collects amount and description, then confirms with
 * a PIN dialog. Both screens only read MerchantState and report each user action as a
 * MerchantOption through event. Every field therefore shows whatever value the event handler last
 * stored, not what was just typed.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import mw.co.tnm.topup.tnmsmartapp.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.pinDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined

/**
 * toString is overridden per constant, so string conversion gives the readable label: PAY_MERCHANT
 * prints as "Pay Merchant", while name still returns "PAY_MERCHANT".
 */
enum class MerchantScreens {
    GET_MERCHANT {
        override fun toString() = "Merchant"
    },
    PAY_MERCHANT {
        override fun toString() = "Pay Merchant"
    }
}

@Composable
fun GetMerchant(state: MerchantState, event: (MerchantOption) -> Unit) {
    // The context goes to the contact result handler. Together with lifecycleOwner, it is also
    // passed into QrCodeScannerAction when the preview is created.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // CameraGrantedHandler turns the permission answer into events. The request itself is
    // launched only from CameraPermissionRequest.
    val permission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = CameraGrantedHandler(event))
    // Set once the camera preview has been created by the scanner view
    lateinit var previewView: PreviewView

    // PickContact returns a Uri, or null when the user backs out. ContactPickResultHandler gets
    // the context so it can resolve that result.
    val contacts = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickContact(),
        onResult = ContactPickResultHandler(event, context)
    )
    // Keyed on Unit, so MerchantOneEmitter runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(key1 = Unit) {
        MerchantOneEmitter(event)(this)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the 10 dp padding and the 20 dp column gap, this spacer puts the scanner area
            // 50 dp below the top.
            Spacer(Modifier.height(20.dp))

            // A tap anywhere in this column, on the preview, placeholder or label, goes through
            // CameraPermissionRequest.
            Column(
                modifier = Modifier.clickable(onClick = CameraPermissionRequest(permission)),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two AnimatedVisibility blocks use opposite conditions on state.showQrCodeScanner (the camera granted), so
                // only one of them is visible at a time.
                AnimatedVisibility(visible = !state.showQrCodeScanner) {
                    // Placeholder image; its null description marks it as decorative for
                    // accessibility services.
                    Image(painter = painterResource(id = R.drawable.merchant_scan), contentDescription = null)
                }

                AnimatedVisibility(visible = state.showQrCodeScanner) {
                    // The factory runs only when this AndroidView enters composition, not on each
                    // recomposition. Each time the scanner appears, previewView is assigned and
                    // QrCodeScannerAction is sent once. Hiding the block removes the view; showing
                    // it again builds a new PreviewView and sends the action again.
                    AndroidView(
                        factory = { ctx ->
                            previewView = PreviewView(ctx)
                            event(QrCodeScannerAction(context, previewView, lifecycleOwner))
                            previewView
                        }
                    )
                }

                // Spacer plus the two 10 dp gaps leaves 30 dp between the image or preview and the
                // label.
                Spacer(Modifier.height(10.dp))

                Text(
                    text = "SCAN TO PAY",
                )
            }
            Text(text = "OR", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Normal)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows state.merchantCode and reports every keystroke as SetCodeAction, so the
                // text only changes once the handler stores it back in state. Weight 1f gives the
                // field all the width the icon button leaves. An empty codeError means no error;
                // any other text marks the field and is shown as the message.
                textFieldOutlined(
                    modifier = Modifier.weight(1f),
                    value = state.merchantCode,
                    label = "Enter merchant code",
                    enabled = true,
                    imeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(onDone = { }),
                    keyboardType = KeyboardType.Number,
                    onValueChange = { event(SetCodeAction(it)) },
                    isError = state.codeError.isNotEmpty(),
                    errorMessage = state.codeError
                )
                // Opens the contact picker with no input; the picked contact reaches
                // ContactPickResultHandler, which sets the code.
                IconButton(
                    onClick = { contacts.launch(null) }
                ) {
                    Icon(imageVector = Icons.Default.Person, contentDescription = null)
                }
            }
            // CONTINUE sends merchantOptionFive; nothing in this screen checks the code before
            // sending.
            filledButton(
                modifier = Modifier.fillMaxWidth(),
                text = "CONTINUE",
                color = MaterialTheme.colorScheme.primary,
                onClick = MerchantOptionFiveAction(event)
            )
        }
    }
}

@Composable
fun PayMerchant(state: MerchantState, event: (MerchantOption) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Shows state.merchantCode in bold as a read-only card.
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { },
            shape = RoundedCornerShape(4),
            colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.onPrimary)
        ) {
            Text(
                text = state.merchantCode,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(10.dp)
            )
        }

        // The amount is held as text in state.amount and typed on a number keyboard. Each edit
        // goes out as SetAmountAction, and the field never shows an error here.
        textFieldOutlined(
            Modifier.fillMaxWidth(),
            value = state.amount,
            label = "Amount",
            enabled = true,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onDone = { }),
            keyboardType = KeyboardType.Number,
            onValueChange = {
                event(SetAmountAction(it))
            },
            isError = false,
            errorMessage = ""
        )

        // Uses the default keyboard; each edit goes out as SetDescriptionAction.
        textFieldOutlined(
            Modifier.fillMaxWidth(),
            value = state.description,
            label = "Description",
            enabled = true,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onDone = { }),
            onValueChange = { event(SetDescriptionAction(it)) },
            isError = false,
            errorMessage = ""
        )

        // PAY only calls MerchantOptionSevenClick. Whether the PIN dialog appears depends solely on
        // state.showPinDialog.
        filledButton(modifier = Modifier.fillMaxWidth(),
            text = "PAY",
            color = MaterialTheme.colorScheme.primary,
            onClick = MerchantOptionSevenClick(event)
        )
    }
    // Read here so ConfirmPayClick gets the context along with event.
    val context = LocalContext.current
    // The PIN is echoed through SetPinAction and state.pin. Confirming runs ConfirmPayClick, and
    // dismissing runs MerchantOptionThreeClick.
    pinDialog(
        show = state.showPinDialog,
        pin = state.pin,
        onPinChange = { event(SetPinAction(it)) },
        onConfirm = ConfirmPayClick(event, context),
        onDismiss = MerchantOptionThreeClick(event)
    ) {
        // Content passed to pinDialog shows the amount as typed.
        Text(text = state.amount)
    }
}
