/*
 * Drives the report-incident screen's network work. getIssues fetches the issue list and hands its
 * data to the view. getIncident validates the form values read from the view, then posts the
 * incident. Both send an Authorization value built from the view's access token together with the
 * device flag, run asynchronously through Retrofit, and report outcomes only through view methods.
 * Failures are sorted the same way in both: timeout, then no connectivity, then a general message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.report_incident;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.issues.IssuesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportIncidentPresenter {

    private ReportIncidentView view;

    /**
     * Used in this class only for the connectivity check when a call fails.
     */
    private Context context;

    private SmartAppService service;

    public ReportIncidentPresenter(Context context, ReportIncidentView view, SmartAppService smartAppService) {
        this.context = context;
        this.view = view;
        this.service = smartAppService;
    }

    /**
     * Builds the Authorization value; for example, token abc becomes "Bearer abc". The token is
     * read fresh from the view on each call.
     */
    private String getToken(){
        return "Bearer " + view.getAccessToken();
    }

    /**
     * Checks run in the order location, category, problem and stop at the first failure. For
     * example, an empty location with no category shows only the location error, and no request is
     * sent.
     */
    public void getIncident() {
        String location = view.getLocation();
        String category = view.getCategory();
        String problem = view.getProblem();

        if (location.isEmpty()) {
            view.showLocationError("Please enter your location");
            return;
        }
        // Matches the placeholder the view returns when nothing is selected.
        if (category.equalsIgnoreCase("Category")) {
            view.showValidationError("Please choose category");
            return;
        }
        if (problem.equalsIgnoreCase("Problem")) {
            view.showValidationError("Please choose problem");
            return;
        }

        Call<StatusOnlyResponse> incidentCall = service.submitIncident(getToken(),
                "YOUR_APP_TOKEN", view.getDeviceFlag(), location, category, problem);

        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so they may update views directly.
        incidentCall.enqueue(new Callback<StatusOnlyResponse>() {
            @Override
            public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {
                if (view == null) {
                    return;
                }

                // isSuccessful covers HTTP 2xx codes; any other code shows the message
                // NetworkHelper extracts from the error body.
                if (response.isSuccessful()) {
                    view.showSuccess("Your report has been received successfully");
                } else {
                    view.showError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }

                // Order matters: a timeout is reported as such even when the device is online, and
                // only other failures check connectivity before the general message is used.
                if (t instanceof SocketTimeoutException) {
                    view.showError("Timeout. Please check your connection");
                } else if (!NetworkHelper.hasInternetConnection(context)) {
                    view.showError("There is no network connection...");
                } else {
                    view.showError("Unable to submit incident report at the moment. Please try again later");
                }
            }
        });
    }

    public void getIssues() {

        // Unlike getIncident, nothing is validated first; the request needs only the token and
        // device flag.
        Call<IssuesResponse> issuesCall = service.getIssues(getToken(), "YOUR_APP_TOKEN", view.getDeviceFlag());
        issuesCall.enqueue(new Callback<IssuesResponse>() {
            @Override
            public void onResponse(Call<IssuesResponse> call, Response<IssuesResponse> response) {
                if (view == null) {
                    return;
                }

                // The body's data list goes straight to the view, which builds the spinners from
                // it; other status codes show a fixed message rather than the server's error text.
                if (response.isSuccessful()) {
                    view.loadIssues(response.body().getData());
                } else {
                    view.showError("Unable to get questions and answers. Please try again later");
                }
            }

            @Override
            public void onFailure(Call<IssuesResponse> call, Throwable t) {
                if (view == null) {
                    return;
                }

                if (t instanceof SocketTimeoutException) {
                    view.showError("Timeout. Please check your connection");
                } else if (!NetworkHelper.hasInternetConnection(context)) {
                    view.showError("There is no network connection...");
                } else {
                    view.showError("Unable to submit incident report at the moment. Please try again later");
                }
            }
        });
    }
}
