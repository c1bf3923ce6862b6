/*
 * Shows the transfer success layout on creation; it keeps no state of its own.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mw.co.tnm.topup.tnmsmartapp.R;

public final class TransferReceiptActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_success_content);
    }
}
