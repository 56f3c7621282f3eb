/*
 * Binds the view_auto_hide layout to an object holding its root view and the ImageView
 * switchScreenView. inflate attaches the layout to the given parent and then binds from that
 * parent, so the parent, not the inflated layout, becomes the root. bind finds the image by id and
 * throws NullPointerException naming the resource when it is absent.
 */
package com.hikvision.hatom.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIds;
import app.video.player.resource.generated.ResourceLayouts;

public final class ViewAutoHideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView switchScreenView;

  private ViewAutoHideBinding(@NonNull View rootView, @NonNull ImageView switchScreenView) {
    this.rootView = rootView;
    this.switchScreenView = switchScreenView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoHideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views are added to it, so the returned view is not
    // needed and bind searches the parent instead.
    inflater.inflate(ResourceLayouts.view_auto_hide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAutoHideBinding bind(@NonNull View rootView) {
    // Each lookup records the id that failed, so the exception below can name it.
    int id;
    missingId: {
      ImageView switchScreenView = rootView.findViewById(ResourceIds.switch_screen_view);
      if (switchScreenView == null) {
        id = ResourceIds.switch_screen_view;
        break missingId;
      }

      return new ViewAutoHideBinding((View) rootView, switchScreenView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
