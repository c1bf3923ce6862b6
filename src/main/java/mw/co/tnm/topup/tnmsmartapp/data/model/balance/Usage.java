/*
 * Holds the SMS, voice and data usage objects that Gson reads from the keys SMS, Voice and Data,
 * with a getter and setter for each.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Usage {

    /**
     * Gson matches these keys case-sensitively, so lowercase keys such as sms leave the fields
     * null; the field name sMS yields the getter getSMS.
     */
    @SerializedName("SMS")
    @Expose
    private SMS sMS;
    @SerializedName("Voice")
    @Expose
    private Voice voice;
    @SerializedName("Data")
    @Expose
    private Data_ data;

    /**
     * No args constructor for use in serialization
     */
    public Usage() {
    }

    public Usage(SMS sMS, Voice voice, Data_ data) {
        super();
        this.sMS = sMS;
        this.voice = voice;
        this.data = data;
    }

    public SMS getSMS() {
        return sMS;
    }

    public void setSMS(SMS sMS) {
        this.sMS = sMS;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public Data_ getData() {
        return data;
    }

    public void setData(Data_ data) {
        this.data = data;
    }
}
