/*
 * Builds data-binding objects for views inflated from this module's layouts, and translates
 * binding tags and BR field ids back to layout ids and names. A static SparseIntArray turns each
 * R.layout id into a dense internal id from 1 to 216. getDataBinder then checks the root view's
 * tag and picks one of five batch methods by (internalId - 1) / 50. The matching switch case
 * compares the tag and builds that layout's BindingImpl. getLayoutId and convertBrIdToString read
 * two nested holder classes that load on first use. collectDependencies returns two further
 * mappers, and an unknown key yields null or 0.
 */
package app.ids;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.module.binding.ModuleBinderMapper;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;
import com.brirafen.admin.databinding.AcitivityDeviceScanAddBindingImpl;
import com.brirafen.admin.databinding.ActivityAddDhDeviceBindingImpl;
import com.brirafen.admin.databinding.ActivityAddDhDeviceDescBindingImpl;
import com.brirafen.admin.databinding.ActivityAddVoiceModelBindingImpl;
import com.brirafen.admin.databinding.ActivityAddressBook2BindingImpl;
import com.brirafen.admin.databinding.ActivityAllExpressCompanyBindingImpl;
import com.brirafen.admin.databinding.ActivityAppDetailBindingImpl;
import com.brirafen.admin.databinding.ActivityAppSetingBindingImpl;
import com.brirafen.admin.databinding.ActivityAppointOrderListBindingImpl;
import com.brirafen.admin.databinding.ActivityArrivalBindingImpl;
import com.brirafen.admin.databinding.ActivityAuthenticationBindingImpl;
import com.brirafen.admin.databinding.ActivityBaseScanBindingImpl;
import com.brirafen.admin.databinding.ActivityBindBankBindingImpl;
import com.brirafen.admin.databinding.ActivityBindDividerTagBindingImpl;
import com.brirafen.admin.databinding.ActivityBindDividerTagDescriptionBindingImpl;
import com.brirafen.admin.databinding.ActivityBindGoodsShelfBindingImpl;
import com.brirafen.admin.databinding.ActivityBindShelfBoxNumberDescriptionBindingImpl;
import com.brirafen.admin.databinding.ActivityCameraInfoDetailsBindingImpl;
import com.brirafen.admin.databinding.ActivityCaptureBindingImpl;
import com.brirafen.admin.databinding.ActivityChargeBindingImpl;
import com.brirafen.admin.databinding.ActivityChargev2BindingImpl;
import com.brirafen.admin.databinding.ActivityCheckCourierBindingImpl;
import com.brirafen.admin.databinding.ActivityCheckCourierSetUpBindingImpl;
import com.brirafen.admin.databinding.ActivityCompanyMailBindingImpl;
import com.brirafen.admin.databinding.ActivityCompanyMailDetailBindingImpl;
import com.brirafen.admin.databinding.ActivityCompanyMailListBindingImpl;
import com.brirafen.admin.databinding.ActivityComplaintBindingImpl;
import com.brirafen.admin.databinding.ActivityContactInfoBindingImpl;
import com.brirafen.admin.databinding.ActivityCreateHuohaoBindingImpl;
import com.brirafen.admin.databinding.ActivityDataDaysBindingImpl;
import com.brirafen.admin.databinding.ActivityDataStatisticsBindingImpl;
import com.brirafen.admin.databinding.ActivityDelayDetailBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverCodeBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverConfirmBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverConfirmPhoneBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverDeskSelectBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverFeeBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverFeeSetlementSettingBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliverLaunchBindingImpl;
import com.brirafen.admin.databinding.ActivityDeliveryAddressBindingImpl;
import com.brirafen.admin.databinding.ActivityDeviceCenterBindingImpl;
import com.brirafen.admin.databinding.ActivityDeviceDetailsBindingImpl;
import com.brirafen.admin.databinding.ActivityDeviceInfoDetailsBindingImpl;
import com.brirafen.admin.databinding.ActivityDeviceInfoDetailsV2BindingImpl;
import com.brirafen.admin.databinding.ActivityDeviceScanByQrAddBindingImpl;
import com.brirafen.admin.databinding.ActivityDownloadCourierBindingImpl;
import com.brirafen.admin.databinding.ActivityDySmartInfoBindingImpl;
import com.brirafen.admin.databinding.ActivityEditMessageBindingImpl;
import com.brirafen.admin.databinding.ActivityEditPackageManagerBindingImpl;
import com.brirafen.admin.databinding.ActivityEditPostExpressPriceByBoxBindingImpl;
import com.brirafen.admin.databinding.ActivityEditPostExpressPriceByNormalBindingImpl;
import com.brirafen.admin.databinding.ActivityExpressCompanyBySendBindingImpl;
import com.brirafen.admin.databinding.ActivityExpressCompanyManageBindingImpl;
import com.brirafen.admin.databinding.ActivityExpressCompanyPriceBindingImpl;
import com.brirafen.admin.databinding.ActivityFaceSheetBindingImpl;
import com.brirafen.admin.databinding.ActivityGoodsShelfNumberStatusBindingImpl;
import com.brirafen.admin.databinding.ActivityGoodsShelfSettingBindingImpl;
import com.brirafen.admin.databinding.ActivityInterceptExpressBindingImpl;
import com.brirafen.admin.databinding.ActivityInventoryBindingImpl;
import com.brirafen.admin.databinding.ActivityInventorySetingBindingImpl;
import com.brirafen.admin.databinding.ActivityInventoryShelfBindingImpl;
import com.brirafen.admin.databinding.ActivityInventorySingleBindingImpl;
import com.brirafen.admin.databinding.ActivityInventoryWaitPackageBindingImpl;
import com.brirafen.admin.databinding.ActivityLoginBindingImpl;
import com.brirafen.admin.databinding.ActivityLogisticsExceptionBindingImpl;
import com.brirafen.admin.databinding.ActivityMailOrderScanBindingImpl;
import com.brirafen.admin.databinding.ActivityMainBindingImpl;
import com.brirafen.admin.databinding.ActivityMainIconEditBindingImpl;
import com.brirafen.admin.databinding.ActivityMessageModelAddBindingImpl;
import com.brirafen.admin.databinding.ActivityMessageModelBindingImpl;
import com.brirafen.admin.databinding.ActivityMessageNoticeMethodBindingImpl;
import com.brirafen.admin.databinding.ActivityMessageSendRecordBindingImpl;
import com.brirafen.admin.databinding.ActivityMessageSmsModelReviewBindingImpl;
import com.brirafen.admin.databinding.ActivityMultiPackageBindingImpl;
import com.brirafen.admin.databinding.ActivityMyWalletBindingImpl;
import com.brirafen.admin.databinding.ActivityNetworkDetectionBindingImpl;
import com.brirafen.admin.databinding.ActivityOcrScanErrorUploadBindingImpl;
import com.brirafen.admin.databinding.ActivityOperationAddressBindingImpl;
import com.brirafen.admin.databinding.ActivityOrderSearch3BindingImpl;
import com.brirafen.admin.databinding.ActivityOrderhandlerBindingImpl;
import com.brirafen.admin.databinding.ActivityPackageManagerSearchBindingImpl;
import com.brirafen.admin.databinding.ActivityPassRecordBindingImpl;
import com.brirafen.admin.databinding.ActivityPdfLoadBindingImpl;
import com.brirafen.admin.databinding.ActivityPerfectStationInfoStep2BindingImpl;
import com.brirafen.admin.databinding.ActivityPerfectStationInfoStep3BindingImpl;
import com.brirafen.admin.databinding.ActivityPlayDeviceMonitor1BindingImpl;
import com.brirafen.admin.databinding.ActivityPlayDeviceMonitorBindingImpl;
import com.brirafen.admin.databinding.ActivityPlayHkdeviceMonitor2BindingImpl;
import com.brirafen.admin.databinding.ActivityPlayHkdeviceMonitorBindingImpl;
import com.brirafen.admin.databinding.ActivityPostExpressPriceSettingBindingImpl;
import com.brirafen.admin.databinding.ActivityPostModeSettingBindingImpl;
import com.brirafen.admin.databinding.ActivityPrintHuohaoBindingImpl;
import com.brirafen.admin.databinding.ActivityPrintSettingFirstBindingImpl;
import com.brirafen.admin.databinding.ActivityPrintShelfCodeBindingImpl;
import com.brirafen.admin.databinding.ActivityPrintShelfNumberBindingImpl;
import com.brirafen.admin.databinding.ActivityPrinterDetailBindingImpl;
import com.brirafen.admin.databinding.ActivityPrinterManagerBindingImpl;
import com.brirafen.admin.databinding.ActivityPrivacyAuthorityBindingImpl;
import com.brirafen.admin.databinding.ActivityProblemOrderOutBindingImpl;
import com.brirafen.admin.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.brirafen.admin.databinding.ActivityRealNameDetailsBindingImpl;
import com.brirafen.admin.databinding.ActivityRecyclerDelayDeliveryBindingImpl;
import com.brirafen.admin.databinding.ActivityReplaceSignoutBindingImpl;
import com.brirafen.admin.databinding.ActivityReportExpressCompany2BindingImpl;
import com.brirafen.admin.databinding.ActivityReportExpressCompanyBindingImpl;
import com.brirafen.admin.databinding.ActivityResendSmsBindingImpl;
import com.brirafen.admin.databinding.ActivityResetPswWithOldBindingImpl;
import com.brirafen.admin.databinding.ActivityResetPswWithPhoneBindingImpl;
import com.brirafen.admin.databinding.ActivityRetentionRecycleBindingImpl;
import com.brirafen.admin.databinding.ActivityRobotEmptyBindingImpl;
import com.brirafen.admin.databinding.ActivitySelectAreasBindingImpl;
import com.brirafen.admin.databinding.ActivitySendManageBindingImpl;
import com.brirafen.admin.databinding.ActivityShelvesBindingImpl;
import com.brirafen.admin.databinding.ActivitySingleBoxDeliverByPdaBindingImpl;
import com.brirafen.admin.databinding.ActivitySingleBoxDeliverByPhoneBindingImpl;
import com.brirafen.admin.databinding.ActivitySingleDeliverConfirmBindingImpl;
import com.brirafen.admin.databinding.ActivitySingleDeliverConfirmPhoneBindingImpl;
import com.brirafen.admin.databinding.ActivitySingleOrderOutBindingImpl;
import com.brirafen.admin.databinding.ActivitySmartShelfBoxNumberAutoDispatchDescriptionBindingImpl;
import com.brirafen.admin.databinding.ActivityStationBusinessCardBindingImpl;
import com.brirafen.admin.databinding.ActivityStationInfoBindingImpl;
import com.brirafen.admin.databinding.ActivityStationManageBindingImpl;
import com.brirafen.admin.databinding.ActivityStationSearchCodeBindingImpl;
import com.brirafen.admin.databinding.ActivityStationSendOrderManagerBindingImpl;
import com.brirafen.admin.databinding.ActivitySystemMessageInfoBindingImpl;
import com.brirafen.admin.databinding.ActivityTeamManagementBindingImpl;
import com.brirafen.admin.databinding.ActivityTeamMemberAddBindingImpl;
import com.brirafen.admin.databinding.ActivityTeamMemberDetailsBindingImpl;
import com.brirafen.admin.databinding.ActivityTransactionBindingImpl;
import com.brirafen.admin.databinding.ActivityTransactionNewBindingImpl;
import com.brirafen.admin.databinding.ActivityWarehouseIntoBatchUploadBindingImpl;
import com.brirafen.admin.databinding.ActivityWarehouseIntoBindingImpl;
import com.brirafen.admin.databinding.ActivityWarehouseIntoByRobotBindingImpl;
import com.brirafen.admin.databinding.ActivityWaybillSearchAllNewtorkBindingImpl;
import com.brirafen.admin.databinding.ActivityWithDrawV3BindingImpl;
import com.brirafen.admin.databinding.ActivityWithdrawDetailBindingImpl;
import com.brirafen.admin.databinding.ActivityWithdrawListBindingImpl;
import com.brirafen.admin.databinding.ActivityYellowWhiteListBindingImpl;
import com.brirafen.admin.databinding.DialogBoxPackageDetailsBindingImpl;
import com.brirafen.admin.databinding.DialogDeskBoxSelectBindingImpl;
import com.brirafen.admin.databinding.DialogFacePdfLoadBindingImpl;
import com.brirafen.admin.databinding.DialogLockBoxSelectTypeBindingImpl;
import com.brirafen.admin.databinding.DialogMessageNoticeTimeSelectBindingImpl;
import com.brirafen.admin.databinding.DialogMultiplePacakgeByShelfBindingImpl;
import com.brirafen.admin.databinding.DialogOperateRemoteBindingImpl;
import com.brirafen.admin.databinding.DialogOperationTipBindingImpl;
import com.brirafen.admin.databinding.DialogOrderNotUploadWarningBindingImpl;
import com.brirafen.admin.databinding.DialogPackageTimetypeBindingImpl;
import com.brirafen.admin.databinding.DialogPermissionInfoBindingImpl;
import com.brirafen.admin.databinding.DialogPostFaceSheetTypeSelectBindingImpl;
import com.brirafen.admin.databinding.DialogProblemReasonByOtherBindingImpl;
import com.brirafen.admin.databinding.DialogSelectMobileBindingImpl;
import com.brirafen.admin.databinding.DialogSelectMonitorTimeBindingImpl;
import com.brirafen.admin.databinding.DialogTimeSelectBindingImpl;
import com.brirafen.admin.databinding.FragmentAgreeDeliveryBindingImpl;
import com.brirafen.admin.databinding.FragmentBindDividerBindingImpl;
import com.brirafen.admin.databinding.FragmentBindDoorBindingImpl;
import com.brirafen.admin.databinding.FragmentBindDygateBindingImpl;
import com.brirafen.admin.databinding.FragmentBluetoothBindingImpl;
import com.brirafen.admin.databinding.FragmentDeliveryBindingImpl;
import com.brirafen.admin.databinding.FragmentDeliveryPdaBindingImpl;
import com.brirafen.admin.databinding.FragmentDeviceDividerInfoBindingImpl;
import com.brirafen.admin.databinding.FragmentDeviceDividerInfoOldBindingImpl;
import com.brirafen.admin.databinding.FragmentDeviceDoorInfoBindingImpl;
import com.brirafen.admin.databinding.FragmentDeviceDydoorInfoBindingImpl;
import com.brirafen.admin.databinding.FragmentDeviceInfoBindingImpl;
import com.brirafen.admin.databinding.FragmentExpressMeCompanyBindingImpl;
import com.brirafen.admin.databinding.FragmentFunctionBindingImpl;
import com.brirafen.admin.databinding.FragmentMessageBindingImpl;
import com.brirafen.admin.databinding.FragmentMessageModelBindingImpl;
import com.brirafen.admin.databinding.FragmentNoticeMessageListBindingImpl;
import com.brirafen.admin.databinding.FragmentOpendoorCodeBindingImpl;
import com.brirafen.admin.databinding.FragmentOrderUploadBindingImpl;
import com.brirafen.admin.databinding.FragmentOrdersUploadBindingImpl;
import com.brirafen.admin.databinding.FragmentPackageSearchListBindingImpl;
import com.brirafen.admin.databinding.FragmentPostExpressPriceItemBindingImpl;
import com.brirafen.admin.databinding.FragmentResendSmsListBindingImpl;
import com.brirafen.admin.databinding.FragmentRetentionListBindingImpl;
import com.brirafen.admin.databinding.FragmentRobotBindingImpl;
import com.brirafen.admin.databinding.FragmentRobotPdaBindingImpl;
import com.brirafen.admin.databinding.FragmentShelfBindingImpl;
import com.brirafen.admin.databinding.FragmentShelfPdaBindingImpl;
import com.brirafen.admin.databinding.FragmentStationBusinessCardBindingImpl;
import com.brirafen.admin.databinding.FragmentStationSendOrderBindingImpl;
import com.brirafen.admin.databinding.FragmentWarehouseMoveBindingImpl;
import com.brirafen.admin.databinding.FragmentWarehouseMovePdaBindingImpl;
import com.brirafen.admin.databinding.IncludCameraInfoPlayWindowBindingImpl;
import com.brirafen.admin.databinding.ItemAppointOrderListBindingImpl;
import com.brirafen.admin.databinding.ItemBindDividerTagBindingImpl;
import com.brirafen.admin.databinding.ItemChargeMoneyv2BindingImpl;
import com.brirafen.admin.databinding.ItemChargeWayBindingImpl;
import com.brirafen.admin.databinding.ItemDataListBindingImpl;
import com.brirafen.admin.databinding.ItemDividerTagBindingImpl;
import com.brirafen.admin.databinding.ItemDividerTagHeaderBindingImpl;
import com.brirafen.admin.databinding.ItemFacesheetCompanyBindingImpl;
import com.brirafen.admin.databinding.ItemLogisticsExceptionBindingImpl;
import com.brirafen.admin.databinding.ItemMultiPackageBindingImpl;
import com.brirafen.admin.databinding.ItemNetTestRecordBindingImpl;
import com.brirafen.admin.databinding.ItemNoticeMessageBindingImpl;
import com.brirafen.admin.databinding.ItemOrderUploadinfoBindingImpl;
import com.brirafen.admin.databinding.ItemPackageInterceptBindingImpl;
import com.brirafen.admin.databinding.ItemPermissioninfoBindingImpl;
import com.brirafen.admin.databinding.ItemPhotoBindingImpl;
import com.brirafen.admin.databinding.ItemPhotoOutBindingImpl;
import com.brirafen.admin.databinding.ItemResendSmsBindingImpl;
import com.brirafen.admin.databinding.ItemSelectMobileBindingImpl;
import com.brirafen.admin.databinding.ItemSelectMonitorTimeBindingImpl;
import com.brirafen.admin.databinding.ItemTeamManagementBindingImpl;
import com.brirafen.admin.databinding.ItemTransactionNewBindingImpl;
import com.brirafen.admin.databinding.ItemWithdrawListBindingImpl;
import com.brirafen.admin.databinding.LayoutBaseTitleActivityBindingImpl;
import com.brirafen.admin.databinding.LayoutOrderUploadPreviewBindingImpl;
import com.brirafen.admin.databinding.LayoutPopListBindingImpl;
import com.brirafen.admin.databinding.LayoutTeamAddMenuBindingImpl;
import com.brirafen.admin.databinding.PopListItemv2BindingImpl;
import com.brirafen.admin.databinding.SettingsActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: all tables are static, so every instance answers alike. The
 * unchecked-warning suppression covers the whole class. Four places must stay in step: the
 * constants, the INTERNAL_LAYOUT_ID_LOOKUP puts, the batch switch cases and the
 * InnerLayoutIdLookup keys. A layout registered in only some of them is reported as unknown (0 or
 * null) or fails its tag comparison.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 216 with no gaps. Id 0 is never used: SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats anything not above 0 as unknown. Id 1 lands in
   * createFirstBatch because (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACITIVITYDEVICESCANADD = 1;

  /**
   * Numbering follows the order of the layout names, so inserting a layout mid-list would shift
   * every later id and could move boundary ids into another batch.
   */
  private static final int LAYOUT_ACTIVITYADDDHDEVICE = 2;

  /**
   * Id 3 shares the prefix of id 2's name, but the two are told apart by exact tag equality, not
   * by prefix.
   */
  private static final int LAYOUT_ACTIVITYADDDHDEVICEDESC = 3;

  private static final int LAYOUT_ACTIVITYADDVOICEMODEL = 4;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK2 = 5;

  private static final int LAYOUT_ACTIVITYALLEXPRESSCOMPANY = 6;

  private static final int LAYOUT_ACTIVITYAPPDETAIL = 7;

  private static final int LAYOUT_ACTIVITYAPPSETING = 8;

  private static final int LAYOUT_ACTIVITYAPPOINTORDERLIST = 9;

  private static final int LAYOUT_ACTIVITYARRIVAL = 10;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 11;

  private static final int LAYOUT_ACTIVITYBASESCAN = 12;

  /**
   * Ids 1 to 50 belong to createFirstBatch; (13 - 1) / 50 = 0 here.
   */
  private static final int LAYOUT_ACTIVITYBINDBANK = 13;

  private static final int LAYOUT_ACTIVITYBINDDIVIDERTAG = 14;

  private static final int LAYOUT_ACTIVITYBINDDIVIDERTAGDESCRIPTION = 15;

  private static final int LAYOUT_ACTIVITYBINDGOODSSHELF = 16;

  private static final int LAYOUT_ACTIVITYBINDSHELFBOXNUMBERDESCRIPTION = 17;

  private static final int LAYOUT_ACTIVITYCAMERAINFODETAILS = 18;

  private static final int LAYOUT_ACTIVITYCAPTURE = 19;

  private static final int LAYOUT_ACTIVITYCHARGE = 20;

  private static final int LAYOUT_ACTIVITYCHARGEV2 = 21;

  private static final int LAYOUT_ACTIVITYCHECKCOURIER = 22;

  private static final int LAYOUT_ACTIVITYCHECKCOURIERSETUP = 23;

  private static final int LAYOUT_ACTIVITYCOMPANYMAIL = 24;

  private static final int LAYOUT_ACTIVITYCOMPANYMAILDETAIL = 25;

  private static final int LAYOUT_ACTIVITYCOMPANYMAILLIST = 26;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 27;

  /**
   * Id 28, still in the first block of fifty.
   */
  private static final int LAYOUT_ACTIVITYCONTACTINFO = 28;

  private static final int LAYOUT_ACTIVITYCREATEHUOHAO = 29;

  private static final int LAYOUT_ACTIVITYDATADAYS = 30;

  private static final int LAYOUT_ACTIVITYDATASTATISTICS = 31;

  private static final int LAYOUT_ACTIVITYDELAYDETAIL = 32;

  private static final int LAYOUT_ACTIVITYDELIVERCODE = 33;

  private static final int LAYOUT_ACTIVITYDELIVERCONFIRM = 34;

  private static final int LAYOUT_ACTIVITYDELIVERCONFIRMPHONE = 35;

  private static final int LAYOUT_ACTIVITYDELIVERDESKSELECT = 36;

  private static final int LAYOUT_ACTIVITYDELIVERFEE = 37;

  private static final int LAYOUT_ACTIVITYDELIVERFEESETLEMENTSETTING = 38;

  private static final int LAYOUT_ACTIVITYDELIVERLAUNCH = 39;

  private static final int LAYOUT_ACTIVITYDELIVERYADDRESS = 40;

  private static final int LAYOUT_ACTIVITYDEVICECENTER = 41;

  private static final int LAYOUT_ACTIVITYDEVICEDETAILS = 42;

  private static final int LAYOUT_ACTIVITYDEVICEINFODETAILS = 43;

  private static final int LAYOUT_ACTIVITYDEVICEINFODETAILSV2 = 44;

  private static final int LAYOUT_ACTIVITYDEVICESCANBYQRADD = 45;

  private static final int LAYOUT_ACTIVITYDOWNLOADCOURIER = 46;

  private static final int LAYOUT_ACTIVITYDYSMARTINFO = 47;

  private static final int LAYOUT_ACTIVITYEDITMESSAGE = 48;

  private static final int LAYOUT_ACTIVITYEDITPACKAGEMANAGER = 49;

  /**
   * Id 50 is the last one handled by createFirstBatch: (50 - 1) / 50 = 0 in integer division.
   */
  private static final int LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYBOX = 50;

  /**
   * Id 51 is the first one sent to createSecondBatch: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYNORMAL = 51;

  private static final int LAYOUT_ACTIVITYEXPRESSCOMPANYBYSEND = 52;

  private static final int LAYOUT_ACTIVITYEXPRESSCOMPANYMANAGE = 53;

  private static final int LAYOUT_ACTIVITYEXPRESSCOMPANYPRICE = 54;

  private static final int LAYOUT_ACTIVITYFACESHEET = 55;

  private static final int LAYOUT_ACTIVITYGOODSSHELFNUMBERSTATUS = 56;

  private static final int LAYOUT_ACTIVITYGOODSSHELFSETTING = 57;

  private static final int LAYOUT_ACTIVITYINTERCEPTEXPRESS = 58;

  private static final int LAYOUT_ACTIVITYINVENTORY = 59;

  private static final int LAYOUT_ACTIVITYINVENTORYSETING = 60;

  private static final int LAYOUT_ACTIVITYINVENTORYSHELF = 61;

  private static final int LAYOUT_ACTIVITYINVENTORYSINGLE = 62;

  private static final int LAYOUT_ACTIVITYINVENTORYWAITPACKAGE = 63;

  /**
   * Id 64, the worked example used elsewhere: (64 - 1) / 50 = 1, so createSecondBatch builds its
   * binding.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 64;

  private static final int LAYOUT_ACTIVITYLOGISTICSEXCEPTION = 65;

  private static final int LAYOUT_ACTIVITYMAILORDERSCAN = 66;

  /**
   * Id 67: (67 - 1) / 50 = 1, second batch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 67;

  private static final int LAYOUT_ACTIVITYMAINICONEDIT = 68;

  private static final int LAYOUT_ACTIVITYMESSAGEMODEL = 69;

  private static final int LAYOUT_ACTIVITYMESSAGEMODELADD = 70;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICEMETHOD = 71;

  private static final int LAYOUT_ACTIVITYMESSAGESENDRECORD = 72;

  private static final int LAYOUT_ACTIVITYMESSAGESMSMODELREVIEW = 73;

  private static final int LAYOUT_ACTIVITYMULTIPACKAGE = 74;

  private static final int LAYOUT_ACTIVITYMYWALLET = 75;

  private static final int LAYOUT_ACTIVITYNETWORKDETECTION = 76;

  private static final int LAYOUT_ACTIVITYOCRSCANERRORUPLOAD = 77;

  private static final int LAYOUT_ACTIVITYOPERATIONADDRESS = 78;

  private static final int LAYOUT_ACTIVITYORDERSEARCH3 = 79;

  private static final int LAYOUT_ACTIVITYORDERHANDLER = 80;

  private static final int LAYOUT_ACTIVITYPACKAGEMANAGERSEARCH = 81;

  private static final int LAYOUT_ACTIVITYPASSRECORD = 82;

  private static final int LAYOUT_ACTIVITYPDFLOAD = 83;

  private static final int LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP2 = 84;

  private static final int LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP3 = 85;

  /**
   * Id 86 has no trailing digit and id 87 ends in 1. Their tags differ the same way, so swapping
   * the two case labels would build the wrong class for each tag.
   */
  private static final int LAYOUT_ACTIVITYPLAYDEVICEMONITOR = 86;

  private static final int LAYOUT_ACTIVITYPLAYDEVICEMONITOR1 = 87;

  /**
   * Ids 88 and 89 differ only by the trailing 2, like the pair just above.
   */
  private static final int LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR = 88;

  private static final int LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR2 = 89;

  private static final int LAYOUT_ACTIVITYPOSTEXPRESSPRICESETTING = 90;

  private static final int LAYOUT_ACTIVITYPOSTMODESETTING = 91;

  private static final int LAYOUT_ACTIVITYPRINTHUOHAO = 92;

  private static final int LAYOUT_ACTIVITYPRINTSETTINGFIRST = 93;

  private static final int LAYOUT_ACTIVITYPRINTSHELFCODE = 94;

  private static final int LAYOUT_ACTIVITYPRINTSHELFNUMBER = 95;

  private static final int LAYOUT_ACTIVITYPRINTERDETAIL = 96;

  private static final int LAYOUT_ACTIVITYPRINTERMANAGER = 97;

  private static final int LAYOUT_ACTIVITYPRIVACYAUTHORITY = 98;

  private static final int LAYOUT_ACTIVITYPROBLEMORDEROUT = 99;

  /**
   * Id 100 is the last one in the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACTIVITYREALNAMEDETAILS = 101;

  private static final int LAYOUT_ACTIVITYRECYCLERDELAYDELIVERY = 102;

  private static final int LAYOUT_ACTIVITYREPLACESIGNOUT = 103;

  private static final int LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY = 104;

  private static final int LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY2 = 105;

  private static final int LAYOUT_ACTIVITYRESENDSMS = 106;

  private static final int LAYOUT_ACTIVITYRESETPSWWITHOLD = 107;

  private static final int LAYOUT_ACTIVITYRESETPSWWITHPHONE = 108;

  private static final int LAYOUT_ACTIVITYRETENTIONRECYCLE = 109;

  private static final int LAYOUT_ACTIVITYROBOTEMPTY = 110;

  private static final int LAYOUT_ACTIVITYSELECTAREAS = 111;

  private static final int LAYOUT_ACTIVITYSENDMANAGE = 112;

  private static final int LAYOUT_ACTIVITYSHELVES = 113;

  private static final int LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPDA = 114;

  private static final int LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPHONE = 115;

  private static final int LAYOUT_ACTIVITYSINGLEDELIVERCONFIRM = 116;

  private static final int LAYOUT_ACTIVITYSINGLEDELIVERCONFIRMPHONE = 117;

  private static final int LAYOUT_ACTIVITYSINGLEORDEROUT = 118;

  private static final int LAYOUT_ACTIVITYSMARTSHELFBOXNUMBERAUTODISPATCHDESCRIPTION = 119;

  /**
   * Id 120 shares its name tail with id 183 but sits in a different batch: (120 - 1) / 50 = 2
   * against (183 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ACTIVITYSTATIONBUSINESSCARD = 120;

  private static final int LAYOUT_ACTIVITYSTATIONINFO = 121;

  private static final int LAYOUT_ACTIVITYSTATIONMANAGE = 122;

  private static final int LAYOUT_ACTIVITYSTATIONSEARCHCODE = 123;

  private static final int LAYOUT_ACTIVITYSTATIONSENDORDERMANAGER = 124;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGEINFO = 125;

  private static final int LAYOUT_ACTIVITYTEAMMANAGEMENT = 126;

  private static final int LAYOUT_ACTIVITYTEAMMEMBERADD = 127;

  private static final int LAYOUT_ACTIVITYTEAMMEMBERDETAILS = 128;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 129;

  private static final int LAYOUT_ACTIVITYTRANSACTIONNEW = 130;

  private static final int LAYOUT_ACTIVITYWAREHOUSEINTO = 131;

  private static final int LAYOUT_ACTIVITYWAREHOUSEINTOBATCHUPLOAD = 132;

  private static final int LAYOUT_ACTIVITYWAREHOUSEINTOBYROBOT = 133;

  private static final int LAYOUT_ACTIVITYWAYBILLSEARCHALLNEWTORK = 134;

  private static final int LAYOUT_ACTIVITYWITHDRAWV3 = 135;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 136;

  private static final int LAYOUT_ACTIVITYWITHDRAWLIST = 137;

  private static final int LAYOUT_ACTIVITYYELLOWWHITELIST = 138;

  /**
   * Dialog layouts start at 139 and straddle the third and fourth batches.
   */
  private static final int LAYOUT_DIALOGBOXPACKAGEDETAILS = 139;

  private static final int LAYOUT_DIALOGDESKBOXSELECT = 140;

  private static final int LAYOUT_DIALOGFACEPDFLOAD = 141;

  private static final int LAYOUT_DIALOGLOCKBOXSELECTTYPE = 142;

  private static final int LAYOUT_DIALOGMESSAGENOTICETIMESELECT = 143;

  private static final int LAYOUT_DIALOGMULTIPLEPACAKGEBYSHELF = 144;

  private static final int LAYOUT_DIALOGOPERATEREMOTE = 145;

  private static final int LAYOUT_DIALOGOPERATIONTIP = 146;

  private static final int LAYOUT_DIALOGORDERNOTUPLOADWARNING = 147;

  private static final int LAYOUT_DIALOGPACKAGETIMETYPE = 148;

  private static final int LAYOUT_DIALOGPERMISSIONINFO = 149;

  /**
   * Id 150 is the last one in createThirdBatch: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_DIALOGPOSTFACESHEETTYPESELECT = 150;

  /**
   * Id 151 opens createFourthBatch: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_DIALOGPROBLEMREASONBYOTHER = 151;

  private static final int LAYOUT_DIALOGSELECTMOBILE = 152;

  private static final int LAYOUT_DIALOGSELECTMONITORTIME = 153;

  private static final int LAYOUT_DIALOGTIMESELECT = 154;

  /**
   * Fragment layouts run from 155 to 186, all inside the fourth batch.
   */
  private static final int LAYOUT_FRAGMENTAGREEDELIVERY = 155;

  private static final int LAYOUT_FRAGMENTBINDDIVIDER = 156;

  private static final int LAYOUT_FRAGMENTBINDDOOR = 157;

  private static final int LAYOUT_FRAGMENTBINDDYGATE = 158;

  private static final int LAYOUT_FRAGMENTBLUETOOTH = 159;

  private static final int LAYOUT_FRAGMENTDELIVERY = 160;

  private static final int LAYOUT_FRAGMENTDELIVERYPDA = 161;

  private static final int LAYOUT_FRAGMENTDEVICEDIVIDERINFO = 162;

  private static final int LAYOUT_FRAGMENTDEVICEDIVIDERINFOOLD = 163;

  private static final int LAYOUT_FRAGMENTDEVICEDOORINFO = 164;

  private static final int LAYOUT_FRAGMENTDEVICEDYDOORINFO = 165;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 166;

  private static final int LAYOUT_FRAGMENTEXPRESSMECOMPANY = 167;

  private static final int LAYOUT_FRAGMENTFUNCTION = 168;

  private static final int LAYOUT_FRAGMENTMESSAGE = 169;

  private static final int LAYOUT_FRAGMENTMESSAGEMODEL = 170;

  private static final int LAYOUT_FRAGMENTNOTICEMESSAGELIST = 171;

  private static final int LAYOUT_FRAGMENTOPENDOORCODE = 172;

  private static final int LAYOUT_FRAGMENTORDERUPLOAD = 173;

  private static final int LAYOUT_FRAGMENTORDERSUPLOAD = 174;

  private static final int LAYOUT_FRAGMENTPACKAGESEARCHLIST = 175;

  private static final int LAYOUT_FRAGMENTPOSTEXPRESSPRICEITEM = 176;

  private static final int LAYOUT_FRAGMENTRESENDSMSLIST = 177;

  private static final int LAYOUT_FRAGMENTRETENTIONLIST = 178;

  private static final int LAYOUT_FRAGMENTROBOT = 179;

  private static final int LAYOUT_FRAGMENTROBOTPDA = 180;

  private static final int LAYOUT_FRAGMENTSHELF = 181;

  private static final int LAYOUT_FRAGMENTSHELFPDA = 182;

  private static final int LAYOUT_FRAGMENTSTATIONBUSINESSCARD = 183;

  private static final int LAYOUT_FRAGMENTSTATIONSENDORDER = 184;

  private static final int LAYOUT_FRAGMENTWAREHOUSEMOVE = 185;

  private static final int LAYOUT_FRAGMENTWAREHOUSEMOVEPDA = 186;

  private static final int LAYOUT_INCLUDCAMERAINFOPLAYWINDOW = 187;

  /**
   * Item layouts run from 188 to 210 and cross the fourth/fifth boundary at 200/201.
   */
  private static final int LAYOUT_ITEMAPPOINTORDERLIST = 188;

  private static final int LAYOUT_ITEMBINDDIVIDERTAG = 189;

  private static final int LAYOUT_ITEMCHARGEMONEYV2 = 190;

  private static final int LAYOUT_ITEMCHARGEWAY = 191;

  private static final int LAYOUT_ITEMDATALIST = 192;

  private static final int LAYOUT_ITEMDIVIDERTAG = 193;

  private static final int LAYOUT_ITEMDIVIDERTAGHEADER = 194;

  private static final int LAYOUT_ITEMFACESHEETCOMPANY = 195;

  private static final int LAYOUT_ITEMLOGISTICSEXCEPTION = 196;

  private static final int LAYOUT_ITEMMULTIPACKAGE = 197;

  private static final int LAYOUT_ITEMNETTESTRECORD = 198;

  private static final int LAYOUT_ITEMNOTICEMESSAGE = 199;

  /**
   * Id 200 is the last one in createFourthBatch: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMORDERUPLOADINFO = 200;

  /**
   * Id 201 is the first id for createFifthBatch: (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMPACKAGEINTERCEPT = 201;

  private static final int LAYOUT_ITEMPERMISSIONINFO = 202;

  /**
   * Id 203: (203 - 1) / 50 = 4, so getDataBinder uses createFifthBatch for item_photo.
   */
  private static final int LAYOUT_ITEMPHOTO = 203;

  private static final int LAYOUT_ITEMPHOTOOUT = 204;

  private static final int LAYOUT_ITEMRESENDSMS = 205;

  private static final int LAYOUT_ITEMSELECTMOBILE = 206;

  private static final int LAYOUT_ITEMSELECTMONITORTIME = 207;

  private static final int LAYOUT_ITEMTEAMMANAGEMENT = 208;

  private static final int LAYOUT_ITEMTRANSACTIONNEW = 209;

  private static final int LAYOUT_ITEMWITHDRAWLIST = 210;

  /**
   * Ids 211 to 214 belong to layouts whose own names begin with layout_, so their tags read
   * 'layout/layout_..._0'.
   */
  private static final int LAYOUT_LAYOUTBASETITLEACTIVITY = 211;

  private static final int LAYOUT_LAYOUTORDERUPLOADPREVIEW = 212;

  private static final int LAYOUT_LAYOUTPOPLIST = 213;

  private static final int LAYOUT_LAYOUTTEAMADDMENU = 214;

  private static final int LAYOUT_POPLISTITEMV2 = 215;

  /**
   * Id 216 is the highest id. Ids up to 250 would still route to createFifthBatch because (250 -
   * 1) / 50 = 4; from 251 on, getDataBinder has no branch.
   */
  private static final int LAYOUT_SETTINGSACTIVITY = 216;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. The 216 passed in is only
   * a starting capacity, matching the entry count. Filled once when the class loads and only read
   * afterwards, by both getDataBinder overloads. A layout id not put here reads back as 0, which
   * both overloads treat as unknown and answer with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(216);

  static {
    // Each put pairs a layout resource with its internal constant. If two resource ids were ever
    // equal, the later put would overwrite the earlier one. For example, R.layout.activity_login
    // is stored with 64, which getDataBinder routes to createSecondBatch because (64 - 1) / 50 =
    // 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_device_scan_add, LAYOUT_ACITIVITYDEVICESCANADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dh_device, LAYOUT_ACTIVITYADDDHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dh_device_desc, LAYOUT_ACTIVITYADDDHDEVICEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_voice_model, LAYOUT_ACTIVITYADDVOICEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book2, LAYOUT_ACTIVITYADDRESSBOOK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_express_company, LAYOUT_ACTIVITYALLEXPRESSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detail, LAYOUT_ACTIVITYAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_seting, LAYOUT_ACTIVITYAPPSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_order_list, LAYOUT_ACTIVITYAPPOINTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arrival, LAYOUT_ACTIVITYARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_scan, LAYOUT_ACTIVITYBASESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank, LAYOUT_ACTIVITYBINDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_divider_tag, LAYOUT_ACTIVITYBINDDIVIDERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_divider_tag_description, LAYOUT_ACTIVITYBINDDIVIDERTAGDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_goods_shelf, LAYOUT_ACTIVITYBINDGOODSSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_shelf_box_number_description, LAYOUT_ACTIVITYBINDSHELFBOXNUMBERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_info_details, LAYOUT_ACTIVITYCAMERAINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chargev2, LAYOUT_ACTIVITYCHARGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_courier, LAYOUT_ACTIVITYCHECKCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_courier_set_up, LAYOUT_ACTIVITYCHECKCOURIERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_mail, LAYOUT_ACTIVITYCOMPANYMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_mail_detail, LAYOUT_ACTIVITYCOMPANYMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_mail_list, LAYOUT_ACTIVITYCOMPANYMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_huohao, LAYOUT_ACTIVITYCREATEHUOHAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_days, LAYOUT_ACTIVITYDATADAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_statistics, LAYOUT_ACTIVITYDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delay_detail, LAYOUT_ACTIVITYDELAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_code, LAYOUT_ACTIVITYDELIVERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_confirm, LAYOUT_ACTIVITYDELIVERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_confirm_phone, LAYOUT_ACTIVITYDELIVERCONFIRMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_desk_select, LAYOUT_ACTIVITYDELIVERDESKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_fee, LAYOUT_ACTIVITYDELIVERFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_fee_setlement_setting, LAYOUT_ACTIVITYDELIVERFEESETLEMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_launch, LAYOUT_ACTIVITYDELIVERLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_address, LAYOUT_ACTIVITYDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_center, LAYOUT_ACTIVITYDEVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, LAYOUT_ACTIVITYDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info_details, LAYOUT_ACTIVITYDEVICEINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info_details_v2, LAYOUT_ACTIVITYDEVICEINFODETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_scan_by_qr_add, LAYOUT_ACTIVITYDEVICESCANBYQRADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_courier, LAYOUT_ACTIVITYDOWNLOADCOURIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dy_smart_info, LAYOUT_ACTIVITYDYSMARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_message, LAYOUT_ACTIVITYEDITMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_package_manager, LAYOUT_ACTIVITYEDITPACKAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_post_express_price_by_box, LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYBOX);
    // First put whose value, 51, belongs to the second batch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_post_express_price_by_normal, LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_company_by_send, LAYOUT_ACTIVITYEXPRESSCOMPANYBYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_company_manage, LAYOUT_ACTIVITYEXPRESSCOMPANYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_company_price, LAYOUT_ACTIVITYEXPRESSCOMPANYPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_sheet, LAYOUT_ACTIVITYFACESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_shelf_number_status, LAYOUT_ACTIVITYGOODSSHELFNUMBERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_shelf_setting, LAYOUT_ACTIVITYGOODSSHELFSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intercept_express, LAYOUT_ACTIVITYINTERCEPTEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory, LAYOUT_ACTIVITYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_seting, LAYOUT_ACTIVITYINVENTORYSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_shelf, LAYOUT_ACTIVITYINVENTORYSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_single, LAYOUT_ACTIVITYINVENTORYSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_wait_package, LAYOUT_ACTIVITYINVENTORYWAITPACKAGE);
    // R.layout.activity_login to 64: the entry the worked example in getDataBinder follows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_exception, LAYOUT_ACTIVITYLOGISTICSEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_order_scan, LAYOUT_ACTIVITYMAILORDERSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_icon_edit, LAYOUT_ACTIVITYMAINICONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_model, LAYOUT_ACTIVITYMESSAGEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_model_add, LAYOUT_ACTIVITYMESSAGEMODELADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notice_method, LAYOUT_ACTIVITYMESSAGENOTICEMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_send_record, LAYOUT_ACTIVITYMESSAGESENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sms_model_review, LAYOUT_ACTIVITYMESSAGESMSMODELREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_package, LAYOUT_ACTIVITYMULTIPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_detection, LAYOUT_ACTIVITYNETWORKDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr_scan_error_upload, LAYOUT_ACTIVITYOCRSCANERRORUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_address, LAYOUT_ACTIVITYOPERATIONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search3, LAYOUT_ACTIVITYORDERSEARCH3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orderhandler, LAYOUT_ACTIVITYORDERHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_manager_search, LAYOUT_ACTIVITYPACKAGEMANAGERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_record, LAYOUT_ACTIVITYPASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_load, LAYOUT_ACTIVITYPDFLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_station_info_step2, LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_station_info_step3, LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_device_monitor, LAYOUT_ACTIVITYPLAYDEVICEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_device_monitor1, LAYOUT_ACTIVITYPLAYDEVICEMONITOR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_hkdevice_monitor, LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_hkdevice_monitor2, LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_express_price_setting, LAYOUT_ACTIVITYPOSTEXPRESSPRICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_mode_setting, LAYOUT_ACTIVITYPOSTMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_huohao, LAYOUT_ACTIVITYPRINTHUOHAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_setting_first, LAYOUT_ACTIVITYPRINTSETTINGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_shelf_code, LAYOUT_ACTIVITYPRINTSHELFCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_shelf_number, LAYOUT_ACTIVITYPRINTSHELFNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer_detail, LAYOUT_ACTIVITYPRINTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_printer_manager, LAYOUT_ACTIVITYPRINTERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_authority, LAYOUT_ACTIVITYPRIVACYAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_order_out, LAYOUT_ACTIVITYPROBLEMORDEROUT);
    // Value 100 closes the second batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    // Value 101 opens the third batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_details, LAYOUT_ACTIVITYREALNAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_delay_delivery, LAYOUT_ACTIVITYRECYCLERDELAYDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_signout, LAYOUT_ACTIVITYREPLACESIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_express_company, LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_express_company2, LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resend_sms, LAYOUT_ACTIVITYRESENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw_with_old, LAYOUT_ACTIVITYRESETPSWWITHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw_with_phone, LAYOUT_ACTIVITYRESETPSWWITHPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retention_recycle, LAYOUT_ACTIVITYRETENTIONRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_robot_empty, LAYOUT_ACTIVITYROBOTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_areas, LAYOUT_ACTIVITYSELECTAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_manage, LAYOUT_ACTIVITYSENDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shelves, LAYOUT_ACTIVITYSHELVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_box_deliver_by_pda, LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_box_deliver_by_phone, LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_deliver_confirm, LAYOUT_ACTIVITYSINGLEDELIVERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_deliver_confirm_phone, LAYOUT_ACTIVITYSINGLEDELIVERCONFIRMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_order_out, LAYOUT_ACTIVITYSINGLEORDEROUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_shelf_box_number_auto_dispatch_description, LAYOUT_ACTIVITYSMARTSHELFBOXNUMBERAUTODISPATCHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_business_card, LAYOUT_ACTIVITYSTATIONBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_info, LAYOUT_ACTIVITYSTATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_manage, LAYOUT_ACTIVITYSTATIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_search_code, LAYOUT_ACTIVITYSTATIONSEARCHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_send_order_manager, LAYOUT_ACTIVITYSTATIONSENDORDERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message_info, LAYOUT_ACTIVITYSYSTEMMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_management, LAYOUT_ACTIVITYTEAMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_member_add, LAYOUT_ACTIVITYTEAMMEMBERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_member_details, LAYOUT_ACTIVITYTEAMMEMBERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_new, LAYOUT_ACTIVITYTRANSACTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_into, LAYOUT_ACTIVITYWAREHOUSEINTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_into_batch_upload, LAYOUT_ACTIVITYWAREHOUSEINTOBATCHUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_into_by_robot, LAYOUT_ACTIVITYWAREHOUSEINTOBYROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waybill_search_all_newtork, LAYOUT_ACTIVITYWAYBILLSEARCHALLNEWTORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw_v3, LAYOUT_ACTIVITYWITHDRAWV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_list, LAYOUT_ACTIVITYWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yellow_white_list, LAYOUT_ACTIVITYYELLOWWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_package_details, LAYOUT_DIALOGBOXPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_desk_box_select, LAYOUT_DIALOGDESKBOXSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_pdf_load, LAYOUT_DIALOGFACEPDFLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lock_box_select_type, LAYOUT_DIALOGLOCKBOXSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_notice_time_select, LAYOUT_DIALOGMESSAGENOTICETIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multiple_pacakge_by_shelf, LAYOUT_DIALOGMULTIPLEPACAKGEBYSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operate_remote, LAYOUT_DIALOGOPERATEREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_tip, LAYOUT_DIALOGOPERATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_not_upload_warning, LAYOUT_DIALOGORDERNOTUPLOADWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_timetype, LAYOUT_DIALOGPACKAGETIMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_info, LAYOUT_DIALOGPERMISSIONINFO);
    // Value 150 closes the third batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_face_sheet_type_select, LAYOUT_DIALOGPOSTFACESHEETTYPESELECT);
    // Value 151 opens the fourth batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_problem_reason_by_other, LAYOUT_DIALOGPROBLEMREASONBYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_mobile, LAYOUT_DIALOGSELECTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_monitor_time, LAYOUT_DIALOGSELECTMONITORTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_select, LAYOUT_DIALOGTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agree_delivery, LAYOUT_FRAGMENTAGREEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_divider, LAYOUT_FRAGMENTBINDDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_door, LAYOUT_FRAGMENTBINDDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_dygate, LAYOUT_FRAGMENTBINDDYGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth, LAYOUT_FRAGMENTBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery, LAYOUT_FRAGMENTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_pda, LAYOUT_FRAGMENTDELIVERYPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_divider_info, LAYOUT_FRAGMENTDEVICEDIVIDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_divider_info_old, LAYOUT_FRAGMENTDEVICEDIVIDERINFOOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_door_info, LAYOUT_FRAGMENTDEVICEDOORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_dydoor_info, LAYOUT_FRAGMENTDEVICEDYDOORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_express_me_company, LAYOUT_FRAGMENTEXPRESSMECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_model, LAYOUT_FRAGMENTMESSAGEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_message_list, LAYOUT_FRAGMENTNOTICEMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opendoor_code, LAYOUT_FRAGMENTOPENDOORCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_upload, LAYOUT_FRAGMENTORDERUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_upload, LAYOUT_FRAGMENTORDERSUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_search_list, LAYOUT_FRAGMENTPACKAGESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_express_price_item, LAYOUT_FRAGMENTPOSTEXPRESSPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resend_sms_list, LAYOUT_FRAGMENTRESENDSMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retention_list, LAYOUT_FRAGMENTRETENTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_robot, LAYOUT_FRAGMENTROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_robot_pda, LAYOUT_FRAGMENTROBOTPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelf, LAYOUT_FRAGMENTSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shelf_pda, LAYOUT_FRAGMENTSHELFPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_business_card, LAYOUT_FRAGMENTSTATIONBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_send_order, LAYOUT_FRAGMENTSTATIONSENDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_move, LAYOUT_FRAGMENTWAREHOUSEMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warehouse_move_pda, LAYOUT_FRAGMENTWAREHOUSEMOVEPDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.includ_camera_info_play_window, LAYOUT_INCLUDCAMERAINFOPLAYWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appoint_order_list, LAYOUT_ITEMAPPOINTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_divider_tag, LAYOUT_ITEMBINDDIVIDERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_moneyv2, LAYOUT_ITEMCHARGEMONEYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_way, LAYOUT_ITEMCHARGEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_list, LAYOUT_ITEMDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider_tag, LAYOUT_ITEMDIVIDERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider_tag_header, LAYOUT_ITEMDIVIDERTAGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_facesheet_company, LAYOUT_ITEMFACESHEETCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics_exception, LAYOUT_ITEMLOGISTICSEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_package, LAYOUT_ITEMMULTIPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_test_record, LAYOUT_ITEMNETTESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    // Value 200 closes the fourth batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_uploadinfo, LAYOUT_ITEMORDERUPLOADINFO);
    // Value 201 opens the fifth batch's range.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_intercept, LAYOUT_ITEMPACKAGEINTERCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permissioninfo, LAYOUT_ITEMPERMISSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_out, LAYOUT_ITEMPHOTOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resend_sms, LAYOUT_ITEMRESENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_mobile, LAYOUT_ITEMSELECTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_monitor_time, LAYOUT_ITEMSELECTMONITORTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_management, LAYOUT_ITEMTEAMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_new, LAYOUT_ITEMTRANSACTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_list, LAYOUT_ITEMWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_title_activity, LAYOUT_LAYOUTBASETITLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_upload_preview, LAYOUT_LAYOUTORDERUPLOADPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pop_list, LAYOUT_LAYOUTPOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_team_add_menu, LAYOUT_LAYOUTTEAMADDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_list_itemv2, LAYOUT_POPLISTITEMV2);
    // Last of the 216 puts. A layout constant without a put here is never reached, because its
    // resource id would read back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50, the range getDataBinder sends here when (internalId - 1) / 50 ==
   * 0. Each case accepts only the exact tag string of its own layout and builds that layout's
   * BindingImpl from the component and root view. Any other tag, including a non-String object,
   * throws IllegalArgumentException naming the layout and the tag received. An id with no case
   * falls out of the switch and yields null.
   */
  private ViewDataBinding createFirstBatch(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels here must lie in 1 to 50. A label outside that range compiles but is never
    // reached, because getDataBinder sends other ids elsewhere.
    switch(internalId) {
      // Id 1: (1 - 1) / 50 = 0. The spelling acitivity appears in the constant, the tag, the class
      // name and the InnerLayoutIdLookup key, so a rename must touch all four.
      case  LAYOUT_ACITIVITYDEVICESCANADD: {
        // equals is called on the string literal, so a non-String tag simply compares false and
        // reaches the throw instead of raising ClassCastException.
        if ("layout/acitivity_device_scan_add_0".equals(tag)) {
          return new AcitivityDeviceScanAddBindingImpl(component, view);
        }
        // The message concatenates the received tag, so a wrong tag shows up verbatim. Here that
        // means a view whose tag does not belong to the layout id passed in.
        throw new IllegalArgumentException("The tag for acitivity_device_scan_add is invalid. Received: " + tag);
      }
      // Id 2: (2 - 1) / 50 = 0. The tag 'layout/activity_add_dh_device_0' must match exactly; the
      // longer _desc tag of id 3 fails here.
      case  LAYOUT_ACTIVITYADDDHDEVICE: {
        if ("layout/activity_add_dh_device_0".equals(tag)) {
          return new ActivityAddDhDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_dh_device is invalid. Received: " + tag);
      }
      // Id 3: the _desc layout. Exact equality keeps it apart from id 2 even though one name
      // extends the other.
      case  LAYOUT_ACTIVITYADDDHDEVICEDESC: {
        if ("layout/activity_add_dh_device_desc_0".equals(tag)) {
          return new ActivityAddDhDeviceDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_dh_device_desc is invalid. Received: " + tag);
      }
      // Id 4: (4 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYADDVOICEMODEL: {
        if ("layout/activity_add_voice_model_0".equals(tag)) {
          return new ActivityAddVoiceModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_voice_model is invalid. Received: " + tag);
      }
      // Id 5: the trailing 2 in activity_address_book2 is part of the name and appears unchanged
      // in the tag.
      case  LAYOUT_ACTIVITYADDRESSBOOK2: {
        if ("layout/activity_address_book2_0".equals(tag)) {
          return new ActivityAddressBook2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book2 is invalid. Received: " + tag);
      }
      // Id 6: builds ActivityAllExpressCompanyBindingImpl only for
      // 'layout/activity_all_express_company_0'.
      case  LAYOUT_ACTIVITYALLEXPRESSCOMPANY: {
        if ("layout/activity_all_express_company_0".equals(tag)) {
          return new ActivityAllExpressCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_express_company is invalid. Received: " + tag);
      }
      // Id 7: (7 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYAPPDETAIL: {
        if ("layout/activity_app_detail_0".equals(tag)) {
          return new ActivityAppDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
      }
      // Id 8: the tag keeps the seting spelling used by the R.layout name.
      case  LAYOUT_ACTIVITYAPPSETING: {
        if ("layout/activity_app_seting_0".equals(tag)) {
          return new ActivityAppSetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_seting is invalid. Received: " + tag);
      }
      // Id 9: (9 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYAPPOINTORDERLIST: {
        if ("layout/activity_appoint_order_list_0".equals(tag)) {
          return new ActivityAppointOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appoint_order_list is invalid. Received: " + tag);
      }
      // Id 10: builds ActivityArrivalBindingImpl.
      case  LAYOUT_ACTIVITYARRIVAL: {
        if ("layout/activity_arrival_0".equals(tag)) {
          return new ActivityArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_arrival is invalid. Received: " + tag);
      }
      // Id 11: (11 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      // Id 12: builds ActivityBaseScanBindingImpl for 'layout/activity_base_scan_0'.
      case  LAYOUT_ACTIVITYBASESCAN: {
        if ("layout/activity_base_scan_0".equals(tag)) {
          return new ActivityBaseScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_scan is invalid. Received: " + tag);
      }
      // Id 13: (13 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYBINDBANK: {
        if ("layout/activity_bind_bank_0".equals(tag)) {
          return new ActivityBindBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank is invalid. Received: " + tag);
      }
      // Id 14: its tag is a prefix of id 15's tag, but equals does not match prefixes, so each
      // case accepts only its own view.
      case  LAYOUT_ACTIVITYBINDDIVIDERTAG: {
        if ("layout/activity_bind_divider_tag_0".equals(tag)) {
          return new ActivityBindDividerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_divider_tag is invalid. Received: " + tag);
      }
      // Id 15: the _description variant of id 14.
      case  LAYOUT_ACTIVITYBINDDIVIDERTAGDESCRIPTION: {
        if ("layout/activity_bind_divider_tag_description_0".equals(tag)) {
          return new ActivityBindDividerTagDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_divider_tag_description is invalid. Received: " + tag);
      }
      // Id 16: (16 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYBINDGOODSSHELF: {
        if ("layout/activity_bind_goods_shelf_0".equals(tag)) {
          return new ActivityBindGoodsShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_goods_shelf is invalid. Received: " + tag);
      }
      // Id 17: builds ActivityBindShelfBoxNumberDescriptionBindingImpl.
      case  LAYOUT_ACTIVITYBINDSHELFBOXNUMBERDESCRIPTION: {
        if ("layout/activity_bind_shelf_box_number_description_0".equals(tag)) {
          return new ActivityBindShelfBoxNumberDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_shelf_box_number_description is invalid. Received: " + tag);
      }
      // Id 18: (18 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYCAMERAINFODETAILS: {
        if ("layout/activity_camera_info_details_0".equals(tag)) {
          return new ActivityCameraInfoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_info_details is invalid. Received: " + tag);
      }
      // Id 19: builds ActivityCaptureBindingImpl.
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new ActivityCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      // Id 20: activity_charge. Its neighbour id 21 (activity_chargev2) has a separate case and
      // class.
      case  LAYOUT_ACTIVITYCHARGE: {
        if ("layout/activity_charge_0".equals(tag)) {
          return new ActivityChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
      }
      // Id 21: the v2 suffix carries into the class name ActivityChargev2BindingImpl without a
      // capital V.
      case  LAYOUT_ACTIVITYCHARGEV2: {
        if ("layout/activity_chargev2_0".equals(tag)) {
          return new ActivityChargev2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chargev2 is invalid. Received: " + tag);
      }
      // Id 22: its tag is a prefix of id 23's.
      case  LAYOUT_ACTIVITYCHECKCOURIER: {
        if ("layout/activity_check_courier_0".equals(tag)) {
          return new ActivityCheckCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_courier is invalid. Received: " + tag);
      }
      // Id 23: (23 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYCHECKCOURIERSETUP: {
        if ("layout/activity_check_courier_set_up_0".equals(tag)) {
          return new ActivityCheckCourierSetUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_courier_set_up is invalid. Received: " + tag);
      }
      // Ids 24, 25 and 26 share the company_mail stem. Each tag is checked whole, so the detail
      // and list views cannot land in this case.
      case  LAYOUT_ACTIVITYCOMPANYMAIL: {
        if ("layout/activity_company_mail_0".equals(tag)) {
          return new ActivityCompanyMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_mail is invalid. Received: " + tag);
      }
      // Id 25: builds ActivityCompanyMailDetailBindingImpl.
      case  LAYOUT_ACTIVITYCOMPANYMAILDETAIL: {
        if ("layout/activity_company_mail_detail_0".equals(tag)) {
          return new ActivityCompanyMailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_mail_detail is invalid. Received: " + tag);
      }
      // Id 26: builds ActivityCompanyMailListBindingImpl.
      case  LAYOUT_ACTIVITYCOMPANYMAILLIST: {
        if ("layout/activity_company_mail_list_0".equals(tag)) {
          return new ActivityCompanyMailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_mail_list is invalid. Received: " + tag);
      }
      // Id 27: (27 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYCOMPLAINT: {
        if ("layout/activity_complaint_0".equals(tag)) {
          return new ActivityComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
      }
      // Id 28: builds ActivityContactInfoBindingImpl.
      case  LAYOUT_ACTIVITYCONTACTINFO: {
        if ("layout/activity_contact_info_0".equals(tag)) {
          return new ActivityContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
      }
      // Id 29: the huohao stem is used unchanged in the constant, the tag and the class.
      case  LAYOUT_ACTIVITYCREATEHUOHAO: {
        if ("layout/activity_create_huohao_0".equals(tag)) {
          return new ActivityCreateHuohaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_huohao is invalid. Received: " + tag);
      }
      // Id 30: (30 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDATADAYS: {
        if ("layout/activity_data_days_0".equals(tag)) {
          return new ActivityDataDaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_days is invalid. Received: " + tag);
      }
      // Id 31: builds ActivityDataStatisticsBindingImpl.
      case  LAYOUT_ACTIVITYDATASTATISTICS: {
        if ("layout/activity_data_statistics_0".equals(tag)) {
          return new ActivityDataStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_statistics is invalid. Received: " + tag);
      }
      // Id 32: (32 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDELAYDETAIL: {
        if ("layout/activity_delay_detail_0".equals(tag)) {
          return new ActivityDelayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delay_detail is invalid. Received: " + tag);
      }
      // Id 33: builds ActivityDeliverCodeBindingImpl.
      case  LAYOUT_ACTIVITYDELIVERCODE: {
        if ("layout/activity_deliver_code_0".equals(tag)) {
          return new ActivityDeliverCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_code is invalid. Received: " + tag);
      }
      // Id 34: its tag is a prefix of id 35's (_phone). Exact equality separates them.
      case  LAYOUT_ACTIVITYDELIVERCONFIRM: {
        if ("layout/activity_deliver_confirm_0".equals(tag)) {
          return new ActivityDeliverConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_confirm is invalid. Received: " + tag);
      }
      // Id 35: (35 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDELIVERCONFIRMPHONE: {
        if ("layout/activity_deliver_confirm_phone_0".equals(tag)) {
          return new ActivityDeliverConfirmPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_confirm_phone is invalid. Received: " + tag);
      }
      // Id 36: builds ActivityDeliverDeskSelectBindingImpl.
      case  LAYOUT_ACTIVITYDELIVERDESKSELECT: {
        if ("layout/activity_deliver_desk_select_0".equals(tag)) {
          return new ActivityDeliverDeskSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_desk_select is invalid. Received: " + tag);
      }
      // Id 37: its tag is a prefix of id 38's.
      case  LAYOUT_ACTIVITYDELIVERFEE: {
        if ("layout/activity_deliver_fee_0".equals(tag)) {
          return new ActivityDeliverFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_fee is invalid. Received: " + tag);
      }
      // Id 38: the setlement spelling is part of the resource name and must match the R.layout
      // entry exactly.
      case  LAYOUT_ACTIVITYDELIVERFEESETLEMENTSETTING: {
        if ("layout/activity_deliver_fee_setlement_setting_0".equals(tag)) {
          return new ActivityDeliverFeeSetlementSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_fee_setlement_setting is invalid. Received: " + tag);
      }
      // Id 39: (39 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDELIVERLAUNCH: {
        if ("layout/activity_deliver_launch_0".equals(tag)) {
          return new ActivityDeliverLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_launch is invalid. Received: " + tag);
      }
      // Id 40: delivery_address, spelled delivery rather than deliver like the ids before it.
      case  LAYOUT_ACTIVITYDELIVERYADDRESS: {
        if ("layout/activity_delivery_address_0".equals(tag)) {
          return new ActivityDeliveryAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_address is invalid. Received: " + tag);
      }
      // Id 41: builds ActivityDeviceCenterBindingImpl.
      case  LAYOUT_ACTIVITYDEVICECENTER: {
        if ("layout/activity_device_center_0".equals(tag)) {
          return new ActivityDeviceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_center is invalid. Received: " + tag);
      }
      // Id 42: (42 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDEVICEDETAILS: {
        if ("layout/activity_device_details_0".equals(tag)) {
          return new ActivityDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
      }
      // Id 43: its tag is a prefix of id 44's _v2 tag.
      case  LAYOUT_ACTIVITYDEVICEINFODETAILS: {
        if ("layout/activity_device_info_details_0".equals(tag)) {
          return new ActivityDeviceInfoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info_details is invalid. Received: " + tag);
      }
      // Id 44: the _v2 layout, with class ActivityDeviceInfoDetailsV2BindingImpl.
      case  LAYOUT_ACTIVITYDEVICEINFODETAILSV2: {
        if ("layout/activity_device_info_details_v2_0".equals(tag)) {
          return new ActivityDeviceInfoDetailsV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info_details_v2 is invalid. Received: " + tag);
      }
      // Id 45: (45 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDEVICESCANBYQRADD: {
        if ("layout/activity_device_scan_by_qr_add_0".equals(tag)) {
          return new ActivityDeviceScanByQrAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_scan_by_qr_add is invalid. Received: " + tag);
      }
      // Id 46: builds ActivityDownloadCourierBindingImpl.
      case  LAYOUT_ACTIVITYDOWNLOADCOURIER: {
        if ("layout/activity_download_courier_0".equals(tag)) {
          return new ActivityDownloadCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_courier is invalid. Received: " + tag);
      }
      // Id 47: (47 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDYSMARTINFO: {
        if ("layout/activity_dy_smart_info_0".equals(tag)) {
          return new ActivityDySmartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dy_smart_info is invalid. Received: " + tag);
      }
      // Id 48: builds ActivityEditMessageBindingImpl.
      case  LAYOUT_ACTIVITYEDITMESSAGE: {
        if ("layout/activity_edit_message_0".equals(tag)) {
          return new ActivityEditMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_message is invalid. Received: " + tag);
      }
      // Id 49: (49 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYEDITPACKAGEMANAGER: {
        if ("layout/activity_edit_package_manager_0".equals(tag)) {
          return new ActivityEditPackageManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_package_manager is invalid. Received: " + tag);
      }
      // Id 50, the last case of this batch: (50 - 1) / 50 = 0. Its _by_normal sibling is id 51, in
      // the next batch.
      case  LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYBOX: {
        if ("layout/activity_edit_post_express_price_by_box_0".equals(tag)) {
          return new ActivityEditPostExpressPriceByBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_post_express_price_by_box is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this switch. With the current numbering
    // getDataBinder never sends one here, since each of ids 1 to 50 has a case.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, chosen when (internalId - 1) / 50 == 1. It has the same tag
   * rule as createFirstBatch: an exact match builds the binding, a mismatch throws
   * IllegalArgumentException, and an id with no case returns null.
   */
  private ViewDataBinding createSecondBatch(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels must lie in 51 to 100 to be reachable.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, which is why this sibling of id 50 sits in a different method.
      case  LAYOUT_ACTIVITYEDITPOSTEXPRESSPRICEBYNORMAL: {
        // Literal-first equals again, so an unexpected tag object type falls to the throw rather
        // than failing with ClassCastException.
        if ("layout/activity_edit_post_express_price_by_normal_0".equals(tag)) {
          return new ActivityEditPostExpressPriceByNormalBindingImpl(component, view);
        }
        // Same message shape as every case: layout name, then the tag actually found.
        throw new IllegalArgumentException("The tag for activity_edit_post_express_price_by_normal is invalid. Received: " + tag);
      }
      // Id 52: (52 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYEXPRESSCOMPANYBYSEND: {
        if ("layout/activity_express_company_by_send_0".equals(tag)) {
          return new ActivityExpressCompanyBySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_company_by_send is invalid. Received: " + tag);
      }
      // Id 53: builds ActivityExpressCompanyManageBindingImpl.
      case  LAYOUT_ACTIVITYEXPRESSCOMPANYMANAGE: {
        if ("layout/activity_express_company_manage_0".equals(tag)) {
          return new ActivityExpressCompanyManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_company_manage is invalid. Received: " + tag);
      }
      // Id 54: (54 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYEXPRESSCOMPANYPRICE: {
        if ("layout/activity_express_company_price_0".equals(tag)) {
          return new ActivityExpressCompanyPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_company_price is invalid. Received: " + tag);
      }
      // Id 55: builds ActivityFaceSheetBindingImpl for 'layout/activity_face_sheet_0'.
      case  LAYOUT_ACTIVITYFACESHEET: {
        if ("layout/activity_face_sheet_0".equals(tag)) {
          return new ActivityFaceSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_sheet is invalid. Received: " + tag);
      }
      // Id 56: (56 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYGOODSSHELFNUMBERSTATUS: {
        if ("layout/activity_goods_shelf_number_status_0".equals(tag)) {
          return new ActivityGoodsShelfNumberStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_shelf_number_status is invalid. Received: " + tag);
      }
      // Id 57: builds ActivityGoodsShelfSettingBindingImpl.
      case  LAYOUT_ACTIVITYGOODSSHELFSETTING: {
        if ("layout/activity_goods_shelf_setting_0".equals(tag)) {
          return new ActivityGoodsShelfSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_shelf_setting is invalid. Received: " + tag);
      }
      // Id 58: (58 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYINTERCEPTEXPRESS: {
        if ("layout/activity_intercept_express_0".equals(tag)) {
          return new ActivityInterceptExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercept_express is invalid. Received: " + tag);
      }
      // Id 59: its tag is a prefix of ids 60 to 63, and each of those has its own case.
      case  LAYOUT_ACTIVITYINVENTORY: {
        if ("layout/activity_inventory_0".equals(tag)) {
          return new ActivityInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory is invalid. Received: " + tag);
      }
      // Id 60: the seting spelling again, used consistently with
      // R.layout.activity_inventory_seting.
      case  LAYOUT_ACTIVITYINVENTORYSETING: {
        if ("layout/activity_inventory_seting_0".equals(tag)) {
          return new ActivityInventorySetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_seting is invalid. Received: " + tag);
      }
      // Id 61: (61 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYINVENTORYSHELF: {
        if ("layout/activity_inventory_shelf_0".equals(tag)) {
          return new ActivityInventoryShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_shelf is invalid. Received: " + tag);
      }
      // Id 62: builds ActivityInventorySingleBindingImpl.
      case  LAYOUT_ACTIVITYINVENTORYSINGLE: {
        if ("layout/activity_inventory_single_0".equals(tag)) {
          return new ActivityInventorySingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_single is invalid. Received: " + tag);
      }
      // Id 63: (63 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYINVENTORYWAITPACKAGE: {
        if ("layout/activity_inventory_wait_package_0".equals(tag)) {
          return new ActivityInventoryWaitPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_wait_package is invalid. Received: " + tag);
      }
      // Id 64: (64 - 1) / 50 = 1. With tag 'layout/activity_login_0' this returns
      // ActivityLoginBindingImpl; any other tag throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Id 65: builds ActivityLogisticsExceptionBindingImpl.
      case  LAYOUT_ACTIVITYLOGISTICSEXCEPTION: {
        if ("layout/activity_logistics_exception_0".equals(tag)) {
          return new ActivityLogisticsExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_exception is invalid. Received: " + tag);
      }
      // Id 66: (66 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMAILORDERSCAN: {
        if ("layout/activity_mail_order_scan_0".equals(tag)) {
          return new ActivityMailOrderScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail_order_scan is invalid. Received: " + tag);
      }
      // Id 67: activity_main, whose tag is a prefix of id 68's _icon_edit tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 68: (68 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMAINICONEDIT: {
        if ("layout/activity_main_icon_edit_0".equals(tag)) {
          return new ActivityMainIconEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_icon_edit is invalid. Received: " + tag);
      }
      // Id 69: activity_message_model. Id 70 adds _add, and exact equality keeps them apart.
      case  LAYOUT_ACTIVITYMESSAGEMODEL: {
        if ("layout/activity_message_model_0".equals(tag)) {
          return new ActivityMessageModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_model is invalid. Received: " + tag);
      }
      // Id 70: builds ActivityMessageModelAddBindingImpl.
      case  LAYOUT_ACTIVITYMESSAGEMODELADD: {
        if ("layout/activity_message_model_add_0".equals(tag)) {
          return new ActivityMessageModelAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_model_add is invalid. Received: " + tag);
      }
      // Id 71: (71 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMESSAGENOTICEMETHOD: {
        if ("layout/activity_message_notice_method_0".equals(tag)) {
          return new ActivityMessageNoticeMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notice_method is invalid. Received: " + tag);
      }
      // Id 72: builds ActivityMessageSendRecordBindingImpl.
      case  LAYOUT_ACTIVITYMESSAGESENDRECORD: {
        if ("layout/activity_message_send_record_0".equals(tag)) {
          return new ActivityMessageSendRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_send_record is invalid. Received: " + tag);
      }
      // Id 73: (73 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMESSAGESMSMODELREVIEW: {
        if ("layout/activity_message_sms_model_review_0".equals(tag)) {
          return new ActivityMessageSmsModelReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_sms_model_review is invalid. Received: " + tag);
      }
      // Id 74: builds ActivityMultiPackageBindingImpl.
      case  LAYOUT_ACTIVITYMULTIPACKAGE: {
        if ("layout/activity_multi_package_0".equals(tag)) {
          return new ActivityMultiPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_package is invalid. Received: " + tag);
      }
      // Id 75: (75 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      // Id 76: builds ActivityNetworkDetectionBindingImpl.
      case  LAYOUT_ACTIVITYNETWORKDETECTION: {
        if ("layout/activity_network_detection_0".equals(tag)) {
          return new ActivityNetworkDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_detection is invalid. Received: " + tag);
      }
      // Id 77: (77 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYOCRSCANERRORUPLOAD: {
        if ("layout/activity_ocr_scan_error_upload_0".equals(tag)) {
          return new ActivityOcrScanErrorUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ocr_scan_error_upload is invalid. Received: " + tag);
      }
      // Id 78: builds ActivityOperationAddressBindingImpl.
      case  LAYOUT_ACTIVITYOPERATIONADDRESS: {
        if ("layout/activity_operation_address_0".equals(tag)) {
          return new ActivityOperationAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operation_address is invalid. Received: " + tag);
      }
      // Id 79: the trailing 3 belongs to the name activity_order_search3, and the class is
      // ActivityOrderSearch3BindingImpl.
      case  LAYOUT_ACTIVITYORDERSEARCH3: {
        if ("layout/activity_order_search3_0".equals(tag)) {
          return new ActivityOrderSearch3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search3 is invalid. Received: " + tag);
      }
      // Id 80: orderhandler is one word in the resource name, giving
      // ActivityOrderhandlerBindingImpl.
      case  LAYOUT_ACTIVITYORDERHANDLER: {
        if ("layout/activity_orderhandler_0".equals(tag)) {
          return new ActivityOrderhandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orderhandler is invalid. Received: " + tag);
      }
      // Id 81: (81 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPACKAGEMANAGERSEARCH: {
        if ("layout/activity_package_manager_search_0".equals(tag)) {
          return new ActivityPackageManagerSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_package_manager_search is invalid. Received: " + tag);
      }
      // Id 82: builds ActivityPassRecordBindingImpl.
      case  LAYOUT_ACTIVITYPASSRECORD: {
        if ("layout/activity_pass_record_0".equals(tag)) {
          return new ActivityPassRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pass_record is invalid. Received: " + tag);
      }
      // Id 83: (83 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPDFLOAD: {
        if ("layout/activity_pdf_load_0".equals(tag)) {
          return new ActivityPdfLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_load is invalid. Received: " + tag);
      }
      // Ids 84 and 85 differ only in step2/step3; a tag from one never satisfies the other.
      case  LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP2: {
        if ("layout/activity_perfect_station_info_step2_0".equals(tag)) {
          return new ActivityPerfectStationInfoStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_station_info_step2 is invalid. Received: " + tag);
      }
      // Id 85: (85 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPERFECTSTATIONINFOSTEP3: {
        if ("layout/activity_perfect_station_info_step3_0".equals(tag)) {
          return new ActivityPerfectStationInfoStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_station_info_step3 is invalid. Received: " + tag);
      }
      // Id 86: the plain name, with its tag a prefix of id 87's.
      case  LAYOUT_ACTIVITYPLAYDEVICEMONITOR: {
        if ("layout/activity_play_device_monitor_0".equals(tag)) {
          return new ActivityPlayDeviceMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_device_monitor is invalid. Received: " + tag);
      }
      // Id 87: the monitor1 variant, with class ActivityPlayDeviceMonitor1BindingImpl.
      case  LAYOUT_ACTIVITYPLAYDEVICEMONITOR1: {
        if ("layout/activity_play_device_monitor1_0".equals(tag)) {
          return new ActivityPlayDeviceMonitor1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_device_monitor1 is invalid. Received: " + tag);
      }
      // Id 88: the tag is a prefix of id 89's monitor2 tag.
      case  LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR: {
        if ("layout/activity_play_hkdevice_monitor_0".equals(tag)) {
          return new ActivityPlayHkdeviceMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_hkdevice_monitor is invalid. Received: " + tag);
      }
      // Id 89: (89 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPLAYHKDEVICEMONITOR2: {
        if ("layout/activity_play_hkdevice_monitor2_0".equals(tag)) {
          return new ActivityPlayHkdeviceMonitor2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_hkdevice_monitor2 is invalid. Received: " + tag);
      }
      // Id 90: builds ActivityPostExpressPriceSettingBindingImpl.
      case  LAYOUT_ACTIVITYPOSTEXPRESSPRICESETTING: {
        if ("layout/activity_post_express_price_setting_0".equals(tag)) {
          return new ActivityPostExpressPriceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_express_price_setting is invalid. Received: " + tag);
      }
      // Id 91: (91 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPOSTMODESETTING: {
        if ("layout/activity_post_mode_setting_0".equals(tag)) {
          return new ActivityPostModeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_mode_setting is invalid. Received: " + tag);
      }
      // Id 92: builds ActivityPrintHuohaoBindingImpl.
      case  LAYOUT_ACTIVITYPRINTHUOHAO: {
        if ("layout/activity_print_huohao_0".equals(tag)) {
          return new ActivityPrintHuohaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_huohao is invalid. Received: " + tag);
      }
      // Id 93: (93 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPRINTSETTINGFIRST: {
        if ("layout/activity_print_setting_first_0".equals(tag)) {
          return new ActivityPrintSettingFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_setting_first is invalid. Received: " + tag);
      }
      // Ids 94 and 95 share print_shelf_ and differ in code versus number.
      case  LAYOUT_ACTIVITYPRINTSHELFCODE: {
        if ("layout/activity_print_shelf_code_0".equals(tag)) {
          return new ActivityPrintShelfCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_shelf_code is invalid. Received: " + tag);
      }
      // Id 95: builds ActivityPrintShelfNumberBindingImpl.
      case  LAYOUT_ACTIVITYPRINTSHELFNUMBER: {
        if ("layout/activity_print_shelf_number_0".equals(tag)) {
          return new ActivityPrintShelfNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_shelf_number is invalid. Received: " + tag);
      }
      // Id 96: printer_detail. The stem is printer, not print as in ids 92 to 95.
      case  LAYOUT_ACTIVITYPRINTERDETAIL: {
        if ("layout/activity_printer_detail_0".equals(tag)) {
          return new ActivityPrinterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_printer_detail is invalid. Received: " + tag);
      }
      // Id 97: (97 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPRINTERMANAGER: {
        if ("layout/activity_printer_manager_0".equals(tag)) {
          return new ActivityPrinterManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_printer_manager is invalid. Received: " + tag);
      }
      // Id 98: builds ActivityPrivacyAuthorityBindingImpl.
      case  LAYOUT_ACTIVITYPRIVACYAUTHORITY: {
        if ("layout/activity_privacy_authority_0".equals(tag)) {
          return new ActivityPrivacyAuthorityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_authority is invalid. Received: " + tag);
      }
      // Id 99: (99 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPROBLEMORDEROUT: {
        if ("layout/activity_problem_order_out_0".equals(tag)) {
          return new ActivityProblemOrderOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_problem_order_out is invalid. Received: " + tag);
      }
      // Id 100, last case of the second batch: (100 - 1) / 50 = 1. Its neighbour
      // activity_real_name_details is id 101, in the third batch.
      case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION: {
        if ("layout/activity_real_name_authentication_0".equals(tag)) {
          return new ActivityRealNameAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
      }
    }
    // Only an id from 51 to 100 without a case could get here, and each of those ids has one.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, chosen when (internalId - 1) / 50 == 2. The range covers the
   * rest of the activity layouts and the first twelve dialog layouts.
   */
  private ViewDataBinding createThirdBatch(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels must lie in 101 to 150.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYREALNAMEDETAILS: {
        // Comparison starts from the literal, so a tag of another type simply fails the test.
        if ("layout/activity_real_name_details_0".equals(tag)) {
          return new ActivityRealNameDetailsBindingImpl(component, view);
        }
        // Message format matches the other batches: layout name plus the tag received.
        throw new IllegalArgumentException("The tag for activity_real_name_details is invalid. Received: " + tag);
      }
      // Id 102: builds ActivityRecyclerDelayDeliveryBindingImpl.
      case  LAYOUT_ACTIVITYRECYCLERDELAYDELIVERY: {
        if ("layout/activity_recycler_delay_delivery_0".equals(tag)) {
          return new ActivityRecyclerDelayDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycler_delay_delivery is invalid. Received: " + tag);
      }
      // Id 103: (103 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYREPLACESIGNOUT: {
        if ("layout/activity_replace_signout_0".equals(tag)) {
          return new ActivityReplaceSignoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_signout is invalid. Received: " + tag);
      }
      // Id 104: its tag is not a prefix of id 105's, because 105 inserts a 2 before _0; both are
      // matched exactly.
      case  LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY: {
        if ("layout/activity_report_express_company_0".equals(tag)) {
          return new ActivityReportExpressCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_express_company is invalid. Received: " + tag);
      }
      // Id 105: builds ActivityReportExpressCompany2BindingImpl.
      case  LAYOUT_ACTIVITYREPORTEXPRESSCOMPANY2: {
        if ("layout/activity_report_express_company2_0".equals(tag)) {
          return new ActivityReportExpressCompany2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_express_company2 is invalid. Received: " + tag);
      }
      // Id 106: (106 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYRESENDSMS: {
        if ("layout/activity_resend_sms_0".equals(tag)) {
          return new ActivityResendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resend_sms is invalid. Received: " + tag);
      }
      // Ids 107 and 108 differ only in with_old versus with_phone.
      case  LAYOUT_ACTIVITYRESETPSWWITHOLD: {
        if ("layout/activity_reset_psw_with_old_0".equals(tag)) {
          return new ActivityResetPswWithOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_psw_with_old is invalid. Received: " + tag);
      }
      // Id 108: builds ActivityResetPswWithPhoneBindingImpl.
      case  LAYOUT_ACTIVITYRESETPSWWITHPHONE: {
        if ("layout/activity_reset_psw_with_phone_0".equals(tag)) {
          return new ActivityResetPswWithPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_psw_with_phone is invalid. Received: " + tag);
      }
      // Id 109: (109 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYRETENTIONRECYCLE: {
        if ("layout/activity_retention_recycle_0".equals(tag)) {
          return new ActivityRetentionRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_retention_recycle is invalid. Received: " + tag);
      }
      // Id 110: builds ActivityRobotEmptyBindingImpl.
      case  LAYOUT_ACTIVITYROBOTEMPTY: {
        if ("layout/activity_robot_empty_0".equals(tag)) {
          return new ActivityRobotEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_robot_empty is invalid. Received: " + tag);
      }
      // Id 111: (111 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSELECTAREAS: {
        if ("layout/activity_select_areas_0".equals(tag)) {
          return new ActivitySelectAreasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_areas is invalid. Received: " + tag);
      }
      // Id 112: builds ActivitySendManageBindingImpl.
      case  LAYOUT_ACTIVITYSENDMANAGE: {
        if ("layout/activity_send_manage_0".equals(tag)) {
          return new ActivitySendManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_manage is invalid. Received: " + tag);
      }
      // Id 113: (113 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSHELVES: {
        if ("layout/activity_shelves_0".equals(tag)) {
          return new ActivityShelvesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shelves is invalid. Received: " + tag);
      }
      // Ids 114 and 115 differ only in the by_pda versus by_phone ending.
      case  LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPDA: {
        if ("layout/activity_single_box_deliver_by_pda_0".equals(tag)) {
          return new ActivitySingleBoxDeliverByPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_box_deliver_by_pda is invalid. Received: " + tag);
      }
      // Id 115: (115 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSINGLEBOXDELIVERBYPHONE: {
        if ("layout/activity_single_box_deliver_by_phone_0".equals(tag)) {
          return new ActivitySingleBoxDeliverByPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_box_deliver_by_phone is invalid. Received: " + tag);
      }
      // Id 116: its tag is a prefix of id 117's _phone tag.
      case  LAYOUT_ACTIVITYSINGLEDELIVERCONFIRM: {
        if ("layout/activity_single_deliver_confirm_0".equals(tag)) {
          return new ActivitySingleDeliverConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_deliver_confirm is invalid. Received: " + tag);
      }
      // Id 117: builds ActivitySingleDeliverConfirmPhoneBindingImpl.
      case  LAYOUT_ACTIVITYSINGLEDELIVERCONFIRMPHONE: {
        if ("layout/activity_single_deliver_confirm_phone_0".equals(tag)) {
          return new ActivitySingleDeliverConfirmPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_deliver_confirm_phone is invalid. Received: " + tag);
      }
      // Id 118: (118 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSINGLEORDEROUT: {
        if ("layout/activity_single_order_out_0".equals(tag)) {
          return new ActivitySingleOrderOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_order_out is invalid. Received: " + tag);
      }
      // Id 119, the longest layout name. Its tag literal and the InnerLayoutIdLookup key must stay
      // character-for-character equal.
      case  LAYOUT_ACTIVITYSMARTSHELFBOXNUMBERAUTODISPATCHDESCRIPTION: {
        if ("layout/activity_smart_shelf_box_number_auto_dispatch_description_0".equals(tag)) {
          return new ActivitySmartShelfBoxNumberAutoDispatchDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_shelf_box_number_auto_dispatch_description is invalid. Received: " + tag);
      }
      // Id 120: the activity version of station_business_card. The fragment version is id 183, in
      // createFourthBatch.
      case  LAYOUT_ACTIVITYSTATIONBUSINESSCARD: {
        if ("layout/activity_station_business_card_0".equals(tag)) {
          return new ActivityStationBusinessCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_business_card is invalid. Received: " + tag);
      }
      // Id 121: (121 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSTATIONINFO: {
        if ("layout/activity_station_info_0".equals(tag)) {
          return new ActivityStationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_info is invalid. Received: " + tag);
      }
      // Id 122: builds ActivityStationManageBindingImpl.
      case  LAYOUT_ACTIVITYSTATIONMANAGE: {
        if ("layout/activity_station_manage_0".equals(tag)) {
          return new ActivityStationManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_manage is invalid. Received: " + tag);
      }
      // Id 123: (123 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSTATIONSEARCHCODE: {
        if ("layout/activity_station_search_code_0".equals(tag)) {
          return new ActivityStationSearchCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_search_code is invalid. Received: " + tag);
      }
      // Id 124: builds ActivityStationSendOrderManagerBindingImpl.
      case  LAYOUT_ACTIVITYSTATIONSENDORDERMANAGER: {
        if ("layout/activity_station_send_order_manager_0".equals(tag)) {
          return new ActivityStationSendOrderManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_send_order_manager is invalid. Received: " + tag);
      }
      // Id 125: (125 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYSYSTEMMESSAGEINFO: {
        if ("layout/activity_system_message_info_0".equals(tag)) {
          return new ActivitySystemMessageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message_info is invalid. Received: " + tag);
      }
      // Id 126: builds ActivityTeamManagementBindingImpl.
      case  LAYOUT_ACTIVITYTEAMMANAGEMENT: {
        if ("layout/activity_team_management_0".equals(tag)) {
          return new ActivityTeamManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_management is invalid. Received: " + tag);
      }
      // Ids 127 and 128 share team_member_ and differ in add versus details.
      case  LAYOUT_ACTIVITYTEAMMEMBERADD: {
        if ("layout/activity_team_member_add_0".equals(tag)) {
          return new ActivityTeamMemberAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_member_add is invalid. Received: " + tag);
      }
      // Id 128: (128 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYTEAMMEMBERDETAILS: {
        if ("layout/activity_team_member_details_0".equals(tag)) {
          return new ActivityTeamMemberDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_member_details is invalid. Received: " + tag);
      }
      // Id 129: its tag is a prefix of id 130's _new tag.
      case  LAYOUT_ACTIVITYTRANSACTION: {
        if ("layout/activity_transaction_0".equals(tag)) {
          return new ActivityTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
      }
      // Id 130: builds ActivityTransactionNewBindingImpl.
      case  LAYOUT_ACTIVITYTRANSACTIONNEW: {
        if ("layout/activity_transaction_new_0".equals(tag)) {
          return new ActivityTransactionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_new is invalid. Received: " + tag);
      }
      // Id 131: the base name for ids 132 and 133, each of which has its own case.
      case  LAYOUT_ACTIVITYWAREHOUSEINTO: {
        if ("layout/activity_warehouse_into_0".equals(tag)) {
          return new ActivityWarehouseIntoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_into is invalid. Received: " + tag);
      }
      // Id 132: (132 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYWAREHOUSEINTOBATCHUPLOAD: {
        if ("layout/activity_warehouse_into_batch_upload_0".equals(tag)) {
          return new ActivityWarehouseIntoBatchUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_into_batch_upload is invalid. Received: " + tag);
      }
      // Id 133: builds ActivityWarehouseIntoByRobotBindingImpl.
      case  LAYOUT_ACTIVITYWAREHOUSEINTOBYROBOT: {
        if ("layout/activity_warehouse_into_by_robot_0".equals(tag)) {
          return new ActivityWarehouseIntoByRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_into_by_robot is invalid. Received: " + tag);
      }
      // Id 134: the newtork spelling is part of the resource name and is repeated exactly in the
      // tag and the class.
      case  LAYOUT_ACTIVITYWAYBILLSEARCHALLNEWTORK: {
        if ("layout/activity_waybill_search_all_newtork_0".equals(tag)) {
          return new ActivityWaybillSearchAllNewtorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waybill_search_all_newtork is invalid. Received: " + tag);
      }
      // Id 135: with_draw_v3 has an underscore inside with_draw, unlike withdraw in ids 136 and
      // 137. The class is ActivityWithDrawV3BindingImpl.
      case  LAYOUT_ACTIVITYWITHDRAWV3: {
        if ("layout/activity_with_draw_v3_0".equals(tag)) {
          return new ActivityWithDrawV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_v3 is invalid. Received: " + tag);
      }
      // Id 136: (136 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
        if ("layout/activity_withdraw_detail_0".equals(tag)) {
          return new ActivityWithdrawDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
      }
      // Id 137: builds ActivityWithdrawListBindingImpl.
      case  LAYOUT_ACTIVITYWITHDRAWLIST: {
        if ("layout/activity_withdraw_list_0".equals(tag)) {
          return new ActivityWithdrawListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_list is invalid. Received: " + tag);
      }
      // Id 138, the last activity layout: (138 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYYELLOWWHITELIST: {
        if ("layout/activity_yellow_white_list_0".equals(tag)) {
          return new ActivityYellowWhiteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yellow_white_list is invalid. Received: " + tag);
      }
      // Id 139, the first dialog layout. The dialog layouts continue into createFourthBatch up to
      // id 154.
      case  LAYOUT_DIALOGBOXPACKAGEDETAILS: {
        if ("layout/dialog_box_package_details_0".equals(tag)) {
          return new DialogBoxPackageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_box_package_details is invalid. Received: " + tag);
      }
      // Id 140: (140 - 1) / 50 = 2.
      case  LAYOUT_DIALOGDESKBOXSELECT: {
        if ("layout/dialog_desk_box_select_0".equals(tag)) {
          return new DialogDeskBoxSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_desk_box_select is invalid. Received: " + tag);
      }
      // Id 141: builds DialogFacePdfLoadBindingImpl.
      case  LAYOUT_DIALOGFACEPDFLOAD: {
        if ("layout/dialog_face_pdf_load_0".equals(tag)) {
          return new DialogFacePdfLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_pdf_load is invalid. Received: " + tag);
      }
      // Id 142: (142 - 1) / 50 = 2.
      case  LAYOUT_DIALOGLOCKBOXSELECTTYPE: {
        if ("layout/dialog_lock_box_select_type_0".equals(tag)) {
          return new DialogLockBoxSelectTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lock_box_select_type is invalid. Received: " + tag);
      }
      // Id 143: builds DialogMessageNoticeTimeSelectBindingImpl.
      case  LAYOUT_DIALOGMESSAGENOTICETIMESELECT: {
        if ("layout/dialog_message_notice_time_select_0".equals(tag)) {
          return new DialogMessageNoticeTimeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_notice_time_select is invalid. Received: " + tag);
      }
      // Id 144: the pacakge spelling must match R.layout.dialog_multiple_pacakge_by_shelf exactly.
      case  LAYOUT_DIALOGMULTIPLEPACAKGEBYSHELF: {
        if ("layout/dialog_multiple_pacakge_by_shelf_0".equals(tag)) {
          return new DialogMultiplePacakgeByShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multiple_pacakge_by_shelf is invalid. Received: " + tag);
      }
      // Id 145: (145 - 1) / 50 = 2.
      case  LAYOUT_DIALOGOPERATEREMOTE: {
        if ("layout/dialog_operate_remote_0".equals(tag)) {
          return new DialogOperateRemoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_operate_remote is invalid. Received: " + tag);
      }
      // Id 146: builds DialogOperationTipBindingImpl.
      case  LAYOUT_DIALOGOPERATIONTIP: {
        if ("layout/dialog_operation_tip_0".equals(tag)) {
          return new DialogOperationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_operation_tip is invalid. Received: " + tag);
      }
      // Id 147: (147 - 1) / 50 = 2.
      case  LAYOUT_DIALOGORDERNOTUPLOADWARNING: {
        if ("layout/dialog_order_not_upload_warning_0".equals(tag)) {
          return new DialogOrderNotUploadWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_not_upload_warning is invalid. Received: " + tag);
      }
      // Id 148: timetype is one word here, giving DialogPackageTimetypeBindingImpl.
      case  LAYOUT_DIALOGPACKAGETIMETYPE: {
        if ("layout/dialog_package_timetype_0".equals(tag)) {
          return new DialogPackageTimetypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_package_timetype is invalid. Received: " + tag);
      }
      // Id 149: (149 - 1) / 50 = 2.
      case  LAYOUT_DIALOGPERMISSIONINFO: {
        if ("layout/dialog_permission_info_0".equals(tag)) {
          return new DialogPermissionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_info is invalid. Received: " + tag);
      }
      // Id 150, last case of the third batch: (150 - 1) / 50 = 2.
      case  LAYOUT_DIALOGPOSTFACESHEETTYPESELECT: {
        if ("layout/dialog_post_face_sheet_type_select_0".equals(tag)) {
          return new DialogPostFaceSheetTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_face_sheet_type_select is invalid. Received: " + tag);
      }
    }
    // With ids 101 to 150 each given a case, getDataBinder's routing never reaches this line.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, chosen when (internalId - 1) / 50 == 3. It covers the
   * remaining dialog layouts, all fragment layouts, the includ layout and the first item layouts,
   * with the same tag rule as the other batches.
   */
  private ViewDataBinding createFourthBatch(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels must lie in 151 to 200.
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3.
      case  LAYOUT_DIALOGPROBLEMREASONBYOTHER: {
        // As in every case, an exact tag match is the only way to get a binding; a near miss
        // throws below.
        if ("layout/dialog_problem_reason_by_other_0".equals(tag)) {
          return new DialogProblemReasonByOtherBindingImpl(component, view);
        }
        // The received tag is printed as-is, which shows up a tag from a different layout.
        throw new IllegalArgumentException("The tag for dialog_problem_reason_by_other is invalid. Received: " + tag);
      }
      // Id 152: builds DialogSelectMobileBindingImpl. The item variant, id 206, lives in
      // createFifthBatch.
      case  LAYOUT_DIALOGSELECTMOBILE: {
        if ("layout/dialog_select_mobile_0".equals(tag)) {
          return new DialogSelectMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_mobile is invalid. Received: " + tag);
      }
      // Id 153: (153 - 1) / 50 = 3.
      case  LAYOUT_DIALOGSELECTMONITORTIME: {
        if ("layout/dialog_select_monitor_time_0".equals(tag)) {
          return new DialogSelectMonitorTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_monitor_time is invalid. Received: " + tag);
      }
      // Id 154, the last dialog layout.
      case  LAYOUT_DIALOGTIMESELECT: {
        if ("layout/dialog_time_select_0".equals(tag)) {
          return new DialogTimeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
      }
      // Id 155, the first fragment layout: (155 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTAGREEDELIVERY: {
        if ("layout/fragment_agree_delivery_0".equals(tag)) {
          return new FragmentAgreeDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agree_delivery is invalid. Received: " + tag);
      }
      // Id 156: builds FragmentBindDividerBindingImpl.
      case  LAYOUT_FRAGMENTBINDDIVIDER: {
        if ("layout/fragment_bind_divider_0".equals(tag)) {
          return new FragmentBindDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_divider is invalid. Received: " + tag);
      }
      // Id 157: (157 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTBINDDOOR: {
        if ("layout/fragment_bind_door_0".equals(tag)) {
          return new FragmentBindDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_door is invalid. Received: " + tag);
      }
      // Id 158: the dygate name is used as it stands in the tag and class.
      case  LAYOUT_FRAGMENTBINDDYGATE: {
        if ("layout/fragment_bind_dygate_0".equals(tag)) {
          return new FragmentBindDygateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_dygate is invalid. Received: " + tag);
      }
      // Id 159: (159 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTBLUETOOTH: {
        if ("layout/fragment_bluetooth_0".equals(tag)) {
          return new FragmentBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
      }
      // Id 160: its tag is a prefix of id 161's _pda tag.
      case  LAYOUT_FRAGMENTDELIVERY: {
        if ("layout/fragment_delivery_0".equals(tag)) {
          return new FragmentDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
      }
      // Id 161: builds FragmentDeliveryPdaBindingImpl.
      case  LAYOUT_FRAGMENTDELIVERYPDA: {
        if ("layout/fragment_delivery_pda_0".equals(tag)) {
          return new FragmentDeliveryPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_pda is invalid. Received: " + tag);
      }
      // Id 162: its tag is a prefix of id 163's _old tag.
      case  LAYOUT_FRAGMENTDEVICEDIVIDERINFO: {
        if ("layout/fragment_device_divider_info_0".equals(tag)) {
          return new FragmentDeviceDividerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_divider_info is invalid. Received: " + tag);
      }
      // Id 163: (163 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTDEVICEDIVIDERINFOOLD: {
        if ("layout/fragment_device_divider_info_old_0".equals(tag)) {
          return new FragmentDeviceDividerInfoOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_divider_info_old is invalid. Received: " + tag);
      }
      // Ids 164 and 165 differ in door versus dydoor.
      case  LAYOUT_FRAGMENTDEVICEDOORINFO: {
        if ("layout/fragment_device_door_info_0".equals(tag)) {
          return new FragmentDeviceDoorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_door_info is invalid. Received: " + tag);
      }
      // Id 165: builds FragmentDeviceDydoorInfoBindingImpl.
      case  LAYOUT_FRAGMENTDEVICEDYDOORINFO: {
        if ("layout/fragment_device_dydoor_info_0".equals(tag)) {
          return new FragmentDeviceDydoorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_dydoor_info is invalid. Received: " + tag);
      }
      // Id 166: (166 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTDEVICEINFO: {
        if ("layout/fragment_device_info_0".equals(tag)) {
          return new FragmentDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
      }
      // Id 167: builds FragmentExpressMeCompanyBindingImpl.
      case  LAYOUT_FRAGMENTEXPRESSMECOMPANY: {
        if ("layout/fragment_express_me_company_0".equals(tag)) {
          return new FragmentExpressMeCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_express_me_company is invalid. Received: " + tag);
      }
      // Id 168: (168 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTFUNCTION: {
        if ("layout/fragment_function_0".equals(tag)) {
          return new FragmentFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
      }
      // Id 169: its tag is a prefix of id 170's _model tag.
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      // Id 170: (170 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTMESSAGEMODEL: {
        if ("layout/fragment_message_model_0".equals(tag)) {
          return new FragmentMessageModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_model is invalid. Received: " + tag);
      }
      // Id 171: builds FragmentNoticeMessageListBindingImpl.
      case  LAYOUT_FRAGMENTNOTICEMESSAGELIST: {
        if ("layout/fragment_notice_message_list_0".equals(tag)) {
          return new FragmentNoticeMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_message_list is invalid. Received: " + tag);
      }
      // Id 172: (172 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTOPENDOORCODE: {
        if ("layout/fragment_opendoor_code_0".equals(tag)) {
          return new FragmentOpendoorCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_opendoor_code is invalid. Received: " + tag);
      }
      // Ids 173 and 174 differ only by the s in order versus orders.
      case  LAYOUT_FRAGMENTORDERUPLOAD: {
        if ("layout/fragment_order_upload_0".equals(tag)) {
          return new FragmentOrderUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_upload is invalid. Received: " + tag);
      }
      // Id 174: builds FragmentOrdersUploadBindingImpl.
      case  LAYOUT_FRAGMENTORDERSUPLOAD: {
        if ("layout/fragment_orders_upload_0".equals(tag)) {
          return new FragmentOrdersUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders_upload is invalid. Received: " + tag);
      }
      // Id 175: (175 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTPACKAGESEARCHLIST: {
        if ("layout/fragment_package_search_list_0".equals(tag)) {
          return new FragmentPackageSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_package_search_list is invalid. Received: " + tag);
      }
      // Id 176: builds FragmentPostExpressPriceItemBindingImpl.
      case  LAYOUT_FRAGMENTPOSTEXPRESSPRICEITEM: {
        if ("layout/fragment_post_express_price_item_0".equals(tag)) {
          return new FragmentPostExpressPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_express_price_item is invalid. Received: " + tag);
      }
      // Id 177: (177 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTRESENDSMSLIST: {
        if ("layout/fragment_resend_sms_list_0".equals(tag)) {
          return new FragmentResendSmsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resend_sms_list is invalid. Received: " + tag);
      }
      // Id 178: builds FragmentRetentionListBindingImpl.
      case  LAYOUT_FRAGMENTRETENTIONLIST: {
        if ("layout/fragment_retention_list_0".equals(tag)) {
          return new FragmentRetentionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retention_list is invalid. Received: " + tag);
      }
      // Id 179: its tag is a prefix of id 180's _pda tag.
      case  LAYOUT_FRAGMENTROBOT: {
        if ("layout/fragment_robot_0".equals(tag)) {
          return new FragmentRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_robot is invalid. Received: " + tag);
      }
      // Id 180: (180 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTROBOTPDA: {
        if ("layout/fragment_robot_pda_0".equals(tag)) {
          return new FragmentRobotPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_robot_pda is invalid. Received: " + tag);
      }
      // Id 181: its tag is a prefix of id 182's _pda tag.
      case  LAYOUT_FRAGMENTSHELF: {
        if ("layout/fragment_shelf_0".equals(tag)) {
          return new FragmentShelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelf is invalid. Received: " + tag);
      }
      // Id 182: builds FragmentShelfPdaBindingImpl.
      case  LAYOUT_FRAGMENTSHELFPDA: {
        if ("layout/fragment_shelf_pda_0".equals(tag)) {
          return new FragmentShelfPdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shelf_pda is invalid. Received: " + tag);
      }
      // Id 183: the fragment counterpart of activity id 120, which is handled in createThirdBatch.
      case  LAYOUT_FRAGMENTSTATIONBUSINESSCARD: {
        if ("layout/fragment_station_business_card_0".equals(tag)) {
          return new FragmentStationBusinessCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_business_card is invalid. Received: " + tag);
      }
      // Id 184: (184 - 1) / 50 = 3.
      case  LAYOUT_FRAGMENTSTATIONSENDORDER: {
        if ("layout/fragment_station_send_order_0".equals(tag)) {
          return new FragmentStationSendOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_send_order is invalid. Received: " + tag);
      }
      // Id 185: its tag is a prefix of id 186's _pda tag.
      case  LAYOUT_FRAGMENTWAREHOUSEMOVE: {
        if ("layout/fragment_warehouse_move_0".equals(tag)) {
          return new FragmentWarehouseMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_move is invalid. Received: " + tag);
      }
      // Id 186, the last fragment layout.
      case  LAYOUT_FRAGMENTWAREHOUSEMOVEPDA: {
        if ("layout/fragment_warehouse_move_pda_0".equals(tag)) {
          return new FragmentWarehouseMovePdaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warehouse_move_pda is invalid. Received: " + tag);
      }
      // Id 187: the includ stem is kept unchanged in the tag and in
      // IncludCameraInfoPlayWindowBindingImpl.
      case  LAYOUT_INCLUDCAMERAINFOPLAYWINDOW: {
        if ("layout/includ_camera_info_play_window_0".equals(tag)) {
          return new IncludCameraInfoPlayWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for includ_camera_info_play_window is invalid. Received: " + tag);
      }
      // Id 188, the first item layout: (188 - 1) / 50 = 3.
      case  LAYOUT_ITEMAPPOINTORDERLIST: {
        if ("layout/item_appoint_order_list_0".equals(tag)) {
          return new ItemAppointOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appoint_order_list is invalid. Received: " + tag);
      }
      // Id 189: builds ItemBindDividerTagBindingImpl.
      case  LAYOUT_ITEMBINDDIVIDERTAG: {
        if ("layout/item_bind_divider_tag_0".equals(tag)) {
          return new ItemBindDividerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bind_divider_tag is invalid. Received: " + tag);
      }
      // Id 190: moneyv2 gives the class ItemChargeMoneyv2BindingImpl.
      case  LAYOUT_ITEMCHARGEMONEYV2: {
        if ("layout/item_charge_moneyv2_0".equals(tag)) {
          return new ItemChargeMoneyv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_moneyv2 is invalid. Received: " + tag);
      }
      // Id 191: (191 - 1) / 50 = 3.
      case  LAYOUT_ITEMCHARGEWAY: {
        if ("layout/item_charge_way_0".equals(tag)) {
          return new ItemChargeWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_way is invalid. Received: " + tag);
      }
      // Id 192: builds ItemDataListBindingImpl.
      case  LAYOUT_ITEMDATALIST: {
        if ("layout/item_data_list_0".equals(tag)) {
          return new ItemDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_list is invalid. Received: " + tag);
      }
      // Id 193: its tag is a prefix of id 194's _header tag.
      case  LAYOUT_ITEMDIVIDERTAG: {
        if ("layout/item_divider_tag_0".equals(tag)) {
          return new ItemDividerTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_tag is invalid. Received: " + tag);
      }
      // Id 194: (194 - 1) / 50 = 3.
      case  LAYOUT_ITEMDIVIDERTAGHEADER: {
        if ("layout/item_divider_tag_header_0".equals(tag)) {
          return new ItemDividerTagHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_tag_header is invalid. Received: " + tag);
      }
      // Id 195: facesheet is one word here, unlike activity_face_sheet (id 55).
      case  LAYOUT_ITEMFACESHEETCOMPANY: {
        if ("layout/item_facesheet_company_0".equals(tag)) {
          return new ItemFacesheetCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_facesheet_company is invalid. Received: " + tag);
      }
      // Id 196: (196 - 1) / 50 = 3.
      case  LAYOUT_ITEMLOGISTICSEXCEPTION: {
        if ("layout/item_logistics_exception_0".equals(tag)) {
          return new ItemLogisticsExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics_exception is invalid. Received: " + tag);
      }
      // Id 197: builds ItemMultiPackageBindingImpl.
      case  LAYOUT_ITEMMULTIPACKAGE: {
        if ("layout/item_multi_package_0".equals(tag)) {
          return new ItemMultiPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_package is invalid. Received: " + tag);
      }
      // Id 198: (198 - 1) / 50 = 3.
      case  LAYOUT_ITEMNETTESTRECORD: {
        if ("layout/item_net_test_record_0".equals(tag)) {
          return new ItemNetTestRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_test_record is invalid. Received: " + tag);
      }
      // Id 199: builds ItemNoticeMessageBindingImpl.
      case  LAYOUT_ITEMNOTICEMESSAGE: {
        if ("layout/item_notice_message_0".equals(tag)) {
          return new ItemNoticeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
      }
      // Id 200, last case of the fourth batch: (200 - 1) / 50 = 3.
      case  LAYOUT_ITEMORDERUPLOADINFO: {
        if ("layout/item_order_uploadinfo_0".equals(tag)) {
          return new ItemOrderUploadinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_uploadinfo is invalid. Received: " + tag);
      }
    }
    // Not reachable with the current numbering, since ids 151 to 200 each have a case.
    return null;
  }

  /**
   * Handles internal ids 201 and up, chosen when (internalId - 1) / 50 == 4. Cases exist only for
   * 201 to 216. The branch would also accept 217 to 250, so a new layout in that range needs its
   * case added here or it returns null.
   */
  private ViewDataBinding createFifthBatch(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels from 201 to 250 are reachable here.
    switch(internalId) {
      // Id 201: (201 - 1) / 50 = 4.
      case  LAYOUT_ITEMPACKAGEINTERCEPT: {
        // An exact, literal-first match, like every other case.
        if ("layout/item_package_intercept_0".equals(tag)) {
          return new ItemPackageInterceptBindingImpl(component, view);
        }
        // Same message format as the other four batches.
        throw new IllegalArgumentException("The tag for item_package_intercept is invalid. Received: " + tag);
      }
      // Id 202: permissioninfo is one word, giving ItemPermissioninfoBindingImpl.
      case  LAYOUT_ITEMPERMISSIONINFO: {
        if ("layout/item_permissioninfo_0".equals(tag)) {
          return new ItemPermissioninfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permissioninfo is invalid. Received: " + tag);
      }
      // Id 203: (203 - 1) / 50 = 4. Its tag is a prefix of id 204's _out tag, but only
      // 'layout/item_photo_0' builds ItemPhotoBindingImpl.
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      // Id 204: builds ItemPhotoOutBindingImpl.
      case  LAYOUT_ITEMPHOTOOUT: {
        if ("layout/item_photo_out_0".equals(tag)) {
          return new ItemPhotoOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_out is invalid. Received: " + tag);
      }
      // Id 205: (205 - 1) / 50 = 4.
      case  LAYOUT_ITEMRESENDSMS: {
        if ("layout/item_resend_sms_0".equals(tag)) {
          return new ItemResendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resend_sms is invalid. Received: " + tag);
      }
      // Id 206: builds ItemSelectMobileBindingImpl, distinct from the dialog layout with id 152.
      case  LAYOUT_ITEMSELECTMOBILE: {
        if ("layout/item_select_mobile_0".equals(tag)) {
          return new ItemSelectMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_mobile is invalid. Received: " + tag);
      }
      // Id 207: (207 - 1) / 50 = 4.
      case  LAYOUT_ITEMSELECTMONITORTIME: {
        if ("layout/item_select_monitor_time_0".equals(tag)) {
          return new ItemSelectMonitorTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_monitor_time is invalid. Received: " + tag);
      }
      // Id 208: builds ItemTeamManagementBindingImpl.
      case  LAYOUT_ITEMTEAMMANAGEMENT: {
        if ("layout/item_team_management_0".equals(tag)) {
          return new ItemTeamManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_management is invalid. Received: " + tag);
      }
      // Id 209: (209 - 1) / 50 = 4.
      case  LAYOUT_ITEMTRANSACTIONNEW: {
        if ("layout/item_transaction_new_0".equals(tag)) {
          return new ItemTransactionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_new is invalid. Received: " + tag);
      }
      // Id 210, the last item layout.
      case  LAYOUT_ITEMWITHDRAWLIST: {
        if ("layout/item_withdraw_list_0".equals(tag)) {
          return new ItemWithdrawListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_list is invalid. Received: " + tag);
      }
      // Id 211: the layout name itself starts with layout_, so the tag reads
      // 'layout/layout_base_title_activity_0'.
      case  LAYOUT_LAYOUTBASETITLEACTIVITY: {
        if ("layout/layout_base_title_activity_0".equals(tag)) {
          return new LayoutBaseTitleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_title_activity is invalid. Received: " + tag);
      }
      // Id 212: (212 - 1) / 50 = 4.
      case  LAYOUT_LAYOUTORDERUPLOADPREVIEW: {
        if ("layout/layout_order_upload_preview_0".equals(tag)) {
          return new LayoutOrderUploadPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_upload_preview is invalid. Received: " + tag);
      }
      // Id 213: builds LayoutPopListBindingImpl.
      case  LAYOUT_LAYOUTPOPLIST: {
        if ("layout/layout_pop_list_0".equals(tag)) {
          return new LayoutPopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pop_list is invalid. Received: " + tag);
      }
      // Id 214: (214 - 1) / 50 = 4.
      case  LAYOUT_LAYOUTTEAMADDMENU: {
        if ("layout/layout_team_add_menu_0".equals(tag)) {
          return new LayoutTeamAddMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_team_add_menu is invalid. Received: " + tag);
      }
      // Id 215: itemv2 gives the class PopListItemv2BindingImpl.
      case  LAYOUT_POPLISTITEMV2: {
        if ("layout/pop_list_itemv2_0".equals(tag)) {
          return new PopListItemv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_list_itemv2 is invalid. Received: " + tag);
      }
      // Id 216, the highest: (216 - 1) / 50 = 4.
      case  LAYOUT_SETTINGSACTIVITY: {
        if ("layout/settings_activity_0".equals(tag)) {
          return new SettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
      }
    }
    // Reached for an id from 217 to 250, none of which has a case at present.
    return null;
  }

  /**
   * Builds the binding for a layout with a single root view. It converts layoutId to an internal
   * id, requires the view to carry a tag, then dispatches by blocks of fifty. For
   * R.layout.item_photo the lookup gives 203 and (203 - 1) / 50 = 4, so createFifthBatch returns
   * an ItemPhotoBindingImpl if the tag is 'layout/item_photo_0'. A layoutId not registered here
   * gives 0, and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for an absent key, so internalId is either a
    // value from 1 to 216 or 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Keeps unknown layouts out of the batch arithmetic. In Java integer division (0 - 1) / 50
    // truncates to 0, so id 0 would otherwise reach createFirstBatch, which has no case 0 and
    // would return null anyway.
    if (internalId > 0) {
      // The tag is read before dispatch so that a missing tag fails the same way for every layout,
      // ahead of the per-layout comparison.
      Object tag = view.getTag();
      if (tag == null) {
        // This is a RuntimeException, not the IllegalArgumentException of the batches. The batch
        // methods therefore only ever see a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each batch method handles 50 internal ids.
      if ((internalId - 1) / 50 == 0) {
        // Ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0, while 51 gives 50 / 50 = 1 and goes
        // to the next test.
        return createFirstBatch(component, view, internalId, tag);
      }
      // The tests run in order and each returns, so at most one batch method runs per call.
      if ((internalId - 1) / 50 == 1) {
        // Ids 51 to 100; for example 100 gives 99 / 50 = 1.
        return createSecondBatch(component, view, internalId, tag);
      }
      if ((internalId - 1) / 50 == 2) {
        // Ids 101 to 150; 150 gives 149 / 50 = 2.
        return createThirdBatch(component, view, internalId, tag);
      }
      if ((internalId - 1) / 50 == 3) {
        // Ids 151 to 200; 200 gives 199 / 50 = 3.
        return createFourthBatch(component, view, internalId, tag);
      }
      if ((internalId - 1) / 50 == 4) {
        // Ids 201 to 250 arrive here, but only 201 to 216 have cases. A constant of 251 or more
        // would match no branch and reach the null below.
        return createFifthBatch(component, view, internalId, tag);
      }
    }
    // Returned for an unknown layout id, and for any internal id above 250.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It looks up the internal id and, for a
   * known layout, insists that the first view has a tag. After that check it returns null for
   * every input, and no BindingImpl is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; without this check that read
    // would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-means-unknown rule as the single-view overload.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; the other views are not read.
      Object tag = views[0].getTag();
      if (tag == null) {
        // Same message as the single-view overload, so both paths fail the same way on an untagged
        // view.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and, once the tag check passes, for known ones as well.
    return null;
  }

  /**
   * Reverses the tag strings: a tag such as 'layout/activity_main_0' becomes
   * R.layout.activity_main through InnerLayoutIdLookup. A null tag and an unregistered tag both
   * give 0, the value this class uses elsewhere for none.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null tag returns at once, without touching InnerLayoutIdLookup. A HashMap
    // lookup of null would also come back empty, because no null key is ever stored.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and fills all
    // 216 entries; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing value directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers this one relies on, in the order added: the base-adapters mapper
   * from the androidx data-binding library, then ModuleBinderMapper. Each call builds a new list
   * with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. ArrayList grows if more are added, so the number is
    // only a hint.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // ModuleBinderMapper comes from app.module.binding and is created with no arguments.
    result.add(new ModuleBinderMapper());
    // The list is a plain ArrayList, so a caller can change it without affecting later calls.
    return result;
  }

  /**
   * Returns the name string for a BR field id; for example BR.viewModel gives 'viewModel'.
   * SparseArray.get returns null for an id that is not registered, so an unknown id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and its 18 entries.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its table is built only when convertBrIdToString first reads sKeys, because a
   * nested class is initialised on first use of its static field. The JVM runs class
   * initialisation once under a lock, so concurrent first calls all see the filled table.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the 18 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // The key is whatever int BR assigns to the field, so the order of these puts does not
      // affect lookups.
      sKeys.put(BR._all, "_all");
      // Each value is the field name spelled exactly as in BR, because that string is what
      // convertBrIdToString returns.
      sKeys.put(BR.accountMobile, "accountMobile");
      sKeys.put(BR.accountName, "accountName");
      sKeys.put(BR.accountType, "accountType");
      sKeys.put(BR.accountTypeName, "accountTypeName");
      sKeys.put(BR.admin, "admin");
      sKeys.put(BR.bankInfo, "bankInfo");
      // BR.bean maps to 'bean'; a duplicate BR id would let the later put replace the earlier
      // name.
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.contactName, "contactName");
      sKeys.put(BR.editModel, "editModel");
      sKeys.put(BR.isActive, "isActive");
      sKeys.put(BR.isExpressCompany, "isExpressCompany");
      sKeys.put(BR.pdaDevice, "pdaDevice");
      // BR.position maps to 'position'.
      sKeys.put(BR.position, "position");
      sKeys.put(BR.stateBankEditable, "stateBankEditable");
      sKeys.put(BR.targetExpress, "targetExpress");
      sKeys.put(BR.uploadCount, "uploadCount");
      // Last of the 18 entries. A BR field left out of this block makes convertBrIdToString return
      // null for it.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads, loaded on first use like
   * InnerBrLookup. Its keys are spelled like the tag literals in the batch cases, so a tag
   * accepted by getDataBinder maps back to the same R.layout id here. Renaming a layout means
   * editing both strings.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 216 entries, one per internal id. The constructor argument is an initial capacity, not a
     * limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(216);

    static {
      // For example, getLayoutId('layout/acitivity_device_scan_add_0') returns
      // R.layout.acitivity_device_scan_add, the layout with internal id 1.
      sKeys.put("layout/acitivity_device_scan_add_0", R.layout.acitivity_device_scan_add);
      sKeys.put("layout/activity_add_dh_device_0", R.layout.activity_add_dh_device);
      sKeys.put("layout/activity_add_dh_device_desc_0", R.layout.activity_add_dh_device_desc);
      sKeys.put("layout/activity_add_voice_model_0", R.layout.activity_add_voice_model);
      sKeys.put("layout/activity_address_book2_0", R.layout.activity_address_book2);
      sKeys.put("layout/activity_all_express_company_0", R.layout.activity_all_express_company);
      sKeys.put("layout/activity_app_detail_0", R.layout.activity_app_detail);
      sKeys.put("layout/activity_app_seting_0", R.layout.activity_app_seting);
      sKeys.put("layout/activity_appoint_order_list_0", R.layout.activity_appoint_order_list);
      sKeys.put("layout/activity_arrival_0", R.layout.activity_arrival);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_base_scan_0", R.layout.activity_base_scan);
      sKeys.put("layout/activity_bind_bank_0", R.layout.activity_bind_bank);
      sKeys.put("layout/activity_bind_divider_tag_0", R.layout.activity_bind_divider_tag);
      sKeys.put("layout/activity_bind_divider_tag_description_0", R.layout.activity_bind_divider_tag_description);
      sKeys.put("layout/activity_bind_goods_shelf_0", R.layout.activity_bind_goods_shelf);
      sKeys.put("layout/activity_bind_shelf_box_number_description_0", R.layout.activity_bind_shelf_box_number_description);
      sKeys.put("layout/activity_camera_info_details_0", R.layout.activity_camera_info_details);
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_chargev2_0", R.layout.activity_chargev2);
      sKeys.put("layout/activity_check_courier_0", R.layout.activity_check_courier);
      sKeys.put("layout/activity_check_courier_set_up_0", R.layout.activity_check_courier_set_up);
      sKeys.put("layout/activity_company_mail_0", R.layout.activity_company_mail);
      sKeys.put("layout/activity_company_mail_detail_0", R.layout.activity_company_mail_detail);
      sKeys.put("layout/activity_company_mail_list_0", R.layout.activity_company_mail_list);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_contact_info_0", R.layout.activity_contact_info);
      sKeys.put("layout/activity_create_huohao_0", R.layout.activity_create_huohao);
      sKeys.put("layout/activity_data_days_0", R.layout.activity_data_days);
      sKeys.put("layout/activity_data_statistics_0", R.layout.activity_data_statistics);
      sKeys.put("layout/activity_delay_detail_0", R.layout.activity_delay_detail);
      sKeys.put("layout/activity_deliver_code_0", R.layout.activity_deliver_code);
      sKeys.put("layout/activity_deliver_confirm_0", R.layout.activity_deliver_confirm);
      sKeys.put("layout/activity_deliver_confirm_phone_0", R.layout.activity_deliver_confirm_phone);
      sKeys.put("layout/activity_deliver_desk_select_0", R.layout.activity_deliver_desk_select);
      sKeys.put("layout/activity_deliver_fee_0", R.layout.activity_deliver_fee);
      sKeys.put("layout/activity_deliver_fee_setlement_setting_0", R.layout.activity_deliver_fee_setlement_setting);
      sKeys.put("layout/activity_deliver_launch_0", R.layout.activity_deliver_launch);
      sKeys.put("layout/activity_delivery_address_0", R.layout.activity_delivery_address);
      sKeys.put("layout/activity_device_center_0", R.layout.activity_device_center);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_device_info_details_0", R.layout.activity_device_info_details);
      sKeys.put("layout/activity_device_info_details_v2_0", R.layout.activity_device_info_details_v2);
      sKeys.put("layout/activity_device_scan_by_qr_add_0", R.layout.activity_device_scan_by_qr_add);
      sKeys.put("layout/activity_download_courier_0", R.layout.activity_download_courier);
      sKeys.put("layout/activity_dy_smart_info_0", R.layout.activity_dy_smart_info);
      sKeys.put("layout/activity_edit_message_0", R.layout.activity_edit_message);
      sKeys.put("layout/activity_edit_package_manager_0", R.layout.activity_edit_package_manager);
      // Last key whose layout is handled by createFirstBatch (internal id 50).
      sKeys.put("layout/activity_edit_post_express_price_by_box_0", R.layout.activity_edit_post_express_price_by_box);
      // First key whose layout is handled by createSecondBatch (internal id 51).
      sKeys.put("layout/activity_edit_post_express_price_by_normal_0", R.layout.activity_edit_post_express_price_by_normal);
      sKeys.put("layout/activity_express_company_by_send_0", R.layout.activity_express_company_by_send);
      sKeys.put("layout/activity_express_company_manage_0", R.layout.activity_express_company_manage);
      sKeys.put("layout/activity_express_company_price_0", R.layout.activity_express_company_price);
      sKeys.put("layout/activity_face_sheet_0", R.layout.activity_face_sheet);
      sKeys.put("layout/activity_goods_shelf_number_status_0", R.layout.activity_goods_shelf_number_status);
      sKeys.put("layout/activity_goods_shelf_setting_0", R.layout.activity_goods_shelf_setting);
      sKeys.put("layout/activity_intercept_express_0", R.layout.activity_intercept_express);
      sKeys.put("layout/activity_inventory_0", R.layout.activity_inventory);
      sKeys.put("layout/activity_inventory_seting_0", R.layout.activity_inventory_seting);
      sKeys.put("layout/activity_inventory_shelf_0", R.layout.activity_inventory_shelf);
      sKeys.put("layout/activity_inventory_single_0", R.layout.activity_inventory_single);
      sKeys.put("layout/activity_inventory_wait_package_0", R.layout.activity_inventory_wait_package);
      // getLayoutId('layout/activity_login_0') returns R.layout.activity_login, the reverse of the
      // worked getDataBinder example with id 64.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_exception_0", R.layout.activity_logistics_exception);
      sKeys.put("layout/activity_mail_order_scan_0", R.layout.activity_mail_order_scan);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_icon_edit_0", R.layout.activity_main_icon_edit);
      sKeys.put("layout/activity_message_model_0", R.layout.activity_message_model);
      sKeys.put("layout/activity_message_model_add_0", R.layout.activity_message_model_add);
      sKeys.put("layout/activity_message_notice_method_0", R.layout.activity_message_notice_method);
      sKeys.put("layout/activity_message_send_record_0", R.layout.activity_message_send_record);
      sKeys.put("layout/activity_message_sms_model_review_0", R.layout.activity_message_sms_model_review);
      sKeys.put("layout/activity_multi_package_0", R.layout.activity_multi_package);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_network_detection_0", R.layout.activity_network_detection);
      sKeys.put("layout/activity_ocr_scan_error_upload_0", R.layout.activity_ocr_scan_error_upload);
      sKeys.put("layout/activity_operation_address_0", R.layout.activity_operation_address);
      sKeys.put("layout/activity_order_search3_0", R.layout.activity_order_search3);
      sKeys.put("layout/activity_orderhandler_0", R.layout.activity_orderhandler);
      sKeys.put("layout/activity_package_manager_search_0", R.layout.activity_package_manager_search);
      sKeys.put("layout/activity_pass_record_0", R.layout.activity_pass_record);
      sKeys.put("layout/activity_pdf_load_0", R.layout.activity_pdf_load);
      sKeys.put("layout/activity_perfect_station_info_step2_0", R.layout.activity_perfect_station_info_step2);
      sKeys.put("layout/activity_perfect_station_info_step3_0", R.layout.activity_perfect_station_info_step3);
      sKeys.put("layout/activity_play_device_monitor_0", R.layout.activity_play_device_monitor);
      sKeys.put("layout/activity_play_device_monitor1_0", R.layout.activity_play_device_monitor1);
      sKeys.put("layout/activity_play_hkdevice_monitor_0", R.layout.activity_play_hkdevice_monitor);
      sKeys.put("layout/activity_play_hkdevice_monitor2_0", R.layout.activity_play_hkdevice_monitor2);
      sKeys.put("layout/activity_post_express_price_setting_0", R.layout.activity_post_express_price_setting);
      sKeys.put("layout/activity_post_mode_setting_0", R.layout.activity_post_mode_setting);
      sKeys.put("layout/activity_print_huohao_0", R.layout.activity_print_huohao);
      sKeys.put("layout/activity_print_setting_first_0", R.layout.activity_print_setting_first);
      sKeys.put("layout/activity_print_shelf_code_0", R.layout.activity_print_shelf_code);
      sKeys.put("layout/activity_print_shelf_number_0", R.layout.activity_print_shelf_number);
      sKeys.put("layout/activity_printer_detail_0", R.layout.activity_printer_detail);
      sKeys.put("layout/activity_printer_manager_0", R.layout.activity_printer_manager);
      sKeys.put("layout/activity_privacy_authority_0", R.layout.activity_privacy_authority);
      sKeys.put("layout/activity_problem_order_out_0", R.layout.activity_problem_order_out);
      // Internal id 100, the last one handled by createSecondBatch.
      sKeys.put("layout/activity_real_name_authentication_0", R.layout.activity_real_name_authentication);
      // Internal id 101, the first one handled by createThirdBatch.
      sKeys.put("layout/activity_real_name_details_0", R.layout.activity_real_name_details);
      sKeys.put("layout/activity_recycler_delay_delivery_0", R.layout.activity_recycler_delay_delivery);
      sKeys.put("layout/activity_replace_signout_0", R.layout.activity_replace_signout);
      sKeys.put("layout/activity_report_express_company_0", R.layout.activity_report_express_company);
      sKeys.put("layout/activity_report_express_company2_0", R.layout.activity_report_express_company2);
      sKeys.put("layout/activity_resend_sms_0", R.layout.activity_resend_sms);
      sKeys.put("layout/activity_reset_psw_with_old_0", R.layout.activity_reset_psw_with_old);
      sKeys.put("layout/activity_reset_psw_with_phone_0", R.layout.activity_reset_psw_with_phone);
      sKeys.put("layout/activity_retention_recycle_0", R.layout.activity_retention_recycle);
      sKeys.put("layout/activity_robot_empty_0", R.layout.activity_robot_empty);
      sKeys.put("layout/activity_select_areas_0", R.layout.activity_select_areas);
      sKeys.put("layout/activity_send_manage_0", R.layout.activity_send_manage);
      sKeys.put("layout/activity_shelves_0", R.layout.activity_shelves);
      sKeys.put("layout/activity_single_box_deliver_by_pda_0", R.layout.activity_single_box_deliver_by_pda);
      sKeys.put("layout/activity_single_box_deliver_by_phone_0", R.layout.activity_single_box_deliver_by_phone);
      sKeys.put("layout/activity_single_deliver_confirm_0", R.layout.activity_single_deliver_confirm);
      sKeys.put("layout/activity_single_deliver_confirm_phone_0", R.layout.activity_single_deliver_confirm_phone);
      sKeys.put("layout/activity_single_order_out_0", R.layout.activity_single_order_out);
      sKeys.put("layout/activity_smart_shelf_box_number_auto_dispatch_description_0", R.layout.activity_smart_shelf_box_number_auto_dispatch_description);
      sKeys.put("layout/activity_station_business_card_0", R.layout.activity_station_business_card);
      sKeys.put("layout/activity_station_info_0", R.layout.activity_station_info);
      sKeys.put("layout/activity_station_manage_0", R.layout.activity_station_manage);
      sKeys.put("layout/activity_station_search_code_0", R.layout.activity_station_search_code);
      sKeys.put("layout/activity_station_send_order_manager_0", R.layout.activity_station_send_order_manager);
      sKeys.put("layout/activity_system_message_info_0", R.layout.activity_system_message_info);
      sKeys.put("layout/activity_team_management_0", R.layout.activity_team_management);
      sKeys.put("layout/activity_team_member_add_0", R.layout.activity_team_member_add);
      sKeys.put("layout/activity_team_member_details_0", R.layout.activity_team_member_details);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_transaction_new_0", R.layout.activity_transaction_new);
      sKeys.put("layout/activity_warehouse_into_0", R.layout.activity_warehouse_into);
      sKeys.put("layout/activity_warehouse_into_batch_upload_0", R.layout.activity_warehouse_into_batch_upload);
      sKeys.put("layout/activity_warehouse_into_by_robot_0", R.layout.activity_warehouse_into_by_robot);
      sKeys.put("layout/activity_waybill_search_all_newtork_0", R.layout.activity_waybill_search_all_newtork);
      sKeys.put("layout/activity_with_draw_v3_0", R.layout.activity_with_draw_v3);
      sKeys.put("layout/activity_withdraw_detail_0", R.layout.activity_withdraw_detail);
      sKeys.put("layout/activity_withdraw_list_0", R.layout.activity_withdraw_list);
      sKeys.put("layout/activity_yellow_white_list_0", R.layout.activity_yellow_white_list);
      sKeys.put("layout/dialog_box_package_details_0", R.layout.dialog_box_package_details);
      sKeys.put("layout/dialog_desk_box_select_0", R.layout.dialog_desk_box_select);
      sKeys.put("layout/dialog_face_pdf_load_0", R.layout.dialog_face_pdf_load);
      sKeys.put("layout/dialog_lock_box_select_type_0", R.layout.dialog_lock_box_select_type);
      sKeys.put("layout/dialog_message_notice_time_select_0", R.layout.dialog_message_notice_time_select);
      sKeys.put("layout/dialog_multiple_pacakge_by_shelf_0", R.layout.dialog_multiple_pacakge_by_shelf);
      sKeys.put("layout/dialog_operate_remote_0", R.layout.dialog_operate_remote);
      sKeys.put("layout/dialog_operation_tip_0", R.layout.dialog_operation_tip);
      sKeys.put("layout/dialog_order_not_upload_warning_0", R.layout.dialog_order_not_upload_warning);
      sKeys.put("layout/dialog_package_timetype_0", R.layout.dialog_package_timetype);
      sKeys.put("layout/dialog_permission_info_0", R.layout.dialog_permission_info);
      // Internal id 150, the end of the third batch.
      sKeys.put("layout/dialog_post_face_sheet_type_select_0", R.layout.dialog_post_face_sheet_type_select);
      // Internal id 151, the start of the fourth batch.
      sKeys.put("layout/dialog_problem_reason_by_other_0", R.layout.dialog_problem_reason_by_other);
      sKeys.put("layout/dialog_select_mobile_0", R.layout.dialog_select_mobile);
      sKeys.put("layout/dialog_select_monitor_time_0", R.layout.dialog_select_monitor_time);
      sKeys.put("layout/dialog_time_select_0", R.layout.dialog_time_select);
      sKeys.put("layout/fragment_agree_delivery_0", R.layout.fragment_agree_delivery);
      sKeys.put("layout/fragment_bind_divider_0", R.layout.fragment_bind_divider);
      sKeys.put("layout/fragment_bind_door_0", R.layout.fragment_bind_door);
      sKeys.put("layout/fragment_bind_dygate_0", R.layout.fragment_bind_dygate);
      sKeys.put("layout/fragment_bluetooth_0", R.layout.fragment_bluetooth);
      sKeys.put("layout/fragment_delivery_0", R.layout.fragment_delivery);
      sKeys.put("layout/fragment_delivery_pda_0", R.layout.fragment_delivery_pda);
      sKeys.put("layout/fragment_device_divider_info_0", R.layout.fragment_device_divider_info);
      sKeys.put("layout/fragment_device_divider_info_old_0", R.layout.fragment_device_divider_info_old);
      sKeys.put("layout/fragment_device_door_info_0", R.layout.fragment_device_door_info);
      sKeys.put("layout/fragment_device_dydoor_info_0", R.layout.fragment_device_dydoor_info);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_express_me_company_0", R.layout.fragment_express_me_company);
      sKeys.put("layout/fragment_function_0", R.layout.fragment_function);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_model_0", R.layout.fragment_message_model);
      sKeys.put("layout/fragment_notice_message_list_0", R.layout.fragment_notice_message_list);
      sKeys.put("layout/fragment_opendoor_code_0", R.layout.fragment_opendoor_code);
      sKeys.put("layout/fragment_order_upload_0", R.layout.fragment_order_upload);
      sKeys.put("layout/fragment_orders_upload_0", R.layout.fragment_orders_upload);
      sKeys.put("layout/fragment_package_search_list_0", R.layout.fragment_package_search_list);
      sKeys.put("layout/fragment_post_express_price_item_0", R.layout.fragment_post_express_price_item);
      sKeys.put("layout/fragment_resend_sms_list_0", R.layout.fragment_resend_sms_list);
      sKeys.put("layout/fragment_retention_list_0", R.layout.fragment_retention_list);
      sKeys.put("layout/fragment_robot_0", R.layout.fragment_robot);
      sKeys.put("layout/fragment_robot_pda_0", R.layout.fragment_robot_pda);
      sKeys.put("layout/fragment_shelf_0", R.layout.fragment_shelf);
      sKeys.put("layout/fragment_shelf_pda_0", R.layout.fragment_shelf_pda);
      sKeys.put("layout/fragment_station_business_card_0", R.layout.fragment_station_business_card);
      sKeys.put("layout/fragment_station_send_order_0", R.layout.fragment_station_send_order);
      sKeys.put("layout/fragment_warehouse_move_0", R.layout.fragment_warehouse_move);
      sKeys.put("layout/fragment_warehouse_move_pda_0", R.layout.fragment_warehouse_move_pda);
      sKeys.put("layout/includ_camera_info_play_window_0", R.layout.includ_camera_info_play_window);
      sKeys.put("layout/item_appoint_order_list_0", R.layout.item_appoint_order_list);
      sKeys.put("layout/item_bind_divider_tag_0", R.layout.item_bind_divider_tag);
      sKeys.put("layout/item_charge_moneyv2_0", R.layout.item_charge_moneyv2);
      sKeys.put("layout/item_charge_way_0", R.layout.item_charge_way);
      sKeys.put("layout/item_data_list_0", R.layout.item_data_list);
      sKeys.put("layout/item_divider_tag_0", R.layout.item_divider_tag);
      sKeys.put("layout/item_divider_tag_header_0", R.layout.item_divider_tag_header);
      sKeys.put("layout/item_facesheet_company_0", R.layout.item_facesheet_company);
      sKeys.put("layout/item_logistics_exception_0", R.layout.item_logistics_exception);
      sKeys.put("layout/item_multi_package_0", R.layout.item_multi_package);
      sKeys.put("layout/item_net_test_record_0", R.layout.item_net_test_record);
      sKeys.put("layout/item_notice_message_0", R.layout.item_notice_message);
      // Internal id 200, the end of the fourth batch.
      sKeys.put("layout/item_order_uploadinfo_0", R.layout.item_order_uploadinfo);
      // Internal id 201, the start of the fifth batch.
      sKeys.put("layout/item_package_intercept_0", R.layout.item_package_intercept);
      sKeys.put("layout/item_permissioninfo_0", R.layout.item_permissioninfo);
      // getLayoutId('layout/item_photo_0') returns R.layout.item_photo, which getDataBinder maps
      // to internal id 203.
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photo_out_0", R.layout.item_photo_out);
      sKeys.put("layout/item_resend_sms_0", R.layout.item_resend_sms);
      sKeys.put("layout/item_select_mobile_0", R.layout.item_select_mobile);
      sKeys.put("layout/item_select_monitor_time_0", R.layout.item_select_monitor_time);
      sKeys.put("layout/item_team_management_0", R.layout.item_team_management);
      sKeys.put("layout/item_transaction_new_0", R.layout.item_transaction_new);
      sKeys.put("layout/item_withdraw_list_0", R.layout.item_withdraw_list);
      // The key starts 'layout/layout_' because the layout's own name begins with layout_.
      sKeys.put("layout/layout_base_title_activity_0", R.layout.layout_base_title_activity);
      sKeys.put("layout/layout_order_upload_preview_0", R.layout.layout_order_upload_preview);
      sKeys.put("layout/layout_pop_list_0", R.layout.layout_pop_list);
      sKeys.put("layout/layout_team_add_menu_0", R.layout.layout_team_add_menu);
      sKeys.put("layout/pop_list_itemv2_0", R.layout.pop_list_itemv2);
      // Last key, for internal id 216. A layout added after it also needs a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP put and a case in a batch before getDataBinder can build it.
      sKeys.put("layout/settings_activity_0", R.layout.settings_activity);
    }
  }
}
