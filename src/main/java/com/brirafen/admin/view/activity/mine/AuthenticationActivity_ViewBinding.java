/*
 * Binds AuthenticationActivity's views: two page containers, name and ID-card inputs, three
 * images, a title and six clickable views are stored in its fields. Every clickable view (the next
 * and submit buttons, three main rows and the back icon) sends its tap to the one method
 * BtnOnClick, so that method must branch on view id. Each clickable view is also kept in a private
 * field here, used only to detach its listener in unbind. unbind clears the fields, then the
 * listeners, then defers to the base binding.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private AuthenticationActivity target;

    /**
     * One View per click target, kept so unbind can remove the listener even after the typed
     * fields on the activity are nulled.
     */
    private View nextView;
    private View mainOneView;
    private View mainTwoView;
    private View mainThreeView;
    private View submitView;
    private View backView;

    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.pageOne = Utils.findRequiredViewAsType(source, R.id.authentication_page_one, "field 'pageOne'", LinearLayout.class);
        target.pageTwo = Utils.findRequiredViewAsType(source, R.id.authentication_page_two, "field 'pageTwo'", LinearLayout.class);
        target.authenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'authenticationName'", EditText.class);
        target.authenticationIdcard = Utils.findRequiredViewAsType(source, R.id.authentication_idcard, "field 'authenticationIdcard'", EditText.class);

        // The view is fetched once, and castView checks that it is a Button before it is stored.
        // The same View object also receives the listener.
        view = Utils.findRequiredView(source, R.id.authentication_next, "field 'authenticationNext' and method 'BtnOnClick'");
        target.authenticationNext = Utils.castView(view, R.id.authentication_next, "field 'authenticationNext'", Button.class);
        nextView = view;
        // Debouncing drops a second tap that arrives before the first has been dispatched, which
        // keeps a double tap on next or submit from calling BtnOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        // The three images get no listener here, while the main rows bound below do.
        target.authenticationImgOne = Utils.findRequiredViewAsType(source, R.id.authentication_img_one, "field 'authenticationImgOne'", ImageView.class);
        target.authenticationImgTwo = Utils.findRequiredViewAsType(source, R.id.authentication_img_two, "field 'authenticationImgTwo'", ImageView.class);
        target.authenticationImgThree = Utils.findRequiredViewAsType(source, R.id.authentication_img_three, "field 'authenticationImgThree'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.authentication_submit, "field 'authenticationSubmit' and method 'BtnOnClick'");
        target.authenticationSubmit = Utils.castView(view, R.id.authentication_submit, "field 'authenticationSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        // The main rows are cast to LinearLayout, so changing them to another layout class in XML
        // makes castView throw.
        view = Utils.findRequiredView(source, R.id.authentication_main_one, "field 'authenticationMainOne' and method 'BtnOnClick'");
        target.authenticationMainOne = Utils.castView(view, R.id.authentication_main_one, "field 'authenticationMainOne'", LinearLayout.class);
        mainOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.authentication_main_two, "field 'authenticationMainTwo' and method 'BtnOnClick'");
        target.authenticationMainTwo = Utils.castView(view, R.id.authentication_main_two, "field 'authenticationMainTwo'", LinearLayout.class);
        mainTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.authentication_main_three, "field 'authenticationMainThree' and method 'BtnOnClick'");
        target.authenticationMainThree = Utils.castView(view, R.id.authentication_main_three, "field 'authenticationMainThree'", LinearLayout.class);
        mainThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        // The back icon is routed to BtnOnClick like every other target, so BtnOnClick decides
        // what a tap on it does.
        view = Utils.findRequiredView(source, R.id.iv_authentication_back, "field 'ivBack' and method 'BtnOnClick'");
        target.ivBack = Utils.castView(view, R.id.iv_authentication_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BtnOnClick(v);
            }
        });

        // The title is bound last and has no listener, so it has no private View field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // Throws on a second call, so unbind must run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageOne = null;
        target.pageTwo = null;
        target.authenticationName = null;
        target.authenticationIdcard = null;
        target.authenticationNext = null;
        target.authenticationImgOne = null;
        target.authenticationImgTwo = null;
        target.authenticationImgThree = null;
        target.authenticationSubmit = null;
        target.authenticationMainOne = null;
        target.authenticationMainTwo = null;
        target.authenticationMainThree = null;
        target.ivBack = null;
        target.tvTitle = null;

        // Clearing each listener drops its anonymous class and the activity reference it captured,
        // and the View fields are then nulled too.
        nextView.setOnClickListener(null);
        nextView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        mainOneView.setOnClickListener(null);
        mainOneView = null;
        mainTwoView.setOnClickListener(null);
        mainTwoView = null;
        mainThreeView.setOnClickListener(null);
        mainThreeView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base binding is released last, the reverse of the constructor, where it was set up
        // first.
        super.unbind();
    }
}
