package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.SerializedName;

/**
 * A notice the old balances reply carries.
 */
public class Notice {
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
