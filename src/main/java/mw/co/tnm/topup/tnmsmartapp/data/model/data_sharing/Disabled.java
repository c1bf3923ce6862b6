/*
 * Gson maps a disabled data-sharing entry onto this class. It carries only the beneficiary's
 * phone, read through its getter, and that value is null if the key is absent.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Disabled {

    @SerializedName("beneficiary_phone")
    @Expose
    private String beneficiaryPhone;

    /**
     * No args constructor for use in serialization
     *
     */
    public Disabled() {
    }

    public Disabled(String beneficiaryPhone) {
        super();
        this.beneficiaryPhone = beneficiaryPhone;
    }

    public String getBeneficiaryPhone() {
        return beneficiaryPhone;
    }

}
