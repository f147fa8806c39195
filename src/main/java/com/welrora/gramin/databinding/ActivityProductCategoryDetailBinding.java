/*
 * Holds non-null typed references to the views of the product category detail layout, among them a
 * header, a search field, a swipe-to-refresh list and a progress bar, plus static factories.
 * inflate builds the hierarchy from R.layout.activity_product_category_detail, and bind attaches
 * to one that already exists. The component-free overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work.
 */
package com.welrora.gramin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.R;

public abstract class ActivityProductCategoryDetailBinding extends ViewDataBinding {
  /**
   * appHeaderView, like searchView, is held as a plain View, so widget-specific methods need a
   * cast.
   */
  @NonNull
  public final View appHeaderView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnMyProduct;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearchProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recMarketProductFeed;

  @NonNull
  public final View searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtCategoryName;

  /**
   * Views are stored exactly in argument order; appHeaderView and searchView are both plain View,
   * and back and btnSearch are both ImageView, so swapping either pair compiles but wires the
   * wrong views.
   */
  protected ActivityProductCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appHeaderView, ImageView back, Button btnMyProduct, ImageView btnSearch,
      EditText edtSearchProduct, ProgressBar progressBar, RecyclerView recMarketProductFeed,
      View searchView, SwipeRefreshLayout swipeRefresh, TextView txtCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
      this.appHeaderView = appHeaderView;
      this.back = back;
      this.btnMyProduct = btnMyProduct;
      this.btnSearch = btnSearch;
      this.edtSearchProduct = edtSearchProduct;
      this.progressBar = progressBar;
      this.recMarketProductFeed = recMarketProductFeed;
      this.searchView = searchView;
      this.swipeRefresh = swipeRefresh;
      this.txtCategoryName = txtCategoryName;
  }

  @NonNull
  public static ActivityProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_product_category_detail into root; with attachToRoot false, root
   * only lends layout parameters and the caller adds the returned view.
   */
  @NonNull
  @Deprecated
  public static ActivityProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_product_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout root has no parent-derived layout parameters until it
   * is attached.
   */
  @NonNull
  @Deprecated
  public static ActivityProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_product_category_detail, null, false, component);
  }

  public static ActivityProductCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps the existing hierarchy under view through the library's binder for this layout id and
   * casts the result to this type.
   */
  @Deprecated
  public static ActivityProductCategoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityProductCategoryDetailBinding)bind(component, view, R.layout.activity_product_category_detail);
  }
}
