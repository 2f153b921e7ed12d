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

/**
 * Each method takes a Continuation and returns Object, the shape of a Kotlin suspend function.
 * Callers run in coroutines, and the Response carries both success and error outcomes.
 */
public interface ApiInterface {

    /**
     * These route strings repeat the path annotations below and in Companion. Change all three
     * together or they drift apart.
     */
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


    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/walletAddPayee")
    Object addPayee(@Field("wk_token") String str, @Field("payee_email") String str2, Continuation<? super Response<SendOtpResponse>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/AddWalletMoney")
    Object addWalletAmt(@Field("wk_token") String str, @Field("amount") String str2, Continuation<? super Response<WalletAddtoCart>> bVar);

    @FormUrlEncoded
    @POST("index.php?route=api/wkrestapi/checkout/checkout")
    Object confirmOrderCheckout(@Field("wk_token") String str, @Field("width") String str2, @Field("function") String str3, @Field("wallet") String str4, @Field("payment_method") String str5, @Field("comment") String str6, @Field("agree") String str7, Continuation<? super Response<ConfirmOrder>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/confirmPayee")
    Object confirmPayee(@Field("wk_token") String str, @Field("payee_email") String str2, @Field("otp") String str3, Continuation<? super Response<BaseModel>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/confirmTransfer")
    Object confirmTransferMoney(@Field("wk_token") String str, @Field("payee_email") String str2, @Field("otp") String str3, Continuation<? super Response<BaseModel>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/deletePayeeList")
    Object deletePayee(@Field("wk_token") String str, @Field("wallet_payee_id") String str2, Continuation<? super Response<BaseModel>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/getWalletDetail")
    Object getWalletDetails(@Field("wk_token") String str, Continuation<? super Response<WalletModel>> bVar);

    /**
     * page and limit are passed as Strings, so callers convert numbers themselves, for example
     * page "1" and limit "10".
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/wallatPayeeList")
    Object getWalletPayeeList(@Field("wk_token") String str, @Field("page") String str2, @Field("limit") String str3, Continuation<? super Response<WalletPayeeModel>> bVar);

    /**
     * Like addPayee, this answers with a SendOtpResponse. confirmTransferMoney later sends the otp
     * along with a payee_email.
     */
    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/walletTransferMoney")
    Object transferAmount(@Field("wk_token") String str, @Field("password") String str2, @Field("receiver_email") String str3, @Field("payee_amount") String str4, Continuation<? super Response<SendOtpResponse>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/updateBankDetails")
    Object updateBankDetails(@Field("wk_token") String str, @Field("wallet_bank_id") String str2, @Field("bank_name") String str3, @Field("bank_branch_number") String str4, @Field("bank_swift_code") String str5, @Field("bank_account_name") String str6, @Field("bank_account_number") String str7, Continuation<? super Response<BaseModel>> bVar);

    @FormUrlEncoded
    @POST("?route=api/wkrestapi/wallet/useWallet")
    Object useWallet(@Field("wk_token") String str, @Field("isWallet") String str2, Continuation<? super Response<WalletPaymentModel>> bVar);


    /**
     * This mirrors the interface constants so callers can reach them through COMPANION. Keep its
     * values identical to those above.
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

        /**
         * This is the sole instance, handed out through ApiInterface.COMPANION. The private
         * constructor blocks any other.
         */
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
