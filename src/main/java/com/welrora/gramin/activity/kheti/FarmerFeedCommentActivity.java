/*
 * Loads the comment thread for one local news item from GET_LOCAL_NEWS_COMMENT and posts new text
 * comments to POST_LOCAL_NEWS_COMMENT. Both calls are keyed by local_news_id and carry the token
 * header. getComments replaces commentList in full and scrolls to its last entry. postComment
 * checks sign-in and non-blank text, disables the button while the request runs, and on success
 * clears the box and calls getComments again, so the list is refreshed from the server instead of
 * being appended locally.
 */
package com.welrora.gramin.activity.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.SamudayFeedCommentAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.apiUtils.ApiConstant;
import com.welrora.gramin.databinding.ActivityFarmerFeedCommnetBinding;
import com.welrora.gramin.models.FeedCommentsModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.KeyboardUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and posts the text comments of the news item whose id comes in "FEED_ID".
 */
public class FarmerFeedCommentActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityFarmerFeedCommnetBinding binding;
    private Activity activity;
    private String feedId;
    /**
     * Passed to the adapter. The activity clears and refills it and then notifies the adapter.
     */
    private final List<FeedCommentsModel.DataBean> commentList = new ArrayList<>();
    private SamudayFeedCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_farmer_feed_commnet);
        activity = this;
        // Null if the extra is missing; params() then sends an empty id.
        feedId = getIntent().getStringExtra("FEED_ID");

        adapter = new SamudayFeedCommentAdapter(activity, commentList);
        binding.recComments.setLayoutManager(new LinearLayoutManager(activity));
        binding.recComments.setAdapter(adapter);
        binding.back.setOnClickListener(this);
        binding.btnPostComment.setOnClickListener(this);
        // Comments are fetched for guests too, with whatever token MyPref holds.
        getComments();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finish();
        } else if (v == binding.btnPostComment) {
            postComment();
        }
    }

    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("local_news_id", feedId == null ? "" : feedId);
        return params;
    }

    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        return headers;
    }

    private void getComments() {
        binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        APICaller.postRequestWithHeader(ApiConstant.GET_LOCAL_NEWS_COMMENT, headers(), params(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                try {
                    FeedCommentsModel model = new Gson().fromJson(response.body().string(), FeedCommentsModel.class);
                    // Cleared only after the body parses, so a failed parse keeps the earlier
                    // comments on screen.
                    commentList.clear();
                    if (model.getStatus().equals("1") && model.getData() != null) {
                        commentList.addAll(model.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // Jumps to the last comment. It is skipped for an empty list, where the
                    // position would be -1.
                    if (commentList.size() > 0) {
                        binding.recComments.scrollToPosition(commentList.size() - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    private void postComment() {
        // Guests get the sign-in dialog before the text is even read.
        if (!MyPref.isUserExist()) {
            GraminAppConstants.openDialog(activity);
            return;
        }
        // Trimmed, so a comment of spaces alone counts as empty and is not sent.
        String comment = binding.edtComment.getText().toString().trim();
        if (comment.isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.screens_comment_empty));
            return;
        }
        // Disabled until the reply or the failure re-enables it, so a double tap cannot post
        // twice.
        binding.btnPostComment.setEnabled(false);
        binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = params();
        params.put(ApiConstant.COMMENT, comment);
        // Type "0" is the only comment type this screen sends.
        params.put(ApiConstant.COMMENT_TYPE, "0");
        APICaller.postRequestWithHeader(ApiConstant.POST_LOCAL_NEWS_COMMENT, headers(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Re-enabled on every outcome, including refused replies and parse errors.
                binding.btnPostComment.setEnabled(true);
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.getString("status").equals("1")) {
                        // The box is cleared only on status 1, so a refused comment stays there to
                        // edit.
                        binding.edtComment.getText().clear();
                        KeyboardUtils.hideSoftKeyboard(activity, binding.edtComment);
                        // Reloads the whole thread instead of inserting the new comment, so the
                        // list matches the server.
                        getComments();
                    } else {
                        // The server's own message explains the refusal.
                        ToastUtils.showToast(activity, json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.btnPostComment.setEnabled(true);
                binding.includeProgressBar.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }
}
