/*
 * Describes one express company entry for display and selection: a name, price, background colour,
 * type text and four boolean flags. It also declares two int type constants. The constants are
 * separate from the String type field, and nothing here converts between them. All four flags
 * start false and change only through their setters.
 */
package com.brirafen.admin.db.bean;

public class ExpressCompanyBean {

    // 派件
    public static final int TYPE_PAIJIAN = 0;
    // 寄件
    public static final int TYPE_JIJIAN = 1;

    private String expressName;// 公司名
    /**
     * The price is a float, so a value such as 12.5 is exact but 0.1 is stored only approximately.
     */
    private float expressPrice;// 公司派件费
    private String backgroundColor;// 公司logo背景颜色
    /**
     * type is a String while the constants above are ints, so comparing them needs a conversion;
     * for example String.valueOf(TYPE_JIJIAN) gives "1".
     */
    private String type;// 公司类型
    private boolean isdock = false;// 是否为对接
    private boolean isElectron = false;// 是否支持电子面单
    private boolean isSelect = false;
    private boolean isEdit = false;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getExpressName() {
        return expressName;
    }

    public float getExpressPrice() {
        return expressPrice;
    }

    public String getType() {
        return type;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isElectron() {
        return isElectron;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isdock() {
        return isdock;
    }

    public void setBackgroundColor(String _backgroundColor) {
        this.backgroundColor = _backgroundColor;
    }

    /**
     * Here the parameter has the same name as the field, so the this. prefix is required; without
     * it the parameter would be assigned to itself and the field would stay false.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setElectron(boolean isElectron) {
        this.isElectron = isElectron;
    }

    public void setExpressName(String _expressName) {
        this.expressName = _expressName;
    }

    public void setExpressPrice(float _expressPrice) {
        this.expressPrice = _expressPrice;
    }

    public void setIsdock(boolean _isdock) {
        this.isdock = _isdock;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setType(String _type) {
        this.type = _type;
    }
}
