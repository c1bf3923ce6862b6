/*
 * Fetches the discount offers for PasavuteView and turns each outcome into one view callback. The
 * call is enqueued asynchronously with the API key, a bearer token and the device flag. A 2xx
 * reply goes to showPasavute, 412 goes to showLoan with the raw error body, and any other status
 * goes to showMessage. Transport failures are reported as a timeout, as no connection, or with a
 * generic message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasavutePresenter {

	private PasavuteView view;
	private Context context;
	private SmartAppService service;

	public PasavutePresenter(Context context, PasavuteView view, SmartAppService service) {
		this.context = context;
		this.view = view;
		this.service = service;
	}

	/**
	 * For example, a stored token "abc" gives "Bearer abc", and an empty stored token gives
	 * "Bearer ".
	 */
	public String getToken() {
		return "Bearer " + view.getAccessToken();
	}

	public void getPasavute() {
		// The token and device flag are read from the view at the moment of the call, not cached.
		Call<PasavuteResponse> call = service.getPasavute("YOUR_API_KEY",
				getToken(), view.getDeviceFlag());
		// enqueue returns immediately. Retrofit on Android delivers the callback on the main
		// thread, so the view methods may touch UI.
		call.enqueue(new Callback<PasavuteResponse>() {
			@Override
			public void onResponse(Call<PasavuteResponse> call, Response<PasavuteResponse> response) {
				// nothing to update without a view
				if(view == null) return;

				if(response.isSuccessful()) {
					view.showPasavute(response.body().getData());
				} else {
					// A 412 is not shown as an error dialog. The view switches to the loan screen
					// and receives the unparsed body.
					if(response.code() == 412){
						view.showLoan(response.errorBody());
					} else {
						view.showMessage(NetworkHelper.getRequestErrorMessage(response.errorBody()));
					}
				}
			}

			@Override
			public void onFailure(Call<PasavuteResponse> call, Throwable t) {
				// nothing to update without a view
				if(view == null) return;

				// The timeout is checked first and returns, so a slow link is never reported as
				// having no connection.
				if(t instanceof SocketTimeoutException) {
					view.showMessage("Timeout while processing request. Please check your connection");
					return;
				}

				// Non-timeout failures are classified by checking the device's current
				// connectivity through the stored context.
				if(!NetworkHelper.hasInternetConnection(context)) {
					view.showMessage("No internet connection...");
				} else {
					view.showMessage("Unable to reserve the number at the moment. Please try again later.");
				}
			}
		});
	}


}
