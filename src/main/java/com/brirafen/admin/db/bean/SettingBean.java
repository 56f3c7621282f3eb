/*
 * Keeps the app's feature switches in one object, saved as a single Gson JSON string under
 * SETTTING_CONFIG through SpUtils and cached in a static field. getInstance reads and parses that
 * string on first use, then reuses the cached object. putSettingBean writes a bean to storage and
 * setSettingBean replaces the cache; neither does the other's job. Gson maps fields directly, so
 * each JSON key is the field name as written, such as isCompanyAuto, and static fields are left
 * out.
 */
package com.brirafen.admin.db.bean;

import android.content.Context;

import com.brirafen.admin.utils.SpUtils;
import com.google.gson.Gson;

public class SettingBean {
    public static final String SETTTING_CONFIG = "setting_config";
    /**
     * Process-wide cache. It stays null until getInstance or setSettingBean assigns it, and
     * getSettingBean returns it as is.
     */
    private static SettingBean settingBean;
    /**
     * 是否允许 快递公司 自动识运单号
     */
    private boolean isCompanyAuto = true;

    /**
     * 是否 开启 快递公司语音播报
     */
    private boolean isCompanyVioce = false;

    /**
     * 新版只能开启保存
     * 是否 开启 保存扫运单图片
     */
    private boolean isSaveScanPicV3 = true;

    private boolean isScanPay = false;


    private boolean isWaiSongPhone = false;

    private boolean isGetinPhone = true;

    /**
     * 入库 是否 允许货号输入
     */
    private boolean isHuoHaoInput =true;

    /**
     * 出库 是否 使用相机拍照出库
     */
    private boolean isOutPackageCamera = false;

    /**
     * 是否 快速出库
     */
    private boolean isFastOutWareHouse =false;

    /**
     * 是否 开启 出库拍照上传
     */
    private boolean isOutPackagePhotoUp = false;

    private boolean isHuoHaoAgain = false;

    /**
     * 增值服务-快递打印
     */
    private boolean isPrintInput=false;

    /**
     * 快速取件-选择手机机型
     */
    private boolean isPhoneModel=false;

    /**
     * 等待派件：是否使用货架系统，不使用选择排序方式
     */
    private boolean isGoodsShelves;

    /**
     * Although marked deprecated, this is still an instance field, so it is saved and loaded with
     * the rest. Within this class only getScanMode reads it.
     */
    @Deprecated
    private int scanMode;

    private boolean isRealName = true;

    /**
     * Has no initializer, so it starts false, as isGoodsShelves does.
     */
    private boolean isNotRemindPrivacyPhoneSMSHint;



    /**
     * These three start true, so a stored string that lacks their keys leaves them on.
     */
    private boolean isFastInWarehouse = true;
    private boolean isMergeJDPackageShelf = true;
    private boolean isJDPackageCompulsoryArrival = true;

    /**
     * 是否必须正常流程到货
     */
    private boolean isMustArrivalByNormal=false;

    /**
     * Starts as an empty string rather than null, so a freshly built bean returns a non-null value
     * here.
     */
    private String shelfCodeScanRule = "";

    private boolean isAdvertEnable = true;

    private boolean isBatchUploadOrder = true;

    private boolean enableMultiplePackageMerge = false;

    private boolean enablePrivacyOrderDetect = true;
    /**
     * Gson builds the object through the implicit no-argument constructor, so field initializers
     * run first and any key missing from the stored JSON keeps its default. For example, a saved
     * string holding only isRealName false gives isRealName false but isCompanyAuto still true. A
     * malformed stored string makes fromJson throw, and nothing here catches it.
     */
    public static SettingBean getInstance(Context context) {
        if (settingBean == null) {
            String json = SpUtils.getString2(context, SettingBean.SETTTING_CONFIG, "");
            settingBean = new Gson().fromJson(json, SettingBean.class);
        }
        // This check is separate from the first so it also covers a stored string that parses to
        // null. It falls back to a bean with all defaults, which is cached but not written to
        // storage.
        if (settingBean == null)
            settingBean = new SettingBean();
        return settingBean;
    }

    public static SettingBean getSettingBean() {
        return settingBean;
    }

    /**
     * Only persists the bean; the cached instance is untouched. Pair it with setSettingBean when
     * the running app must see the change, or getInstance keeps returning the earlier cached
     * object.
     */
    public static void putSettingBean(Context context, SettingBean bean) {
        String json = new Gson().toJson(bean);
        SpUtils.putString(context, SETTTING_CONFIG, json);
    }

    /**
     * Only swaps the in-memory cache and saves nothing. The value is lost the next time
     * getInstance has to load from storage.
     */
    public static void setSettingBean(SettingBean settingBean) {
        SettingBean.settingBean = settingBean;
    }

    public int getScanMode() {
        return scanMode;
    }

    public String getShelfCodeScanRule() {
        return shelfCodeScanRule;
    }

    public boolean isAdvertEnable() {
        return isAdvertEnable;
    }

    public boolean isBatchUploadOrder() {
        return isBatchUploadOrder;
    }

    public boolean isCompanyAuto() {
        return isCompanyAuto;
    }

    public boolean isCompanyVioce() {
        return isCompanyVioce;
    }

    public boolean isEnableMultiplePackageMerge() {
        return enableMultiplePackageMerge;
    }

    public boolean isEnablePrivacyOrderDetect() {
        return enablePrivacyOrderDetect;
    }

    public boolean isFastInWarehouse() {
        return isFastInWarehouse;
    }

    public boolean isFastOutWareHouse() {
        return isFastOutWareHouse;
    }

    public boolean isGoodsShelves() {
        return isGoodsShelves;
    }

    public boolean isHuoHaoAgain() {
        return isHuoHaoAgain;
    }

    public boolean isHuoHaoInput() {
        return isHuoHaoInput;
    }

    public boolean isJDPackageCompulsoryArrival() {
        return isJDPackageCompulsoryArrival;
    }

    public boolean isMergeJDPackageShelf() {
        return isMergeJDPackageShelf;
    }

    public boolean isMustArrivalByNormal() {
        return isMustArrivalByNormal;
    }

    public boolean isNotRemindPrivacyPhoneSMSHint() {
        return isNotRemindPrivacyPhoneSMSHint;
    }

    public boolean isOutPackageCamera() {
        return isOutPackageCamera;
    }

    public boolean isOutPackagePhotoUp() {
        return isOutPackagePhotoUp;
    }

    public boolean isPhoneModel() {
        return isPhoneModel;
    }

    public boolean isPrintInput() {
        return isPrintInput;
    }

    public boolean isRealName() {
        return isRealName;
    }

    /**
     * Returns true whatever isSaveScanPicV3 holds. setSaveScanPic still changes that field, and
     * the field is still saved with the rest.
     */
    public boolean isSaveScanPic() {
        return true;
    }

    public boolean isScanPay() {
        return isScanPay;
    }

    public boolean isGetinPhone() { return isGetinPhone; }

    public void setGetinPhone(boolean getinPhone) { isGetinPhone = getinPhone; }

    public boolean isWaiSongPhone() {
        return isWaiSongPhone;
    }

    public void setAdvertEnable(boolean advertEnable) {
        isAdvertEnable = advertEnable;
    }

    public void setBatchUploadOrder(boolean batchUploadOrder) {
        isBatchUploadOrder = batchUploadOrder;
    }

    public void setCompanyAuto(boolean companyAuto) {
        isCompanyAuto = companyAuto;
    }

    public void setCompanyVioce(boolean companyVioce) {
        isCompanyVioce = companyVioce;
    }

    public void setEnableMultiplePackageMerge(boolean enableMultiplePackageMerge) {
        this.enableMultiplePackageMerge = enableMultiplePackageMerge;
    }

    public void setEnablePrivacyOrderDetect(boolean enablePrivacyOrderDetect) {
        this.enablePrivacyOrderDetect = enablePrivacyOrderDetect;
    }

    public void setFastInWarehouse(boolean fastInWarehouse) {
        isFastInWarehouse = fastInWarehouse;
    }

    public void setFastOutWareHouse(boolean fastOutWareHouse) {
        isFastOutWareHouse = fastOutWareHouse;
    }

    public void setGoodsShelves(boolean goodsShelves) {
        isGoodsShelves = goodsShelves;
    }

    public void setHuoHaoAgain(boolean huoHaoAgain) {
        isHuoHaoAgain = huoHaoAgain;
    }

    public void setHuoHaoInput(boolean huoHaoInput) {
        isHuoHaoInput = huoHaoInput;
    }

    public void setJDPackageCompulsoryArrival(boolean JDPackageCompulsoryArrival) {
        isJDPackageCompulsoryArrival = JDPackageCompulsoryArrival;
    }

    public void setMergeJDPackageShelf(boolean mergeJDPackageShelf) {
        isMergeJDPackageShelf = mergeJDPackageShelf;
    }

    public void setMustArrivalByNormal(boolean mustArrivalByNormal) {
        isMustArrivalByNormal = mustArrivalByNormal;
    }

    public void setNotRemindPrivacyPhoneSMSHint(boolean notRemindPrivacyPhoneSMSHint) {
        isNotRemindPrivacyPhoneSMSHint = notRemindPrivacyPhoneSMSHint;
    }

    public void setOutPackageCamera(boolean outPackageCamera) {
        isOutPackageCamera = outPackageCamera;
    }

    public void setOutPackagePhotoUp(boolean outPackagePhotoUp) {
        isOutPackagePhotoUp = outPackagePhotoUp;
    }

    public void setPhoneModel(boolean phoneModel) {
        isPhoneModel = phoneModel;
    }

    public void setPrintInput(boolean printInput) {
        isPrintInput = printInput;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public void setSaveScanPic(boolean saveScanPicV3) {
        isSaveScanPicV3 = saveScanPicV3;
    }

    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    public void setScanPay(boolean scanPay) {
        isScanPay = scanPay;
    }

    public void setShelfCodeScanRule(String shelfCodeScanRule) {
        this.shelfCodeScanRule = shelfCodeScanRule;
    }

    public void setWaiSongPhone(boolean waiSongPhone) {
        isWaiSongPhone = waiSongPhone;
    }
}
