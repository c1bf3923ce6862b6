/*
 * Reads the Mpamba answer from the view, rejects an empty one with an error, otherwise sets it on
 * the given RateUs record, saves it through the database interface and tells the view to move on.
 * It also passes the last saved rating to the view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.mpamba;

import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;
import mw.co.tnm.topup.tnmsmartapp.presentation.services.DatabaseManagerInterface;

public class MpambaPresenter {
    private MpambaView view;
    private DatabaseManagerInterface db;

    public MpambaPresenter(MpambaView view, DatabaseManagerInterface db) {
        this.view = view;
        this.db = db;
    }

    public void saveDetails(RateUs us) {
        String answer = view.getAnswer();
        if (answer.isEmpty()) {
            view.showError("Please select an answer");
            return;
        }
        us.setMpamba(answer);
        db.saveRating(us);
        view.goToNextFragment();
    }

    public RateUs getLastRating() {
        return db.getLastRating();
    }
}
