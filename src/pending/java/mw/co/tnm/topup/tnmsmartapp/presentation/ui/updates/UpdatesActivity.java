/*
 * Shows a notice that the installed app version has expired and sends the user to the app store
 * page to upgrade. It reuses the launch layout, fills its two text views with the expiry message
 * and makes the error layout visible. The update button is wired to updateNow.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.updates;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mw.co.tnm.topup.tnmsmartapp.R;

public class UpdatesActivity extends AppCompatActivity {

    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    @BindView(R.id.subTextView)
    TextView subTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Views must be bound before the texts are set, or the fields would still be null here.
        ButterKnife.bind(this);

        messageTextView.setText("App Version Expired");
        subTextView.setText("Please upgrade to the new version to enjoy new features and performance improvements");

        errorLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.updateNowButton)
    public void updateNow(){
        // ACTION_VIEW on a store details URI for this app's package id lets whichever installed
        // app handles that scheme open the listing.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=mw.co.tnm.topup.tnmsmartapp"));
        startActivity(intent);
    }
}
