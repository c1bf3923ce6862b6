package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The app versions the old balances reply announces, per platform.
 */
public class Updates {
    @SerializedName("android")
    private List<Android> android;

    public List<Android> getAndroid() {
        return android;
    }
}
