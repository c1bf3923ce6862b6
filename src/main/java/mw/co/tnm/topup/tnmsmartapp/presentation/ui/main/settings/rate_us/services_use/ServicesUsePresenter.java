/*
 * Validates and stores the services-use answer of the rate-us flow. saveDetails reads the
 * comma-joined selection from the view and rejects an empty one. It then trims the trailing comma,
 * writes the answer onto the given rating, saves it and asks the view to advance.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.services_use;

import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManagerInterface;

public class ServicesUsePresenter {

    private DatabaseManagerInterface db;
    private ServicesUseView view;

    public ServicesUsePresenter(ServicesUseView view, DatabaseManagerInterface db) {
        this.view = view;
        this.db = db;
    }

    public void saveDetails(RateUs rateUs) {
        String answer = view.getAnswer();
        if (answer.isEmpty()) {
            this.view.showError("Please select an answer");
            return;
        }
        // Removes only one trailing comma, so "A,B," becomes "A,B".
        answer = answer.replaceAll(",$", "");
        rateUs.setFavourite_service_use(answer);
        db.saveRating(rateUs);
        this.view.goToNextFragment();
    }

    public RateUs getLastRating() {
        return db.getLastRating();
    }
}
