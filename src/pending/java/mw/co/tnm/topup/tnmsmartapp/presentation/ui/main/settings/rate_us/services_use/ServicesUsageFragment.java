/*
 * Services-use step of the rate-us flow: two check boxes whose checked labels form the answer.
 * Next loads the last stored rating and passes it to ServicesUsePresenter.saveDetails. saveDetails
 * pulls the answer back through getAnswer, then saves it and calls goToNextFragment, or calls
 * showError instead. Navigation in both directions goes through the hosting RateUsActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.services_use;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.RateUsActivity;

public class ServicesUsageFragment extends Fragment implements ServicesUseView {
    @BindView(R.id.cbPersonal)
    CheckBox cbPersonal;
    @BindView(R.id.cbBusiness)
    CheckBox cbBusiness;

    private View view;
    private ServicesUsePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_services_usage, container, false);
        // Binding fills cbPersonal and cbBusiness, which getRating reads on every Next click.
        ButterKnife.bind(this, view);
        this.presenter = new ServicesUsePresenter(this, DatabaseManager.getInstance());
        return view;
    }

    @Override
    public String getAnswer() {
        return getRating();
    }

    public String getRating() {
        // Each checked box adds its label plus a comma. Labels P and B both checked give "P,B,",
        // and with none checked the result is empty, which the presenter rejects.
        String ratingValues = "";
        if (cbPersonal.isChecked())
            ratingValues += cbPersonal.getText().toString() + ",";

        if (cbBusiness.isChecked())
            ratingValues += cbBusiness.getText().toString() + ",";

        return ratingValues;
    }

    @Override
    public void showError(String message) {
        // Cancelling keeps the user on this step so they can pick an answer, unlike the
        // recommendations screen, which navigates away.
        new AlertDialog.Builder(this.getActivity())
                .setMessage(message)
                .setNegativeButton("Ok", (dialog, which) -> dialog.cancel()).show();
    }

    @Override
    public void goToNextFragment() {
        // Without a host activity there is nothing to navigate; the cast assumes RateUsActivity.
        if (this.getActivity() == null) return;
        ((RateUsActivity) this.getActivity()).next_fragment(this.view);
    }

    @OnClick(R.id.btnNext)
    public void next() {
        // The presenter writes the answer onto this instance and saves it.
        RateUs rating = presenter.getLastRating().getInstance();
        presenter.saveDetails(rating);
    }

    @OnClick(R.id.btnBack)
    public void back() {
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
