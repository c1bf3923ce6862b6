/*
 * Builds and sends the recommendations answer together with the rest of the stored rating.
 * submitRating reads the slider value from the view, rejects 0, stores the value on the rating and
 * saves it locally. It then enqueues a Retrofit call carrying every collected answer, and
 * RatingCallback later reports the outcome to the same view. getLastRating gives the fragment the
 * rating the earlier steps saved.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManagerInterface;

import retrofit2.Call;

public class RecommendationsPresenter {

    private DatabaseManagerInterface db;
    private RecommendationsView view;
    private Context context;
    private SmartAppService service;

    public RecommendationsPresenter(Context context, RecommendationsView view, DatabaseManagerInterface db, SmartAppService smartAppService) {
        this.context = context;
        this.view = view;
        this.db = db;
        this.service = smartAppService;
    }

    public String getToken() {
        // For a stored token "abc" this returns "Bearer abc".
        return "Bearer " + view.getAccessToken();
    }

    public void submitRating(RateUs rateUs) {
        int answer = view.getAnswer();
        // Zero counts as no recommendation given, and in that case nothing is saved or sent.
        if (answer == 0) {
            this.view.showError("Please recommend us");
            return;
        }

        rateUs.setRecommendations(answer);
        // Saved before the request, so the local record keeps the answer even if the submission
        // fails.
        db.saveRating(rateUs);

        String apiKey = "YOUR_API_KEY";
        // The arguments are positional and must keep the order of SmartAppService.submitRating's
        // parameters.
        Call<StatusOnlyResponse>
                submit = service.submitRating(getToken(), view.getDeviceFlag(), apiKey, rateUs.getCustomer_care(),
                rateUs.getCalls(), rateUs.getAccess_to_airtime(), rateUs.getAirtime_spend(),
                rateUs.getFavourite_services(), rateUs.getInternet(), rateUs.getMpamba(),
                rateUs.getNetwork(), rateUs.getFavourite_service_use(), rateUs.getRecommendations());

        // Asynchronous: submitRating returns at once, and the callback shows success or an error
        // later.
        submit.enqueue(new RatingCallback(context, view, rateUs));
    }


    public RateUs getLastRating() {
        return db.getLastRating();
    }

}
