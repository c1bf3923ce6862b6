/*
 * Makes the two network calls of the Pasavute internet screen, fetching the bundle list and buying
 * a bundle, and reports each outcome to a PasavuteInternetView. Both calls run asynchronously
 * through Retrofit's enqueue and follow the same pattern. Success goes to a view-specific
 * callback, and a non-success HTTP status goes to showMessage with the server's error text. A
 * transport failure goes to showMessage with a reason chosen by exception type and connectivity.
 * Each request carries the token and device flag read from the view at call time.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasavuteInternetPresenter {

    private Context context;
    private PasavuteInternetView view;
    private SmartAppService service;

    public PasavuteInternetPresenter(Context context, PasavuteInternetView view, SmartAppService service) {
        this.context = context;
        this.view = view;
        this.service = service;
    }

    /**
     * Builds the Authorization value: for example, a stored token abc becomes "Bearer abc".
     */
    public String getToken() {
        return "Bearer "+view.getAccessToken();
    }

    public void buyBundle(int bundleId) {
        // The purchase result never refreshes the list; on success the view's dialog leads to
        // MainActivity instead.
        service.buyPasavutebundle("YOUR_API_KEY",getToken(),view.getDeviceFlag(),bundleId).enqueue(new Callback<StatusOnlyResponse>() {
            @Override
            public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {
                if (view == null){
                    return;
                }
                if (response.isSuccessful()){
                    view.showSuccessMessage("Passavute", "Bundle has been purchased successfully");
                }else {
                    // Non-2xx responses show the message that NetworkHelper extracts from the
                    // error body.
                    view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
                if (view == null){
                    return;
                }
                // Reasons are checked in order: a timeout wins even when offline, then missing
                // connectivity, then a generic retry message.
                if (t instanceof SocketTimeoutException){
                    view.showMessage("Error", "Timeout while processing request. Please check your connection");
                }else if( !NetworkHelper.hasInternetConnection(context) ) {
                    view.showMessage("Error",  "No internet connection...");
                }else {
                    view.showMessage("Error", "Please try again later.");
                }
            }
        });
    }

    public void getPasavute() {
        service.getPasavute("YOUR_API_KEY",getToken(),view.getDeviceFlag()).enqueue(new Callback<PasavuteResponse>() {
            @Override
            public void onResponse(Call<PasavuteResponse> call, Response<PasavuteResponse> response) {
                if (view == null){
                    return;
                }
                if (response.isSuccessful()){
                    view.showPasavute(response.body().getData());
                }else if(response.code() == 412){
                    view.showLoan();
                }else {
                    view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<PasavuteResponse> call, Throwable t) {
                if (view == null){
                    return;
                }
                if (t instanceof SocketTimeoutException){
                    view.showMessage("Error", "Timeout while processing request. Please check your connection");
                }else if( !NetworkHelper.hasInternetConnection(context) ) {
                    view.showMessage("Error",  "No internet connection...");
                }else {
                    view.showMessage("Error", "Please try again later.");
                }
            }
        });
    }
}
