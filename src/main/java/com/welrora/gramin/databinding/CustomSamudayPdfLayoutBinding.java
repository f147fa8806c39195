/*
 * Holds typed references to the views of the PDF feed card: a document web view, file name text,
 * PDF and download icons with their containers, a controls bar, and the two included profile and
 * action-button bindings. The constructor stores each reference and registers only the two
 * includes as children. The static methods inflate the card's layout or bind an existing view of
 * it, and the deprecated forms take an explicit component.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.R;

public abstract class CustomSamudayPdfLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout controlsBar;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPdf;

  /**
   * This is a child binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final CustomSmudayFeedActionButtonsBinding layoutActionButtons;

  @NonNull
  public final LinearLayout layoutDownload;

  @NonNull
  public final CustomSmudayFeedUserProfileBinding layoutNameProfile;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout mainAudioView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final WebView webviewDocument;

  /**
   * The parameters arrive in alphabetical field order; three LinearLayouts, two RelativeLayouts
   * and two ImageViews share types, so callers must keep this exact order because a swap would
   * still compile.
   */
  protected CustomSamudayPdfLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout controlsBar, ImageView ivDownload, ImageView ivPdf,
      CustomSmudayFeedActionButtonsBinding layoutActionButtons, LinearLayout layoutDownload,
      CustomSmudayFeedUserProfileBinding layoutNameProfile, LinearLayout layoutPlay,
      LinearLayout main, RelativeLayout mainAudioView, TextView tvFileName,
      WebView webviewDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsBar = controlsBar;
    this.ivDownload = ivDownload;
    this.ivPdf = ivPdf;
    this.layoutActionButtons = layoutActionButtons;
    // Only the included bindings are registered as children; plain views need no registration.
    setContainedBinding(this.layoutActionButtons);
    this.layoutDownload = layoutDownload;
    this.layoutNameProfile = layoutNameProfile;
    setContainedBinding(this.layoutNameProfile);
    this.layoutPlay = layoutPlay;
    this.main = main;
    this.mainAudioView = mainAudioView;
    this.tvFileName = tvFileName;
    this.webviewDocument = webviewDocument;
  }

  @NonNull
  public static CustomSamudayPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time, so one set later applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSamudayPdfLayoutBinding>inflateInternal(inflater, R.layout.custom_samuday_pdf_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSamudayPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSamudayPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSamudayPdfLayoutBinding>inflateInternal(inflater, R.layout.custom_samuday_pdf_layout, null, false, component);
  }

  public static CustomSamudayPdfLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSamudayPdfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the PDF layout id passed here.
    return (CustomSamudayPdfLayoutBinding)bind(component, view, R.layout.custom_samuday_pdf_layout);
  }
}
