package com.brirafen.courier.mvp.contract.lease;

import com.brirafen.courier.bean.BoxInfoBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

/** The cell picker of one smart box group: paramOne is the group id, paramTwo the device id. */
public interface LeaseBoxView extends MvpView {
    void onLoadStart();

    void onLoadEnd();

    String getParamOne();

    String getParamTwo();

    void onBoxInfoLoaded(List<BoxInfoBean> list);
}
