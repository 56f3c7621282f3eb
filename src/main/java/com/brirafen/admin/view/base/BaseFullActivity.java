/*
 * Base activity for full-screen MVP pages whose layout has a toolbar and a progress area.
 * BaseFullActivity_ViewBinding fills the bound views, and onDestroy clears them.
 */
package com.brirafen.admin.view.base;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.brirafen.admin.R;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

public abstract class BaseFullActivity<V extends BaseView, P extends BasePresenter<V, ?>> extends BaseMvpActivity<V, P> {
    /**
     * Package-private so the generated binding class in this package can assign it directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbarTitleLayout;
    @BindView(R.id.fullBase_progressText)
    TextView fullBaseProgressText;
    @BindView(R.id.fullBase_progressParent)
    LinearLayout fullBaseProgressParent;
    private Unbinder unbinder;

    @Override
    public void setTitle(@StringRes int resId) {
        // Puts the title on the toolbar instead of the default window title; the toolbar must
        // already be bound.
        toolbarTitleLayout.setTitle(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
