/*
 * Screen for reporting an incident. On creation it asks the presenter for the issue list and fills
 * a category spinner from it. It refills the problem spinner whenever a category is picked.
 * Submitting shows a progress dialog and hands control to the presenter, which reads location,
 * category and problem back through the view methods and answers through showLocationError,
 * showValidationError, showError or showSuccess. The single dialog field is shared by loading and
 * submitting, and loadIssues, showValidationError, showError and showSuccess dismiss it before
 * showing their result.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.report_incident;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.issues.Data;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

public class ReportIncidentActivity extends AppCompatActivity implements ReportIncidentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spCategories)
    Spinner spCategories;
    @BindView(R.id.spProblem)
    Spinner spProblem;
    @BindView(R.id.tiLocation)
    TextInputLayout tiLocation;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.layoutIncident)
    LinearLayout layoutIncident;

    /**
     * Progress dialog shared by loading and submitting; getIssues replaces it, so later submits
     * reuse that instance with a new message.
     */
    private AlertDialog dialog;

    private ReportIncidentPresenter presenter;

    private SharedPreferenceManager sharedPreferenceManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_incident);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The activity is passed twice: as the Context the presenter uses for its connectivity
        // check, and as the view it reports back to.
        presenter = new ReportIncidentPresenter(this, this, TNMSmartApp.get().getSmartAppService());

        sharedPreferenceManager = new SharedPreferenceManager(this);

        dialog = new SpotsDialog.Builder().setContext(this)
                .setMessage("Submitting incident...")
                .build();

        // Must run after the presenter and preference manager exist, because the presenter
        // immediately reads the access token and device flag through this activity.
        getIssues();
    }

    /**
     * Shows a loading dialog, then starts the asynchronous issue fetch; the dialog stays up until
     * loadIssues or showError dismisses it.
     */
    private void getIssues(){
        dialog = new SpotsDialog.Builder().setContext(this)
                .setMessage("Loading...")
                .build();
        dialog.show();

        presenter.getIssues();
    }



    @Override
    public String getIncident() {
        return null;
    }

    @Override
    public String getLocation() {
        return etLocation.getText().toString();
    }

    @Override
    public void showLocationError(String message) {
        tiLocation.setError(message);
    }

    @Override
    public void loadIssues(List<Data> data) {

        if(dialog != null)
        {
            dialog.dismiss();
        }

        List<String> categories = new ArrayList<>();

        for(int i = 0; i < data.size(); i++){
            categories.add(data.get(i).getCategory());
        }

        ArrayAdapter<String> categoriesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<String>(categories));
        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategories.setAdapter(categoriesAdapter);

        // Each category selection rebuilds the problem spinner from that entry's problems. With an
        // empty data list no item exists, so getCategory returns its placeholder and a submit
        // stops at "Please choose category".
        spCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadProblemsSpinner(i, data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Copies the problems of entry i into a new adapter, replacing what the problem spinner showed
     * before; an entry with no problems leaves the spinner empty, so getProblem returns its
     * placeholder.
     */
    private void loadProblemsSpinner(int i, List<Data> data) {

        List<String> problems = new ArrayList<>();
        for(int j = 0; j < data.get(i).getProblems().size(); j++){
            problems.add(data.get(i).getProblems().get(j));

        }

        ArrayAdapter<String> problemsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new ArrayList<String>(problems));
        problemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProblem.setAdapter(problemsAdapter);
    }

    /**
     * Bound to the submit button; reuses the current dialog with a new message and lets the
     * presenter validate and send.
     */
    @OnClick(R.id.btnSubmit)
    public void submitIncident(){
        dialog.setMessage("Submitting incident...");
        dialog.show();
        presenter.getIncident();
    }

    @Override
    public String getCategory() {
        // Returns the placeholder "Category" when nothing is selected; the presenter compares
        // against that text ignoring case, so a real item named that way is refused too.
        if (spCategories.getSelectedItem() == null) return "Category";
        return spCategories.getSelectedItem().toString();
    }

    @Override
    public String getProblem() {
        // Same placeholder scheme as getCategory, using "Problem".
        if (spProblem.getSelectedItem() == null) return "Problem";
        return spProblem.getSelectedItem().toString();
    }

    @Override
    public void showValidationError(String message) {
        // Dismisses any progress dialog first, then shows an alert whose Ok button only closes
        // that alert.
        if (dialog != null) {
            dialog.dismiss();
        }

        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message)
                .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    @Override
    public String getAccessToken() {
        // Read from shared preferences on every call; the presenter adds the "Bearer " prefix.
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag");
    }

    @Override
    public void showError(String message) {
        if(dialog != null){
            dialog.dismiss();
        }

        // Errors go to a long Snackbar anchored on the incident layout rather than a dialog, so
        // the form stays usable.
        Snackbar.make(layoutIncident, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess(String message) {
        if(dialog != null){
            dialog.dismiss();
        }

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Ok",(dialog, i)->{
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts like Back; the item is still passed on to super afterwards.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
