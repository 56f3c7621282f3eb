/*
 * Wires a CaptureActivity's view fields and click handling to a layout root. The constructor looks
 * up four required views by id and stores them into the target's fields. It also attaches a
 * debounced listener to two image views, and each listener forwards taps to the target's
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind can succeed only once per binding.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CaptureActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CaptureActivity target;

    /**
     * Kept apart from the target's fields so the listeners can still be removed after those fields
     * are nulled in unbind.
     */
    private View openLightView;
    private View ivBack2View;

    @UiThread
    public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for both clickable lookups: each view is found as a plain View and then cast, so
        // a failure message names both the field and the method.
        View view;
        target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onViewClicked'");
        target.openLight = Utils.castView(view, R.id.open_light, "field 'openLight'", ImageView.class);
        openLightView = view;
        // Both listeners pass the clicked view itself, so onViewClicked has to tell the two
        // buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        ivBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // A second call throws, because the first call has already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMyContainer = null;
        target.openLight = null;
        target.activitySecond = null;
        target.ivBack2 = null;

        // Listeners are detached from the stored views so they no longer reach the target after
        // unbinding; the superclass is unbound last.
        openLightView.setOnClickListener(null);
        openLightView = null;
        ivBack2View.setOnClickListener(null);
        ivBack2View = null;

        super.unbind();
    }
}
