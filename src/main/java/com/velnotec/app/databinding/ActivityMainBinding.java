/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from R.layout.activity_main
 * and hand its root to bind. bind finds each of thirty required child views by id and passes them
 * to the private constructor, which stores them in final fields. getRoot then returns the top
 * FrameLayout, for example to serve as the activity's content view. A binding always reflects
 * exactly one inflated tree, and construction fails with an exception naming the first absent view
 * rather than producing a partly filled object.
 */
package com.velnotec.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnotec.app.R;

/**
 * Implementing ViewBinding lets generic code obtain the layout root through getRoot without
 * knowing the concrete binding class.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout, so the activity_main root element must be
   * a FrameLayout for binding to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are assigned once in the constructor and never reassigned, so callers may cache
   * them for the life of the binding.
   */
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final LinearLayout errorOverlay;

  @NonNull
  public final TextureView introVideo;

  @NonNull
  public final FrameLayout introVideoOverlay;

  @NonNull
  public final TextView musicMiniArtist;

  @NonNull
  public final ImageView musicMiniArtwork;

  @NonNull
  public final TextView musicMiniClose;

  @NonNull
  public final TextView musicMiniNext;

  @NonNull
  public final TextView musicMiniPlayPause;

  @NonNull
  public final LinearLayout musicMiniPlayer;

  @NonNull
  public final TextView musicMiniTitle;

  @NonNull
  public final LinearLayout nativeContent;

  @NonNull
  public final LinearLayout nativeHeader;

  @NonNull
  public final ScrollView nativeScroll;

  @NonNull
  public final TextView navCreate;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navProfile;

  @NonNull
  public final TextView navSocial;

  @NonNull
  public final TextView navWallet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout rideActionBar;

  @NonNull
  public final Button splashGetStarted;

  @NonNull
  public final LinearLayout splashOverlay;

  @NonNull
  public final Button splashSignIn;

  @NonNull
  public final TextView webBack;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final LinearLayout webTopBar;

  @NonNull
  public final WebView webView;

  /**
   * Private so that only bind can create instances, and bind calls it only after every lookup
   * returned non-null, which backs the NonNull annotations on all fields.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull LinearLayout errorOverlay, @NonNull TextureView introVideo,
      @NonNull FrameLayout introVideoOverlay, @NonNull TextView musicMiniArtist,
      @NonNull ImageView musicMiniArtwork, @NonNull TextView musicMiniClose,
      @NonNull TextView musicMiniNext, @NonNull TextView musicMiniPlayPause,
      @NonNull LinearLayout musicMiniPlayer, @NonNull TextView musicMiniTitle,
      @NonNull LinearLayout nativeContent, @NonNull LinearLayout nativeHeader,
      @NonNull ScrollView nativeScroll, @NonNull TextView navCreate, @NonNull TextView navHome,
      @NonNull TextView navProfile, @NonNull TextView navSocial, @NonNull TextView navWallet,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton,
      @NonNull LinearLayout rideActionBar, @NonNull Button splashGetStarted,
      @NonNull LinearLayout splashOverlay, @NonNull Button splashSignIn, @NonNull TextView webBack,
      @NonNull LinearLayout webContainer, @NonNull TextView webTitle,
      @NonNull LinearLayout webTopBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.errorOverlay = errorOverlay;
    this.introVideo = introVideo;
    this.introVideoOverlay = introVideoOverlay;
    this.musicMiniArtist = musicMiniArtist;
    this.musicMiniArtwork = musicMiniArtwork;
    this.musicMiniClose = musicMiniClose;
    this.musicMiniNext = musicMiniNext;
    this.musicMiniPlayPause = musicMiniPlayPause;
    this.musicMiniPlayer = musicMiniPlayer;
    this.musicMiniTitle = musicMiniTitle;
    this.nativeContent = nativeContent;
    this.nativeHeader = nativeHeader;
    this.nativeScroll = nativeScroll;
    this.navCreate = navCreate;
    this.navHome = navHome;
    this.navProfile = navProfile;
    this.navSocial = navSocial;
    this.navWallet = navWallet;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.rideActionBar = rideActionBar;
    this.splashGetStarted = splashGetStarted;
    this.splashOverlay = splashOverlay;
    this.splashSignIn = splashSignIn;
    this.webBack = webBack;
    this.webContainer = webContainer;
    this.webTitle = webTitle;
    this.webTopBar = webTopBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root belongs to no ViewGroup until the caller
    // adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked for it. Inflating with
    // attachment on returns the parent rather than the layout's own root, and bind needs that
    // root. The parent, if given, is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so when a required child is missing the root has already
    // been added to the parent before bind throws.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_main tree. The FrameLayout cast happens only
   * after all thirty lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this labelled block and skips the return, landing on the error code with id
    // still holding the lookup that failed. Because id is reassigned before every lookup, the
    // message always names that view. For example, if bottom_nav is found but error_overlay is
    // not, id equals R.id.error_overlay when the exception is built.
    missingId: {
      id = R.id.bottom_nav;
      // The result is cast to the local's declared type. A view with this id but a different class
      // therefore throws ClassCastException at this assignment instead of reaching the null check.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Lookups run in a fixed alphabetical order of id names, and that order decides which view
      // is reported when several are absent.
      id = R.id.error_overlay;
      LinearLayout errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }

      id = R.id.intro_video;
      TextureView introVideo = ViewBindings.findChildViewById(rootView, id);
      if (introVideo == null) {
        break missingId;
      }

      id = R.id.intro_video_overlay;
      FrameLayout introVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (introVideoOverlay == null) {
        break missingId;
      }

      id = R.id.music_mini_artist;
      TextView musicMiniArtist = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniArtist == null) {
        break missingId;
      }

      id = R.id.music_mini_artwork;
      ImageView musicMiniArtwork = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniArtwork == null) {
        break missingId;
      }

      id = R.id.music_mini_close;
      TextView musicMiniClose = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniClose == null) {
        break missingId;
      }

      id = R.id.music_mini_next;
      TextView musicMiniNext = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniNext == null) {
        break missingId;
      }

      id = R.id.music_mini_play_pause;
      TextView musicMiniPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniPlayPause == null) {
        break missingId;
      }

      id = R.id.music_mini_player;
      LinearLayout musicMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniPlayer == null) {
        break missingId;
      }

      id = R.id.music_mini_title;
      TextView musicMiniTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicMiniTitle == null) {
        break missingId;
      }

      id = R.id.native_content;
      LinearLayout nativeContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeContent == null) {
        break missingId;
      }

      id = R.id.native_header;
      LinearLayout nativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (nativeHeader == null) {
        break missingId;
      }

      id = R.id.native_scroll;
      ScrollView nativeScroll = ViewBindings.findChildViewById(rootView, id);
      if (nativeScroll == null) {
        break missingId;
      }

      id = R.id.nav_create;
      TextView navCreate = ViewBindings.findChildViewById(rootView, id);
      if (navCreate == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      TextView navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_social;
      TextView navSocial = ViewBindings.findChildViewById(rootView, id);
      if (navSocial == null) {
        break missingId;
      }

      id = R.id.nav_wallet;
      TextView navWallet = ViewBindings.findChildViewById(rootView, id);
      if (navWallet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.ride_action_bar;
      LinearLayout rideActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rideActionBar == null) {
        break missingId;
      }

      id = R.id.splash_get_started;
      Button splashGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (splashGetStarted == null) {
        break missingId;
      }

      id = R.id.splash_overlay;
      LinearLayout splashOverlay = ViewBindings.findChildViewById(rootView, id);
      if (splashOverlay == null) {
        break missingId;
      }

      id = R.id.splash_sign_in;
      Button splashSignIn = ViewBindings.findChildViewById(rootView, id);
      if (splashSignIn == null) {
        break missingId;
      }

      id = R.id.web_back;
      TextView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_top_bar;
      LinearLayout webTopBar = ViewBindings.findChildViewById(rootView, id);
      if (webTopBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // This is the last required view. A null here still breaks out like the others, so no later
      // code has to handle a null WebView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. Arguments are passed in the
      // constructor's parameter order, and reordering them would silently swap fields of the same
      // type, such as the many LinearLayout and TextView views.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNav, errorOverlay, introVideo,
          introVideoOverlay, musicMiniArtist, musicMiniArtwork, musicMiniClose, musicMiniNext,
          musicMiniPlayPause, musicMiniPlayer, musicMiniTitle, nativeContent, nativeHeader,
          nativeScroll, navCreate, navHome, navProfile, navSocial, navWallet, progressBar,
          retryButton, rideActionBar, splashGetStarted, splashOverlay, splashSignIn, webBack,
          webContainer, webTitle, webTopBar, webView);
    }
    // getResourceName turns the numeric id into a readable qualified name of the form
    // package:id/entry. The message therefore reads as, say, package:id/web_view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller that gets a binding back can use every field
    // without its own null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
