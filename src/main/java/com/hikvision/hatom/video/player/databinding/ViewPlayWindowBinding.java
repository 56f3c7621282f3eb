/*
 * Binds the view_play_window layout to an object exposing its root and six child views: three
 * TextViews, a ProgressBar, a PlayTextureView and a plain View. inflate adds the layout to a
 * parent and binds from that parent. bind looks each child up by id in field order and stops at
 * the first absent one, throwing NullPointerException with its resource name.
 */
package com.hikvision.hatom.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hikvision.open.app.widget.window.PlayTextureView;

import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIds;
import app.video.player.resource.generated.ResourceLayouts;

public final class ViewPlayWindowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView talkHintText;

  @NonNull
  public final PlayTextureView textureView;

  @NonNull
  public final View windowBg;

  @NonNull
  public final TextView zoomText;

  private ViewPlayWindowBinding(@NonNull View rootView, @NonNull TextView hintText,
      @NonNull ProgressBar loadingView, @NonNull TextView talkHintText,
      @NonNull PlayTextureView textureView, @NonNull View windowBg, @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.talkHintText = talkHintText;
    this.textureView = textureView;
    this.windowBg = windowBg;
    this.zoomText = zoomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent here, and the parent is what bind searches and what getRoot
    // later returns.
    inflater.inflate(ResourceLayouts.view_play_window, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayWindowBinding bind(@NonNull View rootView) {
    // Each lookup records the id that failed, so the exception below can name it.
    int id;
    // Lookups run in declaration order, so if both loadingView and zoomText are absent, only
    // loadingView is named in the exception.
    missingId: {
      TextView hintText = rootView.findViewById(ResourceIds.hintText);
      if (hintText == null) {
        id = ResourceIds.hintText;
        break missingId;
      }

      ProgressBar loadingView = rootView.findViewById(ResourceIds.loadingView);
      if (loadingView == null) {
        id = ResourceIds.loadingView;
        break missingId;
      }

      TextView talkHintText = rootView.findViewById(ResourceIds.talkHintText);
      if (talkHintText == null) {
        id = ResourceIds.talkHintText;
        break missingId;
      }

      // The generic findViewById casts on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      PlayTextureView textureView = rootView.findViewById(ResourceIds.textureView);
      if (textureView == null) {
        id = ResourceIds.textureView;
        break missingId;
      }

      // windowBg is typed as View, so any kind of view satisfies this lookup.
      View windowBg = rootView.findViewById(ResourceIds.windowBg);
      if (windowBg == null) {
        id = ResourceIds.windowBg;
        break missingId;
      }

      TextView zoomText = rootView.findViewById(ResourceIds.zoomText);
      if (zoomText == null) {
        id = ResourceIds.zoomText;
        break missingId;
      }

      return new ViewPlayWindowBinding((View) rootView, hintText, loadingView, talkHintText,
          textureView, windowBg, zoomText);
    }
    // getResourceName turns the numeric id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
