/*
 * Holds the three views of the fragment_message layout, a FrameLayout, a ViewPager and a
 * SlidingTabLayout, and provides static inflate and bind entry points through the data binding
 * library.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  public final FrameLayout mainFragment;

  public final ViewPager mainFragmentContainer;

  public final SlidingTabLayout stlMessage;

  /**
   * Fields are set in parameter order; the subclass passes them from mapped slots 1 to 3 and gives
   * 0 for the observed field count.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mainFragment, ViewPager mainFragmentContainer, SlidingTabLayout stlMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragment = mainFragment;
    this.mainFragmentContainer = mainFragmentContainer;
    this.stlMessage = stlMessage;
  }

  public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root view returned by this overload has no parent; attach binding.getRoot() to a container
   * before it can be shown.
   */
  public static FragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view inflated from fragment_message; the layout id lets the library choose
   * the binding class.
   */
  public static FragmentMessageBinding bind(View view) {
    return (FragmentMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message);
  }
}
