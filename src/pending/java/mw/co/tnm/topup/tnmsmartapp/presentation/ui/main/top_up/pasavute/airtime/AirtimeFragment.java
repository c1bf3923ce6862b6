/*
 * Shows the airtime discount offers as a list and lets the user buy one. The first list comes from
 * PasavuteActivity's static airtime field without a network call. Pull-to-refresh reloads it
 * through PasvuteAirtimePresenter. Tapping an item reaches buy via the adapter, which shows a
 * loader and starts the purchase. The presenter answers with a success dialog that opens
 * MainActivity, an error dialog, or, for a 412 on refresh, a relaunch of PasavuteActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute.AirtimeAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.PasavuteActivity;

public class AirtimeFragment extends Fragment implements PasavuteAirtimeView{

	@BindView(R.id.rvPasavuteAirtime)
	RecyclerView rvPasavuteAirtime;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.tvNoPasavute)
	TextView tvNoPasavute;

	/**
	 * This is created only when the fragment is attached in onCreateView. Refresh and buy both use
	 * it.
	 */
	private PasvuteAirtimePresenter presenter;
	private SharedPreferenceManager sharedPreferenceManager;
	private android.app.AlertDialog spotsDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pasavute_airtime, container, false);
		// Views must be bound before anything below touches them.
		ButterKnife.bind(this, view);
		if(getActivity() != null) {
			sharedPreferenceManager = new SharedPreferenceManager(getActivity());
			presenter = new PasvuteAirtimePresenter(getActivity(), this,
					TNMSmartApp.get().getSmartAppService());
		}
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		// A refresh reloads from the server. showPasavute is the callback that stops the spinner.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			presenter.getPasavute();
		});
		showBands();
		return view;
	}

	private void showBands() {
		// This requires PasavuteActivity.airtime to be set already. With an empty list, only the
		// empty-state text is shown and the list gets no adapter.
		if(PasavuteActivity.airtime.isEmpty()) {
			tvNoPasavute.setVisibility(View.VISIBLE);
		} else {
			rvPasavuteAirtime.setLayoutManager(new LinearLayoutManager(getActivity()));
			// Passing this as the adapter's view is how an item tap calls buy with that item's
			// code.
			rvPasavuteAirtime.setAdapter(new AirtimeAdapter(PasavuteActivity.airtime, this));
		}
	}

	@Override
	public void buy(String productCode) {
		// This dialog stays up until showMessage or showSuccessMessage dismisses it.
		spotsDialog = new SpotsDialog.Builder()
				.setContext(getActivity()).setMessage("Buying pasavute airtime...").build();
		spotsDialog.show();
		presenter.buyAirtime(productCode);
	}

	@Override
	public String getAccessToken() {
		return sharedPreferenceManager.retrievePreference("accessToken", "");
	}

	@Override
	public String getDeviceFlag() {
		return sharedPreferenceManager.retrievePreference("deviceFlag", "");
	}

	@Override
	public void showMessage(String title, String message) {
		// This skips the dialog if the fragment is no longer attached to an activity.
		if(getActivity() == null) return;

		if(spotsDialog != null) spotsDialog.dismiss();
		new androidx.appcompat.app.AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setMessage(message)
				.setNegativeButton("Ok",
						(dialog, which) -> {
							dialog.dismiss();
						}).show();
	}

	@Override
	public void showSuccessMessage(String title, String message) {
		if(getActivity() == null) return;

		if(spotsDialog != null) spotsDialog.dismiss();
		new androidx.appcompat.app.AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("Ok",
						(dialog, which) -> {
							// Confirming a successful purchase sends the user to MainActivity.
							getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
							dialog.dismiss();
						}).show();
	}

	@Override
	public void showPasavute(PasavuteData pasavuteData) {
		swipeRefreshLayout.setRefreshing(false);
		// Unlike showBands, this switches both views, so a refresh can move between the empty
		// state and the list in either direction.
		if(pasavuteData.getAirtimes().isEmpty()) {
			tvNoPasavute.setVisibility(View.VISIBLE);
			rvPasavuteAirtime.setVisibility(View.GONE);
		} else {
			tvNoPasavute.setVisibility(View.GONE);
			rvPasavuteAirtime.setVisibility(View.VISIBLE);
			rvPasavuteAirtime.setLayoutManager(new LinearLayoutManager(getActivity()));
			// The refreshed list comes from the response. PasavuteActivity.airtime is not updated.
			rvPasavuteAirtime.setAdapter(new AirtimeAdapter(pasavuteData.getAirtimes(), this));
		}
	}

	@Override
	public void showLoan() {
		if(getActivity()== null) return;
		// A 412 on refresh reopens PasavuteActivity, which repeats its own fetch and shows the
		// loan screen.
		getActivity().startActivity(new Intent(getActivity(), PasavuteActivity.class));
	}
}
