/*
 * Gson maps one bundle entry of a JSON response onto this class, using snake_case keys via
 * @SerializedName. Callers then read it through getters, and only status and the two timestamps
 * can be changed afterwards. Any key absent from the JSON leaves its field null, including the
 * Integer and Boolean wrappers. So every getter can return null, and unboxing its result without a
 * check can throw. Favourite carries the same keys except on_promotion, and it types pay as an
 * Integer instead of a String.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.bundles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bundle {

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
     * Kept as a String, so a price arrives as the server's text and any arithmetic on it needs
     * parsing first. Favourite reads the same "pay" key as an Integer, so code that moves values
     * between the two classes must convert.
     */
    @SerializedName("pay")
    @Expose
    private String pay;
    @SerializedName("get")
    @Expose
    private String get;
    @SerializedName("validity_period")
    @Expose
    private String validityPeriod;
    @SerializedName("validity_time")
    @Expose
    private String validityTime;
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
     * Typed Object, so Gson stores whatever JSON value arrives here (null, a String, a Double or a
     * map) rather than a date type.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * Also typed Object, so a numeric sort order comes back as a Double and must be cast or
     * converted before it can be compared.
     */
    @SerializedName("sort_order")
    @Expose
    private Object sortOrder;

    @SerializedName("tag")
    @Expose
    private String tag;

    @SerializedName("favourite")
    @Expose
    private Boolean favourite;

    @SerializedName("on_promotion")
    @Expose
    private Boolean on_promotion;

    /**
     * No args constructor for use in serialization
     *
     */
    public Bundle() {
    }

    /**
     * Copies every argument straight into its field without validation or defaults, so null
     * arguments stay null.
     */
    public Bundle(Integer id, Integer subCategoryId, String name, String pay, String get, String validityPeriod, String validityTime, Integer ocsCode, String faUnicode, String faIconName, String iconColor, String iconInitial, Integer status, String createdAt, String updatedAt, Object deletedAt, Object sortOrder, String tag, Boolean favourite, Boolean on_promotion) {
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
        this.on_promotion = on_promotion;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getName() {
        return name;
    }

    public String getPay() {
        return pay;
    }

    public String getGet() {
        return get;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public Integer getOcsCode() {
        return ocsCode;
    }

    public String getFaUnicode() {
        return faUnicode;
    }

    public String getFaIconName() {
        return faIconName;
    }

    public String getIconColor() {
        return iconColor;
    }

    public String getIconInitial() {
        return iconInitial;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Only status and the created and updated timestamps have setters. Every other field can be
     * set only through this constructor or by Gson deserialization.
     */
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

    public Object getSortOrder() {
        return sortOrder;
    }

    public String getTag() { return tag; }

    /**
     * Returns the boxed value, which is null when the JSON omitted "favourite". Writing `if
     * (b.getFavourite())` throws in that case.
     */
    public Boolean getFavourite() { return favourite; }

    /**
     * Like getFavourite, this returns null rather than false when "on_promotion" is missing from
     * the response.
     */
    public Boolean getOn_promotion() {
        return on_promotion;
    }

}
