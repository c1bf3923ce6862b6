/*
 * Gathers the top-level blocks of a balance response read by Gson: a list of order strings,
 * balances, usage, updates, primary account, a feedback flag, a notice and student plan details.
 * Each block has a getter and a setter that replaces the stored reference.
 */
package mw.co.tnm.topup.tnmsmartapp.data.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Starts null and stays null when balance_order is absent from the JSON.
     */
    @SerializedName("balance_order")
    @Expose
    private List<String> balanceOrder = null;

    @SerializedName("balances")
    @Expose
    private Balances balances;
    @SerializedName("usage")
    @Expose
    private Usage usage;
    @SerializedName("updates")
    @Expose
    private Updates updates;
    @SerializedName("primary_account")
    @Expose
    private PrimaryAccount primaryAccount;
    /**
     * A boxed Boolean, so an absent key leaves null; Boolean.TRUE.equals(getCanSendFeedback())
     * treats that as false without throwing.
     */
    @SerializedName("can_send_feedback")
    @Expose
    private Boolean canSendFeedback;
    @SerializedName("notice")
    @Expose
    private Notice notice;
    @SerializedName("student_plan")
    @Expose
    private StudentPlan studentPlan;

    /**
     * No args constructor for use in serialization
     */
    public Data() {
    }


    /**
     * Parameter order differs from field order, with balances and usage ahead of balanceOrder.
     */
    public Data(Balances balances, Usage usage, List<String> balanceOrder, Updates updates, PrimaryAccount primaryAccount, Boolean canSendFeedback, Notice notice, StudentPlan studentPlan) {
        this.balances = balances;
        this.usage = usage;
        this.balanceOrder = balanceOrder;
        this.updates = updates;
        this.primaryAccount = primaryAccount;
        this.canSendFeedback = canSendFeedback;
        this.notice = notice;
        this.studentPlan = studentPlan;
    }

    /**
     * Getters return the stored objects themselves, so changes made through them show in this
     * Data.
     */
    public Balances getBalances() {
        return balances;
    }

    public void setBalances(Balances balances) {
        this.balances = balances;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public List<String> getBalanceOrder() {
        return balanceOrder;
    }

    public void setBalanceOrder(List<String> balanceOrder) {
        this.balanceOrder = balanceOrder;
    }

    public Updates getUpdates() {
        return updates;
    }

    public void setUpdates(Updates updates) {
        this.updates = updates;
    }

    public PrimaryAccount getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(PrimaryAccount primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    public Boolean getCanSendFeedback() {
        return canSendFeedback;
    }

    public void setCanSendFeedback(Boolean canSendFeedback) {
        this.canSendFeedback = canSendFeedback;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    /**
     * Returns null when the student_plan key is absent, so callers must check before reading its
     * flags.
     */
    public StudentPlan getStudentPlan() {
        return studentPlan;
    }

    public void setStudentPlan(StudentPlan studentPlan) {
        this.studentPlan = studentPlan;
    }
}
