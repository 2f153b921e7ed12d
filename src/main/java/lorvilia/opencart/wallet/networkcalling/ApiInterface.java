/*
 * Retrofit service declaring the wallet and checkout calls, each sent as a form-encoded POST whose
 * @Field values make up the request body. Each method has the shape of a Kotlin suspend function:
 * it takes a trailing Continuation and returns Object, so it is called from a coroutine and the
 * Response arrives through the continuation. Every call sends wk_token as its first field. The
 * routes are relative, so Retrofit resolves them against the base URL of the Retrofit instance
 * that creates this service.
 */
package lorvilia.opencart.wallet.networkcalling;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import lorvilia.opencart.mobikul.model.basemodel.BaseModel;
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder;
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.WalletPaymentModel;
import lorvilia.opencart.wallet.mywalletsys.model.WalletAddtoCart;
import lorvilia.opencart.wallet.mywalletsys.model.WalletModel;
import lorvilia.opencart.wallet.transferWalletMoney.model.SendOtpResponse;
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayeeModel;

public interface ApiInterface {

    String ADD_PAYEE = "?route=api/wkrestapi/wallet/walletAddPayee";

    String ADD_WALLET_AMT = "?route=api/wkrestapi/wallet/AddWalletMoney";

    String CONFIRM_PAYEE = "?route=api/wkrestapi/wallet/confirmPayee";

    String CONFIRM_TRANSFER_MONEY = "?route=api/wkrestapi/wallet/confirmTransfer";

    String DELETE_PAYEE = "?route=api/wkrestapi/wallet/deletePayeeList";

    String GET_WALLET_DETAILS = "?route=api/wkrestapi/wallet/getWalletDetail";

    String TRANSFER_AMT = "?route=api/wkrestapi/wallet/walletTransferMoney";

    String UPDATE_WALLET_BANK_DETAILS = "?route=api/wkrestapi/wallet/updateBankDetails";

    String USE_WALLET = "?route=api/wkrestapi/wallet/useWallet";

    String WALLET_PAYEELIST = "?route=api/wkrestapi/wallet/wallatPayeeList";

    Companion COMPANION = Companion.$$INSTANCE;


    /**
     * The response type is SendOtpResponse. confirmPayee sends the same payee_email field together
     * with an otp field.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/walletAddPayee")
    Object addPayee(@Field("wk_token") String wkToken, @Field("payee_email") String payeeEmail, Continuation<? super Response<SendOtpResponse>> continuation);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/AddWalletMoney")
    Object addWalletAmt(@Field("wk_token") String wkToken, @Field("amount") String amount, Continuation<? super Response<WalletAddtoCart>> continuation);

    /**
     * Unlike the wallet routes, this path begins with index.php. Against the same base URL it
     * therefore resolves to a different path than the ?route= calls do.
     */
    @FormUrlEncoded
    @POST("index.php?route=api/wkrestapi/checkout/checkout")
    Object confirmOrderCheckout(@Field("wk_token") String wkToken, @Field("width") String width, @Field("function") String function, @Field("wallet") String wallet, @Field("payment_method") String paymentMethod, @Field("comment") String comment, @Field("agree") String agree, Continuation<? super Response<ConfirmOrder>> continuation);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/confirmPayee")
    Object confirmPayee(@Field("wk_token") String wkToken, @Field("payee_email") String payeeEmail, @Field("otp") String otp, Continuation<? super Response<BaseModel>> continuation);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/confirmTransfer")
    Object confirmTransferMoney(@Field("wk_token") String wkToken, @Field("payee_email") String payeeEmail, @Field("otp") String otp, Continuation<? super Response<BaseModel>> continuation);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/deletePayeeList")
    Object deletePayee(@Field("wk_token") String wkToken, @Field("wallet_payee_id") String walletPayeeId, Continuation<? super Response<BaseModel>> continuation);

    /**
     * Because the return wraps a Response, an HTTP error status reaches the caller as a Response
     * whose body() is null rather than as an exception. Only I/O failures throw.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/getWalletDetail")
    Object getWalletDetails(@Field("wk_token") String wkToken, Continuation<? super Response<WalletModel>> continuation);

    /**
     * Page and limit go out as form strings, so numbers are passed as text, for example "1" and
     * "10".
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/wallatPayeeList")
    Object getWalletPayeeList(@Field("wk_token") String wkToken, @Field("page") String page, @Field("limit") String limit, Continuation<? super Response<WalletPayeeModel>> continuation);

    /**
     * The field names differ from confirmTransferMoney: this call sends receiver_email and
     * payee_amount, while the confirm call sends payee_email and otp.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/walletTransferMoney")
    Object transferAmount(@Field("wk_token") String wkToken, @Field("password") String password, @Field("receiver_email") String receiverEmail, @Field("payee_amount") String payeeAmount, Continuation<? super Response<SendOtpResponse>> continuation);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/updateBankDetails")
    Object updateBankDetails(@Field("wk_token") String wkToken, @Field("wallet_bank_id") String walletBankId, @Field("bank_name") String bankName, @Field("bank_branch_number") String bankBranchNumber, @Field("bank_swift_code") String bankSwiftCode, @Field("bank_account_name") String bankAccountName, @Field("bank_account_number") String bankAccountNumber, Continuation<? super Response<BaseModel>> continuation);

    /**
     * The isWallet flag is sent as the given string, so the caller decides how the flag is
     * written.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/useWallet")
    Object useWallet(@Field("wk_token") String wkToken, @Field("isWallet") String isWallet, Continuation<? super Response<WalletPaymentModel>> continuation);


    /**
     * The private constructor means $$INSTANCE is the only Companion object, and the constants are
     * also reachable statically.
     */
    final class Companion {

        public static final String ADD_PAYEE = "?route=api/wkrestapi/wallet/walletAddPayee";

        public static final String ADD_WALLET_AMT = "?route=api/wkrestapi/wallet/AddWalletMoney";

        public static final String CONFIRM_PAYEE = "?route=api/wkrestapi/wallet/confirmPayee";

        public static final String CONFIRM_TRANSFER_MONEY = "?route=api/wkrestapi/wallet/confirmTransfer";

        public static final String DELETE_PAYEE = "?route=api/wkrestapi/wallet/deletePayeeList";

        public static final String GET_WALLET_DETAILS = "?route=api/wkrestapi/wallet/getWalletDetail";

        public static final String TRANSFER_AMT = "?route=api/wkrestapi/wallet/walletTransferMoney";

        public static final String UPDATE_WALLET_BANK_DETAILS = "?route=api/wkrestapi/wallet/updateBankDetails";

        public static final String USE_WALLET = "?route=api/wkrestapi/wallet/useWallet";

        public static final String WALLET_PAYEELIST = "?route=api/wkrestapi/wallet/wallatPayeeList";

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
