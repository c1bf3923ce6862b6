/*
 * Shows the current user's SIM registration profile and swaps the whole screen layout to match the
 * result. onCreate shows a progress dialog and starts a SimRegPresenter. The presenter reads the
 * access token and device flag back through this activity, and when the request finishes it calls
 * one of the show methods. Each show method dismisses the dialog, replaces the content view, then
 * re-binds the ButterKnife fields so they point at the new layout before filling them. Fields
 * whose ids are absent from the current layout are left null by that binding.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.sim_reg;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.simreg.SimRegData;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

public class SimRegActivity extends AppCompatActivity implements SimRegView {

    @BindView(R.id.simreg)
    ConstraintLayout constraintLayout;
    /**
     * Holds the most recent binding; setToolbar replaces it after each layout swap, and onDestroy
     * unbinds whichever one is current.
     */
    Unbinder unbinder;
    /**
     * Progress dialog shown while the request runs; every show method dismisses it first.
     */
    AlertDialog  alertDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_idNumber)
    TextView idNumber;
    @BindView(R.id.tv_idType)
    TextView idType;
    @BindView(R.id.tv_idExpiry)
    TextView idExpiry;
    @BindView(R.id.tv_postalAddress)
    TextView tv_postalAddress;
    @BindView(R.id.tv_resAddress)
    TextView tv_resAddress;
    @BindView(R.id.tv_linkedNumbs)
    TextView tv_linkedNumbs;
    @BindView(R.id.tv_entityName)
    TextView tv_entityName;
    @BindView(R.id.tv_certificateType)
    TextView tv_certificateType;
    @BindView(R.id.tv_certificateNumber)
    TextView tv_certificateNumber;
    @BindView(R.id.tv_certificateExpiry)
    TextView tv_certificateExpiry;
    @BindView(R.id.tv_certTypeLbl)
    TextView tv_certTypeLbl;
    @BindView(R.id.tv_associatedNumber)
    TextView tv_associatedNumber;
    @BindView(R.id.linkedNumbs)
    RelativeLayout linkedNumbs;
    @BindView(R.id.tv_postalLbl)
    TextView tv_postalLbl;
    @BindView(R.id.view_postAddress)
    View view_postAddress;

private SharedPreferenceManager sharedPreferenceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_reg);
        // Binds the fields against activity_sim_reg; the toolbar must exist in that layout or
        // binding fails.
        unbinder= ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
       // Created before the presenter because checkRegistration reads the token and device flag
       // through this activity synchronously.
       sharedPreferenceManager=new SharedPreferenceManager(this);

       // Built with this activity as context and shown at once, so progress stays visible until a
       // show method dismisses it.
       alertDialog =  new SpotsDialog.Builder().setContext(SimRegActivity.this)
               .setMessage("Checking SIM Registration Status").build();

        alertDialog.show();

        // The activity is passed both as the Context, used for the connectivity check on failure,
        // and as the view; checkRegistration enqueues the request and returns immediately.
        SimRegPresenter simRegPresenter=new SimRegPresenter(this,this, TNMSmartApp.get().getSmartAppService());
           simRegPresenter.checkRegistration();
    }

    @Override
    public String getAccessToken() {
        // Read under the accessToken key; the presenter prefixes it with Bearer before sending.
        return sharedPreferenceManager.retrievePreference("accessToken","");
    }

    @Override
    public String getDeviceFlag() {
        // Read under the deviceFlag key and passed unchanged to the service call.
        return sharedPreferenceManager.retrievePreference("deviceFlag","");
    }

    @Override
    public void showIndividualData(SimRegData simRegData) {
        if(alertDialog !=null) alertDialog.dismiss();
        // Replacing the content view discards the old views, so the fields point at stale views
        // until setToolbar re-binds them.
        setContentView(R.layout.individual_subscriber);

        View view = findViewById(R.id.individualLayout);
        // If the inflated layout lacks individualLayout, the method stops before re-binding and
        // nothing is filled.
        if(view==null){
            return;
        }
        setToolbar();
        //        for Individuals
        try {
            // A field absent from this layout, or a null postal address or linked-number list,
            // throws NullPointerException; the catch below then leaves the remaining fields unset.
            tvName.setText(simRegData.getFullName());
            tvGender.setText(simRegData.getGender());
            dob.setText(simRegData.getDob());
            tvPhoneNumber.setText(simRegData.getMsisdn());
            idNumber.setText(simRegData.getIdNumber());
            idType.setText(simRegData.getIdType());
            idExpiry.setText(simRegData.getIdExpiryDate());
            tv_resAddress.setText(simRegData.getAreaAndDistrict());


            // The postal address and its label are made visible only when the address is
            // non-empty; otherwise their visibility stays as the layout defines it.
            if(!simRegData.getPostalAddress().isEmpty()){
                tv_postalAddress.setText(simRegData.getPostalAddress());
               tv_postalAddress.setVisibility(View.VISIBLE);
               tv_postalLbl.setVisibility(View.VISIBLE);
            }
            // Linked numbers are shown only when the list has at least one entry, and the
            // displayed text comes from getAssociatedNumbers rather than from the list itself.
            if(simRegData.getLinkedMsisdns().size() > 0){
                tv_associatedNumber.setText(simRegData.getAssociatedNumbers());
                linkedNumbs.setVisibility(View.VISIBLE);
                tv_linkedNumbs.setVisibility(View.VISIBLE);
                tv_associatedNumber.setVisibility(View.VISIBLE);
            }


        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void showBusinessData(SimRegData simRegData) {
        if(alertDialog !=null) alertDialog.dismiss();
         setContentView(R.layout.business_subscriber);

        // Same guard as the individual case: without businesslayout nothing is re-bound or filled.
        View view = findViewById(R.id.businesslayout);
        if(view==null){
            return;
        }
        setToolbar();

        //           for business
        try {
            tv_entityName.setText(simRegData.getEntityName());
            tvPhoneNumber.setText(simRegData.getMsisdn());
            tv_resAddress.setText(simRegData.getAreaAndDistrict());
            // Unlike the individual screen, the postal address here is set without an emptiness
            // check.
            tv_postalAddress.setText(simRegData.getPostalAddress());
            tv_certificateType.setText(simRegData.getCertificateType());
            tv_certificateNumber.setText(simRegData.getCertificateNumber());
            // Certificate expiry and its label appear only for a non-empty expiry date; a null
            // date throws and is caught below.
            if(!simRegData.getCertificateExpiryDate().isEmpty()){
                tv_certTypeLbl.setVisibility(View.VISIBLE);
                tv_certificateExpiry.setVisibility(View.VISIBLE);
                tv_certificateExpiry.setText(simRegData.getCertificateExpiryDate());
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void showNotRegistered() {
      if (alertDialog!= null) alertDialog.dismiss();

        // The not-registered layout only gets its toolbar; no data fields are filled.
        setContentView(R.layout.not_registerd);
         setToolbar();
    }
    /**
     * Re-binds the fields and installs the current layout's toolbar as the action bar with an up
     * arrow; it must run after every setContentView, because the previous toolbar belonged to the
     * discarded layout.
     */
    private void setToolbar(){
        // the content view was replaced, so views must be bound again
        unbinder= ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button and closes this screen.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {
        if(alertDialog !=null) alertDialog.dismiss();

        // Errors are shown over an unfilled individual layout so the screen still has a toolbar;
        // if that layout lacks individualLayout, the method returns and no error dialog appears.
        setContentView(R.layout.individual_subscriber);
        View view = findViewById(R.id.individualLayout);

        if(view==null){
            return;
        }

        setToolbar();
        // The OK button only cancels the dialog, and the screen stays on the unfilled layout.
        AlertDialog.Builder builder=new AlertDialog.Builder(SimRegActivity.this)
                .setTitle("Error")
                .setMessage(message)
                .setNegativeButton("OK", (dialog, which) -> {
                    dialog.cancel();
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the latest binding; calling unbind twice on the same binding throws.
        unbinder.unbind();
    }
}
