/*
 * Wraps a registration lookup reply as a SimRegStatus under status and a SimRegData record under
 * data. Unlike the other reply classes it has setters, so both parts can be replaced after Gson
 * builds it.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.simreg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("status")
    @Expose
    private SimRegStatus status;
    @SerializedName("data")
    @Expose
    private SimRegData data;

    public Data() {
    }

    public Data(SimRegStatus status, SimRegData data) {
        this.status = status;
        this.data = data;
    }

    public SimRegStatus getStatus() {
        return status;
    }

    public void setStatus(SimRegStatus status) {
        this.status = status;
    }

    public SimRegData getData() {
        return data;
    }

    public void setData(SimRegData data) {
        this.data = data;
    }

}
