/*
 * Holds a SIM registration record as read from JSON: the registered flag, the number, a person's
 * identity and address details, entity and certificate details, timestamps, linked numbers and
 * image strings. Almost every getter replaces a null field with a default (an empty string, false,
 * zero or a fresh empty list), so callers can display or join values without null checks. The
 * helpers getFullName, getAssociatedNumbers and getAreaAndDistrict build display strings from
 * these defaulted getters rather than the raw fields, so they share the same null handling.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.simreg;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SimRegData {
    @SerializedName("registered")
    @Expose
    private Boolean registered;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, such as a string, a Double
     * for a number or a map for an object; getImsi returns that value, or an empty string when it
     * is null.
     */
    @SerializedName("imsi")
    @Expose
    private Object imsi;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("subscriber_id")
    @Expose
    private Integer subscriberId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("residential_address")
    @Expose
    private String residentialAddress;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("postal_address")
    @Expose
    private String postalAddress;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * Also an Object; getFullName turns it into text through string concatenation, which calls
     * toString on a non-null value.
     */
    @SerializedName("middle_name")
    @Expose
    private Object middleName;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("id_type")
    @Expose
    private String idType;
    @SerializedName("id_number")
    @Expose
    private String idNumber;
    @SerializedName("id_expiry_date")
    @Expose
    private String idExpiryDate;
    /**
     * This field and the contact and certificate fields below have getters but no setters.
     * contactPerson and contactPhoneNumber are not constructor parameters either, so only Gson
     * deserialization fills them.
     */
    @SerializedName("entity_name")
    @Expose
    private String entityName;
    @SerializedName("contact_person")
    @Expose
    private String contactPerson;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    @SerializedName("contact_phone_number")
    @Expose
    private String contactPhoneNumber;
    @SerializedName("certificate_type")
    @Expose
    private String certificateType;
    @SerializedName("certificate_number")
    @Expose
    private String certificateNumber;
    @SerializedName("certificate_expiry_date")
    @Expose
    private String certificateExpiryDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * The element type is Object, so each linked number is whatever Gson produced for it;
     * getAssociatedNumbers joins the toString results.
     */
    @SerializedName("linked_msisdns")
    @Expose
    private List<Object> linkedMsisdns = null;
    @SerializedName("images")
    @Expose
    private List<String> images = null;

    public SimRegData() {
    }

    /**
     * Takes every field except contactPerson and contactPhoneNumber, which stay null and so read
     * back as empty strings.
     */
    public SimRegData(Boolean registered, String msisdn, Object imsi, String type, Integer subscriberId, String dob, String residentialAddress, String district, String area, String postalAddress, String firstName, Object middleName, String surname, String gender, String idType, String idNumber, String idExpiryDate, String entityName, String contactEmail, String certificateType, String certificateNumber, String certificateExpiryDate, String createdAt, String updatedAt, List<Object> linkedMsisdns, List<String> images) {
        this.registered = registered;
        this.msisdn = msisdn;
        this.imsi = imsi;
        this.type = type;
        this.subscriberId = subscriberId;
        this.dob = dob;
        this.residentialAddress = residentialAddress;
        this.district = district;
        this.area = area;
        this.postalAddress = postalAddress;
        this.firstName = firstName;
        this.middleName = middleName;
        this.surname = surname;
        this.gender = gender;
        this.idType = idType;
        this.idNumber = idNumber;
        this.idExpiryDate = idExpiryDate;
        this.entityName = entityName;
        this.contactEmail = contactEmail;
        this.certificateType = certificateType;
        this.certificateNumber = certificateNumber;
        this.certificateExpiryDate = certificateExpiryDate;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.linkedMsisdns = linkedMsisdns;
        this.images = images;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber == null ? "" : contactPhoneNumber;
    }

    public String getEntityName() {
        return entityName == null ? "" : entityName;
    }

    public String getContactPerson() {
        return contactPerson == null ? "" : contactPerson;
    }

    public String getContactEmail() {
        return contactEmail == null ? "" : contactEmail;
    }

    public String getCertificateType() {
        return certificateType == null ? "" : certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber == null ? "" : certificateNumber;
    }

    public String getCertificateExpiryDate() {
        return certificateExpiryDate == null ? "" : certificateExpiryDate;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public Boolean getRegistered() {
        // Returns false for a missing flag, so an absent key and an explicit false look the same
        // to callers.
        return registered == null ? false : registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public String getMsisdn() {
        return msisdn == null ? "" : msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public Object getImsi() {
        // Uses the same default as the string getters, but the return type stays Object because a
        // present value need not be a String.
        return imsi == null ? "" : imsi;
    }

    public void setImsi(Object imsi) {
        this.imsi = imsi;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSubscriberId() {
        // Returns 0 for a missing id, so an id of 0 sent in the JSON cannot be told apart from no
        // id.
        return subscriberId == null ? 0 : subscriberId;
    }

    public void setSubscriberId(Integer subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getDob() {
        return dob == null ? "" : dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getResidentialAddress() {
        return residentialAddress == null ? "" : residentialAddress;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getPostalAddress() {
        return postalAddress == null ? "" : postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getMiddleName() {
        return middleName == null ? "" : middleName;
    }

    public void setMiddleName(Object middleName) {
        this.middleName = middleName;
    }

    public String getSurname() {
        return surname == null ? "" : surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdType() {
        return idType == null ? "" : idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber == null ? "" : idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdExpiryDate() {
        return idExpiryDate == null ? "" : idExpiryDate;
    }

    public void setIdExpiryDate(String idExpiryDate) {
        this.idExpiryDate = idExpiryDate;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<Object> getLinkedMsisdns() {
        // On a null field each call returns a new empty list that is not stored, so adding to it
        // changes nothing here. A non-null list is returned as is, so changes to it do reach this
        // object.
        return linkedMsisdns == null ? new ArrayList<>() : linkedMsisdns;
    }

    public void setLinkedMsisdns(List<Object> linkedMsisdns) {
        this.linkedMsisdns = linkedMsisdns;
    }

    public List<String> getImages() {
        // Same rule as getLinkedMsisdns: a fresh empty list when the field is null, otherwise the
        // stored list itself.
        return images == null ? new ArrayList<>() : images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getFullName() {
        // Joins the three parts with single spaces, trims the ends and collapses any run of spaces
        // to one, so a missing middle name leaves no double gap. For first name First, a null
        // middle name and surname Last, the joined text is "First  Last" with two spaces, which
        // becomes "First Last". With all three empty the result is an empty string.
        return (getFirstName() + " " + getMiddleName() + " " + getSurname()).trim().replaceAll(" +", " ");
    }

    public String getAssociatedNumbers() {
        // TextUtils.join puts a comma and a space between the toString of each element, so entries
        // X and Y give "X, Y", and an empty or missing list gives an empty string. trim only
        // removes whitespace at the two ends of the whole result.
        return TextUtils.join(", ", getLinkedMsisdns()).trim();
    }

    public String getAreaAndDistrict() {
        // Applies no trimming beyond the getters' null defaults, so area A with no district gives
        // "A, " and both missing give a lone comma and space.
        return getArea() + ", " + getDistrict();
    }

}
