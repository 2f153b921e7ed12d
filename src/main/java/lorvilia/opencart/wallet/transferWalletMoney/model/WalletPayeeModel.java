/*
 * Gson response model for a payee list together with transfer limits and totals, added to
 * BaseModel's fields. Each value comes from the JSON key named in its @SerializedName. Number-like
 * values are split between String and Integer exactly as declared, so callers must parse the
 * String ones themselves. Integer fields stay null when their keys are absent.
 */
package lorvilia.opencart.wallet.transferWalletMoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;

/**
 * "total_transactions",
 * "total_payee",
 * "error_amount_limit",
 * "minimum_transaction_amount",
 * "maximum_transaction_amount",
 * "remaining_amount",
 * "total_transact_amount",
 * "remaining_limit",
 * "total_transaction_limit",
 * "total_amount_limit",
 * "payee"
 */
final public class WalletPayeeModel extends BaseModel {

    @Expose
    @SerializedName("error_amount_limit")
    private String errorAmountLimit;

    /**
     * The minimum and maximum transaction amounts arrive as strings and must be parsed before an
     * entered amount is checked against them. As text, "9" compares greater than "500".
     */
    @Expose
    @SerializedName("maximum_transaction_amount")
    private String maximumTransactionAmount;

    @Expose
    @SerializedName("minimum_transaction_amount")
    private String minimumTransactionAmount;

    /**
     * This list is null when the key is absent. An empty JSON array yields an empty list instead.
     */
    @Expose
    @SerializedName("payee")
    private ArrayList<WalletPayee> payee;

    /**
     * The remaining amount is an Integer while the remaining limit is a String, so one must be
     * converted before they can be compared. A missing key leaves this field null, and unboxing it
     * to int then throws a NullPointerException.
     */
    @Expose
    @SerializedName("remaining_amount")
    private Integer remainingAmount;

    @Expose
    @SerializedName("remaining_limit")
    private String remainingLimit;

    /**
     * Gson reads Integer fields with a whole-number check, so a value such as 10.5 fails parsing
     * with a JsonSyntaxException. A quoted "10" is accepted.
     */
    @Expose
    @SerializedName("total_amount_limit")
    private Integer totalAmountLimit;

    /**
     * This count is reported separately from the payee list, so nothing here makes it equal to the
     * size of payee.
     */
    @Expose
    @SerializedName("total_payee")
    private Integer totalPayee;

    /**
     * The total transacted amount is kept as text like the other amounts, so it must be parsed
     * before any arithmetic against the Integer limits.
     */
    @Expose
    @SerializedName("total_transact_amount")
    private String totalTransactAmount;

    @Expose
    @SerializedName("total_transaction_limit")
    private Integer totalTransactionLimit;

    @Expose
    @SerializedName("total_transactions")
    private String totalTransactions;


    public WalletPayeeModel() {
        super();
    }


    public final String getErrorAmountLimit() {
        return this.errorAmountLimit;
    }

    public final String getMaximumTransactionAmount() {
        return this.maximumTransactionAmount;
    }

    public final String getMinimumTransactionAmount() {
        return this.minimumTransactionAmount;
    }

    public final ArrayList<WalletPayee> getPayee() {
        return this.payee;
    }

    public final Integer getRemainingAmount() {
        return this.remainingAmount;
    }

    public final String getRemainingLimit() {
        return this.remainingLimit;
    }

    public final Integer getTotalAmountLimit() {
        return this.totalAmountLimit;
    }

    public final Integer getTotalPayee() {
        return this.totalPayee;
    }

    public final String getTotalTransactAmount() {
        return this.totalTransactAmount;
    }

    public final Integer getTotalTransactionLimit() {
        return this.totalTransactionLimit;
    }

    public final void setErrorAmountLimit(String errorAmountLimit) {
        this.errorAmountLimit = errorAmountLimit;
    }

    public final void setMaximumTransactionAmount(String maximumTransactionAmount) {
        this.maximumTransactionAmount = maximumTransactionAmount;
    }

    public final void setMinimumTransactionAmount(String minimumTransactionAmount) {
        this.minimumTransactionAmount = minimumTransactionAmount;
    }

    public final void setPayee(ArrayList<WalletPayee> payee) {
        this.payee = payee;
    }

    public final void setRemainingAmount(Integer remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public final void setRemainingLimit(String remainingLimit) {
        this.remainingLimit = remainingLimit;
    }

    public final void setTotalAmountLimit(Integer totalAmountLimit) {
        this.totalAmountLimit = totalAmountLimit;
    }

    public final void setTotalPayee(Integer totalPayee) {
        this.totalPayee = totalPayee;
    }

    public final void setTotalTransactAmount(String totalTransactAmount) {
        this.totalTransactAmount = totalTransactAmount;
    }

    public final void setTotalTransactionLimit(Integer totalTransactionLimit) {
        this.totalTransactionLimit = totalTransactionLimit;
    }
}
