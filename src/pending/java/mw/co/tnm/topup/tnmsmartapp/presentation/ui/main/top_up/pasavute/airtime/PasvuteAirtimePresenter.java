/*
 * Runs the airtime tab's two server calls, a purchase and an offer reload, and reports each result
 * through PasavuteAirtimeView. Both calls send the same API key, bearer token and device flag.
 * Both share the same failure handling: a timeout message first, then no connection or a generic
 * retry message, all titled "Error". Only the reload treats a 412 specially, by asking the view to
 * show the loan screen.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasvuteAirtimePresenter {

	private PasavuteAirtimeView view;
	private Context context;
	private SmartAppService service;

	public PasvuteAirtimePresenter(Context context, PasavuteAirtimeView view,
								   SmartAppService service) {
		this.context = context;
		this.view = view;
		this.service = service;
	}

	/**
	 * The stored token is prefixed with "Bearer ". An empty stored token yields "Bearer " alone.
	 */
	public String getToken() {
		return "Bearer " + view.getAccessToken();
	}

	/**
	 * The product code is forwarded unchanged from the adapter through AirtimeFragment.buy, which
	 * has already shown the loader.
	 */
	public void buyAirtime(String productCode) {
		Call<StatusOnlyResponse> call = service.buyPasavuteAirtime("YOUR_API_KEY",
				getToken(), view.getDeviceFlag(), productCode);
		call.enqueue(new Callback<StatusOnlyResponse>() {
			@Override
			public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {
				// nothing to update without a view
				if(view == null) return;

				// Any 2xx status counts as a completed purchase. The StatusOnlyResponse body is
				// not inspected.
				if(response.isSuccessful()) {
					view.showSuccessMessage("Passavute","Bundle has been purchased successfully");
				} else {
					view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
				}
			}

			@Override
			public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
				// nothing to update without a view
				if(view == null) return;

				// The timeout is tested before connectivity, so it gets its own message and the
				// checks below are skipped.
				if(t instanceof SocketTimeoutException) {
					view.showMessage("Error", "Timeout while processing request. Please check your connection");
					return;
				}

				// A failure that is not a timeout is reported as no connection only when the
				// device currently has no network.
				if(!NetworkHelper.hasInternetConnection(context)) {
					view.showMessage("Error", "No internet connection...");
				} else {
					view.showMessage("Error", "Please try again later.");
				}
			}
		});
	}

	/**
	 * This serves pull-to-refresh, returning a fresh offer list to the fragment.
	 */
	public void getPasavute() {
		Call<PasavuteResponse> call = service.getPasavute("YOUR_API_KEY",
				getToken(), view.getDeviceFlag());
		call.enqueue(new Callback<PasavuteResponse>() {
			@Override
			public void onResponse(Call<PasavuteResponse> call, Response<PasavuteResponse> response) {
				// nothing to update without a view
				if(view == null) return;

				if(response.isSuccessful()) {
					view.showPasavute(response.body().getData());
				} else {
					// Unlike PasavutePresenter, the 412 body is not passed on. The fragment just
					// relaunches PasavuteActivity.
					if(response.code() == 412){
						view.showLoan();
					} else {
						// Other HTTP errors show the message NetworkHelper reads from the error
						// body, titled "Error".
						view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
					}
				}
			}

			@Override
			public void onFailure(Call<PasavuteResponse> call, Throwable t) {
				// nothing to update without a view
				if(view == null) return;

				if(t instanceof SocketTimeoutException) {
					view.showMessage("Error", "Timeout while processing request. Please check your connection");
					return;
				}

				if(!NetworkHelper.hasInternetConnection(context)) {
					view.showMessage("Error", "No internet connection...");
				} else {
					view.showMessage("Error", "Please try again later.");
				}
			}
		});
	}

}
