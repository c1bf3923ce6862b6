/*
 * Holds the single "order" value of a Gson-mapped response. Because the field is typed Object,
 * Gson fills it with a generic structure (a map, list, String, Double, Boolean or null), which
 * callers must inspect before use.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("order")
    @Expose
    private Object order;

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }

    public Data(Object order) {
        super();
        this.order = order;
    }

    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

}
