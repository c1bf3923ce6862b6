/*
 * Gson maps a data-sharing member onto this class, reading camelCase JSON keys, unlike the
 * snake_case keys in the other models. Every field has a setter, and any absent key leaves its
 * field null.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    /**
     * The JSON key is "customerNumber", while the Java side calls it phoneNumber. Renaming the
     * field leaves parsing unchanged, but changing the annotation breaks it.
     */
    @SerializedName("customerNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("memberType")
    @Expose
    private Integer memberType;
    /**
     * Boxed Integer. A missing "limitAmount" yields null, and a fractional JSON value makes Gson
     * fail to parse the whole member.
     */
    @SerializedName("limitAmount")
    @Expose
    private Integer limitAmount;
    /**
     * Held as the raw JSON string, and no date parsing happens here.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;

    /**
     * No args constructor for use in serialization
     *
     */
    public Member() {
    }

    public Member(String phoneNumber, Integer memberType, Integer limitAmount, String creationDate) {
        super();
        this.phoneNumber = phoneNumber;
        this.memberType = memberType;
        this.limitAmount = limitAmount;
        this.creationDate = creationDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public Integer getLimitAmount() {
        return limitAmount;
    }

    /**
     * Sets the in-memory value only. The class places no bounds on it, so negative or null limits
     * are accepted.
     */
    public void setLimitAmount(Integer limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

}
