/*
 * Binds one inflated layout to typed view references so callers can reach its 40 child views
 * through public fields instead of repeated lookups. inflate adds the layout to a given parent and
 * hands that parent to bind. bind looks up each required view by resource ID in a fixed order and
 * builds the binding only when all 40 are found. If any is missing, it throws with the resource
 * name of the first missing one. The resulting object is read-only after construction and holds no
 * state beyond these references.
 */
package com.hikvision.hatom.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.video.player.resource.generated.ResourceLayouts;
import app.resource.ResourceIds;

/**
 * Every public field is final and is set once by the private constructor, which only bind calls,
 * so any instance a caller holds has all 40 views non-null.
 */
public final class ViewPreviewControlBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed there rather than a view
   * created by the layout, so getRoot returns that parent.
   */
  private final View rootView;

  /**
   * Fields are declared in alphabetical order, matching both the constructor parameters and the
   * lookup order in bind; keeping the three in step avoids swapping two views of the same type by
   * position.
   */
  public final AppCompatButton captureButton;

  public final TextView captureText;

  public final AppCompatButton closeHardDecodeButton;

  public final AppCompatButton closeSmartButton;

  public final AppCompatButton closeSoundButton;

  public final AppCompatButton decodeButton;

  public final AppCompatButton exitFishEyeButton;

  public final AppCompatButton fish180Button;

  public final AppCompatButton fish360Button;

  public final AppCompatButton fishCycButton;

  public final AppCompatButton fishCycSplButton;

  public final TextView fishEyeTitleText;

  public final AppCompatButton fishOriginButton;

  public final AppCompatButton fishPlaButton;

  public final AppCompatButton fishPtzButton;

  public final AppCompatButton fishSemButton;

  public final AppCompatButton getRateButton;

  public final AppCompatButton halfRateButton;

  public final AppCompatButton openFishEyeButton;

  public final AppCompatButton openHardDecodeButton;

  public final AppCompatButton openSmartButton;

  public final AppCompatButton openSoundButton;

  public final TextView playTitleText;

  /**
   * The three EditText fields (preview URL, rate, talk URL) are the only text-input views here;
   * the rest are AppCompatButton or TextView references.
   */
  public final EditText previewUrlEdit;

  public final TextView previewUrlTitleText;

  public final EditText rateEdit;

  public final TextView rateText;

  public final TextView rateTipText;

  public final TextView recordPathText;

  public final TextView settingTitleText;

  public final TextView soundTitleText;

  public final AppCompatButton startPreviewButton;

  public final AppCompatButton startRecordButton;

  public final AppCompatButton startTalkButton;

  public final AppCompatButton stopPreviewButton;

  public final AppCompatButton stopRecordButton;

  public final AppCompatButton stopTalkButton;

  public final EditText talkUrlEdit;

  public final TextView talkUrlTitleText;

  public final TextView trafficText;

  /**
   * Stores the references as given, with no null checks of its own, because bind only reaches this
   * call after every lookup has returned a non-null view.
   */
  private ViewPreviewControlBinding(View rootView, AppCompatButton captureButton,
      TextView captureText, AppCompatButton closeHardDecodeButton, AppCompatButton closeSmartButton,
      AppCompatButton closeSoundButton, AppCompatButton decodeButton,
      AppCompatButton exitFishEyeButton, AppCompatButton fish180Button,
      AppCompatButton fish360Button, AppCompatButton fishCycButton,
      AppCompatButton fishCycSplButton, TextView fishEyeTitleText, AppCompatButton fishOriginButton,
      AppCompatButton fishPlaButton, AppCompatButton fishPtzButton, AppCompatButton fishSemButton,
      AppCompatButton getRateButton, AppCompatButton halfRateButton,
      AppCompatButton openFishEyeButton, AppCompatButton openHardDecodeButton,
      AppCompatButton openSmartButton, AppCompatButton openSoundButton, TextView playTitleText,
      EditText previewUrlEdit, TextView previewUrlTitleText, EditText rateEdit, TextView rateText,
      TextView rateTipText, TextView recordPathText, TextView settingTitleText,
      TextView soundTitleText, AppCompatButton startPreviewButton,
      AppCompatButton startRecordButton, AppCompatButton startTalkButton,
      AppCompatButton stopPreviewButton, AppCompatButton stopRecordButton,
      AppCompatButton stopTalkButton, EditText talkUrlEdit, TextView talkUrlTitleText,
      TextView trafficText) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureText = captureText;
    this.closeHardDecodeButton = closeHardDecodeButton;
    this.closeSmartButton = closeSmartButton;
    this.closeSoundButton = closeSoundButton;
    this.decodeButton = decodeButton;
    this.exitFishEyeButton = exitFishEyeButton;
    this.fish180Button = fish180Button;
    this.fish360Button = fish360Button;
    this.fishCycButton = fishCycButton;
    this.fishCycSplButton = fishCycSplButton;
    this.fishEyeTitleText = fishEyeTitleText;
    this.fishOriginButton = fishOriginButton;
    this.fishPlaButton = fishPlaButton;
    this.fishPtzButton = fishPtzButton;
    this.fishSemButton = fishSemButton;
    this.getRateButton = getRateButton;
    this.halfRateButton = halfRateButton;
    this.openFishEyeButton = openFishEyeButton;
    this.openHardDecodeButton = openHardDecodeButton;
    this.openSmartButton = openSmartButton;
    this.openSoundButton = openSoundButton;
    this.playTitleText = playTitleText;
    this.previewUrlEdit = previewUrlEdit;
    this.previewUrlTitleText = previewUrlTitleText;
    this.rateEdit = rateEdit;
    this.rateText = rateText;
    this.rateTipText = rateTipText;
    this.recordPathText = recordPathText;
    this.settingTitleText = settingTitleText;
    this.soundTitleText = soundTitleText;
    this.startPreviewButton = startPreviewButton;
    this.startRecordButton = startRecordButton;
    this.startTalkButton = startTalkButton;
    this.stopPreviewButton = stopPreviewButton;
    this.stopRecordButton = stopRecordButton;
    this.stopTalkButton = stopTalkButton;
    this.talkUrlEdit = talkUrlEdit;
    this.talkUrlTitleText = talkUrlTitleText;
    this.trafficText = trafficText;
  }

  @Override
  public View getRoot() {
    // Returns the view that bind searched, so callers attach or detach this value rather than any
    // single child field.
    return rootView;
  }

  /**
   * Inflates the layout into parent and then binds against parent itself, so the returned
   * binding's root is parent.
   */
  public static ViewPreviewControlBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A non-null parent is required because the inflated views are attached to it and bind then
    // searches it; a null parent would leave bind with nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the new views to parent; the returned
    // view is ignored because bind searches parent directly.
    inflater.inflate(ResourceLayouts.view_preview_control, parent);
    // Lookups cover every descendant of parent, not only the views just inflated, so an existing
    // child of parent that reuses one of these IDs can be found in place of the new view.
    return bind(parent);
  }

  /**
   * Resolves each required ID under rootView and either returns a complete binding or throws
   * NullPointerException naming the first ID that could not be found.
   */
  public static ViewPreviewControlBinding bind(View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return at its end and
    // falling through to the throw. Only the block's normal completion produces a binding.
    missingId: {
      id = ResourceIds.captureButton;
      // findViewById is generic, so the value is cast to the declared type on assignment; a view
      // with this ID but an unrelated class would throw ClassCastException here instead of being
      // reported as missing.
      AppCompatButton captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }

      // Lookup stops at the first null, so views later in this sequence are not checked once one
      // is missing. For example, with captureText absent, closeHardDecodeButton and everything
      // after it are never looked up.
      id = ResourceIds.captureText;
      TextView captureText = rootView.findViewById(id);
      if (captureText == null) {
        break missingId;
      }

      id = ResourceIds.closeHardDecodeButton;
      AppCompatButton closeHardDecodeButton = rootView.findViewById(id);
      if (closeHardDecodeButton == null) {
        break missingId;
      }

      id = ResourceIds.closeSmartButton;
      AppCompatButton closeSmartButton = rootView.findViewById(id);
      if (closeSmartButton == null) {
        break missingId;
      }

      id = ResourceIds.closeSoundButton;
      AppCompatButton closeSoundButton = rootView.findViewById(id);
      if (closeSoundButton == null) {
        break missingId;
      }

      id = ResourceIds.decodeButton;
      AppCompatButton decodeButton = rootView.findViewById(id);
      if (decodeButton == null) {
        break missingId;
      }

      id = ResourceIds.exitFishEyeButton;
      AppCompatButton exitFishEyeButton = rootView.findViewById(id);
      if (exitFishEyeButton == null) {
        break missingId;
      }

      id = ResourceIds.fish180Button;
      AppCompatButton fish180Button = rootView.findViewById(id);
      if (fish180Button == null) {
        break missingId;
      }

      id = ResourceIds.fish360Button;
      AppCompatButton fish360Button = rootView.findViewById(id);
      if (fish360Button == null) {
        break missingId;
      }

      id = ResourceIds.fishCycButton;
      AppCompatButton fishCycButton = rootView.findViewById(id);
      if (fishCycButton == null) {
        break missingId;
      }

      id = ResourceIds.fishCycSplButton;
      AppCompatButton fishCycSplButton = rootView.findViewById(id);
      if (fishCycSplButton == null) {
        break missingId;
      }

      id = ResourceIds.fishEyeTitleText;
      TextView fishEyeTitleText = rootView.findViewById(id);
      if (fishEyeTitleText == null) {
        break missingId;
      }

      id = ResourceIds.fishOriginButton;
      AppCompatButton fishOriginButton = rootView.findViewById(id);
      if (fishOriginButton == null) {
        break missingId;
      }

      id = ResourceIds.fishPlaButton;
      AppCompatButton fishPlaButton = rootView.findViewById(id);
      if (fishPlaButton == null) {
        break missingId;
      }

      id = ResourceIds.fishPtzButton;
      AppCompatButton fishPtzButton = rootView.findViewById(id);
      if (fishPtzButton == null) {
        break missingId;
      }

      id = ResourceIds.fishSemButton;
      AppCompatButton fishSemButton = rootView.findViewById(id);
      if (fishSemButton == null) {
        break missingId;
      }

      id = ResourceIds.getRateButton;
      AppCompatButton getRateButton = rootView.findViewById(id);
      if (getRateButton == null) {
        break missingId;
      }

      id = ResourceIds.halfRateButton;
      AppCompatButton halfRateButton = rootView.findViewById(id);
      if (halfRateButton == null) {
        break missingId;
      }

      id = ResourceIds.openFishEyeButton;
      AppCompatButton openFishEyeButton = rootView.findViewById(id);
      if (openFishEyeButton == null) {
        break missingId;
      }

      id = ResourceIds.openHardDecodeButton;
      AppCompatButton openHardDecodeButton = rootView.findViewById(id);
      if (openHardDecodeButton == null) {
        break missingId;
      }

      id = ResourceIds.openSmartButton;
      AppCompatButton openSmartButton = rootView.findViewById(id);
      if (openSmartButton == null) {
        break missingId;
      }

      id = ResourceIds.openSoundButton;
      AppCompatButton openSoundButton = rootView.findViewById(id);
      if (openSoundButton == null) {
        break missingId;
      }

      id = ResourceIds.playTitleText;
      TextView playTitleText = rootView.findViewById(id);
      if (playTitleText == null) {
        break missingId;
      }

      // The previewUrlEdit ID must resolve to an EditText or a subclass; a plain TextView with
      // this ID would fail the cast on assignment.
      id = ResourceIds.previewUrlEdit;
      EditText previewUrlEdit = rootView.findViewById(id);
      if (previewUrlEdit == null) {
        break missingId;
      }

      id = ResourceIds.previewUrlTitleText;
      TextView previewUrlTitleText = rootView.findViewById(id);
      if (previewUrlTitleText == null) {
        break missingId;
      }

      // The rateEdit ID likewise must resolve to an EditText, while the neighbouring rateText and
      // rateTipText lookups accept any TextView, which includes EditText.
      id = ResourceIds.rateEdit;
      EditText rateEdit = rootView.findViewById(id);
      if (rateEdit == null) {
        break missingId;
      }

      id = ResourceIds.rateText;
      TextView rateText = rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = ResourceIds.rateTipText;
      TextView rateTipText = rootView.findViewById(id);
      if (rateTipText == null) {
        break missingId;
      }

      id = ResourceIds.recordPathText;
      TextView recordPathText = rootView.findViewById(id);
      if (recordPathText == null) {
        break missingId;
      }

      id = ResourceIds.settingTitleText;
      TextView settingTitleText = rootView.findViewById(id);
      if (settingTitleText == null) {
        break missingId;
      }

      id = ResourceIds.soundTitleText;
      TextView soundTitleText = rootView.findViewById(id);
      if (soundTitleText == null) {
        break missingId;
      }

      id = ResourceIds.startPreviewButton;
      AppCompatButton startPreviewButton = rootView.findViewById(id);
      if (startPreviewButton == null) {
        break missingId;
      }

      id = ResourceIds.startRecordButton;
      AppCompatButton startRecordButton = rootView.findViewById(id);
      if (startRecordButton == null) {
        break missingId;
      }

      id = ResourceIds.startTalkButton;
      AppCompatButton startTalkButton = rootView.findViewById(id);
      if (startTalkButton == null) {
        break missingId;
      }

      id = ResourceIds.stopPreviewButton;
      AppCompatButton stopPreviewButton = rootView.findViewById(id);
      if (stopPreviewButton == null) {
        break missingId;
      }

      id = ResourceIds.stopRecordButton;
      AppCompatButton stopRecordButton = rootView.findViewById(id);
      if (stopRecordButton == null) {
        break missingId;
      }

      id = ResourceIds.stopTalkButton;
      AppCompatButton stopTalkButton = rootView.findViewById(id);
      if (stopTalkButton == null) {
        break missingId;
      }

      // The talkUrlEdit lookup is the third and last EditText lookup; it follows the same
      // break-on-null rule as every other step.
      id = ResourceIds.talkUrlEdit;
      EditText talkUrlEdit = rootView.findViewById(id);
      if (talkUrlEdit == null) {
        break missingId;
      }

      id = ResourceIds.talkUrlTitleText;
      TextView talkUrlTitleText = rootView.findViewById(id);
      if (talkUrlTitleText == null) {
        break missingId;
      }

      // The last of the 40 lookups. When it succeeds, id still holds this ID, but that value is
      // unused because control continues to the return rather than the throw.
      id = ResourceIds.trafficText;
      TextView trafficText = rootView.findViewById(id);
      if (trafficText == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly, since many adjacent parameters share a type and a swap would
      // still compile.
      return new ViewPreviewControlBinding(rootView, captureButton, captureText,
          closeHardDecodeButton, closeSmartButton, closeSoundButton, decodeButton,
          exitFishEyeButton, fish180Button, fish360Button, fishCycButton, fishCycSplButton,
          fishEyeTitleText, fishOriginButton, fishPlaButton, fishPtzButton, fishSemButton,
          getRateButton, halfRateButton, openFishEyeButton, openHardDecodeButton, openSmartButton,
          openSoundButton, playTitleText, previewUrlEdit, previewUrlTitleText, rateEdit, rateText,
          rateTipText, recordPathText, settingTitleText, soundTitleText, startPreviewButton,
          startRecordButton, startTalkButton, stopPreviewButton, stopRecordButton, stopTalkButton,
          talkUrlEdit, talkUrlTitleText, trafficText);
    }
    // At this point id holds the ID of the lookup that returned null, because each step assigns id
    // before searching. For example, if the first three views exist and closeSmartButton is
    // absent, id is ResourceIds.closeSmartButton and its full resource name, in the
    // package:type/entry form, is used.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the exception used by inflate for a null parent. The message
    // carries the resource name rather than the raw integer ID, so the missing view can be
    // identified without mapping numbers back to names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
