/*
 * Express company record used as a picker option: it carries the company id and name, a logo URL,
 * sign, arrival-pay, report and fee settings, an optional display order and a courier balance, and
 * the picker text it shows is the express name. Besides these values it holds two flags, isSelect
 * and isEdit, that start false and change only through their setters.
 */
package com.brirafen.admin.db.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

public class ExpressCompany implements IPickerViewData {

    /**
     * Boxed Long, so it stays null until setId is called.
     */
    private Long id;
    /**
     * 快递公司id
     */
    private String ExpressId;

    /**
     * 快递名称
     */
    private String ExpressName;

    /**
     * Letters string kept as given; nothing in this class derives it from the name.
     */
    private String letters;

    /**
     * 是否为面单
     */
    private boolean isFaceSheet;
    /**
     * logo
     */
    private String LogoUrl;

    /**
     * 有效期时长
     */
    private int ReplaceSignTime;

    /**
     * 签收凭据状态
     */
    private int ReplaceSignStatus;

    /**
     * 是否绑定该快递的物流账号
     */
    private boolean IsBindCourier;

    /**
     * 是否支持签收图片上传
     */
    private boolean IsSupportSign;

    /**
     * 到付配置
     */
    private int ArrivalType;

    /**
     * 是否提示余额不足
     */
    private boolean IsTipsCourierBalanceInsufficient;

    /**
     * 上报状态
     */
    private int ReportStatus;
    /**
     * 排序
     */
    private Long DisplayOrder = null;
    /**
     * 类型
     */
    private int Category = 0;

    /**
     * 是否关闭京东单号同步
     */
    private boolean IsClosedJDSync;

    /**
     * 发件费
     */
    private float SendFee;

    /**
     * 是否开启发件费限制
     */
    private boolean IsSendFeeLimit;
    private boolean IsDocking;

    /**
     * 物流余额
     */
    private String CourierBalance;


    /**
     * Selection flag held on the item itself, starting false.
     */
    private boolean isSelect = false;

    /**
     * Edit flag, starting false and independent of isSelect.
     */
    private boolean isEdit = false;

    /**
     * The only constructor takes no arguments; every field starts at its default and is filled
     * through setters.
     */
    public ExpressCompany() {
    }

    public int getArrivalType() {
        return ArrivalType;
    }

    public void setArrivalType(int arrivalType) {
        ArrivalType = arrivalType;
    }

    /**
     * Category defaults to 0 when never set.
     */
    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    /**
     * Balance is kept as a string exactly as set, not as a number.
     */
    public String getCourierBalance() {
        return CourierBalance;
    }

    public void setCourierBalance(String courierBalance) {
        CourierBalance = courierBalance;
    }

    /**
     * Returns null when no order was set, so callers that sort on it or unbox it to long must
     * handle null first.
     */
    public Long getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(Long displayOrder) {
        DisplayOrder = displayOrder;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getExpressId() {
        return ExpressId;
    }

    public void setExpressId(String expressId) {
        ExpressId = expressId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public boolean isFaceSheet() {
        return isFaceSheet;
    }

    public void setFaceSheet(boolean faceSheet) {
        isFaceSheet = faceSheet;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public int getReplaceSignStatus() {
        return ReplaceSignStatus;
    }

    public void setReplaceSignStatus(int replaceSignStatus) {
        ReplaceSignStatus = replaceSignStatus;
    }

    /**
     * Validity duration as a plain int; the unit is not fixed by this class.
     */
    public int getReplaceSignTime() {
        return ReplaceSignTime;
    }

    public void setReplaceSignTime(int replaceSignTime) {
        ReplaceSignTime = replaceSignTime;
    }

    /**
     * Report status as an int, 0 until set.
     */
    public int getReportStatus() {
        return ReportStatus;
    }

    public void setReportStatus(int reportStatus) {
        ReportStatus = reportStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the express name for this entry; a null name gives null text.
        return getExpressName();
    }

    /**
     * Like the other boolean flags here, it is false until its setter is called.
     */
    public boolean isBindCourier() {
        return IsBindCourier;
    }

    public void setBindCourier(boolean bindCourier) {
        IsBindCourier = bindCourier;
    }

    public boolean isSupportSign() {
        return IsSupportSign;
    }

    public void setSupportSign(boolean supportSign) {
        IsSupportSign = supportSign;
    }

    public boolean isTipsCourierBalanceInsufficient() {
        return IsTipsCourierBalanceInsufficient;
    }

    public void setTipsCourierBalanceInsufficient(boolean tipsCourierBalanceInsufficient) {
        IsTipsCourierBalanceInsufficient = tipsCourierBalanceInsufficient;
    }

    public boolean isClosedJDSync() {
        return IsClosedJDSync;
    }

    public void setClosedJDSync(boolean closedJDSync) {
        IsClosedJDSync = closedJDSync;
    }

    /**
     * Fee as a float, 0 until set.
     */
    public float getSendFee() {
        return SendFee;
    }

    public void setSendFee(float sendFee) {
        SendFee = sendFee;
    }

    public boolean isDocking() {
        return IsDocking;
    }

    public boolean isSendFeeLimit() {
        return IsSendFeeLimit;
    }

    public void setSendFeeLimit(boolean sendFeeLimit) {
        IsSendFeeLimit = sendFeeLimit;
    }
}
