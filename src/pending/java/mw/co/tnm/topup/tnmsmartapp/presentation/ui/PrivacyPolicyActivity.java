/*
 * Consent screen shown before the launcher: two sentences carry a tappable "Privacy Policy" link
 * that opens PolicyActivity, and a checkbox gates the Continue button. Views are bound at the
 * start of onCreate, and every listener set afterwards relies on that order. Pressing Continue
 * records the consent through SessionManager, starts LauncherActivity and closes this screen.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher.LauncherActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @BindView(R.id.tvTsAndCs) TextView tvTsAndCs;
    @BindView(R.id.tvMorePrivacy) TextView tvMorePrivacy;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btnContinue) Button btnContinue;
    @BindView(R.id.cbPrivacy) CheckBox cbPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must come before any field use below; the view fields are null until it runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        SpannableString spannableString = new SpannableString("I have read the Privacy Policy");
        SpannableString spannableString2 = new SpannableString("Please read the rest of the Privacy Policy for details on how we manage the data we collect through this app.");

        // Both spans open the same PolicyActivity; updateDrawState paints the link in the accent
        // colour and removes the default underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyPolicyActivity.this, PolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PrivacyPolicyActivity.this, PolicyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 16, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Here "Please read the rest of the " is 28 characters, so 28 to 42 again covers exactly
        // "Privacy Policy".
        spannableString2.setSpan(clickableSpan2, 28, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTsAndCs.setText(spannableString);
        tvMorePrivacy.setText(spannableString2);
        // Without LinkMovementMethod the TextViews would draw the spans but never deliver taps to
        // their onClick.
        tvTsAndCs.setMovementMethod(LinkMovementMethod.getInstance());
        tvMorePrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // Continue starts disabled and becomes usable only once the checkbox is ticked; unticking
        // disables it again and restores the platform default button background.
        btnContinue.setEnabled(false);

        cbPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                btnContinue.setEnabled(true);
                btnContinue.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                btnContinue.setEnabled(false);
                btnContinue.setBackgroundResource(android.R.drawable.btn_default);
            }
        });
    }

    @OnClick(R.id.btnContinue)
    public void goToLogin() {
        // createPrivacySession records the consent; finish removes this screen so that Back from
        // the launcher does not return here.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.createPrivacySession();
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the home item finishes the screen, but every item, handled or not, is reported as
        // consumed by returning true.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then moveTaskToBack(true) sends the whole task to the
        // background instead of revealing an earlier screen.
        super.onBackPressed();
        moveTaskToBack(true);
    }
}
