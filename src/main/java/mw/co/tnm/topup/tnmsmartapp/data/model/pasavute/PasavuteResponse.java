/*
 * Top-level reply that pairs a Status object with a PasavuteData payload under the keys status and
 * data; getData returns null when the data key is absent.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.pasavute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mw.co.tnm.topup.tnmsmartapp.data.model.Status;

public class PasavuteResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private PasavuteData data;

    public PasavuteResponse() {
    }

    public PasavuteResponse(Status status, PasavuteData data) {
        this.status = status;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public PasavuteData getData() {
        return data;
    }
}
