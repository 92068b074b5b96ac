/*
 * Holds typed references to the views of the dialog_product_music_element layout: the name text,
 * the play/pause button and its wrapper, and the progress bar. Both inflate methods end in bind,
 * and bind can also be called directly on a root view built elsewhere. bind looks up each required
 * child by id and builds the holder, or throws an exception naming the first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogProductMusicElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root view itself rather than by
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout lItemMusic;

  @NonNull
  public final TextView lMusicName;

  @NonNull
  public final ImageButton lPlayPause;

  @NonNull
  public final RelativeLayout lPlayPauseWrapper;

  @NonNull
  public final ProgressBar lProgress;

  private DialogProductMusicElementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lItemMusic, @NonNull TextView lMusicName,
      @NonNull ImageButton lPlayPause, @NonNull RelativeLayout lPlayPauseWrapper,
      @NonNull ProgressBar lProgress) {
    this.rootView = rootView;
    this.lItemMusic = lItemMusic;
    this.lMusicName = lMusicName;
    this.lPlayPause = lPlayPause;
    this.lPlayPauseWrapper = lPlayPauseWrapper;
    this.lProgress = lProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMusicElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, and the root is added to parent by
   * hand afterwards, so parent otherwise only supplies layout parameters; passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static DialogProductMusicElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_music_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMusicElementBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any child lookup
    // runs.
    RelativeLayout lItemMusic = (RelativeLayout) rootView;
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first missing
    // view; with both l_play_pause and l_progress absent, the message names l_play_pause.
    missingId: {
      id = R.id.l_music_name;
      TextView lMusicName = ViewBindings.findChildViewById(rootView, id);
      if (lMusicName == null) {
        break missingId;
      }

      id = R.id.l_play_pause;
      ImageButton lPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (lPlayPause == null) {
        break missingId;
      }

      id = R.id.l_play_pause_wrapper;
      RelativeLayout lPlayPauseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lPlayPauseWrapper == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      return new DialogProductMusicElementBinding((RelativeLayout) rootView, lItemMusic, lMusicName,
          lPlayPause, lPlayPauseWrapper, lProgress);
    }
    // Turns the numeric id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
