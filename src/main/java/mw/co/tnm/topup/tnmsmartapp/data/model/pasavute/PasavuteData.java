/*
 * Groups the bundle list, the airtime list and a loan balance string that sit inside the
 * response's data object.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.pasavute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasavuteData {
    /**
     * The inner JSON key is also data, so bundles sit at data.data next to data.airtime. Both
     * lists stay null if their keys are missing.
     */
    @SerializedName("data")
    @Expose
    private List<Internet> internets = null;
    @SerializedName("airtime")
    @Expose
    private List<Airtime> airtimes = null;
    @SerializedName("loan_balance")
    @Expose
    private String loanBalance;

    public PasavuteData() {
    }

    public PasavuteData(List<Internet> internets, List<Airtime> airtimes, String loanBalance) {
        this.internets = internets;
        this.airtimes = airtimes;
        this.loanBalance = loanBalance;
    }

    public List<Internet> getInternets() {
        return internets;
    }

    public List<Airtime> getAirtimes() {
        return airtimes;
    }

    public String getLoanBalance() {
        return loanBalance;
    }
}
