/*
 * Holds final, typed references to 62 id-carrying views of the fragment_post_icon layout: text
 * inputs, chooser rows, and media previews for an image list, audio seek bar, local and YouTube
 * video, PDF and link preview. It also provides static inflate and bind entry points, all of which
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_post_icon
 * layout id. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores views that
 * FragmentPostIconBindingImpl has already located and cast, and this class has no field for the
 * root view.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.textfield.TextInputEditText;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class FragmentPostIconBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods; it fills slot
   * 3.
   */
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout dropPreview;

  /**
   * A plain EditText in slot 49, separate from the TextInputEditText edtDescription1 in slot 40;
   * edtLink (EditText, slot 50) and edtNewsLink (TextInputEditText, slot 42) are split the same
   * way.
   */
  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextInputEditText edtDescription1;

  @NonNull
  public final EditText edtLink;

  @NonNull
  public final TextInputEditText edtNewsLink;

  /**
   * Slot 6; edtThoughtsL is a separate EditText in slot 48, and the binding does not link the two
   * in any way.
   */
  @NonNull
  public final EditText edtThoughts;

  @NonNull
  public final EditText edtThoughtsL;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final TextInputEditText edtVideoLink;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Slot 16; iconPlayLocalViewVideo in slot 27 is a second play icon, and each is followed in slot
   * order by its own progress bar: progressBar in 17 and progressBarVideo in 28.
   */
  @NonNull
  public final ImageView iconPlayLocalView;

  @NonNull
  public final ImageView iconPlayLocalViewVideo;

  @NonNull
  public final LinearLayout infoWrap;

  /**
   * Each of the three indicator images comes right after its chooser row: linChooseImageL 53 then
   * ivPhotoIndicator 54, linChooseVideoL 55 then ivVideoIndicator 56, and linChooseDocumentL 57
   * then ivDocumentIndicator 58.
   */
  @NonNull
  public final ImageView ivDocumentIndicator;

  @NonNull
  public final ImageView ivPhotoIndicator;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoIndicator;

  @NonNull
  public final LinearLayout layoutLinkPreview;

  @NonNull
  public final LinearLayout layoutPlay;

  /**
   * Slot 1, the first id-mapped view; layoutPostLocalNews takes slot 37, and every view between
   * them fills slots 2 to 36.
   */
  @NonNull
  public final LinearLayout layoutPostCommuity;

  @NonNull
  public final LinearLayout layoutPostLocalNews;

  @NonNull
  public final RelativeLayout layoutSelectState;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final LinearLayout linBottom;

  /**
   * The chooser rows without the L suffix take slots 30 to 32 (image 30, document 31, video 32),
   * followed by linAudio in 33 and linLink in 34; the L variants are separate rows in 53, 55 and
   * 57.
   */
  @NonNull
  public final LinearLayout linChooseDocument;

  @NonNull
  public final LinearLayout linChooseDocumentL;

  @NonNull
  public final LinearLayout linChooseImage;

  @NonNull
  public final LinearLayout linChooseImageL;

  @NonNull
  public final LinearLayout linChooseVideo;

  @NonNull
  public final LinearLayout linChooseVideoL;

  @NonNull
  public final LinearLayout linLink;

  @NonNull
  public final ImageView linkPreviewThumbnail;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * A platform VideoView in slot 18, separate from the YouTubePlayerView named videoView in slot
   * 15; the names do not follow the types, so check the type before using either.
   */
  @NonNull
  public final VideoView localVideoView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout otherLinkPreviewLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final RelativeLayout relChooseFile;

  /**
   * RecyclerView in slot 7; this binding sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Spinner in slot 52; the binding gives it no adapter, so any entries must come from the layout
   * or the caller.
   */
  @NonNull
  public final Spinner spinnerCateogry;

  /**
   * title, url and description take slots 24 to 26, directly after infoWrap in slot 23.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUserDesignation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView url;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final YouTubePlayerView videoView;

  @NonNull
  public final RelativeLayout youtubeLinkLayout;

  /**
   * Parameters are sorted by field name and each is stored in the matching field.
   * FragmentPostIconBindingImpl casts its bindings slots in this same order, so adding or renaming
   * a view changes this parameter list and the argument order of that call.
   */
  protected FragmentPostIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appHeaderView, LinearLayout audioLayout, ImageView back, TextView btnNext,
      Button btnPost, TextView btnSubmit, TextView description, LinearLayout dropPreview,
      EditText edtDescription, TextInputEditText edtDescription1, EditText edtLink,
      TextInputEditText edtNewsLink, EditText edtThoughts, EditText edtThoughtsL,
      TextInputEditText edtTitle, TextInputEditText edtVideoLink, ConstraintLayout header,
      ImageView iconPlayLocalView, ImageView iconPlayLocalViewVideo, LinearLayout infoWrap,
      ImageView ivDocumentIndicator, ImageView ivPhotoIndicator, ImageView ivPlay,
      ImageView ivVideoIndicator, LinearLayout layoutLinkPreview, LinearLayout layoutPlay,
      LinearLayout layoutPostCommuity, LinearLayout layoutPostLocalNews,
      RelativeLayout layoutSelectState, LinearLayout layoutUpload, LinearLayout linAudio,
      LinearLayout linBottom, LinearLayout linChooseDocument, LinearLayout linChooseDocumentL,
      LinearLayout linChooseImage, LinearLayout linChooseImageL, LinearLayout linChooseVideo,
      LinearLayout linChooseVideoL, LinearLayout linLink, ImageView linkPreviewThumbnail,
      LinearLayout llUpload, VideoView localVideoView, ImageView next,
      RelativeLayout otherLinkPreviewLayout, PDFView pdfView, ProgressBar progressBar,
      ProgressBar progressBarVideo, RelativeLayout relChooseFile, RecyclerView rvImage,
      SeekBar seekBar, ImageView selectedImage, Spinner spinnerCateogry, TextView title,
      TextView tvLocation, TextView tvUserDesignation, TextView tvUserName, TextView url,
      ImageView userImage, FrameLayout videoContainer, ImageView videoThumbnail,
      YouTubePlayerView videoView, RelativeLayout youtubeLinkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeaderView = appHeaderView;
    this.audioLayout = audioLayout;
    this.back = back;
    this.btnNext = btnNext;
    this.btnPost = btnPost;
    this.btnSubmit = btnSubmit;
    this.description = description;
    this.dropPreview = dropPreview;
    this.edtDescription = edtDescription;
    this.edtDescription1 = edtDescription1;
    this.edtLink = edtLink;
    this.edtNewsLink = edtNewsLink;
    this.edtThoughts = edtThoughts;
    this.edtThoughtsL = edtThoughtsL;
    this.edtTitle = edtTitle;
    this.edtVideoLink = edtVideoLink;
    this.header = header;
    this.iconPlayLocalView = iconPlayLocalView;
    this.iconPlayLocalViewVideo = iconPlayLocalViewVideo;
    this.infoWrap = infoWrap;
    this.ivDocumentIndicator = ivDocumentIndicator;
    this.ivPhotoIndicator = ivPhotoIndicator;
    this.ivPlay = ivPlay;
    this.ivVideoIndicator = ivVideoIndicator;
    this.layoutLinkPreview = layoutLinkPreview;
    this.layoutPlay = layoutPlay;
    this.layoutPostCommuity = layoutPostCommuity;
    this.layoutPostLocalNews = layoutPostLocalNews;
    this.layoutSelectState = layoutSelectState;
    this.layoutUpload = layoutUpload;
    this.linAudio = linAudio;
    this.linBottom = linBottom;
    this.linChooseDocument = linChooseDocument;
    this.linChooseDocumentL = linChooseDocumentL;
    this.linChooseImage = linChooseImage;
    this.linChooseImageL = linChooseImageL;
    this.linChooseVideo = linChooseVideo;
    this.linChooseVideoL = linChooseVideoL;
    this.linLink = linLink;
    this.linkPreviewThumbnail = linkPreviewThumbnail;
    this.llUpload = llUpload;
    this.localVideoView = localVideoView;
    this.next = next;
    this.otherLinkPreviewLayout = otherLinkPreviewLayout;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.progressBarVideo = progressBarVideo;
    this.relChooseFile = relChooseFile;
    this.rvImage = rvImage;
    this.seekBar = seekBar;
    this.selectedImage = selectedImage;
    this.spinnerCateogry = spinnerCateogry;
    this.title = title;
    this.tvLocation = tvLocation;
    this.tvUserDesignation = tvUserDesignation;
    this.tvUserName = tvUserName;
    this.url = url;
    this.userImage = userImage;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
    this.youtubeLinkLayout = youtubeLinkLayout;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPostIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPostIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostIconBinding>inflateInternal(inflater, R.layout.fragment_post_icon, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  public static FragmentPostIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPostIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPostIconBinding>inflateInternal(inflater, R.layout.fragment_post_icon, null, false, component);
  }

  /**
   * Meant for the root view of an already inflated fragment_post_icon; the result is cast to this
   * type.
   */
  public static FragmentPostIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPostIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostIconBinding)bind(component, view, R.layout.fragment_post_icon);
  }
}
