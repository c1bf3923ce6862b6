/*
 * Shows the network rating question as a radio group and sends the user's choice to
 * NetworkPresenter. onCreateView inflates the layout, binds widgets and click handlers, and only
 * then builds the presenter. Pressing Next fetches the last stored rating and hands it to the
 * presenter. The presenter pulls the checked label through getAnswer and responds with showError
 * or goToNextFragment. Back and forward navigation both pass the inflated root view to the host
 * RateUsActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.network;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.RateUsActivity;

public class NetworkFragment extends Fragment implements NetworkView {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rdPoor)
    RadioButton rdPoor;
    @BindView(R.id.rdAverage)
    RadioButton rdAverage;
    @BindView(R.id.rdGood)
    RadioButton rdGood;
    @BindView(R.id.rdvGood)
    RadioButton rdvGood;
    @BindView(R.id.rdExcellent)
    RadioButton rdExcellent;
    private NetworkPresenter presenter;
    private View view;

    public NetworkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_network, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created after binding because saveDetails calls getAnswer, which needs
        // radioGroup to be set.
        presenter = new NetworkPresenter(this, DatabaseManager.getInstance());
        return view;
    }

    @Override
    public String getAnswer() {
        return getRating();
    }

    private String getRating() {
        // Turns the checked button into its label. For example, if rdExcellent is checked, its
        // text becomes the stored network answer. With no button checked, no case matches, and the
        // empty string triggers the presenter's error.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rdPoor:
                return rdPoor.getText().toString();
            case R.id.rdAverage:
                return rdAverage.getText().toString();
            case R.id.rdGood:
                return rdGood.getText().toString();
            case R.id.rdvGood:
                return rdvGood.getText().toString();
            case R.id.rdExcellent:
                return rdExcellent.getText().toString();
        }
        return "";
    }

    @Override
    public void showError(String error) {
        new AlertDialog.Builder(getActivity())
                .setMessage(error)
                .setNegativeButton("Ok", (dialog, id) -> dialog.cancel()).show();
    }

    @Override
    public void goToNextFragment() {
        // Does nothing once the fragment has no activity; otherwise the host must be a
        // RateUsActivity.
        if (getActivity() == null) return;
        ((RateUsActivity)getActivity()).next_fragment(view);
    }

    @OnClick(R.id.btnNext)
    public void next() {
        // The network answer is set on the object that getInstance returns from the last saved
        // rating, and that object is passed to the presenter.
        RateUs us = presenter.getLastRating().getInstance();
        presenter.saveDetails(us);
    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Uses the same detached check and host cast as goToNextFragment.
        if (getActivity() == null) return;
        ((RateUsActivity)getActivity()).previous_fragment(view);
    }



    @Override
    public void onAttach(Context context) {
        // Only delegates to the superclass; nothing from the context is stored.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
