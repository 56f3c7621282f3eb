/*
 * Lifecycle a view host drives: attach on creation, then detach and release on destruction.
 */
package com.solbelix.framelibrary.avtivity.mvp;

public interface Presenter<V extends MvpView>
{
    void attachView(V view);

    boolean isViewAttached();

    void detachView();

    void releaseModel();
}
