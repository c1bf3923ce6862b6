package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentPlan {

    @SerializedName("eligible")
    @Expose
    private Boolean eligible;
    @SerializedName("subscribed")
    @Expose
    private Boolean subscribed;

    /**
     * No args constructor for use in serialization
     *
     */
    public StudentPlan() {
    }

    /**
     *
     * @param eligible whether the user is eligible for the student plan
     * @param subscribed whether the user is subscribed to the student plan
     */
    public StudentPlan(Boolean eligible, Boolean subscribed) {
        super();
        this.eligible = eligible;
        this.subscribed = subscribed;
    }

    public Boolean getEligible() {
        return eligible;
    }

    public void setEligible(Boolean eligible) {
        this.eligible = eligible;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }
}
