/*
 * Declares the app's HTTP API as a Retrofit service interface whose methods are Kotlin suspend
 * functions seen from Java. Each method takes a trailing Continuation and returns Object, and
 * Retrofit builds the request from the method's annotations against the base URL it was created
 * with. Every call resolves to a retrofit2 Response, so an HTTP error status reaches the caller as
 * a value to check, not an exception; a network failure surfaces through the coroutine. The
 * interface keeps no state: calls that need the PIN take it as an x-pin header argument on each
 * request. Several flows pair a validate call with a paying call that takes the same inputs, and
 * the otp calls take a transaction_id that the caller must already hold.
 */
package app.network;

import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;

import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.KeepNumberResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.TransactionIdResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.ValidityResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.AccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.auth.LoginResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.auth.PinResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.BalanceResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.BundlesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoriesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.sharing.BundleSharingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.smilereward.SmileBundleResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.faqs.FaqsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices.GSMServicesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.incident.ReportIncidentResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.MerchantsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.KycResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.MpambaBalanceResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.ReceiptResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.ValidationResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.BeneficiariesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.SavedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card.DebitCardResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventsListResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.eventcategories.EventCategoriesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.validate.ValidateCustomerResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFeesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.ReceiptsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.ServicesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.NotificationsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.NewPasavuteResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.PasavuteLoansResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.PasavuteResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.rateplans.RatePlansResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.sessions.SessionsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MpambaStatementsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.StatementsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.StreamingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.YangaResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.GroupListResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.NoDataResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.GroupCreationResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.GroupMemberRolesResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.GroupMembersResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.MudziWathuReceiptResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.newreceipt.SendMoneyValidationResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.ViewGroupResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.groupbalance.GroupBalanceResponse;
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupRecord;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every path is relative with no leading slash, so Retrofit appends it to the base URL's own path,
 * and a base URL given to Retrofit must end in a slash. Parameter annotations bind by name, not by
 * position, so reordering Java parameters never changes the request. The Continuation must stay
 * last for Retrofit to treat a method as suspending.
 */
public interface RemoteApi {

    @FormUrlEncoded
    @POST("auth/login")
    Object authenticate(@Field("pin") String pin, Continuation<? super Response<PinResponse>> continuation);

    @FormUrlEncoded
    @POST("auth/login")
    Object login(@Field("pin") String pin, Continuation<? super Response<PinResponse>> continuation);

    @FormUrlEncoded
    @POST("auth/identity")
    Object verifyIdentity(@Field("id_number") String idNumber, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("auth/resend-otp")
    Object resendLoginOtp(@Field("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Sends the number plus os and device strings as form fields and parses the reply as a
     * LoginResponse, not the PinResponse returned by the auth/login calls. Any of the three left
     * null is simply absent from the form.
     */
    @FormUrlEncoded
    @POST("auth/sessions")
    Object createSession(@Field("msisdn") String msisdn, @Field("os") String os, @Field("device") String device, Continuation<? super Response<LoginResponse>> continuation);

    @GET("issues")
    Object getIssues(Continuation<? super Response<ReportIncidentResponse>> continuation);

    /**
     * The category and type ids are primitive ints, so they are always sent as decimal text.
     * Latitude and longitude go out exactly as the caller formatted them, for example "12.5", so
     * their precision is the caller's choice.
     */
    @FormUrlEncoded
    @POST("issues")
    Object reportIssue(@Field("location") String location, @Field("category_id") int categoryId, @Field("type_id") int typeId,
                       @Field("latitude") String latitude, @Field("longitude") String longitude, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("services/gsm")
    Object getGsmServices(Continuation<? super Response<GSMServicesResponse>> continuation);

    @FormUrlEncoded
    @POST("services/gsm")
    Object subscribeGsmService(@Field("code") String code, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Both values fill URL segments. Retrofit URL-encodes each one, so a slash inside id becomes
     * %2F instead of adding a segment. A null for either makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @DELETE("services/gsm/{id}/{code}")
    Object deleteGsmService(@Path("id") String id, @Path("code") String code, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * A GET carries no body, so the PIN travels as the x-pin header. Retrofit omits a header whose
     * value is null, and the request still goes out without it.
     */
    @GET("mpamba/account")
    Object getMpambaAccount(@Header("x-pin") String pin, Continuation<? super Response<MpambaBalanceResponse>> continuation);

    @GET("mpamba/mini-statement")
    Object getMiniStatement(@Header("x-pin") String pin, Continuation<? super Response<MpambaStatementsResponse>> continuation);

    /**
     * Unlike the calls that put the PIN in the x-pin header, this PUT sends it in the form body
     * under the key pin.
     */
    @FormUrlEncoded
    @PUT("mpamba/activate")
    Object activateAccount(@Field("pin") String pin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("mpamba/register")
    Object registerMpamba(@Field("pin") String pin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * product_id is a primitive and always sent. amount is a String sent verbatim, so "1500" and
     * "1500.00" reach the server as different text.
     */
    @FormUrlEncoded
    @POST("mpamba/validate/transfer")
    Object validateTransfer(@Field("product_id") int productId, @Field("reference") String reference, @Field("amount") String amount, @Field("description") String description, Continuation<? super Response<ValidationResponse>> continuation);

    /**
     * The JsonObject becomes the raw request body through the converter registered on the Retrofit
     * instance. No field names are declared here, so the object's keys alone decide what
     * mpamba/send receives.
     */
    @POST("mpamba/send")
    Object sendMoney(@Body JsonObject requestBody, @Header("x-pin") String pin, Continuation<? super Response<ReceiptResponse>> continuation);

    /**
     * Serializes a whole Validation object as the body, so a caller can send one it already holds
     * without rebuilding individual fields.
     */
    @POST("mpamba/send/merchant")
    Object sendToMerchant(@Body Validation validation, @Header("x-pin") String pin, Continuation<? super Response<ReceiptResponse>> continuation);

    /**
     * Combines four form fields with the PIN in the x-pin header. Any of the String fields left
     * null is dropped from the form without error.
     */
    @FormUrlEncoded
    @POST("mpamba/withdraw/agent")
    Object withdrawFromAgent(@Field("agent_code") String agentCode, @Field("amount") String amount, @Field("description") String description,
                             @Field("account_name") String accountName, @Header("x-pin") String pin, Continuation<? super Response<ReceiptResponse>> continuation);

    /**
     * Posts pin and transaction_id to otp. This method and the five that follow it, through
     * verifyTransactionOtp, build exactly the same request with the same fields and response type,
     * so their names are the only difference between them.
     */
    @FormUrlEncoded
    @POST("otp")
    Object confirmOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("otp")
    Object verifyOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("otp")
    Object submitOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("otp")
    Object validateOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("otp")
    Object confirmTransactionOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("otp")
    Object verifyTransactionOtp(@Field("pin") String pin, @Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("mpamba/receipts")
    Object getReceipts(@Header("x-pin") String pin, Continuation<? super Response<ReceiptsResponse>> continuation);

    /**
     * The current PIN goes in the x-pin header and the replacement in the new_pin field. Both are
     * Strings, so swapping the two arguments still compiles and would send them the wrong way
     * round.
     */
    @FormUrlEncoded
    @POST("mpamba/change-pin")
    Object changePin(@Header("x-pin") String pin, @Field("new_pin") String newPin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("mpamba/recharge")
    Object rechargeAccount(@Field("phone_number") String phoneNumber, @Field("amount") String amount, @Header("x-pin") String pin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Pairs a JSON body with a {phone} path segment. The phone is URL-encoded into the path, and a
     * null phone throws before sending, whereas the body goes through the converter.
     */
    @POST("mpamba/kyc/individual/{phone}")
    Object submitIndividualKyc(@Body JsonObject requestBody, @Path("phone") String phone, Continuation<? super Response<KycResponse>> continuation);

    @FormUrlEncoded
    @POST("mpamba/kyc/merchant/{code}")
    Object submitMerchantKyc(@Path("code") String code, @Field("amount") String amount, @Field("description") String description, Continuation<? super Response<KycResponse>> continuation);

    /**
     * Unlike changePin, sends no x-pin header, only the new_pin field.
     */
    @FormUrlEncoded
    @POST("mpamba/set-pin")
    Object setPin(@Field("new_pin") String newPin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * The int id is written into the path as decimal text, for example 42 gives
     * mpamba/beneficiaries/42.
     */
    @DELETE("mpamba/beneficiaries/{id}")
    Object deleteBeneficiary(@Path("id") int id, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("mpamba/beneficiaries")
    Object getSavedAccounts(Continuation<? super Response<SavedAccountsResponse>> continuation);

    /**
     * biller_product_id is a String here but an int in updateBeneficiary. Both reach the wire as
     * the same text, so 7 and "7" send an identical field.
     */
    @FormUrlEncoded
    @POST("mpamba/beneficiaries")
    Object addBeneficiary(@Field("biller_product_id") String billerProductId, @Field("key") String key, @Field("value") String value, @Field("name") String name, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * PATCH with a form body. The id selects the record through the path, while the four fields
     * carry the new values; the int biller_product_id is always present.
     */
    @FormUrlEncoded
    @PATCH("mpamba/beneficiaries/{id}")
    Object updateBeneficiary(@Path("id") int id, @Field("biller_product_id") int billerProductId, @Field("name") String name,
                             @Field("value") String value, @Field("key") String key, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Returns a TransactionIdResponse, whereas doNotSwap and cancelBrineLor on the same simswaps
     * paths return a BrineLorResponse.
     */
    @DELETE("simswaps/do-not-swap/{msisdn}")
    Object disableDoNotSwap(@Path("msisdn") String msisdn, Continuation<? super Response<TransactionIdResponse>> continuation);

    /**
     * Sends only the transaction_id, with no pin, to otp/resend.
     */
    @FormUrlEncoded
    @POST("otp/resend")
    Object resendOtp(@Field("transaction_id") String transactionId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("faqs")
    Object getFaqs(Continuation<? super Response<FaqsResponse>> continuation);

    /**
     * The form carries collection_point and card_type, and the PIN rides separately in the x-pin
     * header.
     */
    @FormUrlEncoded
    @POST("mpamba/debit-card/apply")
    Object applyDebitCard(@Field("collection_point") String collectionPoint, @Field("card_type") String cardType, @Header("x-pin") String pin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("mpamba/debit-card/metadata")
    Object getDebitCardMetadata(Continuation<? super Response<DebitCardResponse>> continuation);

    /**
     * productId and packageId are boxed Integers, so a null leaves product_id or package_id out of
     * the form entirely. months is a primitive and is always sent, 0 included. For example,
     * reference "R1", productId null, packageId 3 and months 0 sends reference=R1, package_id=3,
     * months=0, plus addon and view_type if they are non-null.
     */
    @FormUrlEncoded
    @POST("mpamba/validate/subscriptions")
    Object validateSubscription(@Field("reference") String reference, @Field("product_id") Integer productId, @Field("package_id") Integer packageId,
                                @Field("addon") String addon, @Field("view_type") String viewType, @Field("months") int months, Continuation<? super Response<ValidationResponse>> continuation);

    /**
     * Posts to the same path as validateSubscription but sends only reference, product_id and
     * package_id. No months field appears at all, whereas the other method always includes one.
     */
    @FormUrlEncoded
    @POST("mpamba/validate/subscriptions")
    Object validateSubscriptionPlan(@Field("reference") String reference, @Field("product_id") Integer productId, @Field("package_id") Integer packageId, Continuation<? super Response<ValidationResponse>> continuation);

    /**
     * The boolean is_qr_code_scan is written into the form as its string form, true or false. The
     * header sits between the fields in the parameter list, which Retrofit accepts because binding
     * goes by annotation.
     */
    @FormUrlEncoded
    @POST("mpamba/pay/merchant")
    Object payMerchant(@Field("short_code") String shortCode, @Field("amount") String amount, @Field("description") String description, @Header("x-pin") String pin,
                       @Field("is_qr_code_scan") boolean isQrCodeScan, Continuation<? super Response<ReceiptResponse>> continuation);

    @GET("mpamba/transaction-fees")
    Object getTransactionFees(Continuation<? super Response<TransactionFeesResponse>> continuation);

    @GET("simswaps")
    Object getBrineLorStatus(Continuation<? super Response<BrineLorResponse>> continuation);

    @FormUrlEncoded
    @POST("simswaps/do-not-swap")
    Object doNotSwap(@Field("msisdn") String msisdn, Continuation<? super Response<BrineLorResponse>> continuation);

    /**
     * years is a String and is sent as given, with no numeric check here.
     */
    @FormUrlEncoded
    @POST("keep-my-number")
    Object requestKeepMyNumber(@Field("msisdn") String msisdn, @Field("years") String years, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("keep-my-number")
    Object getKeepMyNumber(Continuation<? super Response<KeepNumberResponse>> continuation);

    @FormUrlEncoded
    @POST("register-number")
    Object registerNumber(@Field("msisdn") String msisdn, @Field("sim_card_number") String simCardNumber, @Field("name") String name, Continuation<? super Response<TransactionIdResponse>> continuation);

    @DELETE("simswaps/cancel/{msisdn}")
    Object cancelBrineLor(@Path("msisdn") String msisdn, Continuation<? super Response<BrineLorResponse>> continuation);

    /**
     * limit is a primitive int and always sent. end_time is passed through as text in whatever
     * format the caller built.
     */
    @FormUrlEncoded
    @POST("bundle-sharing")
    Object shareBundle(@Field("msisdn") String msisdn, @Field("cbs_code") String cbsCode, @Field("limit") int limit, @Field("end_time") String endTime, Continuation<? super Response<TransactionIdResponse>> continuation);

    /**
     * Takes the same fields as deleteParentBundleSharing. The two differ only in path: delete
     * here, parent/delete there.
     */
    @FormUrlEncoded
    @POST("bundle-sharing/delete")
    Object deleteBundleSharing(@Field("msisdn") String msisdn, @Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("bundle-sharing/parent/delete")
    Object deleteParentBundleSharing(@Field("msisdn") String msisdn, @Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Shares its path with purchaseBundleForNumber, but this form carries no msisdn key at all,
     * only cbs_code.
     */
    @FormUrlEncoded
    @POST("bundles")
    Object purchaseBundle(@Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("bundles")
    Object purchaseBundleForNumber(@Field("msisdn") String msisdn, @Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * The sms, voice and data lists all parse into BundlesResponse. getBundleBySlug with slug
     * "sms" produces this exact URL.
     */
    @GET("bundles/sms")
    Object getSmsBundles(Continuation<? super Response<BundlesResponse>> continuation);

    @GET("bundles/voice")
    Object getVoiceBundles(Continuation<? super Response<BundlesResponse>> continuation);

    @GET("bundles/data")
    Object getDataBundles(Continuation<? super Response<BundlesResponse>> continuation);

    /**
     * Same URL shape as getBundleBySlug("smile"), but parsed as SmileBundleResponse, so the
     * declared type decides how the reply is read.
     */
    @GET("bundles/smile")
    Object getSmileBundles(Continuation<? super Response<SmileBundleResponse>> continuation);

    @GET("bundles/yanga/{phone}")
    Object getYangaBundle(@Path("phone") String phone, Continuation<? super Response<YangaResponse>> continuation);

    /**
     * size and price are primitive ints, so both are always sent, zero included.
     */
    @FormUrlEncoded
    @POST("bundles/yanga")
    Object buyYangaBundle(@Field("bundle_cache_id") String bundleCacheId, @Field("size") int size, @Field("price") int price, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * A single segment after bundles/. removeFavouriteBundle adds favourite/ in front of the code,
     * so the two never share a URL.
     */
    @DELETE("bundles/{cbs_code}")
    Object deleteBundle(@Path("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("bundles/favourite")
    Object addFavouriteBundle(@Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @DELETE("bundles/favourite/{cbs_code}")
    Object removeFavouriteBundle(@Path("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("bundle-sharing")
    Object getBundleSharing(Continuation<? super Response<BundleSharingResponse>> continuation);

    /**
     * Seven primitive int scores are always sent as decimal text, and nothing here checks their
     * range. The two String fields are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("rate-us")
    Object rateService(@Field("customer_care") int customerCare, @Field("access_to_airtime") int accessToAirtime, @Field("mpamba") int mpamba, @Field("network") int network,
                       @Field("calls") int calls, @Field("internet") int internet, @Field("favourite_services") String favouriteServices, @Field("favourite_service_use") String favouriteServiceUse,
                       @Field("recommendations") int recommendations, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @DELETE("notifications/{notificationId}")
    Object deleteNotification(@Path("notificationId") String notificationId, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("notifications")
    Object getNotifications(Continuation<? super Response<NotificationsResponse>> continuation);

    /**
     * Uses the literal path auth/logout/all. logoutSession with a tokenId of "all" would build the
     * same URL.
     */
    @DELETE("auth/logout/all")
    Object logoutAll(Continuation<? super Response<StatusOnlyResponse>> continuation);

    @DELETE("auth/logout/{token_id}")
    Object logoutSession(@Path("token_id") String tokenId, Continuation<? super Response<TransactionIdResponse>> continuation);

    @GET("mpamba/groups")
    Object getGroups(@Header("x-pin") String pin, Continuation<? super Response<GroupListResponse>> continuation);

    @GET("mpamba/groups/{code}")
    Object getGroup(@Path("code") String code, @Header("x-pin") String pin, Continuation<? super Response<ViewGroupResponse>> continuation);

    @GET("mpamba/groups/roles")
    Object getGroupMemberRoles(@Header("x-pin") String pin, Continuation<? super Response<GroupMemberRolesResponse>> continuation);

    /**
     * The GroupRecord is serialized whole as the request body by the registered converter,
     * alongside the x-pin header.
     */
    @POST("mpamba/groups")
    Object createGroup(@Body GroupRecord groupRecord, @Header("x-pin") String pin, Continuation<? super Response<GroupCreationResponse>> continuation);

    /**
     * Fills two path segments, the group code then the member msisdn. A null for either throws
     * before sending, while a null PIN only omits the header.
     */
    @DELETE("mpamba/groups/{code}/members/{msisdn}")
    Object removeGroupMember(@Path("code") String code, @Header("x-pin") String pin, @Path("msisdn") String msisdn, Continuation<? super Response<NoDataResponse>> continuation);

    /**
     * role_id is sent as a String, so no numeric conversion happens on this side.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/{code}/members")
    Object addGroupMember(@Header("x-pin") String pin, @Path("code") String code, @Field("msisdn") String msisdn, @Field("role_id") String roleId, Continuation<? super Response<GroupCreationResponse>> continuation);

    /**
     * PATCH carrying old_role and new_role as form fields and the group and member in the path.
     * Both roles are Strings, so swapping them compiles and would reverse the change.
     */
    @FormUrlEncoded
    @PATCH("mpamba/groups/{code}/members/{msisdn}/change-role")
    Object changeMemberRole(@Field("old_role") String oldRole, @Field("new_role") String newRole, @Path("code") String code, @Header("x-pin") String pin,
                            @Path("msisdn") String msisdn, Continuation<? super Response<GroupCreationResponse>> continuation);

    @GET("mpamba/groups/{code}/members")
    Object getGroupMembers(@Path("code") String code, @Header("x-pin") String pin, Continuation<? super Response<GroupMembersResponse>> continuation);

    /**
     * Here the group code travels as a form field, not in the path.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/confirm-invite")
    Object confirmGroupInvite(@Header("x-pin") String pin, @Field("code") String code, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("mpamba/groups/{code}/balance")
    Object getGroupBalance(@Path("code") String code, @Header("x-pin") String pin, Continuation<? super Response<GroupBalanceResponse>> continuation);

    @FormUrlEncoded
    @POST("mpamba/groups/{code}/validate/transfer-to-group")
    Object validateTransferToGroup(@Header("x-pin") String pin, @Path("code") String code, @Field("code") String targetGroupCode,
                                   @Field("amount") String amount, Continuation<? super Response<SendMoneyValidationResponse>> continuation);

    /**
     * Same path shape as validateTransferToGroup, but the form names a member msisdn in place of a
     * target group.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/{code}/validate/transfer-to-member")
    Object validateTransferToMember(@Header("x-pin") String pin, @Path("code") String code, @Field("msisdn") String msisdn,
                                    @Field("amount") String amount, Continuation<? super Response<SendMoneyValidationResponse>> continuation);

    /**
     * No group appears in the path. code exists only as a form field, so the form matches
     * validateTransferToGroup while the URL has no source segment.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/validate/transfer-to-group")
    Object validateGroupTransfer(@Header("x-pin") String pin, @Field("code") String code, @Field("amount") String amount, Continuation<? super Response<SendMoneyValidationResponse>> continuation);

    /**
     * Takes the same inputs as validateTransferToGroup, with the same double use of code, but hits
     * the paying path and returns a receipt type.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/{code}/transfer-to-group")
    Object transferToGroup(@Header("x-pin") String pin, @Path("code") String code, @Field("code") String targetGroupCode, @Field("amount") String amount, Continuation<? super Response<MudziWathuReceiptResponse>> continuation);

    /**
     * Mirrors validateTransferToMember with the paying path and a receipt response.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/{code}/transfer-to-member")
    Object transferToMember(@Header("x-pin") String pin, @Path("code") String code, @Field("msisdn") String msisdn, @Field("amount") String amount, Continuation<? super Response<MudziWathuReceiptResponse>> continuation);

    /**
     * Mirrors validateGroupTransfer: no source group in the path, target code and amount in the
     * form.
     */
    @FormUrlEncoded
    @POST("mpamba/groups/transfer-to-group")
    Object transferGroupFunds(@Header("x-pin") String pin, @Field("code") String code, @Field("amount") String amount, Continuation<? super Response<MudziWathuReceiptResponse>> continuation);

    @FormUrlEncoded
    @POST("topup")
    Object topUp(@Field("msisdn") String msisdn, @Field("voucher") String voucher, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("mpamba/buy-bundle")
    Object buyBundle(@Field("msisdn") String msisdn, @Field("cps_code") String cpsCode, @Header("x-pin") String pin, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * amount is a String passed through unchanged. The reply is a TransactionIdResponse, not a
     * plain status.
     */
    @FormUrlEncoded
    @POST("me2u")
    Object sendMe2uAirtime(@Field("msisdn") String msisdn, @Field("amount") String amount, Continuation<? super Response<TransactionIdResponse>> continuation);

    @FormUrlEncoded
    @POST("me2u/bundle")
    Object purchaseMe2uBundle(@Field("msisdn") String msisdn, @Field("cbs_code") String cbsCode, Continuation<? super Response<TransactionIdResponse>> continuation);

    /**
     * getNewPasavute issues the same GET pasavute. The JSON is read into whichever type the called
     * method declares, so the two can disagree on the same payload.
     */
    @GET("pasavute")
    Object getPasavute(Continuation<? super Response<PasavuteResponse>> continuation);

    @GET("pasavute/loans")
    Object getPasavuteLoans(Continuation<? super Response<PasavuteLoansResponse>> continuation);

    @GET("pasavute")
    Object getNewPasavute(Continuation<? super Response<NewPasavuteResponse>> continuation);

    /**
     * Differs from registerPasavute only by the data segment in the path; both send a single
     * cbs_code.
     */
    @FormUrlEncoded
    @POST("pasavute/data")
    Object registerPasavuteData(@Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @FormUrlEncoded
    @POST("pasavute")
    Object registerPasavute(@Field("cbs_code") String cbsCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("bundle-categories")
    Object getBundleCategories(Continuation<? super Response<BundleCategoriesResponse>> continuation);

    /**
     * A slug of sms, voice or data gives the same URL as the dedicated getters. The slug is
     * URL-encoded, so it cannot add segments.
     */
    @GET("bundles/{slug}")
    Object getBundleBySlug(@Path("slug") String slug, Continuation<? super Response<BundlesResponse>> continuation);

    @GET("rate-plans")
    Object getRatePlans(Continuation<? super Response<RatePlansResponse>> continuation);

    /**
     * PUT with a single form field, whereas deleteRatePlan puts the code in the path instead.
     */
    @FormUrlEncoded
    @PUT("rate-plans")
    Object updateRatePlan(@Field("code") String code, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @DELETE("rate-plans/{code}")
    Object deleteRatePlan(@Path("code") String code, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("smile-rewards/merchandises")
    Object getSmileMerchandise(Continuation<? super Response<SmileMerchandiseResponse>> continuation);

    /**
     * The new name goes in the form and the msisdn selects the account in the path.
     * updateAssociatedAccount has the same shape on associated-accounts.
     */
    @FormUrlEncoded
    @PATCH("accounts/{msisdn}")
    Object updateAccount(@Field("name") String name, @Path("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("accounts")
    Object getAccounts(Continuation<? super Response<AccountsResponse>> continuation);

    @FormUrlEncoded
    @POST("accounts/switch")
    Object switchAccount(@Field("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET("streams")
    Object getStreams(Continuation<? super Response<StreamingResponse>> continuation);

    @GET("mpamba/merchants")
    Object getMerchants(Continuation<? super Response<MerchantsResponse>> continuation);

    @GET("subscriber/validity/{msisdn}")
    Object getValidity(@Path("msisdn") String msisdn, Continuation<? super Response<ValidityResponse>> continuation);

    @GET("subscriber/statements")
    Object getStatements(Continuation<? super Response<StatementsResponse>> continuation);

    @GET("subscriber")
    Object getBalance(Continuation<? super Response<BalanceResponse>> continuation);

    @GET("auth/sessions")
    Object getSessions(Continuation<? super Response<SessionsResponse>> continuation);

    /**
     * Returns a TransactionIdResponse, unlike the update and delete calls on the same resource,
     * which return only a status.
     */
    @FormUrlEncoded
    @POST("associated-accounts")
    Object addAssociatedAccount(@Field("msisdn") String msisdn, @Field("name") String name, Continuation<? super Response<TransactionIdResponse>> continuation);

    @FormUrlEncoded
    @PATCH("associated-accounts/{msisdn}")
    Object updateAssociatedAccount(@Field("name") String name, @Path("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @DELETE("associated-accounts/{msisdn}")
    Object deleteAssociatedAccount(@Path("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * Adds managed-by/ before the number, so it reaches a different URL from
     * deleteAssociatedAccount even for the same msisdn.
     */
    @DELETE("associated-accounts/managed-by/{msisdn}")
    Object removeManagedAccount(@Path("msisdn") String msisdn, Continuation<? super Response<StatusOnlyResponse>> continuation);

    @GET
    @Streaming
    Object downloadFile(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    // Ticketing
    @GET("mpamba/ticketing/events")
    Object getTicketingEvents(Continuation<? super Response<EventsListResponse>> continuation);

    /**
     * The event code is URL-encoded into the path; a null code throws before sending.
     */
    @GET("mpamba/ticketing/events/{eventCode}/categories")
    Object getEventCategories(@Path("eventCode") String eventCode, Continuation<? super Response<EventCategoriesResponse>> continuation);

    @GET("mpamba/ticketing/validate/{msisdn}")
    Object validateTicketingCustomer(@Path("msisdn") String msisdn, Continuation<? super Response<ValidateCustomerResponse>> continuation);

    /**
     * POST with neither a body nor form fields, so Retrofit sends an empty body. Every input is in
     * the path or the x-pin header.
     */
    @POST("mpamba/ticketing/pay/{eventCode}/{categoryCode}")
    Object payForEventTicket(@Header("x-pin") String pin, @Path("eventCode") String eventCode, @Path("categoryCode") String categoryCode, Continuation<? super Response<StatusOnlyResponse>> continuation);

    /**
     * A third way to reach mpamba/validate/subscriptions, with a JSON body instead of form fields,
     * so the keys and their types come entirely from the JsonObject.
     */
    @POST("mpamba/validate/subscriptions")
    Object validateSubscriptionRequest(@Body JsonObject requestBody, Continuation<? super Response<ValidationResponse>> continuation);

    /**
     * Sends a caller-built JSON body together with the PIN in the x-pin header, and parses the
     * reply as the same receipt type the other payment calls use.
     */
    @POST("mpamba/pay/service")
    Object payService(@Body JsonObject requestBody, @Header("x-pin") String pin, Continuation<? super Response<ReceiptResponse>> continuation);

    @GET("mpamba/service-providers")
    Object getServiceProviders(Continuation<? super Response<ServicesResponse>> continuation);

    /**
     * The Java parameter productId fills the {id} path segment, since binding follows the
     * annotation name, not the parameter name.
     */
    @GET("mpamba/beneficiaries/biller/{id}")
    Object getBillerBeneficiaries(@Path("id") String productId, Continuation<? super Response<BeneficiariesResponse>> continuation);

}
