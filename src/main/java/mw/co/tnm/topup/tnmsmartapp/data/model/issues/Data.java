/*
 * Pairs a category string with its list of problem strings, taken from the JSON keys category and
 * problems; with no setters, the values come only from the constructor or from Gson filling the
 * fields.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.issues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("problems")
    @Expose
    private List<String> problems = null;

    public Data(String category, List<String> problems) {
        this.category = category;
        this.problems = problems;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getProblems() {
        return problems;
    }
}
