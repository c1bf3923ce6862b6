/*
 * Butter Knife binding for the report-incident activity. The constructor looks up each annotated
 * view by id into the activity's fields and attaches a debounced click listener to the submit
 * button that calls submitIncident. unbind clears those fields and detaches the listener. The
 * one-argument constructor searches from the window's decor view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.report_incident;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ReportIncidentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
     */
    private ReportIncidentActivity target;

    /**
     * Kept so unbind can detach the listener from the submit button.
     */
    private View viewSubmit;

    public ReportIncidentActivity_ViewBinding(ReportIncidentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportIncidentActivity_ViewBinding(final ReportIncidentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must keep these ids and types.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spCategories = Utils.findRequiredViewAsType(source, R.id.spCategories, "field 'spCategories'", Spinner.class);
        target.spProblem = Utils.findRequiredViewAsType(source, R.id.spProblem, "field 'spProblem'", Spinner.class);
        target.tiLocation = Utils.findRequiredViewAsType(source, R.id.tiLocation, "field 'tiLocation'", TextInputLayout.class);
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
        target.layoutIncident = Utils.findRequiredViewAsType(source, R.id.layoutIncident, "field 'layoutIncident'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitIncident'");
        viewSubmit = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap triggers submitIncident once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitIncident();
            }
        });
    }

    @Override
    public void unbind() {
        ReportIncidentActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.spCategories = null;
        target.spProblem = null;
        target.tiLocation = null;
        target.etLocation = null;
        target.layoutIncident = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
