/*
 * Holds the handles to the system message info screen's views and supplies static factories that
 * bind or inflate R.layout.activity_system_message_info. The views include a RecyclerView, two
 * Buttons, several TextViews and ImageViews, and three page containers, one a LinearLayout and two
 * NestedScrollViews. A concrete subclass finds these views and passes them to the protected
 * constructor, which stores each one in a public final field. The factories without a component
 * argument use DataBindingUtil.getDefaultComponent() and delegate to their deprecated overloads,
 * which call into ViewDataBinding and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivitySystemMessageInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final Button smiButtonRight;
    @NonNull
    public final TextView smiContent;
    @NonNull
    public final ImageView smiIcon;
    @NonNull
    public final ImageView smiIconTwo;
    @NonNull
    public final TextView smiMoney;
    @NonNull
    public final TextView smiName;
    @NonNull
    public final TextView smiNameTwo;
    /**
     * smiPageOne is a LinearLayout, while smiPageTwo and smiPageThree are NestedScrollViews, so
     * code that treats them the same can only rely on their common View and ViewGroup methods.
     */
    @NonNull
    public final LinearLayout smiPageOne;
    @NonNull
    public final NestedScrollView smiPageThree;
    @NonNull
    public final NestedScrollView smiPageTwo;
    @NonNull
    public final TextView smiState;
    @NonNull
    public final TextView smiTime;
    @NonNull
    public final Button smiUpdateState;
    @NonNull
    public final TextView tvNotice;

    /**
     * The fifteen view parameters are in the same order as the fields, so a subclass has to pass
     * them in this exact sequence. Swapping two arguments of the same type, such as two TextViews,
     * compiles but wires the wrong views.
     */
    protected ActivitySystemMessageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rv, Button smiButtonRight, TextView smiContent, ImageView smiIcon
            , ImageView smiIconTwo, TextView smiMoney, TextView smiName, TextView smiNameTwo
            , LinearLayout smiPageOne, NestedScrollView smiPageThree, NestedScrollView smiPageTwo
            , TextView smiState, TextView smiTime, Button smiUpdateState, TextView tvNotice) {
        // ViewDataBinding receives the component, the root and the number of observable fields to
        // track before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.smiButtonRight = smiButtonRight;
        this.smiContent = smiContent;
        this.smiIcon = smiIcon;
        this.smiIconTwo = smiIconTwo;
        this.smiMoney = smiMoney;
        this.smiName = smiName;
        this.smiNameTwo = smiNameTwo;
        this.smiPageOne = smiPageOne;
        this.smiPageThree = smiPageThree;
        this.smiPageTwo = smiPageTwo;
        this.smiState = smiState;
        this.smiTime = smiTime;
        this.smiUpdateState = smiUpdateState;
        this.tvNotice = tvNotice;
    }

    public static ActivitySystemMessageInfoBinding bind(View view) {
        // The view must already be inflated from this layout; bind does not inflate anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemMessageInfoBinding bind(View view, Object component) {
        // The cast to this type relies on ViewDataBinding producing the binding class for this
        // layout id.
        return (ActivitySystemMessageInfoBinding) bind(component, view, R.layout.activity_system_message_info);
    }

    public static ActivitySystemMessageInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemMessageInfoBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot set to false returns a detached root, which the caller
        // must attach.
        return (ActivitySystemMessageInfoBinding) inflateInternal(inflater, R.layout.activity_system_message_info, null, false, component);
    }

    public static ActivitySystemMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySystemMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root gives layout parameters to the inflated root; attachToRoot decides whether the tree
        // is also added to it.
        return (ActivitySystemMessageInfoBinding) inflateInternal(inflater, R.layout.activity_system_message_info, root, attachToRoot, component);
    }
}
