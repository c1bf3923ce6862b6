/*
 * Shows the user's balance screen: name, phone, main balance, a list of bundles and an image
 * carousel. onCreateView binds the views, requests the contacts permission, builds a presenter
 * over the app's service and preferences, and either shows balances cached on MainActivity or
 * starts a fetch. The presenter answers through the BalancesView callbacks below, which clear the
 * loading dialog and refresh spinner, fill the views, or show errors, update prompts, expiry or
 * logout. presenter, sharedPreferenceManager and alertDialog are created only when an activity is
 * attached, and later calls rely on them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.balances;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Data;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneContact;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.VersionManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.balances.BalancesAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.usage.UsageActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.updates.UpdatesActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BalancesFragment extends Fragment implements BalancesView {

    @BindView(R.id.rv_balances)
    RecyclerView balancesRv;
    @BindView(R.id.layoutBalance)
    LinearLayout balanceLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.carouselView)
    CarouselView carouselView;

    private BalancesPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;
    private static final int RESULT_PICK_CONTACT = 1001;
    /**
     * Root of the inflated layout; used as the Snackbar anchor and as the sign that onCreateView
     * has run.
     */
    private View balanceView;
    AlertDialog alertDialog;

    private String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    /**
     * Drawable ids for the carousel; the page count comes from this array's length, so adding an
     * id adds a page.
     */
    int[] sampleImages = {R.drawable.ad_7, R.drawable.ad_10, R.drawable.ad_2, R.drawable.ad_3, R.drawable.ad_4, R.drawable.ad_8, R.drawable.ad_9};

    public BalancesFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        balanceView = inflater.inflate(R.layout.fragment_balance, container, false);
        ButterKnife.bind(this, balanceView);
        if (getActivity() != null) {
            getActivity().setTitle("Balances");
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            // Requested on every view creation; loadBalances and the refresh listener only fetch
            // once READ_CONTACTS is held.
            EasyPermissions.requestPermissions(getActivity(), "Contacts permission is required to show balances", RESULT_PICK_CONTACT, PERMISSIONS);

            // initialize sharedPrefs
            sharedPreferenceManager = new SharedPreferenceManager(getActivity());

            // initialize the presenter
            presenter = new BalancesPresenter(this, TNMSmartApp.get().getSmartAppService(), getActivity(), sharedPreferenceManager);

            // Loading dialog shown by loadBalances and dismissed by showBalances,
            // showConnectionError and onDestroyView.
            alertDialog = new SpotsDialog.Builder()
                    .setContext(getActivity())
                    .setMessage("Loading balances...")
                    .build();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull waits 500 ms, then fetches only if the contacts permission is held; otherwise it
        // stops the spinner itself, since no presenter callback would clear it.
        swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if (swipeRefreshLayout != null)
                if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS))
                    presenter.getBalances();
                else
                    swipeRefreshLayout.setRefreshing(false);
        }, 500));


        // MainActivity.allBalances works as a shared cache: when set, it is shown at once with no
        // network call; when null, a fetch is started.
        if (MainActivity.allBalances == null) {
            loadBalances();
        } else {
            showBalances(MainActivity.allBalances);
        }

        carouselView.setPageCount(sampleImages.length);

        // Each page loads the drawable at its position, resized to fit the ImageView.
        carouselView.setImageListener((position, imageView) -> Picasso.get().load(sampleImages [position]).fit().into(imageView));

        return balanceView;
    }

    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    public void loadBalances() {
        if (balanceView==null)
            return ;
        if (getActivity() == null)
            return;
        if (!((MainActivity) getActivity()).getCurrentFragment().toString().contains("BalancesFragment"))
            return;
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS)) {
            alertDialog.show();
            presenter.getBalances();
        }
    }


    @OnClick(R.id.layoutCount)
    public void openUsage() {
        // With no connection the usage screen is not opened and the message goes through
        // showConnectionError instead.
        if (!NetworkHelper.hasInternetConnection(getContext()))
            showConnectionError("No internet connection...");
        else {
            startActivity(new Intent(getActivity(), UsageActivity.class));
        }
    }

    @OnClick(R.id.accountsLayout)
    public void openAccounts() {
        startActivity(new Intent(getActivity(), AccountsActivity.class));
    }


    @Override
    public void showBalances(Data allBalances) {
        // The dialog and spinner are cleared before the activity check, so they stop even when
        // nothing else can be shown.
        if (alertDialog != null)
            alertDialog.dismiss();

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        Crashlytics.log("Showing balances before permission");
        if (getActivity() == null)
            return;
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS)) {
            Crashlytics.log("Showing balances after permission");

            // Name rule: a non-empty server name is used as is; an empty one is looked up by phone
            // in the contacts, falling back to "No Name". Without the permission tvName is left
            // unchanged while phone, amount and bundles still fill.
            if (allBalances.getBalances().getName().isEmpty()) {
                // get name using other means
                PhoneContact phoneContact = new PhoneContact(getContext(), allBalances.getBalances().getPhone());
                tvName.setText(phoneContact.getName() != null ? phoneContact.getName() : "No Name");
            } else
                tvName.setText(allBalances.getBalances().getName());

        }
        tvPhone.setText(allBalances.getBalances().getPhone());

        tvAmount.setText(allBalances.getBalances().getBalance().getValue());

        // The list is rebuilt on every call with a fresh adapter over the bundle list, each row
        // using the balance_dot drawable; nested scrolling is off so the enclosing layout scrolls
        // it.
        balancesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        balancesRv.setNestedScrollingEnabled(false);
        BalancesAdapter balancesAdapter = new BalancesAdapter(getContext(), allBalances.getBalances().getBundles(), R.drawable.balance_dot);
        balancesRv.setAdapter(balancesAdapter);

    }


    @Override
    public String getAccessToken() {
        // Both getters return an empty string when nothing is stored under the key.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showConnectionError(String message) {
        // Returns when the fragment is not attached, so a late network failure does not touch a
        // detached screen.
        if (!isAdded())
            return;
        if (alertDialog != null)
            alertDialog.dismiss();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (balanceView != null) {
            Snackbar snackbar = Snackbar.make(balanceView, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void showUpdateWarning(String message) {
        if (getActivity() == null)
            return;
        // Offers an update: UPDATE opens the app's store listing through a market URI, CANCEL just
        // closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("Update Available")
                .setMessage(message)

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("UPDATE", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=mw.co.tnm.topup.tnmsmartapp"));
                    startActivity(intent);
                })

                .setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    @Override
    public void showExpired() {
        if (getActivity() == null)
            return;
        // send to expired activity
        startActivity(new Intent(getActivity(), UpdatesActivity.class));
        getActivity().finish();
    }

    @Override
    public Integer getCurrentVersion() {
        // Returns 0 when no activity is attached, otherwise the installed version code.
        if (getActivity() == null)
            return 0;
        return VersionManager.getVersionCode(getActivity());

    }

    @Override
    public void logoutUser() {
        // Logout is handed to SessionManager and does nothing when the fragment is detached.
        if (getActivity() == null)
            return;
        SessionManager sessionManager = new SessionManager(getActivity());
        sessionManager.logoutUser();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the loading dialog from outliving the fragment's view and leaking
        // its window.
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
