/*
 * Turns screen actions into asynchronous Retrofit calls on SmartAppService and routes each reply
 * back to the InternetBundlesView. Every request carries the same key string, a bearer token and
 * the device flag, both read from the view as the call is built. One callback class per request
 * kind maps success, specific HTTP codes, other error bodies and transport failures to
 * showBundles, showMessage, showSuccessMessage or showConnectionError. Successful purchases and
 * favorite changes also set static flags on MainActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet;

import android.content.Context;
import android.util.Log;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.BundlesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.buy.BuyBundleResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternetBundlesPresenter {

    private InternetBundlesView viewInterface;
    private SmartAppService service;
    /**
     * Used only to check connectivity when a call fails.
     */
    private Context context;

    /**
     * The view and context are held for the presenter's whole life; callbacks fire after a request
     * finishes and write to the view then.
     */
    public InternetBundlesPresenter(InternetBundlesView viewInterface, SmartAppService service, Context context) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
    }

    private String getToken() {
        // E.g. a stored token abc becomes "Bearer abc"; an empty token gives "Bearer " with a
        // trailing space.
        return "Bearer " + viewInterface.getAccessToken();
    }

    public void getDataBundles() {
        // enqueue runs the request off the main thread; on Android, Retrofit delivers the callback
        // on the main thread, so it may touch views.
        service.getDataBundles("YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new BundlesCallback());
    }

    /**
     * Voice and SMS lists reuse BundlesCallback, so their results also land in showBundles.
     */
    public void getVoiceBundles() {
        service.getVoiceBundles("YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new BundlesCallback());
    }

    public void getSmSBundles() {
        service.getSmSBundles("YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new BundlesCallback());
    }

    public void buyBundle(int subId) {
        service.buyBundle(subId, "YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new BuyBundleCallback());
    }

    public void addFavoriteBundle(Integer subId) {
        service.addFavoriteBundle(subId, "YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new AddFavoriteBundleCallback());
    }

    public void removeFavorite(Integer subId) {
        service.removeFavoriteBundle(subId, "YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new RemoveFavoriteBundleCallback());
    }

    private class BundlesCallback implements Callback<BundlesResponse> {
        @Override
        public void onResponse(Call<BundlesResponse> call, Response<BundlesResponse> response) {

            if (viewInterface == null) return;
            // isSuccessful is true for HTTP 2xx; the body's Data goes to showBundles, which
            // ignores null.
            if (response.isSuccessful()) {
                viewInterface.showBundles(response.body().getData());
            } else {
                // Non-2xx replies are turned into readable text from the error body by
                // NetworkHelper.
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
                // Message and code are joined with no separator, e.g. "Not Found" and 404 are
                // logged as "Not Found404".
                Log.d("BundlesLog", response.message() + response.code());
            }
        }

        @Override
        public void onFailure(Call<BundlesResponse> call, Throwable t) {

            // Interface Not attached?
            if (viewInterface == null) return;

            // Checked in this order: a timeout is reported as such even when the device is also
            // offline, and only other failures consult the connectivity check.
            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError("Error. Please try again later");
            }
        }
    }

    class BuyBundleCallback implements Callback<BuyBundleResponse> {
        @Override
        public void onResponse(Call<BuyBundleResponse> call, Response<BuyBundleResponse> response) {

            // Interface Not attached?
            if (viewInterface == null) return;

            // 422 and 401 get fixed dialogs instead of the server's error text; any other non-2xx
            // code falls back to the error body.
            if (response.isSuccessful()) {
                // Success is shown with showMessage, whose OK button does not reload the bundle
                // list.
                viewInterface.showMessage("Bundle Subscription Successful", "You have successfully purchased the bundle");
                MainActivity.refreshActivity = true;
            } else if (response.code() == 422) {
                viewInterface.showMessage("Cannot Buy Bundle", "Please try again later");
            } else if (response.code() == 401) {
                viewInterface.showMessage("Insufficient funds", "Your account balance is insufficient to buy this bundle");
            } else {
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }


        }

        @Override
        public void onFailure(Call<BuyBundleResponse> call, Throwable t) {

            // Interface Not attached?
            if (viewInterface == null) return;

            // Same timeout, then offline, then fallback order as the bundle list, with
            // purchase-specific fallback text.
            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError("Unable to buy bundle at the moment. Please try again later");
            }
        }
    }

    private class AddFavoriteBundleCallback implements Callback<StatusOnlyResponse> {
        @Override
        public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {

            if (viewInterface == null) return;
            // Success uses showSuccessMessage, so confirming the dialog reloads the bundle list.
            if (response.isSuccessful()) {
                viewInterface.showSuccessMessage("Favorite Bundle", "You have successfully added the bundle as favorite");
                MainActivity.refreshActivityBundles = true;
            } else if (response.code() == 422) {
                viewInterface.showMessage("Cannot Buy Bundle", "Please try again later");
            } else if (response.code() == 401) {
                viewInterface.showMessage("Insufficient funds", "Your account balance is insufficient to buy this bundle");
            } else {
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }

        }

        @Override
        public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
            if (viewInterface == null) return;

            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError("Unable to add bundle as favorite at the moment. Please try again later");
            }
        }
    }

    private class RemoveFavoriteBundleCallback implements Callback<StatusOnlyResponse> {
        @Override
        public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {

            if (viewInterface == null) return;
            // No special codes here: every non-2xx reply goes to showConnectionError with the
            // error body's text.
            if (response.isSuccessful()) {
                viewInterface.showSuccessMessage("Favorite Bundle", "You have successfully removed the bundle");
                MainActivity.refreshActivityBundles = true;
            } else {
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
            if (viewInterface == null) return;

            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError("Unable to remove bundle at the moment. Please try again later");
            }
        }
    }

}
