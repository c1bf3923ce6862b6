/*
 * Gson maps the "data" part of a bundles response onto this class, holding three lists that each
 * default to null. A key missing from the JSON leaves its list null rather than empty, so callers
 * must check before iterating.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.bundles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("recommended")
    @Expose
    private List<Object> recommended = null;

    @SerializedName("favourite")
    @Expose
    private List<Favourite> favourite = null;

    /**
     * The JSON key is "categories", although the field and getter are named all. Renaming the Java
     * side does not affect parsing.
     */
    @SerializedName("categories")
    @Expose
    private List<All> all = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    public Data(List<Object> recommended, List<Favourite> favourite, List<All> all) {
        super();
        this.recommended = recommended;
        this.favourite = favourite;
        this.all = all;
    }

    public List<Object> getRecommended() {
        return recommended;
    }

    public List<Favourite> getFavourite() {
        return favourite;
    }

    public List<All> getAll() {
        return all;
    }


}
