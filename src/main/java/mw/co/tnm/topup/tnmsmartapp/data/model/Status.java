/*
 * Holds the outcome that Gson reads from a JSON object's success, code, errors and message keys,
 * exposed through read-only getters.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Status {

    /**
     * Boxed types mean a missing key leaves null, so unboxing getSuccess or getCode in a condition
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Elements are typed Object, so Gson fills each one with a plain map, list, string, number or
     * boolean.
     */
    @SerializedName("errors")
    @Expose
    private List<Object> errors = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * No args constructor for use in serialization
     */
    public Status() {
    }

    public Status(Boolean success, Integer code, List<Object> errors, String message) {
        super();
        this.success = success;
        this.code = code;
        this.errors = errors;
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }
}
