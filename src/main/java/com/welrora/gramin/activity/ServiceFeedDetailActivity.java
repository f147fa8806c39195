/*
 * Loads one market service by the id in the "SERVICE_PRODUCT_ID" extra and shows it much as
 * ProductDetailActivity shows a product, borrowing that class's static header, row, dial, share
 * and gallery helpers. Visitors get call, SMS, WhatsApp, chat and share; the provider gets delete
 * of the whole service and, for photo lists, of the photo on screen. Every network call posts with
 * the token header, hides the progress bar on each path and acts only on a status of "1". There is
 * no edit screen, so nothing is refetched on an activity result.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.samuday.ExoplayerActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityServiceFeedDetailBinding;
import com.welrora.gramin.models.ServiceProductFeedModelV2;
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
 * Shows one market service, fetched by the "SERVICE_PRODUCT_ID" extra: its images or video, its
 * details and the ways to reach the provider. The provider sees delete instead.
 */
public class ServiceFeedDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityServiceFeedDetailBinding binding;
    private Activity activity;
    private String serviceId;
    /**
     * Null until a fetch succeeds; onClick ignores every button but back while it is null.
     */
    private ServiceProductFeedModelV2.DataBean service;
    /**
     * Filled together by serviceImages, so for a photo list the same index names the same photo in
     * both lists and in the pager.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> imageIds = new ArrayList<>();
    private TextView txtDeletePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_feed_detail);
        activity = this;
        // A missing extra leaves this null, and the request then sends an empty service_feed_id.
        serviceId = getIntent().getStringExtra("SERVICE_PRODUCT_ID");

        binding.back.setOnClickListener(this);
        binding.imgCall.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.btnSms.setOnClickListener(this);
        binding.imgShareWa.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        txtDeletePhoto = findViewById(R.id.txt_delete_photo);
        txtDeletePhoto.setOnClickListener(this);
        getServiceDetail();
    }

    private void getServiceDetail() {
        // Shown on every fetch, including the reloads after a photo delete; each callback path
        // hides it again.
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("service_feed_id", serviceId == null ? "" : serviceId);
        APICaller.postRequestWithHeader("get_market_service_feed_details.php", ProductDetailActivity.tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // A null body from a non-successful response, or a reply without "status",
                    // throws here and ends in the generic error toast.
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray data = json.optJSONArray("data");
                    // Only the first element of data becomes the service; an empty or missing
                    // array shows the server's msg, or "" if it is absent.
                    if (json.getString("status").equals("1") && data != null && data.length() > 0) {
                        service = new Gson().fromJson(data.getJSONObject(0).toString(), ServiceProductFeedModelV2.DataBean.class);
                        showService();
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

    private void showService() {
        // The name is set without setRow, so its view's visibility is not changed here.
        binding.txtServiceName.setText(service.getService_name());
        ProductDetailActivity.setRow(binding.linFirm, binding.txtFirmName, service.getFirm_name());
        ProductDetailActivity.setRow(binding.linUniqueness, binding.txtUniqueness, service.getUniqueness());
        ProductDetailActivity.setRow(binding.linMoreInfo, binding.txtMoreInfo, service.getMore_info());
        ProductDetailActivity.setRow(binding.linGam, binding.txtGam, service.getVillage_name());
        ProductDetailActivity.setRow(binding.linCity, binding.txtCity, service.getCity_name());
        ProductDetailActivity.setRow(binding.linCategory, binding.txtCategory, service.getCat_name());
        ProductDetailActivity.setRow(binding.linContact, binding.txtContact, service.getMobile_no());

        // Replaced before serviceImages fills it, so ids from an earlier fetch never linger after
        // a photo is deleted.
        imageIds = new ArrayList<>();
        imageUrls = serviceImages(service.getImage(), imageIds);
        // Type "1" with a URL hands the first URL to the player and hides the gallery, placeholder
        // and dots; otherwise the shared gallery helper runs, showing imgService when there is no
        // URL.
        if ("1".equals(service.getImage_or_video_type()) && imageUrls.size() > 0) {
            binding.viewPagerMain.setVisibility(View.GONE);
            binding.imgService.setVisibility(View.GONE);
            binding.dots.setVisibility(View.GONE);
            ExoplayerActivity.Set_Player(activity, binding.exoPlayerView, imageUrls.get(0), binding.videoProgress, null, true, null);
        } else {
            ProductDetailActivity.showImages(activity, imageUrls, binding.viewPagerMain, binding.dots, binding.imgService);
        }

        List<ServiceProductFeedModelV2.DataBean.UserDetailsBean> users = service.getUser_details();
        // The provider is the first user_details entry matched against the stored user id; with no
        // stored user, or no entries, the viewer is a visitor.
        boolean isOwner = MyPref.isUserExist() && users != null && !users.isEmpty()
                && MyPref.getUserID().equals(users.get(0).getUser_id());
        binding.imgDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.layoutContact.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        binding.imgCall.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        binding.imgShareWa.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // Per-photo delete needs the provider, type "0" and at least one id, which only a photo
        // list supplies.
        txtDeletePhoto.setVisibility(isOwner && "0".equals(service.getImage_or_video_type()) && imageIds.size() > 0
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finish();
            return;
        }
        // Back works before loading finishes; other taps wait for service.
        if (service == null) {
            return;
        }
        if (v == binding.imgCall || v == binding.btnCall) {
            ProductDetailActivity.dial(activity, service.getMobile_no());
        } else if (v == binding.btnSms) {
            GraminAppConstants.sendMessage(activity, service.getMobile_no());
        } else if (v == binding.imgShareWa) {
            GraminAppConstants.sendMessageToWhatsapp(activity, service.getMobile_no());
        } else if (v == binding.imgShare) {
            // Shared text: service name, firm name, village and city, and mobile number, one per
            // line, before share adds the SHARE_URL line and the first image.
            ProductDetailActivity.share(activity, imageUrls, service.getService_name() + "\n"
                    + service.getFirm_name() + "\n" + service.getVillage_name() + ", "
                    + service.getCity_name() + "\n" + service.getMobile_no());
        } else if (v == binding.btnMessage) {
            openChat();
        } else if (v == binding.imgDelete) {
            new AlertDialog.Builder(activity)
                    .setMessage(getResources().getString(R.string.screens_delete_service))
                    .setPositiveButton(getResources().getString(R.string.ha), (dialog, which) -> deleteService())
                    .setNegativeButton(getResources().getString(R.string.na), (dialog, which) -> dialog.cancel())
                    .show();
        } else if (v == txtDeletePhoto) {
            // The id is fixed from the current page at tap time, before the dialog, so a swipe
            // while the dialog is open does not change the target.
            String imageId = imageIds.get(binding.viewPagerMain.getCurrentItem());
            new AlertDialog.Builder(activity)
                    .setMessage(getResources().getString(R.string.market_delete_photo_confirm))
                    .setPositiveButton(getResources().getString(R.string.ha), (dialog, which) -> deletePhoto(imageId))
                    .setNegativeButton(getResources().getString(R.string.na), (dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    /** Deletes one photo of my service, then shows the service as it now is. */
    private void deletePhoto(String imageId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", imageId);
        APICaller.postRequestWithHeader("delete_market_service_feed_by_user_images.php", ProductDetailActivity.tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    ToastUtils.showToast(activity, json.optString("msg"));
                    // msg is shown for any status; on "1" the whole service is refetched, so the
                    // gallery, dots and ids no longer include the deleted photo.
                    if (json.getString("status").equals("1")) {
                        getServiceDetail();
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
        // A visitor without a stored user gets the GraminAppConstants.openDialog dialog instead of
        // the chat.
        if (!MyPref.isUserExist()) {
            GraminAppConstants.openDialog(activity);
            return;
        }
        List<ServiceProductFeedModelV2.DataBean.UserDetailsBean> users = service.getUser_details();
        if (users == null || users.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The first user_details entry is passed to MessageActivity as "CHAT_USER_INFO" inside the
        // "BUNDLE" extra.
        bundle.putSerializable("CHAT_USER_INFO", users.get(0));
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    private void deleteService() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // service cannot be null here: the dialog that calls this is only built after onClick's
        // null check.
        params.put("id", service.getId());
        APICaller.postRequestWithHeader("delete_my_market_service_feed.php", ProductDetailActivity.tokenHeader(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    ToastUtils.showToast(activity, json.optString("msg"));
                    if (json.getString("status").equals("1")) {
                        // RESULT_OK lets the opening screen know the service was removed; other
                        // statuses leave the screen open after the toast.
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
    protected void onPause() {
        super.onPause();
        // Stopped, not released: the player's controls can start the video again on return.
        if (ExoplayerActivity.isVideoPlaying()) {
            ExoplayerActivity.stopPlayer();
        }
    }

    /** The URLs of the service's photos (or its video), adding their ids to ids. */
    private static List<String> serviceImages(Object image, List<String> ids) {
        // Same shape handling as the product screen: a non-empty string is one URL with no id, and
        // a list becomes ServiceProductFeedModelV2 image beans.
        List<String> urls = new ArrayList<>();
        if (image instanceof String) {
            if (!((String) image).isEmpty()) {
                urls.add((String) image);
            }
        } else if (image != null) {
            // The Gson round trip turns the untyped field into typed beans; a shape that is not a
            // list throws into the caller's catch, and entries with a blank image are dropped from
            // both lists so their indices stay aligned.
            List<ServiceProductFeedModelV2.DataBean.ImageBean> list = new Gson().fromJson(new Gson().toJson(image),
                    new TypeToken<List<ServiceProductFeedModelV2.DataBean.ImageBean>>() {
                    }.getType());
            for (ServiceProductFeedModelV2.DataBean.ImageBean bean : list) {
                if (bean.getImage() != null && !bean.getImage().isEmpty()) {
                    urls.add(bean.getImage());
                    ids.add(bean.getId());
                }
            }
        }
        return urls;
    }
}
