/*
 * Exposes the twenty-five views of the activity_post_community_by_user layout as non-null final
 * fields and offers static factories to inflate that layout or wrap an existing view of it. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into the
 * base bind, both keyed by the same layout id. Each of these substitutes DataBindingUtil's default
 * component when none is given. Some fields are types from the PDF viewer and YouTube player
 * libraries, so those libraries must be present for the layout to inflate.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.youtube.player.YouTubePlayerView;

public abstract class ActivityPostCommunityByUserBinding extends ViewDataBinding {
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final EditText edtThoughts;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconPlayLocalViewVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linChooseDocument;

  @NonNull
  public final LinearLayout linChooseImage;

  @NonNull
  public final LinearLayout linChooseVideo;

  @NonNull
  public final LinearLayout linLink;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * Its type comes from the barteksc PDF viewer library rather than the platform.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final ImageView postImage;

  /**
   * A platform VideoView, distinct from the field named videoView below.
   */
  @NonNull
  public final VideoView postVideo;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Despite its name, this field is a YouTubePlayerView, not a platform VideoView; the platform
   * one is postVideo.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  /**
   * Parameters are in the fields' alphabetical order, not the layout order. Eleven of them are
   * LinearLayouts and four are ImageViews, so a caller that swaps two neighbours of the same type
   * still compiles but binds the wrong view.
   */
  protected ActivityPostCommunityByUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appHeaderView, LinearLayout audioLayout, ImageView back,
      Button btnPost, EditText edtThoughts, ConstraintLayout header, ImageView iconPlayLocalViewVideo,
      ImageView ivPlay, LinearLayout layoutPlay, LinearLayout layoutUpload, LinearLayout linAudio,
      LinearLayout linBottom, LinearLayout linChooseDocument, LinearLayout linChooseImage,
      LinearLayout linChooseVideo, LinearLayout linLink, LinearLayout llUpload, PDFView pdfView,
      LinearLayout playerLayout, ImageView postImage, VideoView postVideo,
      ProgressBar progressBarVideo, RecyclerView rvImage, SeekBar seekBar,
      YouTubePlayerView videoView) {
    // Stores the local field count in the base class before any field is assigned; the view fields
    // are set once here and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.audioLayout = audioLayout;
    this.back = back;
    this.btnPost = btnPost;
    this.edtThoughts = edtThoughts;
    this.header = header;
    this.iconPlayLocalViewVideo = iconPlayLocalViewVideo;
    this.ivPlay = ivPlay;
    this.layoutPlay = layoutPlay;
    this.layoutUpload = layoutUpload;
    this.linAudio = linAudio;
    this.linBottom = linBottom;
    this.linChooseDocument = linChooseDocument;
    this.linChooseImage = linChooseImage;
    this.linChooseVideo = linChooseVideo;
    this.linLink = linLink;
    this.llUpload = llUpload;
    this.pdfView = pdfView;
    this.playerLayout = playerLayout;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.progressBarVideo = progressBarVideo;
    this.rvImage = rvImage;
    this.seekBar = seekBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPostCommunityByUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostCommunityByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the view to root. Passing false lets root, which may be null,
    // supply only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommunityByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal to this binding.
    return ViewDataBinding.<ActivityPostCommunityByUserBinding>inflateInternal(inflater, R.layout.activity_post_community_by_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostCommunityByUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityPostCommunityByUserBinding>inflateInternal(inflater, R.layout.activity_post_community_by_user, null, false, component);
  }

  public static ActivityPostCommunityByUserBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCommunityByUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base bind creates for the view; the result is cast
    // to this type.
    return (ActivityPostCommunityByUserBinding)bind(component, view, R.layout.activity_post_community_by_user);
  }
}
