/*
 * Ties a presenter to the fragment lifecycle: onAttach stores the host context and activity,
 * onCreate and onDestroy bracket the presenter, and onCreateView takes the subclass's content
 * view. getPresenter is null before onCreate or whenever createPresenter returned null, and the
 * field still holds the released presenter after onDestroy.
 */
package com.solbelix.framelibrary.avtivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * Fragment side of BaseMvpActivity: the presenter is created in onCreate (the host activity is
 * known by then) with this fragment as its view, and detached and released in onDestroy.
 */
public abstract class BaseFrameFragment<V extends MvpView, P extends Presenter<V>> extends Fragment implements MvpView {
    /**
     * Both are set in onAttach, so they are null until the fragment is first attached.
     */
    protected Activity mActivity;
    protected Context mContext;
    /** The name most fragments read mContext under. */
    protected Context context;
    private P presenter;

    public abstract P createPresenter();

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so nothing here verifies that the subclass implements V.
            presenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because createPresenter may return null.
        if (presenter != null) {
            presenter.detachView();
            presenter.releaseModel();
        }
    }

    /**
     * Empty, so messages and hideLoading calls are dropped unless a subclass overrides them.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideLoading() {
    }
}
