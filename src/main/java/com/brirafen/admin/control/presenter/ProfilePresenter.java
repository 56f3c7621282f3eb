/*
 * Gives the profile screen the logged-in user and a fixed list of menu rows. loadOrders reads the
 * current UserInfo from the application and shows it. clearOrders builds five IconItem rows and
 * hands them to the view in one call. createModel returns a StubApiModel, and neither method here
 * uses the model.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.entity.UserInfo;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.express.contract.ExpressModel;
import app.express.contract.IconView;
import app.express.contract.OrderPresenter;
import app.data.repo.StubApiModel;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenter extends BasePresenter<IconView, ExpressModel> implements OrderPresenter<IconView> {

    public ProfilePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadOrders() {
        // The user may be null and is passed to the view unchanged.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (getView() != null) {
            getView().showUserInfo(userInfo);
        }
    }

    @Override
    public ExpressModel createModel() {
        return new StubApiModel(context);
    }

    @Override
    public void clearOrders() {
        // Rows are added in the order the view receives them: company, user type, phone, address,
        // password.
        List<IconItem> iconItems = new ArrayList<>();
        //公司名称
        IconItem companyItem = new IconItem();
        companyItem.setIcon(R.drawable.icon_new_company);
        // The first three rows set the arrow to false; the address and password rows set it to
        // true.
        companyItem.setArrow(false);
        companyItem.setKey("公司名称");
        iconItems.add(companyItem);
        //用户类型
        IconItem userType = new IconItem();
        userType.setIcon(R.drawable.icon_new_user_type);
        userType.setArrow(false);
        userType.setKey("用户类型");
        iconItems.add(userType);
        //手机号码
        IconItem phoneNumber = new IconItem();
        phoneNumber.setIcon(R.drawable.icon_new_phone);
        phoneNumber.setArrow(false);
        phoneNumber.setKey("手机号码");
        iconItems.add(phoneNumber);
        //操作员地址
        IconItem operatorAddress = new IconItem();
        operatorAddress.setIcon(R.drawable.icon_new_address);
        operatorAddress.setArrow(true);
        operatorAddress.setKey("操作员地址");
        iconItems.add(operatorAddress);
        //密码修改
        IconItem passwordItem = new IconItem();
        passwordItem.setIcon(R.drawable.icon_new_password);
        passwordItem.setArrow(true);
        passwordItem.setKey("密码修改");
        // The password row is the only one given a preset value.
        passwordItem.setValue("修改");
        iconItems.add(passwordItem);
        // Needs an attached view, since getView() is not checked here as it is in loadOrders.
        getView().showIcons(iconItems);
    }
}
