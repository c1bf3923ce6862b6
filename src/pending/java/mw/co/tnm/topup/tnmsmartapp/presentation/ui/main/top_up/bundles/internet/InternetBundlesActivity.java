/*
 * Screen that lists internet bundles grouped under tags and forwards buy and favorite requests to
 * InternetBundlesPresenter. On start and on swipe-to-refresh it asks the presenter for data
 * bundles, and the presenter's callbacks come back through the InternetBundlesView methods here. A
 * horizontal tag row and the bundle list below it both read from the last loaded Data, held in
 * allBundles, so switchTag needs showBundles to have stored a result first. Each action opens a
 * loading dialog held in spotsDialog, which the result callbacks dismiss.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.Data;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.Tag;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles.BundleTagsAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles.BundlesAdapter;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class InternetBundlesActivity extends AppCompatActivity implements InternetBundlesView {

    @BindView(R.id.rvBundlesTags) RecyclerView rvBundlesTags;
    @BindView(R.id.rvInternetBundles) RecyclerView rvInternetBundles;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    private BundleTagsAdapter bundleTagsAdapter;
    private BundlesAdapter bundlesAdapter;
    private LinearLayoutManager favLayoutManager, bundlesLayoutManager;
    private SharedPreferenceManager sharedPreferenceManager;

    private InternetBundlesPresenter presenter;
    private AlertDialog spotsDialog;
    /**
     * Last non-null bundle response; stays null until showBundles receives data, and switchTag
     * indexes into it.
     */
    private Data allBundles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_internet_bundles);
        // Must run after setContentView so the @BindView ids exist in the inflated layout; it
        // fills the four view fields above.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        sharedPreferenceManager = new SharedPreferenceManager(this);

        bundlesLayoutManager = new LinearLayoutManager(this);
        // The activity is passed both as the view and as the Context the presenter uses for
        // connectivity checks after a failed call.
        presenter = new InternetBundlesPresenter(this, TNMSmartApp.get().getSmartAppService(), this);

        //OnRefresh swipeContainer
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull refresh opens no loading dialog; showBundles or showMessage turn the spinner off
        // when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.getDataBundles();
        });

        getBundles();
    }

    /**
     * Opens a fresh loading dialog and requests data bundles; also used to reload the list after a
     * favorite change is confirmed.
     */
    private void getBundles(){
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Loading internet bundles...").build();
        spotsDialog.show();
        presenter.getDataBundles();
    }

    @Override
    public String getAccessToken() {
        // Read by the presenter for every request and sent as a bearer token; an unset preference
        // yields an empty token.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showConnectionError(String msg) {
        // The null check matters only before the first dialog exists; dismissing a dialog that is
        // already closed has no effect.
        if(spotsDialog != null) spotsDialog.dismiss();
    }

    @Override
    public void showBundles(Data bundles) {
        if(spotsDialog != null) spotsDialog.dismiss();
        if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

        // A null value still stops both loading indicators but leaves the current lists and
        // allBundles unchanged.
        if(bundles == null) return;
        allBundles = bundles;
        // Only the first entry of getAll() is shown; it and its tag list must be non-empty, or
        // get(0) throws IndexOutOfBoundsException.
        showBundleTags(allBundles.getAll().get(0).getTags());

        // The list starts on the first tag, index 0, matching the first item of the tag row.
        bundlesAdapter = new BundlesAdapter(allBundles.getAll().get(0).getTags().get(0).getSubCategories(), this);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        // set a header position callback to set elevation on the header
        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            if (Build.VERSION.SDK_INT >= 21)
                header.setElevation(newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8.f : 0.f);
        });

        bundlesLayoutManager.isAutoMeasureEnabled();
        // The same LinearLayoutManager instance is reused every time a new adapter is attached.
        rvInternetBundles.setLayoutManager(bundlesLayoutManager);
        rvInternetBundles.setHasFixedSize(true);
        rvInternetBundles.setNestedScrollingEnabled(false);
        rvInternetBundles.setAdapter(bundlesAdapter);
    }

    /**
     * Rebuilds the horizontal tag row from scratch on every load, with a new adapter and a new
     * layout manager.
     */
    private void showBundleTags(List<Tag> tags){
        bundleTagsAdapter = new BundleTagsAdapter(tags, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvBundlesTags.setLayoutManager(linearLayoutManager);
        rvBundlesTags.setAdapter(bundleTagsAdapter);
    }

    @Override
    public void switchTag(Integer position) {
        // position indexes the first group's tag list, e.g. 2 shows the third tag's subcategories;
        // allBundles must already be set by showBundles.
        bundlesAdapter = new BundlesAdapter(allBundles.getAll().get(0).getTags().get(position).getSubCategories(), this);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        // set a header position callback to set elevation on the header
        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            if (Build.VERSION.SDK_INT >= 21)
                header.setElevation(newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8.f : 0.f);
        });

        bundlesLayoutManager.isAutoMeasureEnabled();
        rvInternetBundles.setLayoutManager(bundlesLayoutManager);
        rvInternetBundles.setHasFixedSize(true);
        rvInternetBundles.setNestedScrollingEnabled(false);
        rvInternetBundles.setAdapter(bundlesAdapter);
    }

    @Override
    public void buyBundle(int subId) {
        // Replaces the dialog reference; the purchase callback dismisses it through showMessage or
        // showConnectionError.
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Buying a bundle...").build();
        spotsDialog.show();
        presenter.buyBundle(subId);
    }

    @Override
    public void addFavoriteBundle(int subId) {
        // A successful favorite change ends in showSuccessMessage, whose OK button reloads the
        // list.
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Adding as favorite...").build();
        spotsDialog.show();
        presenter.addFavoriteBundle(subId);
    }

    @Override
    public void removeFavorite(int subId) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Removing as favorite...").build();
        spotsDialog.show();
        presenter.removeFavorite(subId);
    }

    @Override
    public void showMessage(String message, String msg) {
        if(spotsDialog != null) spotsDialog.dismiss();
        if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        // Its OK button only closes the dialog, so unlike showSuccessMessage the bundle list is
        // not reloaded.
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(msg)
                .setNegativeButton("Ok", (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    @Override
    public void showSuccessMessage(String message, String msg) {
        // Unlike showMessage this leaves the swipe spinner alone; the reload started from the OK
        // button ends it when showBundles runs.
        if(spotsDialog != null) spotsDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(msg)
                .setPositiveButton("Ok", (dialog, which) -> {
                    // Reloads bundles behind a new loading dialog so the list reflects the change
                    // just made.
                    getBundles();
                    dialog.cancel();
                })
                .show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow enabled in onCreate acts like the back button; the call
                // still falls through to super.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
