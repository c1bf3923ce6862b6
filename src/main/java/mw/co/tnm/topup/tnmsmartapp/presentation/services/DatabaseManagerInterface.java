/*
 * Declares saving a RateUs rating and reading back the latest one.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.services;

import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;

public interface DatabaseManagerInterface {
    void saveRating(RateUs rateUs);
    RateUs getLastRating();
}
