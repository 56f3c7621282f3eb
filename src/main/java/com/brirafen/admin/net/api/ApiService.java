/*
 * Retrofit turns each method into an HTTP POST, resolving the annotation's relative path against
 * the base URL of the Retrofit instance that builds the proxy and parsing the envelope's data into
 * the declared type. Most methods take a RequestBody the caller builds, while the Map variants are
 * serialized by that instance's converter. Methods with a bare @POST take their whole address per
 * call through @Url. Each Observable is cold: every subscription sends a new request, and a
 * non-2xx status reaches the subscriber as an error instead of an envelope. ApiClient.handleResult
 * or the handleResponse extension then unwraps the data.
 */
package com.brirafen.admin.net.api;

import com.brirafen.admin.db.bean.expresscompany.post.ProvinceInfo;
import com.brirafen.admin.db.bean.RecycleFailInfo;
import com.brirafen.admin.db.bean.deliveryfee.StationCardInfo;
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo;
import com.brirafen.admin.db.bean.deliveryfee.CourierSendStationCountInfo;
import com.brirafen.admin.db.bean.deliveryfee.AgreementCouriersInfo;
import com.brirafen.admin.db.bean.SendFeeLimitTypeBean;
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox;
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult;
import com.brirafen.admin.db.MQTTBean.MainDeviceParent;
import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.AccountUserInfo;
import com.brirafen.admin.db.bean.AdvertisementBean;
import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.BatchPackageSelectBean;
import com.brirafen.admin.db.bean.CalcOrderAmoutBean;
import com.brirafen.admin.db.bean.CompanyMailDetail;
import com.brirafen.admin.db.bean.CompanyMailItem;
import com.brirafen.admin.db.bean.CompanyMailResponse;
import com.brirafen.admin.db.bean.CustomerBean;
import com.brirafen.admin.db.bean.DataDaysBean;
import com.brirafen.admin.db.bean.DataExpressStatisticsBean;
import com.brirafen.admin.db.bean.DataSendStatisticsBean;
import com.brirafen.admin.db.bean.DelayBean;
import com.brirafen.admin.db.bean.DelayDeliveryInfo;
import com.brirafen.admin.db.bean.DeviceParentInfo;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ExpressBillAccount;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.GetSyncDataBean;
import com.brirafen.admin.db.bean.HeadDataBean;
import com.brirafen.admin.db.bean.IDCardBookBean;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.InterceptBean;
import com.brirafen.admin.db.bean.InventoryBean;
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo;
import com.brirafen.admin.db.bean.InventoryCountBean;
import com.brirafen.admin.db.bean.InventoryShelfBean;
import com.brirafen.admin.db.bean.InventoryShelfShelvesListBean;
import com.brirafen.admin.db.bean.InventoryWaitPackageListBean;
import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.bean.JDPaymentBean;
import com.brirafen.admin.db.bean.JdStationReportInfo;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.LabelParentBean;
import com.brirafen.admin.db.bean.LogisticExceptionOrder;
import com.brirafen.admin.db.bean.MailFeeInfo;
import com.brirafen.admin.db.bean.CastRecordBean;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.MessageStatusInfo;
import com.brirafen.admin.db.bean.MobileParent;
import com.brirafen.admin.db.bean.MultiPackageParent;
import com.brirafen.admin.db.bean.MyRule;
import com.brirafen.admin.db.bean.NoticeBean;
import com.brirafen.admin.db.bean.NoticeMessageBean;
import com.brirafen.admin.db.bean.OrderInformationBean;
import com.brirafen.admin.db.bean.OrderOperateTimeInfo;
import com.brirafen.admin.db.bean.OverPayBean;
import com.brirafen.admin.db.bean.PackageManagerInfoBean;
import com.brirafen.admin.db.bean.PackageManagerParentBean;
import com.brirafen.admin.db.bean.PageParentBean;
import com.brirafen.admin.db.bean.PerfectStationResult;
import com.brirafen.admin.db.bean.PostModeSettingStationTypeBean;
import com.brirafen.admin.db.bean.PostPackageType;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.PrintLinkBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.PrintStyleBean;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.RealNameDetailsBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendCodeBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.bean.SenderAddResultBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.StationPassRecordInfo;
import com.brirafen.admin.db.bean.StationResult;
import com.brirafen.admin.db.bean.StatisticsDeliveryBean;
import com.brirafen.admin.db.bean.SystemNoticeBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.TeamInfoBean;
import com.brirafen.admin.db.bean.UpdateHeadImgResult;
import com.brirafen.admin.db.bean.UserIsAuthenticationBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.bean.VerificationBean;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.brirafen.admin.db.bean.WholeNetworkSearchBean;
import com.brirafen.admin.db.bean.address.AddressAreasInfo;
import com.brirafen.admin.db.bean.BoxInfoBeanParent;
import com.brirafen.admin.db.bean.DeviceCameraParentInfo;
import com.brirafen.admin.db.bean.boxinfo.DySmartInfoBean;
import com.brirafen.admin.db.bean.cell.CellDetail;
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyInfo;
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyResult;
import com.brirafen.admin.db.bean.device.DHCameraInfo;
import com.brirafen.admin.db.bean.device.DHCameraRecordInfo;
import com.brirafen.admin.db.bean.device.DHDeviceInfo;
import com.brirafen.admin.db.bean.device.DeviceSimpleInfo;
import com.brirafen.admin.db.bean.device.HKCameraResult;
import com.brirafen.admin.db.bean.expressarrive.OrderArriveFailBean;
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicAccountDetailInfo;
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicConfigBean;
import com.brirafen.admin.db.bean.expresscompany.post.PddConfigInfo;
import com.brirafen.admin.db.bean.expresscompany.post.PddWebAuthInfo;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo;
import com.brirafen.admin.db.bean.expresscompany.post.StationPostStateInfo;
import com.brirafen.admin.db.bean.expressinput.OrderInFailBean;
import com.brirafen.admin.db.bean.expressout.AppointOrderBean;
import com.brirafen.admin.db.bean.expressout.AppointOrderNumBean;
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean;
import com.brirafen.admin.db.bean.expressout.ProblemOutTypeBean;
import com.brirafen.admin.db.bean.intercept.InterceptOrderBean;
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.db.bean.printer.SendBannerUrlInfo;
import com.brirafen.admin.db.bean.printer.SupportPrinterInfo;
import com.brirafen.admin.db.bean.BasePageBean;
import com.brirafen.admin.db.bean.privacy.PrivacyWayBillInfo;
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo;
import com.brirafen.admin.db.bean.privacy.SendSMSResultInfo;
import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo;
import com.brirafen.admin.db.bean.shelfbox.CurrentShelfBoxNumberInfo;
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo;
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxStatisticsInfo;
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSwitchInfo;
import com.brirafen.admin.db.bean.shelfbox.ShelfLastCodeInfo;
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean;
import com.brirafen.admin.db.bean.warehouse.OrderInfo;
import com.brirafen.admin.db.bean.warehouse.OrderMoveFailBean;
import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean;
import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The main API (HttpApiHelper.mainApi): signed JSON bodies posted to the station server, answered
 * in the HttpResponse envelope.
 */
public interface ApiService {
    @POST
    Observable<HttpResponse<ResponseBooleanBean>> abolishPostOrder(@Url String url, @Body RequestBody body);

    /**
     * A Map body skips building a RequestBody by hand: the converter writes each key as a field
     * name and each value by its runtime type. Values must therefore be types that converter can
     * serialize.
     */
    @POST("DeviceCenter/AddCameraDevice")
    Observable<HttpResponse<ResponseBooleanBean>> addCameraDevice(@Body Map<String, Object> params);

    /**
     * With a RequestBody parameter the caller fixes the bytes and the content type, and Retrofit's
     * converter is not involved. A body built with the wrong media type reaches the server
     * unchanged.
     */
    @POST("KernelShelfBox/AddKernelShelfBoxList")
    Observable<HttpResponse<ResponseBooleanBean>> addKernelShelfBoxList(@Body RequestBody body);

    /**
     * AddMessageTemplate and AddMsgTemplate (next) are distinct server paths with identical
     * signatures. Only the path string decides which one a call reaches.
     */
    @POST("Message/AddMessageTemplate")
    Observable<HttpResponse<ResponseBooleanBean>> addMessageTemplate(@Body RequestBody body);

    @POST("Message/AddMsgTemplate")
    Observable<HttpResponse<ResponseBooleanBean>> addMsgTemplate(@Body RequestBody body);

    @POST("Customer/AddPhones")
    Observable<HttpResponse<ResponseBooleanBean>> addPhones(@Body RequestBody body);

    @POST("DeviceCenter/AddPrintEquipment")
    Observable<HttpResponse<ResponseBooleanBean>> addPrintEquipment(@Body RequestBody body);

    /**
     * Uses a Map body although its neighbours under ExpressCompany take a RequestBody, so the
     * converter serializes this request instead of the caller.
     */
    @POST("ExpressCompany/AddStationExpress")
    Observable<HttpResponse<ResponseBooleanBean>> addStationExpress(@Body Map<String, Object> params);

    @POST("Account/AddTeamMember")
    Observable<HttpResponse<ResponseBooleanBean>> addTeamMember(@Body RequestBody body);

    @POST("User/AliOrder")
    Observable<HttpResponse<AliResult>> aliOrder(@Body RequestBody body);

    /**
     * Paths that begin with V2/ keep that segment after the base URL. For example, this one ends
     * in V2/Order/ApplyForDelivery under the base path.
     */
    @POST("V2/Order/ApplyForDelivery")
    Observable<HttpResponse<SingleBoxApplyInfo>> applyForDelivery(@Body RequestBody body);

    /**
     * Shares the SingleBoxApply bean family with applyForDelivery but posts under DeviceCenter,
     * and returns SingleBoxApplyResult rather than SingleBoxApplyInfo.
     */
    @POST("DeviceCenter/ApplyForSingleBox")
    Observable<HttpResponse<SingleBoxApplyResult>> applyForSingleBox(@Body RequestBody body);

    @POST("V2/Order/BatchRetentionOrderOut")
    Observable<HttpResponse<ResponseBooleanBean>> batchRetentionOrderOut(@Body RequestBody body);

    @POST("ExpressCompany/BindExpressPhoto")
    Observable<HttpResponse<ResponseBooleanBean>> bindExpressPhoto(@Body RequestBody body);

    @POST("V2/SendOrder/BindJiJian")
    Observable<HttpResponse<ResponseBooleanBean>> bindJiJian(@Body RequestBody body);

    @POST("DeviceCenter/BindOrderToCell")
    Observable<HttpResponse<ResponseBooleanBean>> bindOrderToCell(@Body RequestBody body);

    /**
     * One of the order calls whose data is more than a yes/no bean: the envelope's data parses
     * into CalcOrderAmoutBean, spelled as that type is declared.
     */
    @POST("V2/Order/CalcOrderAmount")
    Observable<HttpResponse<CalcOrderAmoutBean>> calcOrderAmount(@Body RequestBody body);

    @POST("V2/Order/CancelOrder")
    Observable<HttpResponse<ResponseBooleanBean>> cancelOrder(@Body RequestBody body);

    @POST("Customer/CheckCustomerMobile")
    Observable<HttpResponse<ResponseBooleanBean>> checkCustomerMobile(@Body RequestBody body);

    @POST("V2/SendOrder/CheckJiJian")
    Observable<HttpResponse<ResponseBooleanBean>> checkJiJian(@Body RequestBody body);

    @POST("V2/Order/CheckPackage")
    Observable<HttpResponse<ResponseBooleanBean>> checkPackage(@Body RequestBody body);

    @POST("Account/CheckPermission")
    Observable<HttpResponse<ResponseBooleanBean>> checkPermission(@Body RequestBody body);

    @POST("ExpressCompany/CheckRealName")
    Observable<HttpResponse<ResponseBooleanBean>> checkRealName(@Body RequestBody body);

    @POST("V2/Order/ClearAllFail")
    Observable<HttpResponse<ResponseBooleanBean>> clearAllFail(@Body RequestBody body);

    @POST("V2/Order/CloseOrder")
    Observable<HttpResponse<ResponseBooleanBean>> closeOrder(@Body RequestBody body);

    @POST
    Observable<HttpResponse<ResponseBooleanBean>> collectPostOrder(@Url String url, @Body RequestBody body);

    /**
     * A Map body answered with InventoryConfirmResultInfo instead of ResponseBooleanBean, so the
     * caller reads the result from the envelope's data rather than from a flag.
     */
    @POST("Inventory/ConfirmInventory")
    Observable<HttpResponse<InventoryConfirmResultInfo>> confirmInventory(@Body Map<String, Object> params);

    @POST("V2/Order/ConfirmOrder")
    Observable<HttpResponse<ResponseBooleanBean>> confirmOrder(@Body RequestBody body);

    @POST("V2/Order/ConfirmOut")
    Observable<HttpResponse<ResponseBooleanBean>> confirmOut(@Body RequestBody body);

    @POST("V2/Order/ConfirmOutbound")
    Observable<HttpResponse<ResponseBooleanBean>> confirmOutbound(@Body RequestBody body);

    @POST("V2/Order/CreateOrder")
    Observable<HttpResponse<ResponseBooleanBean>> createOrder(@Body RequestBody body);

    /**
     * Sits under V2/Order yet returns a StationResult, not a ResponseBooleanBean.
     */
    @POST("V2/Order/CreateStation")
    Observable<HttpResponse<StationResult>> createStation(@Body RequestBody body);

    @POST("Customer/DeleteCustomer")
    Observable<HttpResponse<ResponseBooleanBean>> deleteCustomer(@Body RequestBody body);

    @POST("V2/Order/DeleteData")
    Observable<HttpResponse<ResponseBooleanBean>> deleteData(@Body RequestBody body);

    @POST("Customer/DeleteIdCard")
    Observable<HttpResponse<ResponseBooleanBean>> deleteIdCard(@Body RequestBody body);

    @POST("Intercept/DeleteIntercept")
    Observable<HttpResponse<ResponseBooleanBean>> deleteIntercept(@Body RequestBody body);

    @POST("KernelShelfBox/DeleteKernelShelfBox")
    Observable<HttpResponse<ResponseBooleanBean>> deleteKernelShelfBox(@Body RequestBody body);

    @POST("Account/DeleteTeamMember")
    Observable<HttpResponse<ResponseBooleanBean>> deleteTeamMember(@Body RequestBody body);

    @POST("VoiceTemplate/DeleteVoice")
    Observable<HttpResponse<ResponseBooleanBean>> deleteVoice(@Body RequestBody body);

    @POST("VoiceTemplate/DeleteVoiceMessage")
    Observable<HttpResponse<ResponseBooleanBean>> deleteVoiceMessage(@Body RequestBody body);

    @POST("V2/Order/EditStationContact")
    Observable<HttpResponse<ResponseBooleanBean>> editStationContact(@Body RequestBody body);

    @POST("V2/Order/EditStationName")
    Observable<HttpResponse<ResponseBooleanBean>> editStationName(@Body RequestBody body);

    @POST("V2/Order/EditStationTime")
    Observable<HttpResponse<ResponseBooleanBean>> editStationTime(@Body RequestBody body);

    @POST("V2/SendOrder/EnableJiJian")
    Observable<HttpResponse<ResponseBooleanBean>> enableJiJian(@Body RequestBody body);

    /**
     * ExpressCompanies here and the later GetAllExpressCompanies, GetExpressCompanies,
     * GetExpressCompanyList, PostExpressCompanies and GetStationSendFeeList are distinct paths
     * that all parse into List<ExpressCompany>. The return type alone does not tell them apart.
     */
    @POST("ExpressCompany/ExpressCompanies")
    Observable<HttpResponse<List<ExpressCompany>>> expressCompanies(@Body RequestBody body);

    /**
     * Map body. Keys and value types must match what the converter can write, because no
     * RequestBody is built by the caller.
     */
    @POST("V2/Order/ExpressEntry")
    Observable<HttpResponse<ResponseBooleanBean>> expressEntry(@Body Map<String, Object> params);

    @POST("V2/Order/FetchAppointOrderNum")
    Observable<HttpResponse<AppointOrderNumBean>> fetchAppointOrderNum(@Body RequestBody body);

    @POST("V2/Order/FetchAppointOrderPage")
    Observable<HttpResponse<PageParentBean<AppointOrderBean>>> fetchAppointOrderPage(@Body RequestBody body);

    @POST("ExpressCompany/FetchExpressStatus")
    Observable<HttpResponse<ResponseBooleanBean>> fetchExpressStatus(@Body RequestBody body);

    @POST("Station/GetAccountUserList")
    Observable<HttpResponse<PageParentBean<AccountUserInfo>>> getAccountUserList(@Body RequestBody body);

    @POST("Station/GetAdvertisements")
    Observable<HttpResponse<List<AdvertisementBean>>> getAdvertisements(@Body RequestBody body);

    @POST("ExpressCompany/GetAllExpressCompanies")
    Observable<HttpResponse<List<ExpressCompany>>> getAllExpressCompanies(@Body RequestBody body);

    @POST("V2/Order/GetBatchPackageSelect")
    Observable<HttpResponse<BatchPackageSelectBean>> getBatchPackageSelect(@Body RequestBody body);

    /**
     * The envelope's data parses into CellDetail. The cell being asked about is named only inside
     * the caller's RequestBody.
     */
    @POST("DeviceCenter/GetCellDetail")
    Observable<HttpResponse<CellDetail>> getCellDetail(@Body RequestBody body);

    /**
     * A runtime-addressed call like abolishPostOrder whose data is a List<CompanyMailItem>. Pair
     * it with a caller-built body that matches the address given.
     */
    @POST
    Observable<HttpResponse<List<CompanyMailItem>>> getCollect(@Url String url, @Body RequestBody body);

    /**
     * Parses into CompanyMailDetail, as getPostOrderDetail does. The two differ only by the
     * address each caller passes.
     */
    @POST
    Observable<HttpResponse<CompanyMailDetail>> getCompanyMailDetail(@Url String url, @Body RequestBody body);

    @POST("KernelShelfBox/GetCurrentShelfBoxNumber")
    Observable<HttpResponse<CurrentShelfBoxNumberInfo>> getCurrentShelfBoxNumber(@Body RequestBody body);

    @POST("Customer/GetCustomerByMobile")
    Observable<HttpResponse<CustomerBean>> getCustomerByMobile(@Body RequestBody body);

    @POST("Customer/GetCustomerLabels")
    Observable<HttpResponse<LabelParentBean>> getCustomerLabels(@Body RequestBody body);

    @POST("DeviceCenter/GetDHDeviceInfo")
    Observable<HttpResponse<DHDeviceInfo>> getDHDeviceInfo(@Body RequestBody body);

    @POST("DeviceCenter/GetDHCameraList")
    Observable<HttpResponse<List<DHCameraInfo>>> getDHCameraList(@Body RequestBody body);

    /**
     * Although named like the camera list calls above, this posts to GetVideoLocalRecords and
     * parses into DHCameraRecordInfo.
     */
    @POST("DeviceCenter/GetVideoLocalRecords")
    Observable<HttpResponse<DHCameraRecordInfo>> getVideoLocalRecords(@Body RequestBody body);

    @POST("Station/GetDataDays")
    Observable<HttpResponse<DataDaysBean>> getDataDays(@Body RequestBody body);

    /**
     * GetDelayList and GetDelayLogs (next) share the List<DelayBean> element type but are separate
     * paths.
     */
    @POST("V2/Order/GetDelayList")
    Observable<HttpResponse<List<DelayBean>>> getDelayList(@Body RequestBody body);

    @POST("V2/Order/GetDelayLogs")
    Observable<HttpResponse<List<DelayBean>>> getDelayLogs(@Body RequestBody body);

    @POST("Station/GetDeliveryStatistics")
    Observable<HttpResponse<PageParentBean<StatisticsDeliveryBean>>> getDeliveryStatistics(@Body RequestBody body);

    @POST("DeviceCenter/GetDeviceCameraInfo")
    Observable<HttpResponse<DeviceCameraParentInfo>> getDeviceCameraInfo(@Body RequestBody body);

    @POST("DeviceCenter/GetDeviceParentInfo")
    Observable<HttpResponse<DeviceParentInfo>> getDeviceParentInfo(@Body RequestBody body);

    /**
     * The data is parsed as a String rather than an object, so any structure inside that string is
     * left for the caller to decode.
     */
    @POST("DeviceCenter/GetDeviceString")
    Observable<HttpResponse<String>> getDeviceString(@Body RequestBody body);

    @POST("ExpressCompany/GetElectronicAccountDetail")
    Observable<HttpResponse<ElectronicAccountDetailInfo>> getElectronicAccountDetail(@Body RequestBody body);

    @POST("ExpressCompany/GetElectronicConfig")
    Observable<HttpResponse<ElectronicConfigBean>> getElectronicConfig(@Body RequestBody body);

    /**
     * Several device calls return lists of different bean types. For example, this one yields
     * EquipmentBean rows while listEquipmentV2 yields BindPrinterInfo rows.
     */
    @POST("DeviceCenter/GetEquipmentList")
    Observable<HttpResponse<List<EquipmentBean>>> getEquipmentList(@Body RequestBody body);

    @POST("DeviceCenter/GetEquipmentScreen")
    Observable<HttpResponse<SupportPrinterInfo>> getEquipmentScreen(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressBillAccount")
    Observable<HttpResponse<ExpressBillAccount>> getExpressBillAccount(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressCompany")
    Observable<HttpResponse<ExpressCompany>> getExpressCompany(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressCompanies")
    Observable<HttpResponse<List<ExpressCompany>>> getExpressCompanies(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressCompanyList")
    Observable<HttpResponse<List<ExpressCompany>>> getExpressCompanyList(@Body RequestBody body);

    /**
     * Unlike the list calls above, this path's data is a single PostExpressCompanyInfo object
     * rather than a list.
     */
    @POST("ExpressCompany/GetExpressCompanyPage")
    Observable<HttpResponse<PostExpressCompanyInfo>> getExpressCompanyPage(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressOrders")
    Observable<HttpResponse<List<ExpressOrderBean>>> getExpressOrders(@Body RequestBody body);

    @POST("ExpressCompany/GetExpressStatistics")
    Observable<HttpResponse<DataExpressStatisticsBean>> getExpressStatistics(@Body RequestBody body);

    @POST("V2/Order/GetHeadData")
    Observable<HttpResponse<HeadDataBean>> getHeadData(@Body RequestBody body);

    @POST("DeviceCenter/GetHKCameraList")
    Observable<HttpResponse<HKCameraResult>> getHKCameraList(@Body RequestBody body);

    @POST("Station/GetIcons")
    Observable<HttpResponse<List<IconBean>>> getIcons(@Body RequestBody body);

    @POST("Customer/GetIdCardList")
    Observable<HttpResponse<List<IDCardBookBean>>> getIdCardList(@Body RequestBody body);

    @POST("Intercept/GetInterceptOrders")
    Observable<HttpResponse<InterceptOrderBean>> getInterceptOrders(@Body RequestBody body);

    @POST("Intercept/GetIntercepts")
    Observable<HttpResponse<InterceptBean>> getIntercepts(@Body RequestBody body);

    @POST("Inventory/GetInventoryCount")
    Observable<HttpResponse<InventoryCountBean>> getInventoryCount(@Body RequestBody body);

    /**
     * Declared as ArrayList rather than List, as are the other inventory list calls. The converter
     * must therefore produce an ArrayList, and the caller can mutate the result in place.
     */
    @POST("Inventory/GetInventoryList")
    Observable<HttpResponse<ArrayList<InventoryBean>>> getInventoryList(@Body Map<String, Object> params);

    /**
     * RequestBody variant among the inventory calls: getInventoryList and confirmInventory take
     * Map bodies while this one takes caller-built bytes.
     */
    @POST("Inventory/GetInventoryShelves")
    Observable<HttpResponse<ArrayList<InventoryShelfBean>>> getInventoryShelves(@Body RequestBody body);

    /**
     * Posts to GetInventoryShelvesList, which differs from GetInventoryShelves above by one word.
     * This one's data is a single InventoryShelfShelvesListBean, not an ArrayList.
     */
    @POST("Inventory/GetInventoryShelvesList")
    Observable<HttpResponse<InventoryShelfShelvesListBean>> getInventoryShelvesList(@Body RequestBody body);

    @POST("Inventory/GetInventoryWaitPackageList")
    Observable<HttpResponse<ArrayList<InventoryWaitPackageListBean>>> getInventoryWaitPackageList(@Body RequestBody body);

    @POST("ExpressCompany/GetJdPayment")
    Observable<HttpResponse<JDPaymentBean>> getJdPayment(@Body RequestBody body);

    @POST("ExpressCompany/GetJdStationReport")
    Observable<HttpResponse<JdStationReportInfo>> getJdStationReport(@Body RequestBody body);

    /**
     * The data is a flat map whose keys and values are both strings. Numbers or nested objects in
     * that JSON object would not fit the declared HashMap<String, String>.
     */
    @POST("ExpressCompany/GetJdStationName")
    Observable<HttpResponse<HashMap<String, String>>> getJdStationName(@Body RequestBody body);

    /**
     * GetJiJianInfo returns a single JiJianBean, while GetJiJianList and SendOrderList return
     * lists of the same bean from different paths.
     */
    @POST("V2/SendOrder/GetJiJianInfo")
    Observable<HttpResponse<JiJianBean>> getJiJianInfo(@Body RequestBody body);

    @POST("V2/SendOrder/GetJiJianList")
    Observable<HttpResponse<List<JiJianBean>>> getJiJianList(@Body RequestBody body);

    @POST("V2/Order/GetLogisticExceptionOrders")
    Observable<HttpResponse<List<LogisticExceptionOrder>>> getLogisticExceptionOrders(@Body RequestBody body);

    @POST("DeviceCenter/GetMainDeviceBoxes")
    Observable<HttpResponse<MainDeviceParent>> getMainDeviceBoxes(@Body RequestBody body);

    @POST("Message/GetMessageList")
    Observable<HttpResponse<List<ShortMessageBean>>> getMessageList(@Body RequestBody body);

    @POST("Message/GetMessageNoticeSetting")
    Observable<HttpResponse<MessageNoticeSettingInfo>> getMessageNoticeSetting(@Body RequestBody body);

    @POST("Message/GetMessageSendRecord")
    Observable<HttpResponse<List<MessageStatusInfo>>> getMessageSendRecord(@Body RequestBody body);

    /**
     * This path is shared with getOutStockInfoList and getDataOrderList (next two). Retrofit
     * parses the same list into whichever element type the called method declares, so the caller
     * must pick the method whose type matches the rows its request body asks for.
     */
    @POST("Station/GetStatisticsDataList")
    Observable<HttpResponse<List<CastRecordBean>>> getCastRecordList(@Body RequestBody body);

    /**
     * Same Station/GetStatisticsDataList path as getCastRecordList, parsed into OutStockInfoBean
     * rows instead.
     */
    @POST("Station/GetStatisticsDataList")
    Observable<HttpResponse<List<OutStockInfoBean>>> getOutStockInfoList(@Body RequestBody body);

    /**
     * Third method on Station/GetStatisticsDataList, parsing the rows into the Order entity.
     */
    @POST("Station/GetStatisticsDataList")
    Observable<HttpResponse<List<Order>>> getDataOrderList(@Body RequestBody body);

    /**
     * Sits among the Message calls but posts under V2/Order, so the path prefix, not the position
     * here, decides its endpoint.
     */
    @POST("V2/Order/RemindPickUp")
    Observable<HttpResponse<ResponseBooleanBean>> remindPickUp(@Body RequestBody body);

    @POST("Message/GetMessageStateList")
    Observable<HttpResponse<List<MessageBean>>> getMessageStateList(@Body RequestBody body);

    @POST("V2/Order/GetMultiPackageList")
    Observable<HttpResponse<MultiPackageParent>> getMultiPackageList(@Body RequestBody body);

    @POST("Message/GetNotice")
    Observable<HttpResponse<NoticeBean>> getNotice(@Body RequestBody body);

    @POST("Message/GetNoticeList")
    Observable<HttpResponse<List<NoticeBean>>> getNoticeList(@Body RequestBody body);

    @POST("Message/GetNoticeMessage")
    Observable<HttpResponse<NoticeMessageBean>> getNoticeMessage(@Body RequestBody body);

    @POST("Message/GetNoticeTags")
    Observable<HttpResponse<List<TagsBean>>> getNoticeTags(@Body RequestBody body);

    @POST("V2/Order/GetOrderInfo")
    Observable<HttpResponse<OrderInfo>> getOrderInfo(@Body RequestBody body);

    @POST("V2/Order/GetOrderOperateTimes")
    Observable<HttpResponse<List<OrderOperateTimeInfo>>> getOrderOperateTimes(@Body RequestBody body);

    /**
     * Runtime-addressed like getCollect, but its data is a CompanyMailResponse wrapper rather than
     * a bare list of CompanyMailItem.
     */
    @POST
    Observable<HttpResponse<CompanyMailResponse>> getOrders(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST("User/GetOverPay")
    Observable<HttpResponse<OverPayBean>> getOverPay(@Field("OrderId") String orderId);

    /**
     * GetPackageInfoByParams and GetPackageManagerInfo both parse into PackageManagerInfoBean.
     * Switching between them changes only the server path.
     */
    @POST("V2/Order/GetPackageInfoByParams")
    Observable<HttpResponse<PackageManagerInfoBean>> getPackageInfoByParams(@Body RequestBody body);

    /**
     * GetPackageManager, SearchCourierPackages and SearchRetentionOrders all answer with
     * PackageManagerParentBean, so a screen can render their results with one bean type.
     */
    @POST("V2/Order/GetPackageManager")
    Observable<HttpResponse<PackageManagerParentBean>> getPackageManager(@Body RequestBody body);

    @POST("V2/Order/GetPackageManagerInfo")
    Observable<HttpResponse<PackageManagerInfoBean>> getPackageManagerInfo(@Body RequestBody body);

    /**
     * GetPcaData and GetProvinceList both parse into the Province entity list, unlike
     * GetPostFeeProvinceList, which uses ProvinceInfo.
     */
    @POST("Area/GetPcaData")
    Observable<HttpResponse<List<Province>>> getPcaData(@Body RequestBody body);

    @POST("ExpressCompany/GetPddConfig")
    Observable<HttpResponse<PddConfigInfo>> getPddConfig(@Body RequestBody body);

    @POST("ExpressCompany/GetPddWebAuth")
    Observable<HttpResponse<PddWebAuthInfo>> getPddWebAuth(@Body RequestBody body);

    @POST("ExpressCompany/GetPddWebAuthByExpress")
    Observable<HttpResponse<PddWebAuthInfo>> getPddWebAuthByExpress(@Body RequestBody body);

    @POST("ExpressCompany/GetPostModeSettingStationType")
    Observable<HttpResponse<PostModeSettingStationTypeBean>> getPostModeSettingStationType(@Body RequestBody body);

    /**
     * Another runtime-addressed call parsing into CompanyMailDetail. Unlike getCompanyMailDetail,
     * the type is the same but the caller passes its own address.
     */
    @POST
    Observable<HttpResponse<CompanyMailDetail>> getPostOrderDetail(@Url String url, @Body RequestBody body);

    /**
     * The address comes from the caller, and the data is a list of PostPackageType.
     */
    @POST
    Observable<HttpResponse<List<PostPackageType>>> getPostPackageTypes(@Url String url, @Body RequestBody body);

    /**
     * Posts under DeviceCenter, while its counterpart GetPriceByNormalList sits under
     * ExpressCompany. Each path prefix must be kept as written when either is moved.
     */
    @POST("DeviceCenter/GetPriceByBoxList")
    Observable<HttpResponse<List<PostExpressPriceByBoxInfo>>> getPriceByBoxList(@Body RequestBody body);

    @POST("ExpressCompany/GetPriceByNormalList")
    Observable<HttpResponse<List<PostExpressPriceByNormalInfo>>> getPriceByNormalList(@Body RequestBody body);

    @POST("DeviceCenter/GetPrintNumberAppLink")
    Observable<HttpResponse<PrintNumberAppLinkBean>> getPrintNumberAppLink(@Body RequestBody body);

    @POST("DeviceCenter/GetPrintStyle")
    Observable<HttpResponse<PrintStyleBean>> getPrintStyle(@Body RequestBody body);

    /**
     * Writes a setting under DeviceCenter and returns the usual ResponseBooleanBean, although it
     * sits among the print-style getters.
     */
    @POST("DeviceCenter/SetPrintNumberDefault")
    Observable<HttpResponse<ResponseBooleanBean>> setPrintNumberDefault(@Body RequestBody body);

    @POST("Area/GetProvinceList")
    Observable<HttpResponse<List<Province>>> getProvinceList(@Body RequestBody body);

    /**
     * Parses into ProvinceInfo from the expresscompany.post package, not the Province entity used
     * by the two Area calls.
     */
    @POST("ExpressCompany/GetPostFeeProvinceList")
    Observable<HttpResponse<List<ProvinceInfo>>> getPostFeeProvinceList(@Body RequestBody body);

    /**
     * The data parses into QiniuBean. ReportQiniuUpload is a separate Account call with its own
     * RequestBody.
     */
    @POST("Account/GetQiniuToken")
    Observable<HttpResponse<QiniuBean>> getQiniuToken(@Body RequestBody body);

    @POST("ExpressCompany/GetRealNameDetails")
    Observable<HttpResponse<RealNameDetailsBean>> getRealNameDetails(@Body RequestBody body);

    @POST("Customer/GetRecentUsedLocation")
    Observable<HttpResponse<DeliveryAddressBean>> getRecentUsedLocation(@Body RequestBody body);

    @POST("ExpressCompany/GetRequestVerifyCode")
    Observable<HttpResponse<SendCodeBean>> getRequestVerifyCode(@Body RequestBody body);

    @POST("Message/GetResendOrderList")
    Observable<HttpResponse<List<MessageBean>>> getResendOrderList(@Body RequestBody body);

    @POST("V2/Order/GetRule")
    Observable<HttpResponse<MyRule>> getRule(@Body RequestBody body);

    @POST("Message/GetSMSModelList")
    Observable<HttpResponse<List<ShortMessageBean>>> getSMSModelList(@Body RequestBody body);

    @POST("V2/SendOrder/GetSendBannerList")
    Observable<HttpResponse<List<SendBannerUrlInfo>>> getSendBannerList(@Body RequestBody body);

    @POST("V2/SendOrder/GetSendOrderInfo")
    Observable<HttpResponse<SendOrderInfoBean>> getSendOrderInfo(@Body RequestBody body);

    @POST("V2/SendOrder/GetSendStatistics")
    Observable<HttpResponse<DataSendStatisticsBean>> getSendStatistics(@Body RequestBody body);

    @POST("Station/GetServerMsgs")
    Observable<HttpResponse<ServerMsgsBean>> getServerMsgs(@Body RequestBody body);

    @POST("DeviceCenter/GetServiceBoxList")
    Observable<HttpResponse<List<MQTTServiceBox>>> getServiceBoxList(@Body RequestBody body);

    @POST("KernelShelfBox/GetShelfBoxNumberOrderInfo")
    Observable<HttpResponse<ShelfBoxNumberOrderInfo>> getShelfBoxNumberOrderInfo(@Body RequestBody body);

    @POST("KernelShelfBox/GetShelfBoxStatistics")
    Observable<HttpResponse<ShelfBoxStatisticsInfo>> getShelfBoxStatistics(@Body RequestBody body);

    @POST("KernelShelfBox/GetShelfBoxSwitch")
    Observable<HttpResponse<ShelfBoxSwitchInfo>> getShelfBoxSwitch(@Body RequestBody body);

    @POST("KernelShelfBox/GetShelfLastCode")
    Observable<HttpResponse<ShelfLastCodeInfo>> getShelfLastCode(@Body RequestBody body);

    /**
     * The envelope's data parses straight into the SiteInfo entity from the db.entity package
     * rather than into a response bean.
     */
    @POST("V2/Order/GetStationInfo")
    Observable<HttpResponse<SiteInfo>> getStationInfo(@Body RequestBody body);

    @POST("Station/GetStationMobile")
    Observable<HttpResponse<MobileParent>> getStationMobile(@Body RequestBody body);

    @POST("Station/GetStationPassRecords")
    Observable<HttpResponse<List<StationPassRecordInfo>>> getStationPassRecords(@Body RequestBody body);

    @POST("ExpressCompany/GetStationPostState")
    Observable<HttpResponse<StationPostStateInfo>> getStationPostState(@Body RequestBody body);

    /**
     * Under ExpressCompany, this list of fees still parses into List<ExpressCompany>, so fee
     * fields must exist on that entity to be read.
     */
    @POST("ExpressCompany/GetStationSendFeeList")
    Observable<HttpResponse<List<ExpressCompany>>> getStationSendFeeList(@Body RequestBody body);

    /**
     * Answers with AddressAreasInfo for the area named in the request body, unlike the Area calls
     * above that return Province lists.
     */
    @POST("Area/GetSubAreas")
    Observable<HttpResponse<AddressAreasInfo>> getSubAreas(@Body RequestBody body);

    @POST("Station/GetSyncData")
    Observable<HttpResponse<GetSyncDataBean>> getSyncData(@Body RequestBody body);

    @POST("Message/GetSystemNotice")
    Observable<HttpResponse<SystemNoticeBean>> getSystemNotice(@Body RequestBody body);

    @POST("Message/GetTagList")
    Observable<HttpResponse<List<TagsBean>>> getTagList(@Body RequestBody body);

    @POST("Account/GetTeamList")
    Observable<HttpResponse<List<TeamInfoBean>>> getTeamList(@Body RequestBody body);

    @POST("Account/GetUserIsAuthentication")
    Observable<HttpResponse<UserIsAuthenticationBean>> getUserIsAuthentication(@Body RequestBody body);

    @POST("Account/GetUserLogo")
    Observable<HttpResponse<UserLogo>> getUserLogo(@Body RequestBody body);

    @POST("Account/GetVerification")
    Observable<HttpResponse<VerificationBean>> getVerification(@Body RequestBody body);

    /**
     * GetVersionInfo and LatestVersion both parse into VersionBean, from different paths.
     * GetVersionLogs returns a list of the same bean.
     */
    @POST("AppVersion/GetVersionInfo")
    Observable<HttpResponse<VersionBean>> getVersionInfo(@Body RequestBody body);

    @POST("AppVersion/GetVersionLogs")
    Observable<HttpResponse<List<VersionBean>>> getVersionLogs(@Body RequestBody body);

    /**
     * GetVoiceList and GetVoiceMessages both return List<VoiceMessageBean>, so only the path
     * separates the two sets.
     */
    @POST("VoiceTemplate/GetVoiceList")
    Observable<HttpResponse<List<VoiceMessageBean>>> getVoiceList(@Body RequestBody body);

    @POST("VoiceTemplate/GetVoiceMessages")
    Observable<HttpResponse<List<VoiceMessageBean>>> getVoiceMessages(@Body RequestBody body);

    @POST("VoiceTemplate/GetVoiceTags")
    Observable<HttpResponse<List<TagsBean>>> getVoiceTags(@Body RequestBody body);

    @POST("User/GetWalletHistory")
    Observable<HttpResponse<List<WalletTradeHistoryBean>>> getWalletHistory(@Body RequestBody body);

    @POST("User/GetWalletMoney")
    Observable<HttpResponse<WalletTradeMoneyBean>> getWalletMoney(@Body RequestBody body);

    @POST("User/GetWalletTradeInfo")
    Observable<HttpResponse<WalletTradeInfoBean>> getWalletTradeInfo(@Body RequestBody body);

    /**
     * Named like a getter but answered with ResponseBooleanBean, so the envelope's data carries no
     * number field of its own type.
     */
    @POST("ExpressCompany/GetWaybillNo")
    Observable<HttpResponse<ResponseBooleanBean>> getWaybillNo(@Body RequestBody body);

    @POST("User/GetWithdrawDetail")
    Observable<HttpResponse<WithdrawInfoDetailBean>> getWithdrawDetail(@Body RequestBody body);

    @POST("User/GetWithdrawList")
    Observable<HttpResponse<List<WithDrawInfoBean>>> getWithdrawList(@Body RequestBody body);

    /**
     * Returns the YellowWhiteName entity list from db.entity, as the station-info call does with
     * SiteInfo.
     */
    @POST("Customer/GetYellowWhiteList")
    Observable<HttpResponse<List<YellowWhiteName>>> getYellowWhiteList(@Body RequestBody body);

    /**
     * The data is typed Object, so the converter chooses a generic representation and callers get
     * no typed fields from it.
     */
    @POST("V2/Order/HandleChannelPush")
    Observable<HttpResponse<Object>> handleChannelPush(@Body Map<String, Object> params);

    @POST("DeviceCenter/IsEquipmentExists")
    Observable<HttpResponse<ResponseBooleanBean>> isEquipmentExists(@Body RequestBody body);

    /**
     * LatestVersion answers with the same VersionBean type as GetVersionInfo above.
     */
    @POST("AppVersion/LatestVersion")
    Observable<HttpResponse<VersionBean>> latestVersion(@Body RequestBody body);

    /**
     * ListEquipmentV2 parses into BindPrinterInfo rows, while GetEquipmentList parses into
     * EquipmentBean.
     */
    @POST("DeviceCenter/ListEquipmentV2")
    Observable<HttpResponse<List<BindPrinterInfo>>> listEquipmentV2(@Body RequestBody body);

    @POST("KernelShelfBox/ListKernelShelfBoxes")
    Observable<HttpResponse<List<BindGoodsShelfListInfo>>> listKernelShelfBoxes(@Body RequestBody body);

    /**
     * The element type is written fully qualified because AddressBookBean is not among the
     * imports.
     */
    @POST("Customer/LoadAddressBook")
    Observable<HttpResponse<List<com.brirafen.admin.db.bean.AddressBookBean>>> loadAddressBook(@Body RequestBody body);

    @POST("DeviceCenter/LockCell")
    Observable<HttpResponse<ResponseBooleanBean>> lockCell(@Body RequestBody body);

    @POST("Account/LogOcrDistinguish")
    Observable<HttpResponse<ResponseBooleanBean>> logOcrDistinguish(@Body RequestBody body);

    @POST("V2/Order/MarkRead")
    Observable<HttpResponse<ResponseBooleanBean>> markRead(@Body RequestBody body);

    @POST("VoiceTemplate/MarkVoiceMessage")
    Observable<HttpResponse<ResponseBooleanBean>> markVoiceMessage(@Body RequestBody body);

    /**
     * Map body for a customer change. RequestCustomerSave and SaveCustomer take caller-built
     * RequestBody bodies on their own paths.
     */
    @POST("Customer/ModifyCustomerByStation")
    Observable<HttpResponse<ResponseBooleanBean>> modifyCustomerByStation(@Body Map<String, Object> params);

    /**
     * Map body. The converter serializes whatever keys the caller puts in, so misspelled keys
     * reach the server as unknown fields rather than failing locally.
     */
    @POST("KernelShelfBox/ModifyKernelShelfBox")
    Observable<HttpResponse<ResponseBooleanBean>> modifyKernelShelfBox(@Body Map<String, Object> params);

    @POST("V2/Order/MustWeight")
    Observable<HttpResponse<IsMustWeight>> mustWeight(@Body RequestBody body);

    /**
     * Map body like modifyKernelShelfBox, answered with the usual ResponseBooleanBean.
     */
    @POST("KernelShelfBox/OpenSmartShelf")
    Observable<HttpResponse<ResponseBooleanBean>> openSmartShelf(@Body Map<String, Object> params);

    @POST("V2/Order/OrderCheck")
    Observable<HttpResponse<ResponseBooleanBean>> orderCheck(@Body RequestBody body);

    /**
     * ParterAnalyze returns an AnalyzeParterBean, while ParterBind and ParterUnbind return only
     * ResponseBooleanBean.
     */
    @POST("V2/Order/ParterAnalyze")
    Observable<HttpResponse<AnalyzeParterBean>> parterAnalyze(@Body RequestBody body);

    @POST("V2/Order/ParterBind")
    Observable<HttpResponse<ResponseBooleanBean>> parterBind(@Body RequestBody body);

    @POST("V2/Order/ParterUnbind")
    Observable<HttpResponse<ResponseBooleanBean>> parterUnbind(@Body RequestBody body);

    @POST("User/PayCheck")
    Observable<HttpResponse<ResponseBooleanBean>> payCheck(@Body RequestBody body);

    @POST("V2/Order/PayOrder")
    Observable<HttpResponse<ResponseBooleanBean>> payOrder(@Body RequestBody body);

    @POST("ExpressCompany/PostExpressCompanies")
    Observable<HttpResponse<List<ExpressCompany>>> postExpressCompanies(@Body RequestBody body);

    @POST("Account/PostOcrError")
    Observable<HttpResponse<ResponseBooleanBean>> postOcrError(@Body RequestBody body);

    @POST("Account/PostPerfectStation")
    Observable<HttpResponse<PerfectStationResult>> postPerfectStation(@Body RequestBody body);

    @POST("V2/Order/PostWholeNetworkSearch")
    Observable<HttpResponse<WholeNetworkSearchBean>> postWholeNetworkSearch(@Body RequestBody body);

    @POST("V2/Order/PriceQuery")
    Observable<HttpResponse<PriceBean>> priceQuery(@Body RequestBody body);

    /**
     * The envelope's data parses into PrintLinkBean, a different type from the
     * PrintNumberAppLinkBean of getPrintNumberAppLink.
     */
    @POST("DeviceCenter/PrintLink")
    Observable<HttpResponse<PrintLinkBean>> printLink(@Body RequestBody body);

    @POST
    Observable<HttpResponse<ResponseBooleanBean>> printPostOrder(@Url String url, @Body RequestBody body);

    /**
     * Declared as ArrayList, so the converter must build that class for DeviceSimpleInfo rows.
     */
    @POST("DeviceCenter/QueryDeviceList")
    Observable<HttpResponse<ArrayList<DeviceSimpleInfo>>> queryDeviceList(@Body RequestBody body);

    /**
     * QueryMainDevice and GetMainDeviceBoxes both parse into MainDeviceParent from different
     * DeviceCenter paths.
     */
    @POST("DeviceCenter/QueryMainDevice")
    Observable<HttpResponse<MainDeviceParent>> queryMainDevice(@Body RequestBody body);

    /**
     * Parses into BoxInfoBeanParent, while QuerySmartBoxInfo (next) parses into DySmartInfoBean.
     */
    @POST("DeviceCenter/GetBoxInfoList")
    Observable<HttpResponse<BoxInfoBeanParent>> getBoxInfoList(@Body RequestBody body);

    @POST("DeviceCenter/QuerySmartBoxInfo")
    Observable<HttpResponse<DySmartInfoBean>> querySmartBoxInfo(@Body RequestBody body);

    /**
     * Paged through BasePageBean rather than the PageParentBean wrapper used by the customer and
     * account pages.
     */
    @POST("ExpressCompany/QuerySendSmsRecords")
    Observable<HttpResponse<BasePageBean<SendSMSRecordInfo>>> querySendSmsRecords(@Body RequestBody body);

    @POST("ExpressCompany/QueryWaybillExtendInfo")
    Observable<HttpResponse<PrivacyWayBillInfo>> queryWaybillExtendInfo(@Query("waybillno") String expressNumber, @Body RequestBody body);

    @POST("V2/Order/RefundOrder")
    Observable<HttpResponse<ResponseBooleanBean>> refundOrder(@Body RequestBody body);

    /**
     * Runtime-addressed. It has the same shape as refusePostOrder (next), so the two differ only
     * by the address each caller passes.
     */
    @POST
    Observable<HttpResponse<ResponseBooleanBean>> refuse(@Url String url, @Body RequestBody body);

    @POST
    Observable<HttpResponse<ResponseBooleanBean>> refusePostOrder(@Url String url, @Body RequestBody body);

    @POST("ExpressCompany/RemoveBasicCompanies")
    Observable<HttpResponse<ResponseBooleanBean>> removeBasicCompanies(@Body RequestBody body);

    @POST("DeviceCenter/RemoveEquipment")
    Observable<HttpResponse<ResponseBooleanBean>> removeEquipment(@Body RequestBody body);

    @POST("ExpressCompany/RemoveExpressCompanies")
    Observable<HttpResponse<ResponseBooleanBean>> removeExpressCompanies(@Body RequestBody body);

    /**
     * RemoveModel and SetDefaultModel (next) are separate V2/Order paths sharing the
     * ResponseBooleanBean answer.
     */
    @POST("V2/Order/RemoveModel")
    Observable<HttpResponse<ResponseBooleanBean>> removeModel(@Body RequestBody body);

    @POST("V2/Order/SetDefaultModel")
    Observable<HttpResponse<ResponseBooleanBean>> setDefaultModel(@Body RequestBody body);

    @POST("Customer/RemovePhones")
    Observable<HttpResponse<ResponseBooleanBean>> removePhones(@Body RequestBody body);

    /**
     * Each ExpressCompany removal call has its own path and a caller-built body, and all share the
     * ResponseBooleanBean answer.
     */
    @POST("ExpressCompany/RemovePostFeeExtend")
    Observable<HttpResponse<ResponseBooleanBean>> removePostFeeExtend(@Body RequestBody body);

    @POST("ExpressCompany/RemoveStationExpressSet")
    Observable<HttpResponse<ResponseBooleanBean>> removeStationExpressSet(@Body RequestBody body);

    /**
     * The data is a bare Boolean. If the envelope carries no value, unboxing it into a primitive
     * boolean throws NullPointerException.
     */
    @POST("V2/Order/ReportPush")
    Observable<HttpResponse<Boolean>> reportPush(@Body Map<String, Object> params);

    @POST("Account/ReportQiniuUpload")
    Observable<HttpResponse<ResponseBooleanBean>> reportQiniuUpload(@Body RequestBody body);

    @POST("Customer/RequestCustomerInfo")
    Observable<HttpResponse<CustomerBean>> requestCustomerInfo(@Body RequestBody body);

    /**
     * RequestCustomerPage and RequestCustomerPageList both return PageParentBean<CustomerBean>, so
     * only the path tells them apart.
     */
    @POST("Customer/RequestCustomerPage")
    Observable<HttpResponse<PageParentBean<CustomerBean>>> requestCustomerPage(@Body RequestBody body);

    @POST("Customer/RequestCustomerPageList")
    Observable<HttpResponse<PageParentBean<CustomerBean>>> requestCustomerPageList(@Body RequestBody body);

    @POST("Customer/RequestCustomerSave")
    Observable<HttpResponse<ResponseBooleanBean>> requestCustomerSave(@Body RequestBody body);

    @POST("Customer/RequestCustomerStatus")
    Observable<HttpResponse<ResponseBooleanBean>> requestCustomerStatus(@Body RequestBody body);

    @POST("Customer/RequestLabels")
    Observable<HttpResponse<LabelParentBean>> requestLabels(@Body RequestBody body);

    /**
     * The data parses into OrderInformationBean, a different type from the OrderInfo bean returned
     * by getOrderInfo.
     */
    @POST("V2/Order/RequestOrderInfo")
    Observable<HttpResponse<OrderInformationBean>> requestOrderInfo(@Body RequestBody body);

    /**
     * The only method with no parameter. Retrofit still sends a POST, with an empty body, so the
     * server receives no fields at all.
     */
    @POST("V2/Order/RequestProblemType")
    Observable<HttpResponse<List<ProblemOutTypeBean>>> requestProblemType();

    @POST("ExpressCompany/RequestSendCode")
    Observable<HttpResponse<SendCodeBean>> requestSendCode(@Body RequestBody body);

    /**
     * Each upload call posts a Map and parses the data into its own bean type: OrderInFailBean
     * here, OrderMoveFailBean and OrderArriveFailBean in the next two. Swapping methods changes
     * both the path and the parsed type.
     */
    @POST("V2/Order/RequestUploadIn")
    Observable<HttpResponse<List<OrderInFailBean>>> requestUploadIn(@Body Map<String, Object> params);

    @POST("V2/Order/RequestUploadMoveOut")
    Observable<HttpResponse<List<OrderMoveFailBean>>> requestUploadMoveOut(@Body Map<String, Object> params);

    /**
     * RequestUploadNew and UploadArriveOrders share the List<OrderArriveFailBean> answer but post
     * to different paths.
     */
    @POST("V2/Order/RequestUploadNew")
    Observable<HttpResponse<List<OrderArriveFailBean>>> requestUploadNew(@Body Map<String, Object> params);

    @POST("V2/Order/RequestVerify")
    Observable<HttpResponse<ResponseBooleanBean>> requestVerify(@Body RequestBody body);

    @POST("Message/ResendSms")
    Observable<HttpResponse<ResponseBooleanBean>> resendSms(@Body RequestBody body);

    @POST("Customer/SaveAddressBook")
    Observable<HttpResponse<ResponseBooleanBean>> saveAddressBook(@Body RequestBody body);

    @POST("Customer/SaveCustomer")
    Observable<HttpResponse<ResponseBooleanBean>> saveCustomer(@Body RequestBody body);

    @POST("V2/Order/SaveData")
    Observable<HttpResponse<ResponseBooleanBean>> saveData(@Body RequestBody body);

    @POST("ExpressCompany/SaveExpressBillAccount")
    Observable<HttpResponse<ResponseBooleanBean>> saveExpressBillAccount(@Body RequestBody body);

    @POST("Customer/SaveIdCard")
    Observable<HttpResponse<ResponseBooleanBean>> saveIdCard(@Body RequestBody body);

    @POST("Intercept/SaveIntercept")
    Observable<HttpResponse<ResponseBooleanBean>> saveIntercept(@Body RequestBody body);

    @POST("DeviceCenter/SaveSmartBoxFee")
    Observable<HttpResponse<ResponseBooleanBean>> saveSmartBoxFee(@Body Map<String, Object> params);

    @POST("ExpressCompany/SaveStationPostFee")
    Observable<HttpResponse<ResponseBooleanBean>> saveStationPostFee(@Body Map<String, Object> params);

    @POST("ExpressCompany/SetArrivalType")
    Observable<HttpResponse<ResponseBooleanBean>> setArrivalType(@Body RequestBody body);

    @POST("V2/Order/SearchCourierPackages")
    Observable<HttpResponse<PackageManagerParentBean>> searchCourierPackages(@Body RequestBody body);

    @POST("Customer/SearchDeliveryAddress")
    Observable<HttpResponse<List<DeliveryAddressBean>>> searchDeliveryAddress(@Body RequestBody body);

    /**
     * A Map body answered with an ArrayList of RecycleFailInfo, so the caller gets a mutable list.
     */
    @POST("V2/Order/RecoverOrder")
    Observable<HttpResponse<ArrayList<RecycleFailInfo>>> recoverOrder(@Body Map<String, Object> params);

    /**
     * The data is an ArrayList of DelayDeliveryInfo, while SearchRetentionOrders (next) returns a
     * PackageManagerParentBean on the same V2/Order prefix.
     */
    @POST("V2/Order/SearchLingerOrders")
    Observable<HttpResponse<ArrayList<DelayDeliveryInfo>>> searchLingerOrders(@Body RequestBody body);

    @POST("V2/Order/SearchRetentionOrders")
    Observable<HttpResponse<PackageManagerParentBean>> searchRetentionOrders(@Body RequestBody body);

    /**
     * SelectShelfNo parses into CurrentShelfBoxNumberInfo, the same type as
     * GetCurrentShelfBoxNumber, from a different path.
     */
    @POST("KernelShelfBox/SelectShelfNo")
    Observable<HttpResponse<CurrentShelfBoxNumberInfo>> selectShelfNo(@Body RequestBody body);

    @POST("User/Recharge")
    Observable<HttpResponse<ResponseBooleanBean>> recharge(@Body RequestBody body);

    /**
     * The data parses into the Account bean rather than a yes/no result.
     */
    @POST("Account/Register")
    Observable<HttpResponse<Account>> register(@Body RequestBody body);

    @POST("V2/Order/SendCheckCode")
    Observable<HttpResponse<ResponseBooleanBean>> sendCheckCode(@Body RequestBody body);

    @POST("V2/SendOrder/SendOrderConfirm")
    Observable<HttpResponse<ResponseBooleanBean>> sendOrderConfirm(@Body RequestBody body);

    /**
     * Map body whose data is a list of SendSMSResultInfo, unlike the boolean answers of the other
     * send calls.
     */
    @POST("ExpressCompany/SendShelfNo")
    Observable<HttpResponse<List<SendSMSResultInfo>>> sendShelfNo(@Body Map<String, Object> params);

    @POST("V2/SendOrder/SendOrderDelete")
    Observable<HttpResponse<ResponseBooleanBean>> sendOrderDelete(@Body RequestBody body);

    /**
     * SendOrderInfo here and GetSendOrderInfo earlier both parse into SendOrderInfoBean from
     * different V2/SendOrder paths.
     */
    @POST("V2/SendOrder/SendOrderInfo")
    Observable<HttpResponse<SendOrderInfoBean>> sendOrderInfo(@Body RequestBody body);

    @POST("V2/SendOrder/SendOrderList")
    Observable<HttpResponse<List<JiJianBean>>> sendOrderList(@Body RequestBody body);

    /**
     * Map body, while every other V2/SendOrder call shown takes a caller-built RequestBody.
     */
    @POST("V2/SendOrder/SendOrderMessage")
    Observable<HttpResponse<ResponseBooleanBean>> sendOrderMessage(@Body Map<String, Object> params);

    @POST("V2/SendOrder/SendOrderSubmit")
    Observable<HttpResponse<ResponseBooleanBean>> sendOrderSubmit(@Body RequestBody body);

    @POST("V2/SendOrder/SendOrderUpdate")
    Observable<HttpResponse<ResponseBooleanBean>> sendOrderUpdate(@Body RequestBody body);

    @POST("Message/SendSmsAgain")
    Observable<HttpResponse<ResponseBooleanBean>> sendSmsAgain(@Body RequestBody body);

    @POST("V2/SendOrder/SendSubmit")
    Observable<HttpResponse<ResponseBooleanBean>> sendSubmit(@Body RequestBody body);

    @POST("VoiceTemplate/SendVoice")
    Observable<HttpResponse<ResponseBooleanBean>> sendVoice(@Body RequestBody body);

    /**
     * Returns SenderAddResultBean instead of ResponseBooleanBean, so the caller reads the added
     * sender's details from the data.
     */
    @POST("V2/SendOrder/SenderAdd")
    Observable<HttpResponse<SenderAddResultBean>> senderAdd(@Body RequestBody body);

    @POST("DeviceCenter/SetCellLockStatus")
    Observable<HttpResponse<ResponseBooleanBean>> setCellLockStatus(@Body RequestBody body);

    @POST("ExpressCompany/SetDispatchFee")
    Observable<HttpResponse<ResponseBooleanBean>> setDispatchFee(@Body RequestBody body);

    @POST("ExpressCompany/SetExpressNoType")
    Observable<HttpResponse<ResponseBooleanBean>> setExpressNoType(@Body RequestBody body);

    @POST("ExpressCompany/SetJdSyncClosed")
    Observable<HttpResponse<ResponseBooleanBean>> setJdSyncClosed(@Body RequestBody body);

    @POST("ExpressCompany/SetReport")
    Observable<HttpResponse<ResponseBooleanBean>> setReport(@Body RequestBody body);

    /**
     * Map body among the ExpressCompany setters, which otherwise take a RequestBody.
     */
    @POST("ExpressCompany/SetStationPreparationByJD")
    Observable<HttpResponse<ResponseBooleanBean>> setStationPreparationByJD(@Body Map<String, Object> params);

    @POST("V2/Order/SetOrderOutType")
    Observable<HttpResponse<ResponseBooleanBean>> setOrderOutType(@Body RequestBody body);

    @POST("DeviceCenter/SetPrintStyle")
    Observable<HttpResponse<ResponseBooleanBean>> setPrintStyle(@Body RequestBody body);

    @POST("V2/Order/SetRetentionSettings")
    Observable<HttpResponse<ResponseBooleanBean>> setRetentionSettings(@Body RequestBody body);

    @POST("V2/SendOrder/SetSendOrderMsgSendTime")
    Observable<HttpResponse<ResponseBooleanBean>> setSendOrderMsgSendTime(@Body RequestBody body);

    @POST("KernelShelfBox/SetShelfBoxSwitch")
    Observable<HttpResponse<ResponseBooleanBean>> setShelfBoxSwitch(@Body RequestBody body);

    @POST("DeviceCenter/SubmitBoxOrder")
    Observable<HttpResponse<ResponseBooleanBean>> submitBoxOrder(@Body RequestBody body);

    @POST("V2/Order/SubmitForm")
    Observable<HttpResponse<ResponseBooleanBean>> submitForm(@Body RequestBody body);

    /**
     * Map body, while the counting and listing inventory calls that take a RequestBody are
     * separate paths.
     */
    @POST("Inventory/SubmitInventory")
    Observable<HttpResponse<ResponseBooleanBean>> submitInventory(@Body Map<String, Object> params);

    @POST("Message/SubmitNoticeJson")
    Observable<HttpResponse<ResponseBooleanBean>> submitNoticeJson(@Body RequestBody body);

    /**
     * submitParams is overloaded, with a Map here and a RequestBody next, both posting to
     * V2/Order/SubmitParams. Java picks the overload from the argument's static type, so a bare
     * null argument does not compile without a cast.
     */
    @POST("V2/Order/SubmitParams")
    Observable<HttpResponse<ResponseBooleanBean>> submitParams(@Body Map<String, Object> params);

    /**
     * The RequestBody overload of the same SubmitParams path. Retrofit treats it as a separate
     * method with its own parsing, even though both share one endpoint.
     */
    @POST("V2/Order/SubmitParams")
    Observable<HttpResponse<ResponseBooleanBean>> submitParams(@Body RequestBody body);

    @POST("ExpressCompany/SubmitRealName")
    Observable<HttpResponse<ResponseBooleanBean>> submitRealName(@Body RequestBody body);

    @POST("ExpressCompany/SubmitRealNameAuth")
    Observable<HttpResponse<ResponseBooleanBean>> submitRealNameAuth(@Body RequestBody body);

    @POST("V2/Order/SubmitSign")
    Observable<HttpResponse<ResponseBooleanBean>> submitSign(@Body RequestBody body);

    @POST("V2/Order/SwitchOrder")
    Observable<HttpResponse<ResponseBooleanBean>> switchOrder(@Body RequestBody body);

    @POST("V2/SendOrder/UnbindJiJian")
    Observable<HttpResponse<ResponseBooleanBean>> unbindJiJian(@Body RequestBody body);

    /**
     * UnlockCell, UnlockCells and UnlockSingleCell are three distinct DeviceCenter paths. Which
     * cells are meant travels only in the caller's body.
     */
    @POST("DeviceCenter/UnlockCell")
    Observable<HttpResponse<ResponseBooleanBean>> unlockCell(@Body RequestBody body);

    @POST("DeviceCenter/UnlockCells")
    Observable<HttpResponse<ResponseBooleanBean>> unlockCells(@Body RequestBody body);

    @POST("DeviceCenter/UnlockSingleCell")
    Observable<HttpResponse<ResponseBooleanBean>> unlockSingleCell(@Body RequestBody body);

    @POST("Message/UpdateAnnouncementStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateAnnouncementStatus(@Body RequestBody body);

    @POST("DeviceCenter/UpdateDevice")
    Observable<HttpResponse<ResponseBooleanBean>> updateDevice(@Body RequestBody body);

    @POST("DeviceCenter/UpdateDeviceModel")
    Observable<HttpResponse<ResponseBooleanBean>> updateDeviceModel(@Body RequestBody body);

    @POST("DeviceCenter/UpdateDeviceModelWithCategory")
    Observable<HttpResponse<ResponseBooleanBean>> updateDeviceModelWithCategory(@Body RequestBody body);

    /**
     * The data parses into UpdateHeadImgResult rather than ResponseBooleanBean.
     */
    @POST("Account/UpdateHeadImg")
    Observable<HttpResponse<UpdateHeadImgResult>> updateHeadImg(@Body RequestBody body);

    @POST("Customer/UpdateIdCard")
    Observable<HttpResponse<ResponseBooleanBean>> updateIdCard(@Body RequestBody body);

    @POST("Message/UpdateMessageStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateMessageStatus(@Body RequestBody body);

    /**
     * UpdateMessageTemplate and UpdateMsgTemplate (next) mirror the two add paths above and are
     * likewise separate endpoints.
     */
    @POST("Message/UpdateMessageTemplate")
    Observable<HttpResponse<ResponseBooleanBean>> updateMessageTemplate(@Body RequestBody body);

    @POST("Message/UpdateMsgTemplate")
    Observable<HttpResponse<ResponseBooleanBean>> updateMsgTemplate(@Body RequestBody body);

    @POST("V2/Order/UpdateOrder")
    Observable<HttpResponse<ResponseBooleanBean>> updateOrder(@Body RequestBody body);

    @POST("V2/Order/UpdateOrderStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateOrderStatus(@Body RequestBody body);

    @POST("V2/Order/UpdatePackageInfo")
    Observable<HttpResponse<ResponseBooleanBean>> updatePackageInfo(@Body RequestBody body);

    @POST("V2/Order/UpdateParams")
    Observable<HttpResponse<ResponseBooleanBean>> updateParams(@Body RequestBody body);

    @POST("ExpressCompany/UpdatePostFeeState")
    Observable<HttpResponse<ResponseBooleanBean>> updatePostFeeState(@Body RequestBody body);

    @POST
    Observable<HttpResponse<MailFeeInfo>> updatePostOrderFee(@Url String url, @Body RequestBody body);

    @POST("DeviceCenter/UpdatePrintEquipment")
    Observable<HttpResponse<ResponseBooleanBean>> updatePrintEquipment(@Body RequestBody body);

    @POST("ExpressCompany/UpdateReceiveCompanies")
    Observable<HttpResponse<ResponseBooleanBean>> updateReceiveCompanies(@Body RequestBody body);

    @POST("ExpressCompany/UpdateSendCompanies")
    Observable<HttpResponse<ResponseBooleanBean>> updateSendCompanies(@Body RequestBody body);

    @POST("ExpressCompany/UpdateStationExpressStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateStationExpressStatus(@Body RequestBody body);

    @POST("Account/UpdateOperatorAddress")
    Observable<HttpResponse<ResponseBooleanBean>> updateOperatorAddress(@Body RequestBody body);

    @POST("V2/Order/UpdateSiteAddress")
    Observable<HttpResponse<ResponseBooleanBean>> updateSiteAddress(@Body RequestBody body);

    @POST("Message/UpdateSystemMessageStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateSystemMessageStatus(@Body RequestBody body);

    @POST("V2/Order/UpdateSystemStatus")
    Observable<HttpResponse<ResponseBooleanBean>> updateSystemStatus(@Body RequestBody body);

    @POST("Account/UpdateTeamMember")
    Observable<HttpResponse<ResponseBooleanBean>> updateTeamMember(@Body RequestBody body);

    /**
     * Posts to UploadArriveOrders and parses the same List<OrderArriveFailBean> as
     * requestUploadNew.
     */
    @POST("V2/Order/UploadArriveOrders")
    Observable<HttpResponse<List<OrderArriveFailBean>>> uploadArriveOrders(@Body Map<String, Object> params);

    /**
     * Answers with MQTTUploadOrderResult from the MQTTBean package, while the neighbouring upload
     * calls return lists of fail beans.
     */
    @POST("DeviceCenter/UploadOpenBox")
    Observable<HttpResponse<MQTTUploadOrderResult>> uploadOpenBox(@Body RequestBody body);

    /**
     * signOutOrders and uploadOutOrders (next) post to the same V2/Order/UploadOutOrders path.
     * This one takes caller-built bytes and the other a Map the converter serializes. Both parse
     * into List<OrderOutFailBean>.
     */
    @POST("V2/Order/UploadOutOrders")
    Observable<HttpResponse<List<OrderOutFailBean>>> signOutOrders(@Body RequestBody body);

    @POST("V2/Order/UploadOutOrders")
    Observable<HttpResponse<List<OrderOutFailBean>>> uploadOutOrders(@Body Map<String, Object> params);

    /**
     * A different path from UploadOutOrders that parses into the same List<OrderOutFailBean> type.
     */
    @POST("V2/Order/UploadRetentionOrders")
    Observable<HttpResponse<List<OrderOutFailBean>>> uploadRetentionOrders(@Body Map<String, Object> params);

    /**
     * Answered with ResponseBooleanBean. The shelf number being checked travels only in the
     * caller's body.
     */
    @POST("KernelShelfBox/ValidateShelfNo")
    Observable<HttpResponse<ResponseBooleanBean>> validateShelfNo(@Body RequestBody body);

    @POST("Account/VerifyIdentity")
    Observable<HttpResponse<ResponseBooleanBean>> verifyIdentity(@Body RequestBody body);

    @POST("ExpressCompany/VerifyRealName")
    Observable<HttpResponse<ResponseBooleanBean>> verifyRealName(@Body RequestBody body);

    @POST("V2/Order/VoiceDownload")
    Observable<HttpResponse<ResponseBooleanBean>> voiceDownload(@Body RequestBody body);

    @POST("V2/Order/VoiceStatus")
    Observable<HttpResponse<ResponseBooleanBean>> voiceStatus(@Body RequestBody body);

    @POST("V2/Order/VoiceUpdate")
    Observable<HttpResponse<ResponseBooleanBean>> voiceUpdate(@Body RequestBody body);

    @POST("User/WxOrder")
    Observable<HttpResponse<WXOrderBean>> wxOrder(@Body RequestBody body);

    /**
     * Returns a list of the NoticeMessageBean that GetNoticeMessage returns singly.
     */
    @POST("Message/GetNoticeMessageList")
    Observable<HttpResponse<List<NoticeMessageBean>>> getNoticeMessageList(@Body RequestBody body);

    /**
     * The data is a bare Boolean, so a missing value throws NullPointerException when unboxed to a
     * primitive boolean.
     */
    @POST("Message/CheckUnread")
    Observable<HttpResponse<Boolean>> checkUnread(@Body RequestBody body);

    @POST("Message/CleanMessage")
    Observable<HttpResponse<ResponseBooleanBean>> cleanMessage(@Body RequestBody body);

    /**
     * The DeliveryFee calls from here to the end share one path prefix. Each takes a caller-built
     * RequestBody.
     */
    @POST("DeliveryFee/UpdatePriceAudit")
    Observable<HttpResponse<ResponseBooleanBean>> updatePriceAudit(@Body RequestBody body);

    @POST("DeliveryFee/ReviewPriceAudit")
    Observable<HttpResponse<ResponseBooleanBean>> reviewPriceAudit(@Body RequestBody body);

    @POST("DeliveryFee/GetAgreementCouriers")
    Observable<HttpResponse<AgreementCouriersInfo>> getAgreementCouriers(@Body RequestBody body);

    /**
     * The data is parsed as a plain String, so any structure it carries must be decoded by the
     * caller.
     */
    @POST("DeliveryFee/GetCourierInfo")
    Observable<HttpResponse<String>> getCourierInfo(@Body RequestBody body);

    @POST("DeliveryFee/GetCourierSendStationCount")
    Observable<HttpResponse<CourierSendStationCountInfo>> getCourierSendStationCount(@Body RequestBody body);

    /**
     * One of the few DeliveryFee calls whose data is a list, here of SendFeeLimitTypeBean.
     */
    @POST("DeliveryFee/GetSendFeeLimitTypes")
    Observable<HttpResponse<List<SendFeeLimitTypeBean>>> getSendFeeLimitTypes(@Body RequestBody body);

    @POST("DeliveryFee/GetSettlementMethods")
    Observable<HttpResponse<SettlementMethodsInfo>> getSettlementMethods(@Body RequestBody body);

    @POST("DeliveryFee/GetStationCard")
    Observable<HttpResponse<StationCardInfo>> getStationCard(@Body RequestBody body);

    /**
     * SetSettlementMethod and DisableSettlementMethod are separate paths. Each answers only with
     * ResponseBooleanBean, so a caller re-reads GetSettlementMethods to see the new state.
     */
    @POST("DeliveryFee/SetSettlementMethod")
    Observable<HttpResponse<ResponseBooleanBean>> setSettlementMethod(@Body RequestBody body);

    @POST("DeliveryFee/SetSendFeeLimitType")
    Observable<HttpResponse<ResponseBooleanBean>> setSendFeeLimitType(@Body RequestBody body);

    @POST("DeliveryFee/DisableSettlementMethod")
    Observable<HttpResponse<ResponseBooleanBean>> disableSettlementMethod(@Body RequestBody body);

    /**
     * The last DeliveryFee call. Like the other setters, it reports the outcome through the
     * envelope and a ResponseBooleanBean.
     */
    @POST("DeliveryFee/UpdateSendFee")
    Observable<HttpResponse<ResponseBooleanBean>> updateSendFee(@Body RequestBody body);
}
