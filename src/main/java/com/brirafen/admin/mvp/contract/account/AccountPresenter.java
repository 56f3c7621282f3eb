package com.brirafen.admin.mvp.contract.account;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/** First the rows (loadUserInfo), then, once they are shown, the user's values for them (loadAccountStatus). */
public abstract class AccountPresenter<V extends AccountView> extends BasePresenter {

    public AccountPresenter(Context context) {
        super(context);
    }

    public abstract void loadUserInfo();

    public abstract void loadAccountStatus();

    public void loadIconItems() {
        loadUserInfo();
    }

    public void onIconItemsLoaded() {
        loadAccountStatus();
    }

    @SuppressWarnings("unchecked")
    protected V view() {
        return (V) getView();
    }
}
