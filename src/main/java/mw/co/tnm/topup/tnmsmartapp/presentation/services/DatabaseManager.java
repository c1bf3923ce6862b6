/*
 * Stores and reads RateUs ratings in Realm's default database through one shared instance, whose
 * Realm handle is opened in the constructor.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.services;

import io.realm.Realm;
import io.realm.Sort;

import mw.co.tnm.topup.tnmsmartapp.data.realm.RateUs;

public class DatabaseManager implements  DatabaseManagerInterface{
    private static DatabaseManager instance;
    private Realm realm;

    public DatabaseManager(){
        // Realm instances are confined to the thread that opened them, so every call on this
        // object must come from the thread that built it.
        realm = Realm.getDefaultInstance();
    }

    public static DatabaseManager getInstance(){
        return instance == null ? instance = new DatabaseManager() : instance;
    }

    @Override
    public void saveRating(final RateUs rateUs) {
                // copyToRealmOrUpdate inserts the rating, or overwrites the stored row with the
                // same primary key, inside one write transaction.
                realm.executeTransaction(realm -> {
                    RateUs rateUs1 = realm.copyToRealmOrUpdate(rateUs);
                });
    }

    @Override
    public RateUs getLastRating() {
        // Picks the unsynced rating with the highest id; when no unsynced rows exist, first()
        // throws instead of returning null.
        return realm.where(RateUs.class).equalTo("synced",false).sort("id", Sort.DESCENDING).findAll().first();
    }
}
