/*
 * Turns the result of the asynchronous rating submission into a message on the recommendations
 * view. A successful HTTP response marks the rating as synced and shows thanks. An error response
 * shows the message NetworkHelper extracts from its body. Transport failures are sorted into
 * timeout, no connection, or a generic retry message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RatingCallback implements Callback<StatusOnlyResponse> {

    private Context context;
    private RecommendationsView view;
    private RateUs rating;

    public RatingCallback(Context context, RecommendationsView view, RateUs rateUs) {
        this.context = context;
        this.view = view;
        this.rating = rateUs;
    }

    @Override
    public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {
        // With no view nothing is shown, and on success the rating is then not marked synced
        // either.
        if (this.view == null) return;

        if (response.isSuccessful()) {
            rating.setSynced(true);
            this.view.showSuccessMessage("Thank you for your feedback");

        } else {
            this.view.showError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }
    }

    @Override
    public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
        if (this.view == null) return;

        // Timeout is tested first, so it is reported as a timeout whatever the connectivity state.
        // The connectivity check only decides between the other two messages.
        if (t instanceof SocketTimeoutException) {
            this.view.showError("Timeout while processing. Please check your connection");
        } else if (!NetworkHelper.hasInternetConnection(context)) {
            this.view.showError("There is no network connection...");
        } else {
            this.view.showError("Unable to submit feedback at the moment. Please try again later");
        }
    }
}
