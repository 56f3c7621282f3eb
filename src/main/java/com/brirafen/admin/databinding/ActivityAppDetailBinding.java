/*
 * Exposes ten views of the activity_app_detail layout as public final fields and offers static
 * helpers to bind or inflate that layout. There are three entry points: bind attaches to a view
 * tree that already exists, inflate with a parent can attach the new tree to it, and inflate with
 * only an inflater builds a detached tree. Each public helper supplies the default binding
 * component and forwards to a deprecated overload, which calls the binding library with this
 * layout's id and casts the result. A concrete subclass must call the protected constructor with
 * the views in the listed order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityAppDetailBinding extends ViewDataBinding {

    public static ActivityAppDetailBinding bind(View view) {
        // The default component comes from DataBindingUtil and applies across the app unless a
        // caller passes its own.
        return ActivityAppDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ActivityAppDetailBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppDetailBinding bind(View view, Object component) {
        // The cast holds only when the library's mapper returns this class, or a subclass of it,
        // for the activity_app_detail id.
        return (ActivityAppDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_app_detail);
    }

    @Deprecated
    public static ActivityAppDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The parent may be null; when attachToParent is false, the parent is only used to build
        // layout parameters.
        return (ActivityAppDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_detail, parent, attachToParent, component);
    }

    public static ActivityAppDetailBinding inflate(LayoutInflater inflater) {
        // This skips the parent argument entirely, so the returned root has no layout parameters
        // from a container.
        return ActivityAppDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Passing null and false means the caller owns the task of attaching the root view.
        return (ActivityAppDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_detail, null, false, component);
    }

    /**
     * The card, layouts, text views and image below are fixed for the binding's lifetime; they
     * hold views and no data.
     */
    public final CardView appDetailCardview;
    public final RelativeLayout appDetailCheckVersion;
    public final RelativeLayout appDetailComplaint;
    /**
     * appDetailUpdate and appDetailVersion are TextViews, while the other appDetail fields except
     * the card are RelativeLayouts.
     */
    public final TextView appDetailUpdate;
    public final RelativeLayout appDetailUpdateLog;
    public final TextView appDetailVersion;
    /**
     * The single ImageView in this layout.
     */
    public final ImageView ivQrCode;
    public final RelativeLayout privacyPolicy;
    public final RelativeLayout privacySettings;
    public final RelativeLayout serviceAgreement;

    /**
     * Parameters arrive in the same order as the fields are declared, so a subclass must pass each
     * view in that position or its cast will fail at run time.
     */
    protected ActivityAppDetailBinding(Object component, View root, int localFieldCount, CardView appDetailCardview, RelativeLayout appDetailCheckVersion, RelativeLayout appDetailComplaint, TextView appDetailUpdate, RelativeLayout appDetailUpdateLog, TextView appDetailVersion, ImageView ivQrCode, RelativeLayout privacyPolicy, RelativeLayout privacySettings, RelativeLayout serviceAgreement) {
        // The superclass stores the root view and the observable field count before any view field
        // is assigned.
        super(component, root, localFieldCount);
        this.appDetailCardview = appDetailCardview;
        this.appDetailCheckVersion = appDetailCheckVersion;
        this.appDetailComplaint = appDetailComplaint;
        this.appDetailUpdate = appDetailUpdate;
        this.appDetailUpdateLog = appDetailUpdateLog;
        this.appDetailVersion = appDetailVersion;
        this.ivQrCode = ivQrCode;
        this.privacyPolicy = privacyPolicy;
        this.privacySettings = privacySettings;
        this.serviceAgreement = serviceAgreement;
    }
}
