/*
 * Contract the presenter uses to drive the internet bundles screen: it reads the access token and
 * device flag from the screen, then pushes bundle lists, dialogs and error text back to it.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet;

import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.Data;

public interface InternetBundlesView {

    String getAccessToken();

    String getDeviceFlag();

    void showConnectionError(String msg);

    void showBundles(Data bundles);

    void switchTag(Integer tagId);

    void buyBundle(int subId);

    void addFavoriteBundle(int subId);

    void removeFavorite(int subId);

    void showMessage(String title, String msg);

    void showSuccessMessage(String title, String msg);
}
