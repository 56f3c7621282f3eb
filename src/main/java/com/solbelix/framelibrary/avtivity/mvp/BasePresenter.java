/*
 * Presenter base that holds its view only through a weak reference, so the presenter does not keep
 * a finished activity reachable. It owns one model, created in the constructor and freed by
 * releaseModel.
 */
package com.solbelix.framelibrary.avtivity.mvp;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends MvpView, M extends Releasable> implements Presenter<V>
{
    protected Context context;
    private Reference<V> viewRef;

    private M model;


    public abstract M createModel();

    public BasePresenter(Context context)
    {
        this.context = context;
        // createModel runs inside this constructor, before subclass field initialisers, so it must
        // not rely on subclass fields.
        model = createModel();
    }

    protected Context getMContext() { return context; }


    @Override
    public void attachView(V view)
    {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public boolean isViewAttached()
    {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void releaseModel()
    {
        if (model != null)
        {
            //释放缓存数据
            model.release();
            // Clearing the field makes repeated calls harmless and makes hasModel report false
            // afterwards.
            model = null;
        }
    }

    public M getModel()
    {
        return model;
    }

    public V getView()
    {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean hasModel()
    {
        return model != null;
    }

    @Override
    public void detachView()
    {
        if (viewRef != null)
        {
            viewRef.clear();
            viewRef = null;
        }
    }
}
