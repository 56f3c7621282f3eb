/*
 * Binds the view_playback_control layout to an object that exposes its root and twenty-five child
 * views: seventeen AppCompatButtons, seven TextViews and one EditText. inflate attaches the layout
 * to a parent and binds from that parent, which then serves as the root. bind looks every child up
 * by id in name order and keeps each in a local. Reaching the constructor requires all twenty-five
 * lookups to succeed. The first failure ends the search with a NullPointerException that names the
 * missing resource. All fields are final, so a binding never changes after construction.
 */
package com.hikvision.hatom.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

import app.resource.ResourceIds;
import app.video.player.resource.generated.ResourceLayouts;

public final class ViewPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * captureButton and captureText are separate ids, each checked on its own, so a layout that
   * drops one fails even if the other is present.
   */
  @NonNull
  public final AppCompatButton captureButton;

  @NonNull
  public final TextView captureText;

  /**
   * Each setting has an open and a close button as two distinct fields, so hard decode, smart and
   * sound take six lookups in all.
   */
  @NonNull
  public final AppCompatButton closeHardDecodeButton;

  @NonNull
  public final AppCompatButton closeSmartButton;

  @NonNull
  public final AppCompatButton closeSoundButton;

  @NonNull
  public final AppCompatButton openHardDecodeButton;

  @NonNull
  public final AppCompatButton openSmartButton;

  @NonNull
  public final AppCompatButton openSoundButton;

  /**
   * pauseButton and resumeButton are separate buttons rather than one toggle, and both must exist
   * for binding to succeed.
   */
  @NonNull
  public final AppCompatButton pauseButton;

  @NonNull
  public final TextView playTitleText;

  /**
   * playbackUrlEdit is an EditText, so a plain TextView under its id fails the cast in bind.
   */
  @NonNull
  public final EditText playbackUrlEdit;

  @NonNull
  public final TextView playbackUrlTitleText;

  /**
   * recordPathText is a TextView like the title texts and is required in the same way; bind treats
   * labels and controls alike.
   */
  @NonNull
  public final TextView recordPathText;

  @NonNull
  public final AppCompatButton resumeButton;

  @NonNull
  public final TextView settingTitleText;

  @NonNull
  public final TextView soundTitleText;

  /**
   * The four speed buttons sit in name order Eight, Four, One, Two, not by speed, and the
   * constructor takes them in that same order.
   */
  @NonNull
  public final AppCompatButton speedEightButton;

  @NonNull
  public final AppCompatButton speedFourButton;

  @NonNull
  public final AppCompatButton speedOneButton;

  @NonNull
  public final TextView speedTitleText;

  @NonNull
  public final AppCompatButton speedTwoButton;

  /**
   * Start and stop for playback and for recording are four separate buttons, each looked up and
   * checked independently.
   */
  @NonNull
  public final AppCompatButton startPlaybackButton;

  @NonNull
  public final AppCompatButton startRecordButton;

  @NonNull
  public final AppCompatButton stopPlaybackButton;

  @NonNull
  public final AppCompatButton stopRecordButton;

  /**
   * Arguments follow the field order, sorted by name with uppercase before lowercase, so
   * playTitleText comes before playbackUrlEdit. bind passes them in exactly this order, and two
   * same-typed neighbours swapped by mistake would still compile.
   */
  private ViewPlaybackControlBinding(@NonNull View rootView,
      @NonNull AppCompatButton captureButton, @NonNull TextView captureText,
      @NonNull AppCompatButton closeHardDecodeButton, @NonNull AppCompatButton closeSmartButton,
      @NonNull AppCompatButton closeSoundButton, @NonNull AppCompatButton openHardDecodeButton,
      @NonNull AppCompatButton openSmartButton, @NonNull AppCompatButton openSoundButton,
      @NonNull AppCompatButton pauseButton, @NonNull TextView playTitleText,
      @NonNull EditText playbackUrlEdit, @NonNull TextView playbackUrlTitleText,
      @NonNull TextView recordPathText, @NonNull AppCompatButton resumeButton,
      @NonNull TextView settingTitleText, @NonNull TextView soundTitleText,
      @NonNull AppCompatButton speedEightButton, @NonNull AppCompatButton speedFourButton,
      @NonNull AppCompatButton speedOneButton, @NonNull TextView speedTitleText,
      @NonNull AppCompatButton speedTwoButton, @NonNull AppCompatButton startPlaybackButton,
      @NonNull AppCompatButton startRecordButton, @NonNull AppCompatButton stopPlaybackButton,
      @NonNull AppCompatButton stopRecordButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureText = captureText;
    this.closeHardDecodeButton = closeHardDecodeButton;
    this.closeSmartButton = closeSmartButton;
    this.closeSoundButton = closeSoundButton;
    this.openHardDecodeButton = openHardDecodeButton;
    this.openSmartButton = openSmartButton;
    this.openSoundButton = openSoundButton;
    this.pauseButton = pauseButton;
    this.playTitleText = playTitleText;
    this.playbackUrlEdit = playbackUrlEdit;
    this.playbackUrlTitleText = playbackUrlTitleText;
    this.recordPathText = recordPathText;
    this.resumeButton = resumeButton;
    this.settingTitleText = settingTitleText;
    this.soundTitleText = soundTitleText;
    this.speedEightButton = speedEightButton;
    this.speedFourButton = speedFourButton;
    this.speedOneButton = speedOneButton;
    this.speedTitleText = speedTitleText;
    this.speedTwoButton = speedTwoButton;
    this.startPlaybackButton = startPlaybackButton;
    this.startRecordButton = startRecordButton;
    this.stopPlaybackButton = stopPlaybackButton;
    this.stopRecordButton = stopRecordButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and bind searches it, so a null parent is rejected before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are added under parent, the value inflate returns is not used and the
    // parent becomes the binding's root.
    inflater.inflate(ResourceLayouts.view_playback_control, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlaybackControlBinding bind(@NonNull View rootView) {
    // Each lookup records the id that failed, so the exception below can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while
    // success returns from inside the block, so code after the block runs only on failure.
    missingId: {
      // Each of the seventeen button ids must hold an AppCompatButton or a subclass; another view
      // class throws ClassCastException on assignment instead of the missing-id error.
      AppCompatButton captureButton = rootView.findViewById(ResourceIds.captureButton);
      if (captureButton == null) {
        id = ResourceIds.captureButton;
        break missingId;
      }

      // If captureButton is found but captureText is not, id becomes ResourceIds.captureText and
      // control leaves the block at once, so none of the remaining twenty-three lookups run.
      TextView captureText = rootView.findViewById(ResourceIds.captureText);
      if (captureText == null) {
        id = ResourceIds.captureText;
        break missingId;
      }

      AppCompatButton closeHardDecodeButton = rootView.findViewById(ResourceIds.closeHardDecodeButton);
      if (closeHardDecodeButton == null) {
        id = ResourceIds.closeHardDecodeButton;
        break missingId;
      }

      AppCompatButton closeSmartButton = rootView.findViewById(ResourceIds.closeSmartButton);
      if (closeSmartButton == null) {
        id = ResourceIds.closeSmartButton;
        break missingId;
      }

      AppCompatButton closeSoundButton = rootView.findViewById(ResourceIds.closeSoundButton);
      if (closeSoundButton == null) {
        id = ResourceIds.closeSoundButton;
        break missingId;
      }

      AppCompatButton openHardDecodeButton = rootView.findViewById(ResourceIds.openHardDecodeButton);
      if (openHardDecodeButton == null) {
        id = ResourceIds.openHardDecodeButton;
        break missingId;
      }

      AppCompatButton openSmartButton = rootView.findViewById(ResourceIds.openSmartButton);
      if (openSmartButton == null) {
        id = ResourceIds.openSmartButton;
        break missingId;
      }

      AppCompatButton openSoundButton = rootView.findViewById(ResourceIds.openSoundButton);
      if (openSoundButton == null) {
        id = ResourceIds.openSoundButton;
        break missingId;
      }

      // Checks go strictly in order, so with both pauseButton and stopRecordButton absent, only
      // pauseButton is reported.
      AppCompatButton pauseButton = rootView.findViewById(ResourceIds.pauseButton);
      if (pauseButton == null) {
        id = ResourceIds.pauseButton;
        break missingId;
      }

      TextView playTitleText = rootView.findViewById(ResourceIds.playTitleText);
      if (playTitleText == null) {
        id = ResourceIds.playTitleText;
        break missingId;
      }

      EditText playbackUrlEdit = rootView.findViewById(ResourceIds.playbackUrlEdit);
      if (playbackUrlEdit == null) {
        id = ResourceIds.playbackUrlEdit;
        break missingId;
      }

      TextView playbackUrlTitleText = rootView.findViewById(ResourceIds.playbackUrlTitleText);
      if (playbackUrlTitleText == null) {
        id = ResourceIds.playbackUrlTitleText;
        break missingId;
      }

      TextView recordPathText = rootView.findViewById(ResourceIds.recordPathText);
      if (recordPathText == null) {
        id = ResourceIds.recordPathText;
        break missingId;
      }

      AppCompatButton resumeButton = rootView.findViewById(ResourceIds.resumeButton);
      if (resumeButton == null) {
        id = ResourceIds.resumeButton;
        break missingId;
      }

      TextView settingTitleText = rootView.findViewById(ResourceIds.settingTitleText);
      if (settingTitleText == null) {
        id = ResourceIds.settingTitleText;
        break missingId;
      }

      TextView soundTitleText = rootView.findViewById(ResourceIds.soundTitleText);
      if (soundTitleText == null) {
        id = ResourceIds.soundTitleText;
        break missingId;
      }

      // The speed buttons are searched Eight, Four, One, then speedTitleText, then Two, following
      // name order rather than the speed values.
      AppCompatButton speedEightButton = rootView.findViewById(ResourceIds.speedEightButton);
      if (speedEightButton == null) {
        id = ResourceIds.speedEightButton;
        break missingId;
      }

      AppCompatButton speedFourButton = rootView.findViewById(ResourceIds.speedFourButton);
      if (speedFourButton == null) {
        id = ResourceIds.speedFourButton;
        break missingId;
      }

      AppCompatButton speedOneButton = rootView.findViewById(ResourceIds.speedOneButton);
      if (speedOneButton == null) {
        id = ResourceIds.speedOneButton;
        break missingId;
      }

      TextView speedTitleText = rootView.findViewById(ResourceIds.speedTitleText);
      if (speedTitleText == null) {
        id = ResourceIds.speedTitleText;
        break missingId;
      }

      AppCompatButton speedTwoButton = rootView.findViewById(ResourceIds.speedTwoButton);
      if (speedTwoButton == null) {
        id = ResourceIds.speedTwoButton;
        break missingId;
      }

      AppCompatButton startPlaybackButton = rootView.findViewById(ResourceIds.startPlaybackButton);
      if (startPlaybackButton == null) {
        id = ResourceIds.startPlaybackButton;
        break missingId;
      }

      AppCompatButton startRecordButton = rootView.findViewById(ResourceIds.startRecordButton);
      if (startRecordButton == null) {
        id = ResourceIds.startRecordButton;
        break missingId;
      }

      AppCompatButton stopPlaybackButton = rootView.findViewById(ResourceIds.stopPlaybackButton);
      if (stopPlaybackButton == null) {
        id = ResourceIds.stopPlaybackButton;
        break missingId;
      }

      // stopRecordButton is the last lookup; passing it means all twenty-five views were found.
      AppCompatButton stopRecordButton = rootView.findViewById(ResourceIds.stopRecordButton);
      if (stopRecordButton == null) {
        id = ResourceIds.stopRecordButton;
        break missingId;
      }

      // Every argument here is non-null, since each lookup above either succeeded or left the
      // block.
      return new ViewPlaybackControlBinding((View) rootView, captureButton, captureText,
          closeHardDecodeButton, closeSmartButton, closeSoundButton, openHardDecodeButton,
          openSmartButton, openSoundButton, pauseButton, playTitleText, playbackUrlEdit,
          playbackUrlTitleText, recordPathText, resumeButton, settingTitleText, soundTitleText,
          speedEightButton, speedFourButton, speedOneButton, speedTitleText, speedTwoButton,
          startPlaybackButton, startRecordButton, stopPlaybackButton, stopRecordButton);
    }
    // getResourceName converts the saved numeric id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
