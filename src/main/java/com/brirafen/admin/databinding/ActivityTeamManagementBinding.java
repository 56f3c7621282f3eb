/*
 * Holds the handles to the team management screen's views: a FrameLayout named llAddTeam, a
 * RecyclerView and a SmartRefreshLayout. It also supplies static factories that bind an existing
 * view or inflate R.layout.activity_team_management. A concrete subclass locates the views and
 * passes them to the protected constructor, which keeps them in public final fields. Each factory
 * without a component argument fills in the default component and delegates to its deprecated
 * overload.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTeamManagementBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout llAddTeam;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass must pass the views in parameter order: llAddTeam, then recyclerView, then
     * refreshLayout.
     */
    protected ActivityTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout llAddTeam, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAddTeam = llAddTeam;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityTeamManagementBinding bind(View view) {
        // The view must already be inflated from this layout, because bind only attaches to an
        // existing tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamManagementBinding bind(View view, Object component) {
        return (ActivityTeamManagementBinding) bind(component, view, R.layout.activity_team_management);
    }

    public static ActivityTeamManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamManagementBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot set to false, the caller receives an unattached root
        // that it has to add itself.
        return (ActivityTeamManagementBinding) inflateInternal(inflater, R.layout.activity_team_management, null, false, component);
    }

    public static ActivityTeamManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root supplies layout parameters; the tree is added to root only when attachToRoot is
        // true.
        return (ActivityTeamManagementBinding) inflateInternal(inflater, R.layout.activity_team_management, root, attachToRoot, component);
    }
}
