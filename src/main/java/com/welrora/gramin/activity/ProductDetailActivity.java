/*
 * Loads one market product by the id in the "MARKET_PRODUCT_ID" extra and fills the detail rows.
 * It shows either a paged image gallery or a video player, then offers call, SMS, WhatsApp, chat
 * and share to visitors, and edit, delete and per-photo delete to the seller. Each network action
 * posts to a PHP endpoint with the stored token header, hides the progress bar on every path, and
 * on a status of "1" refetches the detail or finishes the screen. product, imageUrls and imageIds
 * are set by each fetch and read by the click handler, which ignores every button but back until
 * the first fetch succeeds. The static header, row, dialing, sharing and gallery helpers are
 * reused by ServiceFeedDetailActivity.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityProductDetailBinding;
import com.welrora.gramin.models.MarketProductFeedModel;
import com.welrora.gramin.models.ProductFeedDetailModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one market product, fetched by the "MARKET_PRODUCT_ID" extra: its images or video, its
 * details and the ways to reach the seller. The seller sees edit and delete instead.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Marks the edit screen's result so that onActivityResult refetches only after an edit returns
     * RESULT_OK.
     */
    private static final int EDIT_PRODUCT_REQ_CODE = 1012;

    private ActivityProductDetailBinding binding;
    private Activity activity;
    private String productId;
    /**
     * Null until the first successful fetch; onClick relies on that to ignore taps made while
     * loading.
     */
    private ProductFeedDetailModel.DataBean product;
    /**
     * imageUrls and imageIds are filled together, so for a photo list position i in both is the
     * same photo and the same pager page; a single string image gives one URL and no id.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> imageIds = new ArrayList<>();
    private TextView txtDeletePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        activity = this;
        // May be null when the extra is missing; the fetch then sends an empty product_feed_id.
        productId = getIntent().getStringExtra("MARKET_PRODUCT_ID");

        binding.back.setOnClickListener(this);
        binding.imgCall.setOnClickListener(this);
        binding.btnContact.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.btnContactUs.setOnClickListener(this);
        binding.imgShareWa.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        binding.imgEdit12.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        // The delete-photo button is looked up in the inflated layout and shares this click
        // handler.
        txtDeletePhoto = findViewById(R.id.txt_delete_photo);
        txtDeletePhoto.setOnClickListener(this);
        getProductDetail();
    }

    private void getProductDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("product_feed_id", productId == null ? "" : productId);
        APICaller.postRequestWithHeader("get_market_product_feed_details.php", tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // A non-successful response has a null body, so this throws and the catch
                    // shows the generic error; a reply without "status" throws JSONException the
                    // same way.
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray data = json.optJSONArray("data");
                    // Only the first element of data is used; an empty or missing array falls to
                    // the else branch and toasts msg, which optString turns into "" when it is
                    // absent.
                    if (json.getString("status").equals("1") && data != null && data.length() > 0) {
                        product = new Gson().fromJson(data.getJSONObject(0).toString(), ProductFeedDetailModel.DataBean.class);
                        showProduct();
                    } else {
                        ToastUtils.showToast(activity, json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    private void showProduct() {
        binding.txtProductName.setText(product.getProduct_name());
        binding.productName.setText(product.getProduct_name());
        binding.companyName.setText(product.getCompany_name());
        binding.txtDescription.setText(product.getMore_info());
        setRow(binding.linDescription, binding.txtProductNameDesc, product.getProduct_name());
        setRow(binding.linName, binding.txtCompanyName, product.getCompany_name());
        setRow(binding.linGam, binding.txtGam, product.getVillage_name());
        setRow(binding.linCity, binding.txtCity, product.getCity_name());
        setRow(binding.linCategory, binding.txtCategory, product.getCat_name());
        setRow(binding.linStock, binding.txtStock, product.getStock_availability());
        setRow(binding.linContact, binding.txtContact, product.getMobile_no());
        String price = product.getPrice();
        // The price row appends the per-kg rupee label, so "40" shows as "40 " followed by that
        // label; a blank price hides the row instead.
        setRow(binding.linDetail, binding.txtDetail, price == null || price.trim().isEmpty() ? ""
                : price + " " + getResources().getString(R.string.rupees_per_kg));

        // A fresh id list on each fetch, so a refetch after a photo delete does not keep the
        // removed id beside the new URLs.
        imageIds = new ArrayList<>();
        imageUrls = productImages(product.getImage(), imageIds);
        // Type "1" with at least one URL plays the first URL in the player and hides the gallery,
        // placeholder and dots; any other type, or no URL, goes to the gallery.
        if ("1".equals(product.getImage_or_video_type()) && imageUrls.size() > 0) {
            binding.viewPagerMain.setVisibility(View.GONE);
            binding.imgProduct.setVisibility(View.GONE);
            binding.dots.setVisibility(View.GONE);
            ExoplayerActivity.Set_Player(activity, binding.exoPlayerView, imageUrls.get(0), binding.videoProgress, null, true, null);
        } else {
            showImages(activity, imageUrls, binding.viewPagerMain, binding.dots, binding.imgProduct);
        }

        // Seller view versus visitor view: the seller gets edit and delete, everyone else gets the
        // contact buttons.
        boolean isOwner = isOwner(product.getUser_details());
        binding.imgEdit12.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.imgDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.layoutContact.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        binding.btnContactUs.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        binding.imgCall.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        binding.imgShareWa.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // Per-photo delete needs the seller, type "0" and at least one image id, so a single
        // string image or a video never offers it.
        txtDeletePhoto.setVisibility(isOwner && "0".equals(product.getImage_or_video_type()) && imageIds.size() > 0
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the null check so it works while the product is still loading.
        if (v == binding.back) {
            finish();
            return;
        }
        if (product == null) {
            return;
        }
        if (v == binding.imgCall || v == binding.btnContact) {
            dial(activity, product.getMobile_no());
        } else if (v == binding.btnContactUs) {
            GraminAppConstants.sendMessage(activity, product.getMobile_no());
        } else if (v == binding.imgShareWa) {
            GraminAppConstants.sendMessageToWhatsapp(activity, product.getMobile_no());
        } else if (v == binding.imgShare) {
            // The shared text is name, price with the rupee label, village and city, and mobile
            // number, one per line; share then appends the SHARE_URL line and attaches the first
            // image when there is one.
            share(activity, imageUrls, product.getProduct_name() + "\n" + product.getPrice() + " "
                    + getResources().getString(R.string.rupees_per_kg) + "\n" + product.getVillage_name()
                    + ", " + product.getCity_name() + "\n" + product.getMobile_no());
        } else if (v == binding.btnMessage) {
            openChat();
        } else if (v == binding.imgEdit12) {
            Bundle bundle = new Bundle();
            // The loaded bean travels to the edit screen as a Serializable under "product",
            // wrapped in the "BUNDLE" extra.
            bundle.putSerializable("product", product);
            Intent intent = new Intent(activity, EditProductDetailsActivity.class);
            intent.putExtra("BUNDLE", bundle);
            startActivityForResult(intent, EDIT_PRODUCT_REQ_CODE);
        } else if (v == binding.imgDelete) {
            new AlertDialog.Builder(activity)
                    .setMessage(getResources().getString(R.string.screens_delete_product))
                    .setPositiveButton(getResources().getString(R.string.ha), (dialog, which) -> deleteProduct())
                    .setNegativeButton(getResources().getString(R.string.na), (dialog, which) -> dialog.cancel())
                    .show();
        } else if (v == txtDeletePhoto) {
            // The id is taken from the page showing when the button is tapped, before the dialog
            // opens, so swiping during the dialog does not change which photo is deleted.
            String imageId = imageIds.get(binding.viewPagerMain.getCurrentItem());
            new AlertDialog.Builder(activity)
                    .setMessage(getResources().getString(R.string.market_delete_photo_confirm))
                    .setPositiveButton(getResources().getString(R.string.ha), (dialog, which) -> deletePhoto(imageId))
                    .setNegativeButton(getResources().getString(R.string.na), (dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    /** Deletes one photo of my product, then shows the product as it now is. */
    private void deletePhoto(String imageId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", imageId);
        APICaller.postRequestWithHeader("delete_market_product_feed_by_user_images.php", tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    ToastUtils.showToast(activity, json.optString("msg"));
                    // The server's msg is shown whatever the status; only status "1" reloads,
                    // which rebuilds the gallery, dots and id list without the removed photo.
                    if (json.getString("status").equals("1")) {
                        getProductDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    private void openChat() {
        // Without a stored user the dialog from GraminAppConstants.openDialog is shown and no chat
        // opens.
        if (!MyPref.isUserExist()) {
            GraminAppConstants.openDialog(activity);
            return;
        }
        List<ProductFeedDetailModel.DataBean.UserDetailsBean> users = product.getUser_details();
        if (users == null || users.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The first user_details entry is the chat partner; it goes to MessageActivity as
        // "CHAT_USER_INFO" inside the "BUNDLE" extra.
        bundle.putSerializable("CHAT_USER_INFO", users.get(0));
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    private void deleteProduct() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // product is non-null here, because the delete dialog is reachable only after onClick's
        // null check.
        params.put("id", product.getId());
        APICaller.postRequestWithHeader("delete_my_market_product_feed.php", tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    ToastUtils.showToast(activity, json.optString("msg"));
                    if (json.getString("status").equals("1")) {
                        // RESULT_OK tells the opening screen the product is gone; any other status
                        // leaves this screen open after the toast.
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the shown product as it was.
        if (requestCode == EDIT_PRODUCT_REQ_CODE && resultCode == RESULT_OK) {
            getProductDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped, not released: the player's controls can start the video again on return.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
    }

    private boolean isOwner(List<ProductFeedDetailModel.DataBean.UserDetailsBean> users) {
        // The seller is the first user_details entry; a guest, a missing list or an empty list is
        // never the owner.
        return MyPref.isUserExist() && users != null && !users.isEmpty()
                && MyPref.getUserID().equals(users.get(0).getUser_id());
    }

    /** The URLs of the product's photos (or its video), adding their ids to ids. */
    private static List<String> productImages(Object image, List<String> ids) {
        // image is untyped because the reply may hold a single URL string or a list; an empty
        // string yields no URL.
        List<String> urls = new ArrayList<>();
        if (image instanceof String) {
            if (!((String) image).isEmpty()) {
                urls.add((String) image);
            }
        } else if (image != null) {
            // The Gson round trip turns whatever structure the untyped field holds into a typed
            // ImageBean list; a shape that is not a list throws, and the caller's catch shows the
            // error toast. Entries with a null or empty image are skipped for both lists, so three
            // entries with the second one blank give two URLs and two ids at pager positions 0 and
            // 1.
            List<MarketProductFeedModel.DataBean.ImageBean> list = new Gson().fromJson(new Gson().toJson(image),
                    new TypeToken<List<MarketProductFeedModel.DataBean.ImageBean>>() {
                    }.getType());
            for (MarketProductFeedModel.DataBean.ImageBean bean : list) {
                if (bean.getImage() != null && !bean.getImage().isEmpty()) {
                    urls.add(bean.getImage());
                    ids.add(bean.getId());
                }
            }
        }
        return urls;
    }

    /**
     * Shared with ServiceFeedDetailActivity: every request here sends the stored token under
     * "token".
     */
    static HashMap<String, String> tokenHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        return headers;
    }

    /** Sets a detail row's value, hiding the row when there is none. */
    static void setRow(View row, TextView value, String text) {
        // Whitespace counts as empty, so "  " hides the row and clears any earlier text.
        boolean empty = text == null || text.trim().isEmpty();
        row.setVisibility(empty ? View.GONE : View.VISIBLE);
        value.setText(empty ? "" : text);
    }

    static void dial(Activity activity, String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; with no dialer app the
            // toast is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.screens_no_app));
        }
    }

    /** Shares the first image with the text, or the text alone when there is no image. */
    static void share(Activity activity, List<String> imageUrls, String text) {
        // The text always ends with a line holding SHARE_URL followed by the package name.
        String shareText = text + "\n" + GraminAppConstants.SHARE_URL + activity.getPackageName();
        if (imageUrls.size() > 0) {
            GraminAppConstants.shareImage(activity, imageUrls.get(0), shareText);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.screens_share)));
        }
    }

    /** Pages through the images with dots under them; no image shows the placeholder. */
    static void showImages(Activity activity, List<String> urls, ViewPager pager, LinearLayout dots, ImageView placeholder) {
        if (urls.isEmpty()) {
            pager.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            return;
        }
        placeholder.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        // A new adapter on every call, so a refetch replaces all pages rather than adding to them;
        // the dots start on page 0 to match.
        pager.setAdapter(new ImagePagerAdapter(activity, urls));
        setDots(activity, dots, urls.size(), 0);
        // Clearing first keeps one listener per pager, since this runs again after every refetch;
        // older listeners would otherwise redraw dots for older lists.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setDots(activity, dots, urls.size(), position);
            }
        });
    }

    private static void setDots(Activity activity, LinearLayout dots, int count, int selected) {
        dots.removeAllViews();
        // Dots are rebuilt from scratch on each page change; a single image shows none.
        dots.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // A 10 dp dot in pixels: at density 2.0 it is 20 px, with 10 px margins on every side.
        int size = (int) (10 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            dot.setLayoutParams(params);
            dot.setImageResource(i == selected ? R.drawable.dot_selected_blue : R.drawable.dot_unselected_blue);
            dots.addView(dot);
        }
    }

    /** One page per image URL; a tap opens the image full screen. */
    static class ImagePagerAdapter extends PagerAdapter {
        private final Activity activity;
        private final List<String> urls;

        ImagePagerAdapter(Activity activity, List<String> urls) {
            this.activity = activity;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Picasso loads asynchronously; the placeholder shows while loading and stays if the
            // load fails.
            Picasso.get().load(urls.get(position))
                    .placeholder(R.drawable.ic_placeholder_v2)
                    .error(R.drawable.ic_placeholder_v2)
                    .into(imageView);
            imageView.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, FullScreenImageActivity.class).putExtra("image", urls.get(position))));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager no longer keeps, the counterpart of addView above.
            container.removeView((View) object);
        }
    }
}
