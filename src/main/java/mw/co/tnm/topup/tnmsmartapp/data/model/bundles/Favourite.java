/*
 * Gson maps one favourite-bundle entry onto this class. It has the same JSON keys as Bundle minus
 * "on_promotion", and every field has a public getter and setter, so instances can be built empty
 * and filled in field by field. Fields whose keys are absent stay null, Integer and Boolean
 * wrappers included. Unboxing values such as getPay() or getFavourite() into primitives therefore
 * needs a null check first.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.bundles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favourite {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed Integer here but String in Bundle, for the same "pay" key. Gson accepts a JSON number
     * or a quoted whole number. A fractional or non-numeric value makes deserialization of the
     * whole response fail rather than just this field.
     */
    @SerializedName("pay")
    @Expose
    private Integer pay;
    @SerializedName("get")
    @Expose
    private String get;
    @SerializedName("validity_period")
    @Expose
    private String validityPeriod;
    @SerializedName("validity_time")
    @Expose
    private String validityTime;
    /**
     * A missing "ocs_code" gives null, so `int code = f.getOcsCode();` would throw a
     * NullPointerException.
     */
    @SerializedName("ocs_code")
    @Expose
    private Integer ocsCode;
    @SerializedName("fa_unicode")
    @Expose
    private String faUnicode;
    @SerializedName("fa_icon_name")
    @Expose
    private String faIconName;
    @SerializedName("icon_color")
    @Expose
    private String iconColor;
    @SerializedName("icon_initial")
    @Expose
    private String iconInitial;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so Gson stores a JSON timestamp string as a String and a JSON null as null.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * A numeric "sort_order" arrives as a Double through the Object type. For example, 3 in the
     * JSON becomes 3.0, so an Integer cast fails.
     */
    @SerializedName("sort_order")
    @Expose
    private Object sortOrder;
    @SerializedName("tag")
    @Expose
    private String tag;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent.
     */
    @SerializedName("favourite")
    @Expose
    private Boolean favourite;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Favourite() {
    }

    /**
     * Assigns each argument to its field in declaration order. Because many parameters share the
     * type String, swapping two of them at a call site compiles but silently misplaces values.
     */
    public Favourite(Integer id, Integer subCategoryId, String name, Integer pay, String get, String validityPeriod, String validityTime, Integer ocsCode, String faUnicode, String faIconName, String iconColor, String iconInitial, Integer status, String createdAt, String updatedAt, Object deletedAt, Object sortOrder, String tag, Boolean favourite) {
        super();
        this.id = id;
        this.subCategoryId = subCategoryId;
        this.name = name;
        this.pay = pay;
        this.get = get;
        this.validityPeriod = validityPeriod;
        this.validityTime = validityTime;
        this.ocsCode = ocsCode;
        this.faUnicode = faUnicode;
        this.faIconName = faIconName;
        this.iconColor = iconColor;
        this.iconInitial = iconInitial;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.sortOrder = sortOrder;
        this.tag = tag;
        this.favourite = favourite;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null when "pay" was absent, so arithmetic on the result needs a null check first.
     */
    public Integer getPay() {
        return pay;
    }

    public void setPay(Integer pay) {
        this.pay = pay;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public Integer getOcsCode() {
        return ocsCode;
    }

    public void setOcsCode(Integer ocsCode) {
        this.ocsCode = ocsCode;
    }

    public String getFaUnicode() {
        return faUnicode;
    }

    public void setFaUnicode(String faUnicode) {
        this.faUnicode = faUnicode;
    }

    public String getFaIconName() {
        return faIconName;
    }

    public void setFaIconName(String faIconName) {
        this.faIconName = faIconName;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconInitial() {
        return iconInitial;
    }

    public void setIconInitial(String iconInitial) {
        this.iconInitial = iconInitial;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Object sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns null rather than false for a missing key. Comparing with Boolean.TRUE.equals(...)
     * avoids an unboxing exception.
     */
    public Boolean getFavourite() {
        return favourite;
    }

    /**
     * Changes only this in-memory object. Nothing in this class sends the new value back to the
     * server.
     */
    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }
}
