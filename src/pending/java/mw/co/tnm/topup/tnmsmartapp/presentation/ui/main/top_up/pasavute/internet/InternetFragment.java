/*
 * Shows the list of Pasavute internet bundles and lets the user buy one, as the view side of
 * PasavuteInternetPresenter. The list is first filled from the static PasavuteActivity.internet
 * collection. A swipe-to-refresh asks the presenter to fetch fresh data, which comes back through
 * showPasavute. The adapter is handed this fragment so it can call buyBundle, which opens a
 * progress dialog that the presenter's later showMessage or showSuccessMessage call dismisses.
 * Credentials for each request are read from shared preferences when the presenter asks for them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteData;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute.InternetAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.PasavuteActivity;

public class InternetFragment extends Fragment implements PasavuteInternetView {

    @BindView(R.id.rvPasavuteInternet)
    RecyclerView rvPasavuteInternet;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvNoPasavute)
    TextView tvNoPasavute;

    /**
     * Created in onCreateView, and only when the fragment is attached to an activity.
     */
    private PasavuteInternetPresenter presenter;
    /**
     * Progress dialog for the current purchase; buyBundle replaces it each time and either message
     * callback dismisses it.
     */
    private android.app.AlertDialog spotsDialog;
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pasavute_internet, container, false);

        // Assigns the @BindView fields, so it must run before any of them is used below.
        ButterKnife.bind(this, view);

        // Presenter and preferences both need a Context, so they are built only when an activity
        // is attached.
        if (getActivity() != null) {
            presenter = new PasavuteInternetPresenter(getActivity(), this,
                    TNMSmartApp.get().getSmartAppService());
            sharedPreferenceManager = new SharedPreferenceManager(getActivity());
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The refresh waits 500 ms before fetching; the null check skips the fetch if the bound
        // views were cleared (as unbind does) during that delay.
        swipeRefreshLayout.setOnRefreshListener(() ->

                new Handler().postDelayed(() -> {
                    if (swipeRefreshLayout != null) {
                        presenter.getPasavute();
                    }
                }, 500));

        showBundles();

        return view;
    }

    /**
     * Fills the list from the shared PasavuteActivity.internet collection without a network call;
     * an empty collection only reveals the empty-state text and leaves the list without an
     * adapter.
     */
    private void showBundles() {
        if (PasavuteActivity.internet.isEmpty()) {
            tvNoPasavute.setVisibility(View.VISIBLE);

        } else {
            rvPasavuteInternet.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPasavuteInternet.setAdapter(new InternetAdapter(PasavuteActivity.internet, this));
        }
    }

    @Override
    public void buyBundle(int bundleId) {
        // A new dialog is built for each purchase and kept in the field so the presenter's reply
        // can dismiss it.
        spotsDialog = new SpotsDialog.Builder()
                .setContext(getActivity())
                .setMessage("Buying pasavute bundle...")
                .build();
        spotsDialog.show();
        presenter.buyBundle(bundleId);
    }

    @Override
    public String getAccessToken() {
        // Read again on every request, so a token stored after this fragment was created is still
        // used.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showMessage(String title, String message) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        // Also stops a pull-to-refresh spinner, because getPasavute errors arrive here too.
        swipeRefreshLayout.setRefreshing(false);
        // Dialogs need an attached activity; when the fragment is detached, the message is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Ok", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showSuccessMessage(String title, String message) {
        // Dismissed before the attachment check, so a detached fragment still closes
        // the progress dialog.
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> {
                    // Confirming a successful purchase leaves this screen by opening MainActivity.
                    getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showPasavute(PasavuteData data) {
        // Puts a fresh adapter over the returned list; unlike showBundles, it also hides the
        // empty-state text when results exist, so a later non-empty refresh clears an earlier
        // empty state.
        swipeRefreshLayout.setRefreshing(false);
        if (data.getInternets().isEmpty()) {
            tvNoPasavute.setVisibility(View.VISIBLE);
        } else {
            tvNoPasavute.setVisibility(View.GONE);
            rvPasavuteInternet.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvPasavuteInternet.setAdapter(new InternetAdapter(data.getInternets(), this));
        }

    }

    @Override
    public void showLoan() {
        // Reached when the bundle fetch answers HTTP 412; opens PasavuteActivity on top of this
        // screen.
        if (getActivity() == null) {
            return;
        }

        getActivity().startActivity(new Intent(getActivity(), PasavuteActivity.class));
    }
}
