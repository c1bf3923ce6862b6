/*
 * Final rate-us step: reads a recommendation score from a seek bar and submits the accumulated
 * rating through RecommendationsPresenter. onCreateView binds the views and builds the presenter,
 * the preference store and a progress dialog. A Next click shows that dialog, loads the last
 * stored rating and hands it to submitRating. The presenter and RatingCallback report back through
 * showError or showSuccessMessage. Each of those dismisses the dialog and offers an Ok button that
 * opens MainActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.warkiz.widget.IndicatorSeekBar;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.RateUsActivity;

public class RecommendationsFragment extends Fragment implements RecommendationsView {
    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;

    /**
     * Inflated root, kept so back() can hand it to RateUsActivity.
     */
    private View view;
    private RecommendationsPresenter presenter;
    /**
     * Progress dialog shown while submitting and dismissed by either result method.
     */
    private AlertDialog dialog;
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recommendations, container, false);
        ButterKnife.bind(this, view);

        // The presenter and preference store are only created when the fragment has an activity,
        // and the getters and next() rely on both.
        if (this.getActivity() != null) {
            this.presenter = new RecommendationsPresenter(this.getActivity(), this,
                    DatabaseManager.getInstance(), TNMSmartApp.get().getSmartAppService());
            this.sharedPreferenceManager = new SharedPreferenceManager(this.getActivity());
        }

        // Built once here so next() and both result methods share the same instance.
        this.dialog = new SpotsDialog.Builder()
                .setContext(this.getActivity())
                .setMessage("Submitting, please wait...")
                .build();

        return view;
    }

    @Override
    public String getAccessToken() {
        // Read afresh on each call; the presenter prefixes it with "Bearer ".
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag");
    }

    @Override
    public int getAnswer() {
        // Slider position; the presenter treats 0 as no answer and rejects it.
        return seekBar.getProgress();
    }

    @Override
    public void showError(String message) {
        // Dismissed first because errors also arrive after next() has shown the dialog, for
        // example a zero slider value rejected by submitRating.
        if (dialog != null) dialog.dismiss();

        // Pressing Ok opens MainActivity for every error, including that empty-answer message.
        new AlertDialog.Builder(this.getActivity())
                .setMessage(message)
                .setNegativeButton("Ok",
                        (dialog, which) ->
                                startActivity(new Intent(getContext(), MainActivity.class))).show();
    }

    @Override
    public void showSuccessMessage(String message) {
        if (dialog != null) dialog.dismiss();
        // Checked after dismissing, so the dialog is closed even when the fragment has left its
        // activity before the response arrived.
        if (this.getActivity() == null) return;

        new AlertDialog.Builder(this.getActivity())
                .setMessage(message)
                .setTitle("Feedback")
                .setPositiveButton("Ok",
                        (dialog, which) ->
                                startActivity(new Intent(getActivity(), MainActivity.class))).show();
    }

    @OnClick(R.id.btnNext)
    public void next() {
        // Shown before submitting; both the validation error and the network results dismiss it
        // through the view methods.
        dialog.show();

        // Works on the object getInstance returns for the last stored rating, which the earlier
        // steps filled in.
        RateUs rating = presenter.getLastRating().getInstance();
        presenter.submitRating(rating);
    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Back navigation is delegated to the host activity, which the cast requires to be a
        // RateUsActivity.
        if (this.getActivity() == null) return;
        ((RateUsActivity) this.getActivity()).previous_fragment(this.view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
