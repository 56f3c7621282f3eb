package com.brirafen.courier.mvp.contract.lease;

import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface LeaseBoxPresenter<V extends LeaseBoxView> extends Presenter<V> {
    /** Loads the cells of the view's device. */
    void loadBoxes();
}
