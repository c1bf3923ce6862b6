/*
 * Handles the context-available event for one of five transfer activities, chosen by an integer
 * given at construction. Each branch casts the shared host to its activity type and returns if
 * that activity's injected flag is already set. Otherwise it sets the flag, then fetches the
 * activity's generated component and casts it to the matching component interface. The flag is set
 * before the fetch, so a second callback does nothing even if the first fetch threw.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class TransferCallback implements OnContextAvailableListener {
    // Selects which activity this listener injects.
    public final int kind;
    public final BaseActivity host;

    /**
     * The kind must match the host's runtime class; for example, kind 1 needs a
     * ConfirmWalletActivity, and any mismatch throws ClassCastException in onContextAvailable.
     */
    public TransferCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ConfirmTransferActivity confirmTransferActivity = (ConfirmTransferActivity) this.host;
                // The per-activity flag keeps the component lookup to the first callback for that
                // activity instance.
                if (confirmTransferActivity.injected) {
                    return;
                }
                confirmTransferActivity.injected = true;
                ((ConfirmTransferComponent) confirmTransferActivity.generatedComponent()).getClass();
                return;
            case 1:
                ConfirmWalletActivity confirmWalletActivity = (ConfirmWalletActivity) this.host;
                if (confirmWalletActivity.injected) {
                    return;
                }
                confirmWalletActivity.injected = true;
                ((ConfirmWalletComponent) confirmWalletActivity.generatedComponent()).getClass();
                return;
            case 2:
                TransferToMerchantActivity transferToMerchantActivity = (TransferToMerchantActivity) this.host;
                if (transferToMerchantActivity.injected) {
                    return;
                }
                transferToMerchantActivity.injected = true;
                ((TransferToMerchantComponent) transferToMerchantActivity.generatedComponent()).getClass();
                return;
            case 3:
                TransfersActivity transfersActivity = (TransfersActivity) this.host;
                if (transfersActivity.injected) {
                    return;
                }
                transfersActivity.injected = true;
                ((TransfersComponent) transfersActivity.generatedComponent()).getClass();
                return;
            // Every kind outside 0 to 3, including negatives such as -1 or large values such as 9,
            // lands here.
            default:
                WalletTransferActivity walletTransferActivity = (WalletTransferActivity) this.host;
                if (walletTransferActivity.injected) {
                    return;
                }
                walletTransferActivity.injected = true;
                ((WalletTransferComponent) walletTransferActivity.generatedComponent()).getClass();
                return;
        }
    }
}
