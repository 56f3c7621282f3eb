package com.brirafen.admin.mvp.contract.account;

import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.entity.UserInfo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

/** The account screen: the signed-in user and the rows of its details. */
public interface AccountView extends MvpView {
    void showUserInfo(UserInfo userInfo);

    void showIconItems(List<IconItem> iconItems);
}
