/*
 * Shows the voice bundle catalogue with the shared bundles presenter, which reports back through
 * the InternetBundlesView callbacks implemented here. Creation shows a progress dialog and
 * requests voice bundles. showBundles stores the Data, fills a horizontal strip of tags and lists
 * the first tag's sub-categories, and switchTag later rebuilds that list from the stored Data.
 * Purchases and favourite changes each put a new dialog into spotsDialog before calling the
 * presenter. The message callbacks dismiss that dialog, and confirming a success alert triggers a
 * full reload.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.voice;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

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
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet.InternetBundlesPresenter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet.InternetBundlesView;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Reuses the internet bundles view interface, so the presenter talks to this screen only through
 * these overridden methods.
 */
public class VoiceBundlesActivity extends AppCompatActivity implements InternetBundlesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvBundlesTags)
    RecyclerView rvBundlesTags;
    @BindView(R.id.rvInternetBundles)
    RecyclerView rvInternetBundles;
    private BundleTagsAdapter bundleTagsAdapter;
    private BundlesAdapter bundlesAdapter;
    /**
     * Each loading or action method puts a new dialog here; the result callbacks dismiss it when
     * it is non-null.
     */
    private AlertDialog spotsDialog;
    private SharedPreferenceManager sharedPreferenceManager;
    private InternetBundlesPresenter presenter;
    private LinearLayoutManager bundlesLayoutManager;
    private LinearLayoutManager favLayoutManager;
    /**
     * Filled by showBundles and read by switchTag; it is null before the first successful load.
     */
    private Data allBundles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bundles);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; setSupportActionBar relies on the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sharedPreferenceManager = new SharedPreferenceManager(this);
        bundlesLayoutManager = new LinearLayoutManager(this);
        presenter = new InternetBundlesPresenter(this, TNMSmartApp.get().getSmartAppService(), this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe refresh goes straight to the presenter with no progress dialog; showBundles and
        // showMessage stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getVoiceBundles());

        // load bundles
        getBundles();
    }

    /**
     * Called on creation and from the success alert's Ok button; the dialog appears before the
     * request is sent.
     */
    private void getBundles() {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Loading voice bundles...").build();
        spotsDialog.show();
        presenter.getVoiceBundles();
    }

    @Override
    public String getAccessToken() {
        // The access token and device flag are looked up in preferences under fixed keys each time
        // they are asked for.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showConnectionError(String error) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
    }

    @Override
    public void showBundles(Data bundles) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
        allBundles = bundles;
        showBundleTags(bundles.getAll().get(0).getTags());

        bundlesAdapter = new BundlesAdapter(bundles.getAll().get(0).getTags().get(0).getSubCategories(), this);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();

        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float elevation = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8.f : 0.f;
                header.setElevation(elevation);
            }
        });

        bundlesLayoutManager.isAutoMeasureEnabled();
        // The single LinearLayoutManager from onCreate is set again on each load and each tag
        // switch.
        rvInternetBundles.setLayoutManager(bundlesLayoutManager);
        rvInternetBundles.setHasFixedSize(true);

        // With nested scrolling off, scroll events from this list are not passed on to a scrolling
        // parent.
        rvInternetBundles.setNestedScrollingEnabled(false);
        rvInternetBundles.setAdapter(bundlesAdapter);
    }

    private void showBundleTags(List<Tag> tags) {
        // Builds a new tags adapter on every load, shown as a horizontal row and given this
        // activity.
        bundleTagsAdapter = new BundleTagsAdapter(tags, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBundlesTags.setLayoutManager(layoutManager);
        rvBundlesTags.setAdapter(bundleTagsAdapter);
    }

    @Override
    public void switchTag(Integer tagId) {

        bundlesAdapter = new BundlesAdapter(allBundles.getAll().get(0).getTags().get(tagId).getSubCategories(), this);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();

        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float elevation = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8.f : 0.f;
                header.setElevation(elevation);
            }
        });

        bundlesLayoutManager.isAutoMeasureEnabled();
        rvInternetBundles.setLayoutManager(bundlesLayoutManager);
        rvInternetBundles.setHasFixedSize(true);

        rvInternetBundles.setNestedScrollingEnabled(false);
        rvInternetBundles.setAdapter(bundlesAdapter);
    }

    @Override
    public void buyBundle(int bundleId) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Buying a bundle...").build();
        spotsDialog.show();
        presenter.buyBundle(bundleId);
    }

    @Override
    public void addFavoriteBundle(int bundleId) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Adding as favorite...").build();
        spotsDialog.show();
        presenter.addFavoriteBundle(bundleId);
    }

    @Override
    public void removeFavorite(int bundleId) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Removing as favorite...").build();
        spotsDialog.show();
        presenter.removeFavorite(bundleId);
    }


    @Override
    public void showMessage(String title, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        new AlertDialog.Builder(this).
                setTitle(title)
                .setMessage(message)
                .setNegativeButton("Ok", (dialog, which) -> dialog.cancel()).show();
    }

    @Override
    public void showSuccessMessage(String title, String message) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Ok", (dialog, which) -> {
            getBundles();
            dialog.cancel();
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the event is still handed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
