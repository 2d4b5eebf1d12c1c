/*
 * Declares the HTTP endpoints that Retrofit turns into calls. Each method returns an RxJava
 * Observable that emits the parsed response, or a raw ResponseBody where the caller reads the body
 * itself. Paths without a leading slash resolve against the Retrofit base URL. Paths starting with
 * "/" resolve from the host root. Methods annotated with a bare @GET or @POST take the whole path
 * at call time through @Url; for example, OrderListFragment2 passes one of two order-list paths to
 * getOrderList. Some endpoints need a MobileSms-Key or Tenant-Id header, which callers pass in as
 * the first argument.
 */
package app.network;

import com.mineria.driver.bean.AddCarDynamicBean;
import com.mineria.driver.bean.AddDriverBean;
import com.mineria.driver.bean.ArrangeCarBean;
import com.mineria.driver.bean.ArrangeCarDetailBean;
import com.mineria.driver.bean.BoatDetailsBean;
import com.mineria.driver.bean.BoatDynamicDetailsBean;
import com.mineria.driver.bean.BoatDynamicTypeBean;
import com.mineria.driver.bean.BoatHistoryBean;
import com.mineria.driver.bean.BoatPathBean;
import com.mineria.driver.bean.BoatPositionBean;
import com.mineria.driver.bean.BoatTeamBean;
import com.mineria.driver.bean.BoatUnitBean;
import com.mineria.driver.bean.BoxTypeBean;
import com.mineria.driver.bean.CarBean;
import com.mineria.driver.bean.CarDetailsBean;
import com.mineria.driver.bean.CarHistoryBean;
import com.mineria.driver.bean.CarPositionBean;
import com.mineria.driver.bean.CompanyBean;
import com.mineria.driver.bean.DynamicDetailsBean;
import com.mineria.driver.bean.DynamicTypeBean;
import com.mineria.driver.bean.DynamicUnitBean;
import com.mineria.driver.bean.JobBean;
import com.mineria.driver.bean.NoticeBean;
import com.mineria.driver.bean.OilStationBean;
import com.mineria.driver.bean.OrderBean;
import com.mineria.driver.bean.OrderDetailBean;
import com.mineria.driver.bean.OrderNumBean;
import com.mineria.driver.bean.PathBean;
import com.mineria.driver.bean.RealNameBean;
import com.mineria.driver.bean.SmsBean;
import com.mineria.driver.bean.TenantBean;
import com.mineria.driver.bean.TokenBean;
import com.mineria.driver.bean.UploadFileBean;
import com.mineria.driver.bean.UserInfoBean;
import com.mineria.driver.bean.VersionBean;
import com.mineria.driver.bean.WxInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Sends the SMS token as a header, the code as the "smscode" query parameter and the user
     * fields as a body serialized by the configured converter.
     */
    @POST("blade-user/addUser")
    Observable<SmsBean> addUser(@Header("MobileSms-Key") String smsToken, @Query("smscode") String verificationCode, @Body Map<String, String> params);

    /**
     * Each part in the list becomes one part of a multipart request. uploadFile below sends a
     * single part to a different path.
     */
    @Multipart
    @POST("blade-oa/file/uploadWithOpens")
    Observable<UploadFileBean> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * The fixed platform query stays in the path, and apptype is appended after it, so the URL
     * ends "?platform=android&apptype=N".
     */
    @GET("blade-workorder/version/getTheNewVersion?platform=android")
    Observable<VersionBean> getLatestVersion(@Query("apptype") int appType);

    @GET("blade-system/post/getPostByTenantId")
    Observable<JobBean> getPostByTenant(@Query("tenantId") String tenantId, @Query("category") String category);

    /**
     * Every entry of the map becomes one query parameter. Retrofit rejects a null map or a null
     * key or value with IllegalArgumentException.
     */
    @GET("blade-workorder/transmap/getCarPositionByNum")
    Observable<CarPositionBean> getCarPosition(@QueryMap Map<String, String> params);

    @GET("blade-workorder/tship/getOilStation")
    Observable<OilStationBean> getOilStations();

    @GET("blade-workorder/entrustcar/getGeneralcategoryvalue")
    Observable<BoxTypeBean> getBoxTypes();

    /**
     * Returns the raw ResponseBody, so no model parsing happens and the caller decides how to read
     * the result.
     */
    @GET("blade-workorder/printCarOrderApp/driverAcceptOrder")
    Observable<ResponseBody> acceptOrder(@Query("type") int type, @Query("id") String id);

    @GET("blade-user/getUserInfo")
    Observable<UserInfoBean> getUserInfo(@Query("phone") String phone, @Query("TenantId") String tenantId);

    /**
     * The caller supplies the full path, so one method can post a dynamic record to different
     * endpoints.
     */
    @POST
    Observable<ResponseBody> postCarDynamic(@Url String url, @Body AddCarDynamicBean addCarDynamicBean);

    @GET("blade-workorder/entrustcar/getOrderInfoById")
    Observable<DynamicDetailsBean> getEntrustOrderInfo(@QueryMap Map<String, String> params);

    @GET("blade-user/tenantInfoByPhone")
    Observable<CompanyBean> getCompanyByPhone(@Query("phone") String phone);

    @GET("blade-workorder/printCarOrderApp/getDynamicStatus")
    Observable<DynamicTypeBean> getDynamicStatus();

    @POST("blade-workorder/trailercar/updateCarinfo")
    Observable<SmsBean> updateCar(@Body Map<String, String> params);

    @GET("blade-workorder/printCarOrderApp/getPrintOrderDetailDriver")
    Observable<OrderDetailBean> getPrintOrderDetail(@Query("printorderid") String orderId, @Query("driverNo") String driverNo);

    /**
     * Values are Objects, and Retrofit writes each one with toString. An int page of 2 becomes
     * "current=2".
     */
    @GET("blade-workorder/notice/getAllList")
    Observable<NoticeBean> getNoticeList(@QueryMap Map<String, Object> params);

    @GET
    Observable<OrderNumBean> getOrderNumByUrl(@Url String url);

    @GET("blade-workorder/tship/getShipDynamic")
    Observable<BoatUnitBean> getBoatDynamic(@Query("id") String id, @Query("type") String type);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the base URL.
     */
    @POST("/blade-workorder/trailercar/authRealName")
    Observable<SmsBean> authRealName(@Header("MobileSms-Key") String smsToken, @Body Map<String, String> body);

    /**
     * NoticeListFragment's counterpart for orders. The endpoint path comes from the caller, and
     * paging and filter values go in the query map.
     */
    @GET
    Observable<OrderBean> getOrderList(@Url String url, @QueryMap Map<String, Object> params);

    @GET("blade-workorder/tship/getShipPositionById")
    Observable<BoatPositionBean> getBoatPosition(@QueryMap Map<String, String> params);

    @GET("blade-workorder/trailercar/getCarDetail")
    Observable<CarDetailsBean> getCarDetail(@Query("id") String id);

    @GET("blade-workorder/dynamic/getCarDynamic")
    Observable<DynamicUnitBean> getCarDynamic(@Query("id") String id);

    @GET("blade-workorder/tship/getHistoryShipinfo")
    Observable<BoatHistoryBean> getBoatHistory(@Query("phone") String phone);

    /**
     * A body-only update, with no SMS header, unlike addUser and resetPassword.
     */
    @POST("blade-user/updateUser")
        Observable<SmsBean> updateUser(@Body Map<String, String> body);

    @POST("blade-workorder/printcarworder/assignPrintDriver")
    Observable<ResponseBody> assignPrintDriver(@Body AddDriverBean addDriverBean);

    @GET("blade-workorder/transmap/getShipTrackById")
    Observable<BoatPathBean> getBoatTrack(@QueryMap Map<String, String> params);

    @GET("blade-workorder/printCarOrderApp/getDynamicTypeNumber2")
    Observable<OrderNumBean> getOrderNumbers();

    @GET("blade-workorder/printCarOrderApp/invalidPrintOrder")
    Observable<ResponseBody> invalidatePrintOrder(@Query("id") String orderId, @Query("invalidRemark") String reason);

    /**
     * The SMS token goes in a header, and the remaining values are query parameters taken from the
     * map.
     */
    @GET("blade-user/bindWetchat")
    Observable<ResponseBody> bindWechat(@Header("MobileSms-Key") String smsToken, @QueryMap Map<String, Object> params);

    @POST("blade-system/post/save")
    Observable<SmsBean> savePost(@Body Map<String, String> params);

    /**
     * A general form poster: any path with any map body, parsed as SmsBean.
     */
    @POST
    Observable<SmsBean> postForm(@Url String url, @Body Map<String, Object> params);

    @GET("blade-workorder/help/getAllList")
    Observable<NoticeBean> getHelpList();

    @GET("sns/userinfo")
    Observable<WxInfoBean> getWxUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    /**
     * Four methods post form fields to this same token path. login sends no extra header,
     * loginWithSmsCode adds MobileSms-Key, and loginWithTenant and requestToken add Tenant-Id.
     * Only requestToken parses into TokenBean.
     */
    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Observable<UserInfoBean.DataBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Observable<UserInfoBean.DataBean> loginWithSmsCode(@Header("MobileSms-Key") String smsToken, @FieldMap Map<String, String> params);

    @GET("blade-workorder/tship/getShipList")
    Observable<BoatTeamBean> getBoatList(@Query("shipname") String boatName);

    @Multipart
    @POST("blade-oa/file/uploads")
    Observable<UploadFileBean> uploadFile(@Part MultipartBody.Part file);

    @GET("blade-workorder/trailercar/getCarnumByCustomerId")
    Observable<CarBean> getCarsByCustomer(@Query("customerId") String customerId);

    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Observable<UserInfoBean.DataBean> loginWithTenant(@Header("Tenant-Id") String tenant, @FieldMap Map<String, String> params);

    /**
     * The int is sent as the "type" query value.
     */
    @GET("blade-workorder/tship/getShipDynamicType")
    Observable<BoatDynamicTypeBean> getBoatDynamicTypes(@Query("type")int businessType);

    @FormUrlEncoded
    @POST("blade-auth/oauth/token")
    Observable<TokenBean> requestToken(@Header("Tenant-Id") String tenant, @FieldMap Map<String, String> params);

    /**
     * Returns raw bytes, so the caller parses the token response itself.
     */
    @GET("sns/oauth2/access_token")
    Observable<ResponseBody> getWxAccessToken(@QueryMap Map<String, String> params);

    /**
     * Resolves from the host root because of the leading slash, and needs the SMS token header.
     */
    @POST("/blade-user/resetPassword")
    Observable<SmsBean> resetPassword(@Header("MobileSms-Key") String token, @Body Map<String, String> params);

    /**
     * Retrofit leaves a null phone out of the query instead of sending it empty.
     */
    @GET("blade-resource/sms/sendSms")
    Observable<SmsBean> sendSmsCode(@Query("phone") String phone);

    @GET("blade-workorder/printCarOrderApp/rollbackDriverOrder")
    Observable<ResponseBody> rollbackDriverOrder(@Query("id") String orderId);

    @POST("blade-workorder/trailercar/bindingCarinfo")
    Observable<SmsBean> bindCar(@Body Map<String, Object> params);

    @GET("blade-system/tenant/loginlistbyname")
    Observable<TenantBean> getTenantsByName(@Query("tenantName") String tenantName);

    /**
     * Takes no arguments, so the user is identified only by whatever the client attaches to every
     * request.
     */
    @GET("/blade-workorder/trailercar/getAuthRealName")
    Observable<RealNameBean> getAuthRealName();

    @GET("blade-workorder/transmap/getCarTrackByNum")
    Observable<PathBean> getCarTrack(@QueryMap Map<String, String> params);

    @GET("blade-workorder/printCarOrderApp/getPrintOrderDetailOperate")
    Observable<ArrangeCarDetailBean> getArrangeCarDetail(@Query("printorderid") String printOrderId);

    /**
     * Mirrors bindCar, with Object map values serialized into the JSON body.
     */
    @POST("blade-workorder/tship/bindingShipinfo")
    Observable<SmsBean> bindBoat(@Body Map<String, Object> params);

    @GET("blade-workorder/tship/getOrderInfoById")
    Observable<BoatDynamicDetailsBean> getBoatOrderDetail(@Query("operationnumber") String orderNo);

    @GET("blade-workorder/printCarOrderApp/getPrintRecordListAPP")
    Observable<ArrangeCarBean> getArrangeCarList(@QueryMap Map<String, Object> params);

    /**
     * The notice id goes in the query, and the raw response is returned unparsed.
     */
    @GET("blade-workorder/notice/read")
    Observable<ResponseBody> markNoticeRead(@Query("id") String id);

    @POST("blade-workorder/tship/updateBindShipinfo")
    Observable<SmsBean> updateBoatBinding(@Body Map<String, String> params);

    @GET("blade-workorder/trailercar/getHistoryCarinfo")
    Observable<CarHistoryBean> getCarHistory(@Query("phone") String phone);

    /**
     * Takes the order id as "printOrderId", while getPrintOrderDetail names the same kind of value
     * "printorderid".
     */
    @GET("blade-workorder/printCarOrderApp/fleetReceivePrintOrder")
    Observable<ResponseBody> receivePrintOrder(@Query("printOrderId") String orderId);

    @GET("blade-workorder/tship/getShipDetail")
    Observable<BoatDetailsBean> getBoatDetail(@Query("id") String orderId);
}
