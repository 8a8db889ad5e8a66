/*
 * Binds the views of the camera screen layout to typed fields so callers need no lookups or casts
 * of their own. Callers get an instance from inflate, which builds the layout and hands the root
 * to bind, or from bind alone on a view tree that already exists. bind looks up each required
 * child by id, in a fixed order, and keeps the last id it tried. It either returns a binding in
 * which every field is non-null, or throws and names the first id it did not find.
 */
package com.velnotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnotec.app.R;

/**
 * Instances come only from bind, so every field below is set to a view that was found.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The root the layout was built from, returned by getRoot; cameraRoot is this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView arStatusText;

  @NonNull
  public final Button btnAr;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFlash;

  @NonNull
  public final Button btnGrid;

  @NonNull
  public final Button btnRatio;

  @NonNull
  public final ImageButton btnShutter;

  @NonNull
  public final Button btnSwitch;

  /**
   * Not looked up by id: bind casts the root view itself, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final FrameLayout cameraRoot;

  @NonNull
  public final ImageView gridOverlay;

  @NonNull
  public final LinearLayout lensStrip;

  @NonNull
  public final HorizontalScrollView lensStripContainer;

  @NonNull
  public final Button modePhoto;

  @NonNull
  public final Button modeVideo;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView recordingIndicator;

  /**
   * Private, so bind's null checks cannot be skipped; it only stores the views it is given.
   */
  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView arStatusText,
      @NonNull Button btnAr, @NonNull Button btnClose, @NonNull Button btnFlash,
      @NonNull Button btnGrid, @NonNull Button btnRatio, @NonNull ImageButton btnShutter,
      @NonNull Button btnSwitch, @NonNull FrameLayout cameraRoot, @NonNull ImageView gridOverlay,
      @NonNull LinearLayout lensStrip, @NonNull HorizontalScrollView lensStripContainer,
      @NonNull Button modePhoto, @NonNull Button modeVideo, @NonNull PreviewView previewView,
      @NonNull TextView recordingIndicator) {
    this.rootView = rootView;
    this.arStatusText = arStatusText;
    this.btnAr = btnAr;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnGrid = btnGrid;
    this.btnRatio = btnRatio;
    this.btnShutter = btnShutter;
    this.btnSwitch = btnSwitch;
    this.cameraRoot = cameraRoot;
    this.gridOverlay = gridOverlay;
    this.lensStrip = lensStrip;
    this.lensStripContainer = lensStripContainer;
    this.modePhoto = modePhoto;
    this.modeVideo = modeVideo;
    this.previewView = previewView;
    this.recordingIndicator = recordingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree with no parent, ready to be set as an activity's content view.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, but still passes parent so the root's
    // layout parameters can be based on it; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose children carry every required id; otherwise this throws
   * instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the error code after it. Because id
    // is set before each lookup, it still holds the id that failed; for example, a missing
    // btn_flash leaves id equal to R.id.btn_flash.
    missingId: {
      id = R.id.ar_status_text;
      TextView arStatusText = ViewBindings.findChildViewById(rootView, id);
      if (arStatusText == null) {
        break missingId;
      }

      id = R.id.btn_ar;
      Button btnAr = ViewBindings.findChildViewById(rootView, id);
      if (btnAr == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      Button btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_grid;
      Button btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_ratio;
      Button btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btn_shutter;
      ImageButton btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-id error when the root is some other
      // kind of view.
      FrameLayout cameraRoot = (FrameLayout) rootView;

      id = R.id.grid_overlay;
      ImageView gridOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.lens_strip;
      LinearLayout lensStrip = ViewBindings.findChildViewById(rootView, id);
      if (lensStrip == null) {
        break missingId;
      }

      id = R.id.lens_strip_container;
      HorizontalScrollView lensStripContainer = ViewBindings.findChildViewById(rootView, id);
      if (lensStripContainer == null) {
        break missingId;
      }

      id = R.id.mode_photo;
      Button modePhoto = ViewBindings.findChildViewById(rootView, id);
      if (modePhoto == null) {
        break missingId;
      }

      id = R.id.mode_video;
      Button modeVideo = ViewBindings.findChildViewById(rootView, id);
      if (modeVideo == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recording_indicator;
      TextView recordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordingIndicator == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeeded; rootView is cast a second time
      // for the root field.
      return new ActivityCameraBinding((FrameLayout) rootView, arStatusText, btnAr, btnClose,
          btnFlash, btnGrid, btnRatio, btnShutter, btnSwitch, cameraRoot, gridOverlay, lensStrip,
          lensStripContainer, modePhoto, modeVideo, previewView, recordingIndicator);
    }
    // Turns the failed id into its resource name, so the message identifies which view is missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
