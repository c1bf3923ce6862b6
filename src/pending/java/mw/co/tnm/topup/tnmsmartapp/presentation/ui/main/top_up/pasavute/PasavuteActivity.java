/*
 * Loads the current airtime and internet discount offers and presents them as two swipeable tabs.
 * On creation it shows a loading dialog and asks PasavutePresenter to fetch the offers, then the
 * presenter calls back into one of the PasavuteView methods. On success the two offer lists are
 * put in static fields, and the tab fragments read them when their views are built. An HTTP 412
 * reply swaps the whole screen to a loan layout that shows the server's error text. Any other
 * error closes the loader and shows an alert.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import dmax.dialog.SpotsDialog;

import java.util.List;

import javax.annotation.Nullable;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Airtime;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.Internet;
import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteData;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.pasavute.PasavuteFragsAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime.AirtimeFragment;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet.InternetFragment;

import okhttp3.ResponseBody;

public class PasavuteActivity extends AppCompatActivity implements PasavuteView {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.pasavuteTabs)
	@Nullable
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	@Nullable
	ViewPager viewPager;
	/**
	 * These are shared with AirtimeFragment and InternetFragment and stay null until showPasavute
	 * runs. Since setupViewPager only creates the fragments after they are assigned, the fragments
	 * can read them directly.
	 */
	public static List<Airtime> airtime;
	public static List<Internet> internet;
	/**
	 * The loan views exist only in the loan layout, so they are optional and stay null until
	 * setToolbar rebinds after the layout swap.
	 */
	@BindView(R.id.tvPasavuteLoan)
	@Nullable
	TextView tvPasavuteLoan;
	@BindView(R.id.tvPasavuteLoanBalance)
	@Nullable
	TextView tvPasavuteLoanBalance;

	private PasavutePresenter presenter;
	private SharedPreferenceManager sharedPreferenceManager;
	private PasavuteFragsAdapter adapter;
	/**
	 * The loading dialog is kept so that whichever callback answers first can dismiss it. Each
	 * callback null-checks it.
	 */
	private android.app.AlertDialog spotsDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pasavute);
		setToolbar();
		sharedPreferenceManager = new SharedPreferenceManager(this);
		presenter = new PasavutePresenter(this, this,
				TNMSmartApp.get().getSmartAppService());
		// This relies on the tabs being present in activity_pasavute, the layout bound just
		// before.
		tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.colorPrimary));

		// The request starts as soon as the screen is built. Its outcome returns only through the
		// PasavuteView callbacks.
		getPasavuteDiscounts();
	}

	private void setToolbar() {
		// Binding happens here rather than in onCreate, so each call rebinds the fields to
		// whatever layout is current. showLoan depends on this after it calls setContentView.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Each call builds a fresh dialog and replaces the reference. The presenter's reply is what
	 * dismisses it.
	 */
	public void getPasavuteDiscounts() {
		spotsDialog = new SpotsDialog.Builder()
				.setContext(this).setMessage("Loading pasavute...").build();
		spotsDialog.show();
		presenter.getPasavute();
	}

	@Override
	public String getAccessToken() {
		// This falls back to an empty string when nothing is stored. The presenter then sends the
		// header "Bearer " with no token.
		return sharedPreferenceManager.retrievePreference("accessToken", "");
	}

	@Override
	public String getDeviceFlag() {
		return sharedPreferenceManager.retrievePreference("deviceFlag", "");
	}

	@Override
	public void showPasavute(PasavuteData pasavuteData) {
		if (spotsDialog != null) spotsDialog.dismiss();
		// The statics must be set before setupViewPager, because the fragments' showBands reads
		// them.
		PasavuteActivity.airtime = pasavuteData.getAirtimes();
		PasavuteActivity.internet = pasavuteData.getInternets();
		setupViewPager();
	}

	@Override
	public void showLoan(ResponseBody response) {
		if(spotsDialog != null) spotsDialog.dismiss();
		// This replaces the tabbed layout entirely, so the pager and tabs are no longer on screen
		// after a 412.
		setContentView(R.layout.pasavute_loan_error_item);
		setToolbar();
		// NetworkHelper extracts the display text from the raw error body of the 412 reply.
		tvPasavuteLoanBalance.setText(NetworkHelper.getRequestErrorData(response));
	}

	@Override
	public void showMessage(String message) {
		if(spotsDialog != null) spotsDialog.dismiss();
		new android.app.AlertDialog.Builder(this)
				.setTitle("Error")
				.setMessage(message)
				.setNegativeButton("Ok",
						(dialog, which) ->
								dialog.dismiss()).show();
	}

	private void setupViewPager() {
		// Pages are added in order, so Airtime is the first tab and Bundles the second.
		adapter = new PasavuteFragsAdapter(getSupportFragmentManager());

		adapter.addFragment(new AirtimeFragment(), "Airtime");
		adapter.addFragment(new InternetFragment(), "Bundles");

		tabLayout.setupWithViewPager(viewPager);
		viewPager.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow acts like the back button, and the event still passes to the
		// superclass.
		if(item.getItemId() ==android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
