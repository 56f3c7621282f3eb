/*
 * Declares POST calls for recharge orders and their payment parameters, balance and withdrawal,
 * smart-shelf, gate and brake-machine devices, send-order counts, batch out and interception,
 * customer search, and push settings. It is a Retrofit interface whose implementation Retrofit
 * generates at runtime. Each abstract method's @Field parameters become form key-value pairs, and
 * it returns an RxJava Observable that sends the request on subscription and emits the body
 * converted to HttpResponse with the declared payload type. The default methods at the end only
 * forward to those requests under second names. Paths beginning with a slash resolve from the host
 * root, and the others resolve relative to the base URL's path.
 */
package com.brirafen.admin.net.api;

import com.elvaren.orderhandler.bean.reponse.self.OrderAccountInfo;
import com.elvaren.orderhandler.bean.reponse.self.SelfOrderList;
import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.BasePageBean;
import com.brirafen.admin.db.bean.BasePageBean2;
import com.brirafen.admin.db.bean.BasePageData;
import com.brirafen.admin.db.bean.CustomerBean;
import com.brirafen.admin.db.bean.DeviceInfoBean;
import com.brirafen.admin.db.bean.PageParentBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.db.bean.WithdrawBean;
import com.brirafen.admin.db.bean.charge.ChargeWayBean;
import com.brirafen.admin.db.bean.charge.FYOrderBean;
import com.brirafen.admin.db.bean.device.BindResult;
import com.brirafen.admin.db.bean.device.DiYiBrakeMachineInfo;
import com.brirafen.admin.db.bean.device.DiYiDividerInfo;
import com.brirafen.admin.db.bean.device.DiYiGateInfo;
import com.brirafen.admin.db.bean.device.GateOpenCode;
import com.brirafen.admin.db.bean.device.ShelfDividerInfo;
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo;
import com.brirafen.admin.db.bean.intercept.InterceptOrderInfo;
import com.brirafen.admin.db.bean.withdraw.WithdrawConfigBean;
import com.brirafen.dynetlib.bean.base.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit generates code only for the abstract methods. The default methods run as ordinary Java
 * on the generated proxy and reach the network solely by calling those abstract methods.
 */
public interface StationApi {

    /**
     * 获取支付参数
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("User/RechargeOrderAliAppPayParameter")
    Observable<HttpResponse<AliResult>> getAliPayParameter(@Field("OrderNo") String orderNo);
    /**
     * 获取未出库统计数量
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/V2/SendOrder/GetNotOutOrderCount")
    Observable<HttpResponse<Integer>> getNotOutOrderCount(@Field("StartDate") String StartDate,
                                                          @Field("EndDate") String EndDate);
    /**
     * 获取闸机二维码内容
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/DeviceCenter/GetGateQrCode")
    Observable<HttpResponse<GateOpenCode>> getGateQrCode(@Field("DeviceSN") String DeviceSN);
    /**
     * 获取制动闸信息
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("DeviceCenter/GetBrakeMachineInfo")
    Observable<HttpResponse<DiYiBrakeMachineInfo>> getBrakeMachineInfo(@Field("DeviceSN") String DeviceSN);

    //获取充值方式
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/User/GetPaymentTypeAuthorizedData")
    Observable<HttpResponse<List<ChargeWayBean>>> getPaymentTypeAuthorizedData();

    //批量出库
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/V2/SendOrder/BatchOrderOut")
    Observable<HttpResponse<ResponseBooleanBean>> batchOrderOut(@Field("StartDate") String startDate,
                                                                @Field("EndDate") String endDate,
                                                                @Field("IsPushLogistic") boolean IsPushLogistic,
                                                                @Field("OutType") int OutType);

    //添加设备
    @FormUrlEncoded
    @POST("/DeviceCenter/AddDeviceByScan")
    Observable<HttpResponse<BindResult>> addDeviceByScan(@Field("DeviceSN") String DeviceSN,
                                                                  @Field("Category") String Category,
                                                                  @Field("ModelNumber") String ModelNumber,
                                                                  @Field("DeviceName") String DeviceName,
                                                                  @Field("DeliveryStatus") boolean DeliveryStatus,
                                                                  @Field("PickupStatus") boolean PickupStatus,
                                                                  @Field("DeviceGroupId") String DeviceGroupId);

    //获取智能货格
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("KernelShelfBox/SmartShelfList")
    Observable<HttpResponse<BasePageData<ShelfDividerInfo>>> getSmartShelfPage(@Field("PageIndex") int PageIndex,
                                                                               @Field("PageSize") int PageSize);

    /**
     * 主动查询是否开通财务对账
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/Polymerize/GetOpenList")
    Observable<HttpResponse<List<OrderAccountInfo>>> getOpenAccountList();

    /**
     * 快递代签收
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/V2/SendOrder/ExpressReplaceSignFor")
    Observable<HttpResponse<ResponseBooleanBean>> expressReplaceSignFor(@Field("SendOrderId") String SenOrderId, @Field("Type") String Type);

    /**
     * 我要推单
     */
    @FormUrlEncoded
    @POST("/Polymerize/GetPushOrderList")
    Observable<HttpResponse<SelfOrderList>> getPushOrderList(@Field("OrderId") String OrderId,
                                                             @Field("ExpressNumber") String ExpressNumber,
                                                             @Field("PushStatus") int PushStatus,
                                                             @Field("Page") int Page);

    /**
     * 校验智能货格是否被绑定
     */
    @FormUrlEncoded
    @POST("KernelShelfBox/CheckSmartShelf")
    Observable<HttpResponse<ResponseBooleanBean>> checkSmartShelf(@Field("DeviceSn") String DeviceSn);


    /**
     * 获取账户余额、可提现金额
     */
    @POST("/User/GetAccountWithdrawMoney")
    Observable<HttpResponse<WithdrawBean>> getAccountWithdrawMoney();

    /**
     * 是否可提现，提现比例等
     */
    @POST("User/GetWithdrawMoneyConfig")
    Observable<HttpResponse<WithdrawConfigBean>> getWithdrawMoneyConfig();

    /**
     * 绑定智能货格编号
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("KernelShelfBox/BindSmartShelfNo")
    Observable<HttpResponse<ResponseBooleanBean>> bindSmartShelfNo(@Field("GatewayId") String GatewayId,
                                                @Field("ShelfNo") String ShelfNo,
                                                @Field("LabelId") String LabelId);


    /**
     * 获取视频回放地址
     */
    @FormUrlEncoded
    @POST("V2/DeviceManage/GetVideoUrl")
    Observable<HttpResponse<String>> getVideoUrl(@Field("StartTime") String StartTime,
                       @Field("EndTime") String EndTime,
                       @Field("IndexCode") String IndexCode,
                       @Field("Protocol") String Protocol,
                       @Field("RecordLocation") String RecordLocation);


    /**
     * 获取智能货格
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("DeviceCenter/GetSmartShelfInfo")
    Observable<HttpResponse<DiYiDividerInfo>> getSmartShelfInfo(@Field("DeviceSN") String DeviceSN);

    //提交充值
    @FormUrlEncoded
    @POST("User/CreateRechargeOrder")
    Observable<HttpResponse<ResponseBooleanBean>> createRechargeOrder(@Field("Amount") String Amount);

    /**
     * Asks for one device's gate record by serial under the DeviceSN key. getDiYiGateInfo shares
     * that key with getGateQrCode, openGate, getSmartShelfInfo and the brake-machine calls, and
     * getGateInfo forwards here unchanged.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("DeviceCenter/GetDiYiGateInfo")
    Observable<HttpResponse<DiYiGateInfo>> getDiYiGateInfo(@Field("DeviceSN") String DeviceSN);

    /**
     * 解绑智能货格
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("KernelShelfBox/UnBindSmartShelfNo")
    Observable<HttpResponse<ResponseBooleanBean>> unbindSmartShelfNo(@Field("Id") String Id);

    /**
     * The form key is fixed by the annotation as DeviceSN, so whatever the DisplayScreenId
     * parameter holds is sent under DeviceSN. checkBrakeMachineBind passes a device serial here.
     */
    @FormUrlEncoded
    @POST("/DeviceCenter/DeviceBindInfo")
    Observable<HttpResponse<ResponseBooleanBean>> getDeviceBindInfo(@Field("DeviceSN") String DisplayScreenId);


    /**
     * 使用消息推送
     */
    @FormUrlEncoded
    @POST("/Polymerize/UsePush")
    Observable<HttpResponse<Boolean>> usePush(@Field("Seconds") long Second);


    /**
     * This is the third method posting to /DeviceCenter/AddDeviceByScan. Unlike addDeviceByScan
     * and addDeviceByScanWithHours, it sends no ModelNumber and adds an Extend string. The three
     * variants differ only in the set of form keys they send, and bindBrakeMachine calls this one.
     */
    @FormUrlEncoded
    @POST("/DeviceCenter/AddDeviceByScan")
    Observable<HttpResponse<BindResult>> addDeviceByScanWithExtend(@Field("DeviceSN") String DeviceSN,
                                                                    @Field("Category") String Category,
                                                                    @Field("DeviceName") String DeviceName,
                                                                    @Field("OpenBusinessHours") boolean OpenBusinessHours,
                                                                    @Field("Extend") String extend);

    /**
     * Posts the order number under the same OrderNo key that getAliPayParameter and
     * getFuYouPayParameter use; only the path and payload type WXOrderBean differ. wxPayParam
     * forwards here.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("User/RechargeOrderWxAppPayParameter")
    Observable<HttpResponse<WXOrderBean>> getWxPayParameter(@Field("OrderNo") String orderNo);

    /**
     * 获取是否使用消息推送
     */
    @FormUrlEncoded
    @POST("/Polymerize/IsPush")
    Observable<HttpResponse<Boolean>> isPush(@Field("Seconds") long Seconds);


    /**
     * 申请提现提交
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("User/FuYouPayApplyWithdrawMoney")
    Observable<HttpResponse<ResponseBooleanBean>> applyFuYouWithdrawMoney(@Field("Amount") String Amount,
                                    @Field("Way") String Way);

    @FormUrlEncoded
    @POST("/Station/SearchCustomerList")
    Observable<HttpResponse<PageParentBean<CustomerBean>>> searchCustomerList(@Field("CustomerMobile") String CustomerMobile,
                                              @Field("Version") String Version);

    //控制制动闸开闸
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/DeviceCenter/OpenBrakeMachine")
    Observable<HttpResponse<ResponseBooleanBean>> openBrakeMachine(@Field("DeviceSN") String DeviceSN);

    /**
     * Every subscription to the returned Observable sends a new request. Subscribing twice to one
     * Observable therefore sends the open command for that DeviceSN twice.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/DeviceCenter/OpenGate")
    Observable<HttpResponse<ResponseBooleanBean>> openGate(@Field("DeviceSN") String DeviceSN);

    //获取拦截订单
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("V2/SendOrder/InterceptSearch")
    Observable<HttpResponse<BasePageBean2<InterceptOrderInfo>>> searchInterceptOrders(@Field("ExpressId") String ExpressId,
                                                    @Field("StartTime") String StartTime,
                                                    @Field("EndTime") String EndTime,
                                                    @Field("PageNum") int PageNum,
                                                    @Field("PageSize") int PageSize);

    /**
     * This AddDeviceByScan variant carries ModelNumber and OpenBusinessHours but not the
     * DeliveryStatus, PickupStatus or DeviceGroupId keys of addDeviceByScan. Booleans are sent as
     * their text, true or false.
     */
    @FormUrlEncoded
    @POST("/DeviceCenter/AddDeviceByScan")
    Observable<HttpResponse<BindResult>> addDeviceByScanWithHours(@Field("DeviceSN") String DeviceSN,
                                                                 @Field("Category") String Category,
                                                              @Field("ModelNumber") String ModelNumber,
                                                              @Field("DeviceName") String DeviceName,
                                                              @Field("OpenBusinessHours") boolean OpenBusinessHours);

    /**
     * mqtt通知结果
     **/
    @FormUrlEncoded
    @POST("/Polymerize/MQTTResult")
    Observable<HttpResponse<Boolean>> reportMqttResult(@Field("MessageId") Long messageId,
                                                       @Field("Met") String met,
                                                       @Field("Data") String data);

    /**
     * Fetches one page of StateDeskLiteInfo records by page number. getStationDesk forwards its
     * argument here unchanged, so both use whatever page numbering the server expects.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/V2/SendOrder/CabinetInfoLite")
    Observable<HttpResponse<BasePageBean<StateDeskLiteInfo>>> getCabinetInfoLite(@Field("Page") int page);


    /**
     * Returns FYOrderBean for an order number sent under OrderNo; fyPayParam forwards here.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/User/RechargeOrderFuYouPayParameter")
    Observable<HttpResponse<FYOrderBean>> getFuYouPayParameter(@Field("OrderNo") String orderNo);

    /**
     * 设置站点批量库存推送设置
     *
     * @param IsOpenInventorySendSms
     * @return 提交结果
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/V2/Station/EditStationExt")
    Observable<HttpResponse<Boolean>> editStationExt(@Field("IsOpenInventorySendSms") boolean IsOpenInventorySendSms);

    /**
     * Posts to the same path as checkSmartShelf, with an extra LabelId key. Because Retrofit drops
     * null fields, calling this with a null labelId sends exactly the same form as
     * checkSmartShelf.
     */
    @FormUrlEncoded
    @POST("KernelShelfBox/CheckSmartShelf")
    Observable<HttpResponse<ResponseBooleanBean>> checkSmartShelfWithLabel(@Field("DeviceSn") String DeviceSn,
                                                                           @Field("LabelId") String labelId);


    //获取智能货格
    @FormUrlEncoded
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("DeviceCenter/GetSmartShelfList")
    Observable<HttpResponse<List<DeviceInfoBean>>> getSmartShelfListByType(@Field("DeviceType") String DeviceType);

    // The names some callers use for the requests above.
    default Observable<HttpResponse<List<OrderAccountInfo>>> accountInfos() { return getOpenAccountList(); }

    /**
     * This is a second alias of getOpenAccountList besides accountInfos; all three names produce
     * the same request with no form body.
     */
    default Observable<HttpResponse<List<OrderAccountInfo>>> getOrderAccountList() { return getOpenAccountList(); }

    /**
     * Passes the order number through unchanged; no validation happens before the request is
     * built.
     */
    default Observable<HttpResponse<AliResult>> aliPayParam(String orderNo) { return getAliPayParameter(orderNo); }

    /**
     * Same forwarding as aliPayParam, but to the WXOrderBean endpoint.
     */
    default Observable<HttpResponse<WXOrderBean>> wxPayParam(String orderNo) { return getWxPayParameter(orderNo); }

    /**
     * Same forwarding as aliPayParam, but to the FYOrderBean endpoint.
     */
    default Observable<HttpResponse<FYOrderBean>> fyPayParam(String orderNo) { return getFuYouPayParameter(orderNo); }

    default Observable<HttpResponse<List<ChargeWayBean>>> getPayWays() { return getPaymentTypeAuthorizedData(); }

    /**
     * Sends amount exactly as given under the Amount key; no formatting is applied, so "10.00"
     * goes out as 10.00 and "10" as 10.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> createOrder(String amount) { return createRechargeOrder(amount); }

    /**
     * Forwards the serial to getDiYiGateInfo.
     */
    default Observable<HttpResponse<DiYiGateInfo>> getGateInfo(String deviceSn) { return getDiYiGateInfo(deviceSn); }

    /**
     * Forwards the serial to getSmartShelfInfo, which returns DiYiDividerInfo.
     */
    default Observable<HttpResponse<DiYiDividerInfo>> getDividerInfo(String deviceSn) { return getSmartShelfInfo(deviceSn); }

    /**
     * Checks by serial only; checkShelfDevice is the variant that also sends a LabelId.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> checkAllShelfDevice(String deviceSn) { return checkSmartShelf(deviceSn); }

    /**
     * Argument order is serial, then label, matching checkSmartShelfWithLabel's DeviceSn and
     * LabelId keys.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> checkShelfDevice(String deviceSn, String labelId) { return checkSmartShelfWithLabel(deviceSn, labelId); }

    /**
     * The serial reaches the server under DeviceSN even though the target method's parameter is
     * named DisplayScreenId.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> checkBrakeMachineBind(String deviceSn) { return getDeviceBindInfo(deviceSn); }

    /**
     * The five arguments keep the order of addDeviceByScanWithExtend: serial, category, name,
     * business-hours flag, then the Extend string.
     */
    default Observable<HttpResponse<BindResult>> bindBrakeMachine(String deviceSn, String category, String deviceName, boolean openBusinessHours, String extend) {
        return addDeviceByScanWithExtend(deviceSn, category, deviceName, openBusinessHours, extend);
    }

    /**
     * Sends page under PageIndex and pageSize under PageSize. With arguments 2 and 20, the form
     * carries PageIndex=2 and PageSize=20.
     */
    default Observable<HttpResponse<BasePageData<ShelfDividerInfo>>> getShelfDividerList(int page, int pageSize) { return getSmartShelfPage(page, pageSize); }

    /**
     * Forwards its single argument as the Page key of getCabinetInfoLite.
     */
    default Observable<HttpResponse<BasePageBean<StateDeskLiteInfo>>> getStationDesk(int page) { return getCabinetInfoLite(page); }

    /**
     * The mobile number goes under CustomerMobile and version under Version.
     */
    default Observable<HttpResponse<PageParentBean<CustomerBean>>> queryCustomerList(String mobile, String version) { return searchCustomerList(mobile, version); }

    /**
     * Sends sendOrderId under SendOrderId and type under Type. Both are Strings, so swapping them
     * still compiles.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> replaceSign(String sendOrderId, String type) { return expressReplaceSignFor(sendOrderId, type); }

    /**
     * Keeps the argument order of searchInterceptOrders, sending pageNum as PageNum and pageSize
     * as PageSize alongside the ExpressId and time range.
     */
    default Observable<HttpResponse<BasePageBean2<InterceptOrderInfo>>> getInterceptExpressHistory(String expressId, String startTime, String endTime, int pageNum, int pageSize) {
        return searchInterceptOrders(expressId, startTime, endTime, pageNum, pageSize);
    }

    /**
     * Forwards the date strings unchanged to getNotOutOrderCount, whose payload is a plain Integer
     * count.
     */
    default Observable<HttpResponse<Integer>> queryRetentionCount(String startDate, String endDate) { return getNotOutOrderCount(startDate, endDate); }

    /**
     * Uses the same StartDate and EndDate keys as queryRetentionCount, plus IsPushLogistic as true
     * or false and outType as decimal text. For example, outType 2 is sent as OutType=2.
     */
    default Observable<HttpResponse<ResponseBooleanBean>> commitRetentionRecycle(String startDate, String endDate, boolean isPushLogistic, int outType) {
        return batchOrderOut(startDate, endDate, isPushLogistic, outType);
    }

    /**
     * The flag is sent under the key IsOpenInventorySendSms, and the response payload is a plain
     * Boolean.
     */
    default Observable<HttpResponse<Boolean>> putInventoryAutoEnable(boolean enable) { return editStationExt(enable); }
}
