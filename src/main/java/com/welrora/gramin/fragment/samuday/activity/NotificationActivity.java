/*
 * Shows notifications for the token stored in MyPref, fetched a page at a time from
 * get_notification.php and appended to a NotificationAdapter, under a blinking title that is later
 * hidden. PaginationScrollListener reads isLoading and isLastPage and calls loadMoreItems. That
 * method adds a loader row, advances PAGE and requests that page; the response callback then
 * removes the loader, appends rows and updates the flags. onPageLoadFailed rolls PAGE back so that
 * a failed page is requested again on the next scroll.
 */
package com.welrora.gramin.fragment.samuday.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityNotificationBinding;
import com.welrora.gramin.fragment.samuday.adapter.NotificationAdapter;
import com.welrora.gramin.models.Notification;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityNotificationBinding binding;
    private Activity activity;
    private Animation animation;
    GraminPref graminPref;
    /**
     * isLoading blocks new page requests while one is in flight; isLastPage stops them once the
     * server answers with a status other than "1".
     */
    boolean isLoading = false, isLastPage = false;
    private int PAGE = 0, PAGE_SIZE = 10;
    private NotificationAdapter notificationAdapter = null;
    /**
     * Holds only the most recent page, since each successful response clears it before adding.
     */
    private List<Notification.DataBean> tempNotificationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        activity = this;
        graminPref = new GraminPref(this);
        initIds();
        setAnimation();


        // The adapter and scroll listener are set before the first request so the callback always
        // has an adapter to fill.
        setNotificationRecyclerView();
        getNotification(0);
    }


    private void setAnimation() {
        // The blink starts with the screen; the delayed task below runs after 6000 ms, six
        // seconds, to hide the title and clear the animation.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        binding.tvNotificationTitle.setAnimation(animation);
        // Hide the blinking title after a few seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvNotificationTitle.setVisibility(View.GONE);
                binding.tvNotificationTitle.clearAnimation();
            }
        }, 6000);
    }

    private void initIds() {
        binding.back2.setOnClickListener(this);

    }

    private void setNotificationRecyclerView() {
        notificationAdapter = new NotificationAdapter(activity, new ArrayList<>());
        binding.rvNotification.setAdapter(notificationAdapter);
        binding.rvNotification.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.rvNotification.setLayoutManager(linearLayoutManager);

        binding.rvNotification.addOnScrollListener(new PaginationScrollListener(linearLayoutManager, PAGE_SIZE) {
            @Override
            public void scrollPosition(RecyclerView recyclerView, int newState) {

            }

            @Override
            protected void loadMoreItems() {
                // Checks only the size of the last page. For example, a page of 10 moves PAGE from
                // 0 to 1 and requests page 1, while a page of 6 means no further request.
                if (tempNotificationList.size() >= PAGE_SIZE) {
                    isLoading = true;
                    notificationAdapter.addLoader();
                    PAGE++;
                    getNotification(PAGE);
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == binding.back2) {
            onBackPressed();
        }
    }

    private void onPageLoadFailed() {
        // Undoes the PAGE++ of loadMoreItems so the failed page is asked for again. For example, a
        // failure at PAGE 2 sets it to 1, and the next scroll requests 2 again. Page 0 stays at 0.
        if (PAGE != 0) PAGE--;
        isLoading = false;
    }

    private void getNotification(int startlimit) {

        HashMap<String, String> headerData = new HashMap<>();
        // The token goes in the header map, and the page index goes in the second map.
        headerData.put("token", MyPref.getToken());

        HashMap<String, String> notificationMap = new HashMap<>();
        notificationMap.put("page", String.valueOf(startlimit));

        // state_id is "1" when the stored language is GUJARATI and "2" for any other value.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            notificationMap.put("state_id", "1");
        } else {
            notificationMap.put("state_id", "2");
        }

        APICaller.postRequestWithHeader("get_notification.php", headerData, notificationMap, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Pages after the first remove the loader row, whatever the outcome.
                if (PAGE != 0) notificationAdapter.removeLoader();

                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();
                        Log.d("Constraints", "onResponse: " + result);
                        Notification data_ = new Gson().fromJson(result, Notification.class);

                        // Any status other than "1" marks the end of the list, so the scroll
                        // listener asks for nothing more.
                        if (data_.getStatus().compareTo("1") == 0) {

                            if (data_.getData() != null) {
                                tempNotificationList.clear();
                                tempNotificationList.addAll(data_.getData());

                                // Page 0 fills the empty adapter with a full notifyDataSetChanged,
                                // and both flags are reset for a fresh list.
                                if (PAGE == 0) {
                                    notificationAdapter.addAllItems(data_.getData());
                                    notificationAdapter.notifyDataSetChanged();
                                    isLoading = false;
                                    isLastPage = false;
                                } else {
                                    notificationAdapter.addAllItems(data_.getData());
                                }
                                // An empty page leaves isLoading true, which halts further paging;
                                // a non-empty page frees it.
                                isLoading = data_.getData().size() == 0;

                            }
                        } else {
                            isLastPage = true;
                        }


                    } else {
                        // An unsuccessful HTTP response or a missing body rolls back the page and
                        // shows the generic error.
                        onPageLoadFailed();
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    // Errors while reading or parsing the body take the same rollback-and-toast
                    // path as a failed response.
                    e.printStackTrace();
                    onPageLoadFailed();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("SamudayFragmentAdapter", "onFailure: " + t.getMessage());
                // A network failure also removes the loader for later pages before rolling back,
                // so no loader row is left behind.
                if (PAGE != 0) notificationAdapter.removeLoader();
                onPageLoadFailed();
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });


    }
}
