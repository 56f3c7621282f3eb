package com.brirafen.admin.utils;

import com.brirafen.admin.db.bean.BagInformationBean;

/** A waybill with more than one package: the screens ask about its other packages before storing it. */
public class BagUtils {

    public static boolean isMultiBag(BagInformationBean bean) {
        return bean != null && bean.getAllbagQuatity() > 1;
    }

    public static boolean needShowBagDialog(BagInformationBean bean) { return isMultiBag(bean); }
    public static boolean isBagDialogNeeded(BagInformationBean bean) { return isMultiBag(bean); }
    public static boolean needBagDialog(BagInformationBean bean) { return isMultiBag(bean); }
    public static boolean needsBagConfirm(BagInformationBean bean) { return isMultiBag(bean); }
    public static boolean isBagValid(BagInformationBean bean) { return isMultiBag(bean); }
    public static boolean isBagReady(BagInformationBean bean) { return isMultiBag(bean); }
}
