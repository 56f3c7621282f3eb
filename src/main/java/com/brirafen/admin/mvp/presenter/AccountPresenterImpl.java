/*
 * loadUserInfo builds five IconItem rows from fixed icons and labels and sends them to the view.
 * loadAccountStatus then sends the signed-in user's UserInfo, taken from the MyApplication
 * singleton. Both send nothing when view() returns null.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.mvp.contract.account.AccountPresenter;
import com.brirafen.admin.mvp.contract.account.AccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the account screen in the order the screen reads them: verification status, company,
 * account type, mobile, password change. The values come from the signed-in user.
 */
public class AccountPresenterImpl extends AccountPresenter<AccountView> {

    public AccountPresenterImpl(Context context) {
        super(context);
    }

    /**
     * Also reached through AccountPresenter.loadIconItems.
     */
    @Override
    public void loadUserInfo() {
        List<IconItem> items = new ArrayList<>();
        // arrow is true only for this row and the password row.
        items.add(item(R.drawable.auth_success, "实名认证", null, true));
        items.add(item(R.drawable.icon_new_company, "公司名称", null, false));
        items.add(item(R.drawable.icon_new_user_type, "用户类型", null, false));
        items.add(item(R.drawable.icon_new_phone, "手机号码", null, false));
        // The only row built with a value; the other four pass null.
        items.add(item(R.drawable.icon_new_password, "密码修改", "修改", true));
        // view() is called again on the next line, so this check must come first or a missing view
        // throws NullPointerException.
        if (view() != null) {
            view().showIconItems(items);
        }
    }

    /**
     * Also reached through AccountPresenter.onIconItemsLoaded. The UserInfo is read from
     * MyApplication on each call, not kept here.
     */
    @Override
    public void loadAccountStatus() {
        if (view() != null) {
            view().showUserInfo(MyApplication.getInstance().getUserInfo());
        }
    }

    /**
     * Fills a new IconItem through its setters; a null value is stored as given.
     */
    private static IconItem item(int icon, String key, String value, boolean arrow) {
        IconItem item = new IconItem();
        item.setIcon(icon);
        item.setKey(key);
        item.setValue(value);
        item.setArrow(arrow);
        return item;
    }
}
