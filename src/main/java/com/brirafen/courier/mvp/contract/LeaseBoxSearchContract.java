package com.brirafen.courier.mvp.contract;

/** The lease-box search: the lockers list narrowed to the text typed. */
public interface LeaseBoxSearchContract {

    interface IView extends LeaseBoxSelectContract.IView {
        String getSearchText();
    }

    interface IPresenter<V extends IView> extends LeaseBoxSelectContract.IPresenter<V> {
    }
}
