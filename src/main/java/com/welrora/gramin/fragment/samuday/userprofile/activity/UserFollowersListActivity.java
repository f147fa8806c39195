/*
 * Shows a paged list of either the followers or the followings of the user whose id arrives in the
 * intent, chosen by the "from" extra. onCreate builds the adapter, shows a progress dialog and
 * requests page 0. Scrolling to the end goes through PaginationScrollListener, which adds a
 * loading row, advances PAGE and requests the next page. Pull-to-refresh resets paging and starts
 * again from page 0. Both request methods share PAGE, isLoading, the adapter and
 * tempFollowersList, and each reply takes the loading row off before appending its page.
 */
package com.welrora.gramin.fragment.samuday.userprofile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityUserFollowersListBinding;
import com.welrora.gramin.fragment.samuday.userprofile.adapater.UserFollowersListAdapter;
import com.welrora.gramin.fragment.samuday.userprofile.models.FollowersUserModel;
import com.welrora.gramin.utils.GraminAppConstants;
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

public class UserFollowersListActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    ActivityUserFollowersListBinding binding;
    Dialog dialog;
    private String userId;
    UserFollowersListAdapter adapater;
    /**
     * Running copy of every row received since the last refresh; its size decides whether
     * loadMoreItems may ask for another page.
     */
    List<FollowersUserModel.DataBean> tempFollowersList;

    /**
     * Zero-based index of the last requested page. It is raised before a next-page request and
     * lowered again on failure, so the next scroll asks for the same page.
     */
    private int PAGE = 0;
    /**
     * Handed to the scroll listener, and also the minimum count of received rows before any
     * further page is requested; for example, 7 rows after page 0 means page 1 is never asked for.
     */
    private int PAGE_SIZE = 10;
    /**
     * Reported to the scroll listener through isLoading(), so a page in flight holds off further
     * loadMoreItems calls.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * "follow" selects the followers endpoint; any other value selects the followings endpoint.
     */
    private String from;
        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_followers_list);
        // The dialog is dismissed when either request method gets a reply or fails.
        dialog= GraminAppConstants.showProgress(this);
        initIds();
        dialog.show();
        // Both extras are read before setAdpater, because the adapter receives userId and from
        // when it is built.
        userId = getIntent().getStringExtra("userid");
        from = getIntent().getStringExtra("from");
        setAdpater();
        // The intent must carry a "from" extra, since compareTo is called on it; only an exact
        // "follow" picks followers.
        if (from.compareTo("follow") == 0) {
            binding.headerText.setText("Followers");
            getAllFollowersApi(0);
        } else {
            binding.headerText.setText("Followings");

            getAllFollowingsApi(0);
        }

    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK with an empty Intent, whether this runs from the header back
        // button or the system back key.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    /**
     * Posts the page and user_id, with the token header, and parses the reply into the same model
     * the followers list uses. The page argument is what gets sent, but the reply handling reads
     * the PAGE field, so callers keep the two equal: onCreate passes 0 while PAGE is 0, and
     * loadMoreItems and onRefresh pass PAGE.
     */
    private void getAllFollowingsApi(int page) {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();

        params.put("page", String.valueOf(page));
        params.put("user_id", String.valueOf(userId));
        APICaller.postRequestWithHeader("get_user_folllowing_list.php", headermap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The progress dialog is closed on every reply, including an unsuccessful HTTP
                    // status, before any parsing.
                    dialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        // Reading the body can throw; that case lands in the catch below and shows
                        // the generic error toast.
                        String result = response.body().string();


                        Log.d("===followers list", result);
                        FollowersUserModel followersUserModel = new Gson().fromJson(result, FollowersUserModel.class);


                        // For any page after the first, loadMoreItems left a loading row at the
                        // end; it is taken off before new rows arrive, whatever the status says.
                        if (PAGE != 0) {
                            if (PAGE != 0) {
                                adapater.removeLading();
                            }

                        }
                        // A reply counts as data only when status is "1" and the data list is
                        // non-null.
                        if (followersUserModel.getStatus().equals("1") && followersUserModel.getData() != null) {
                            // A page-0 reply replaces the rows instead of appending, so the first
                            // load and a refresh do not duplicate entries.
                            if (PAGE == 0) {
                                adapater.clearData();
                            }


                            tempFollowersList.addAll(followersUserModel.getData());

                            adapater.addAll(followersUserModel.getData());
                            adapater.notifyDataSetChanged();
                            // An empty page sets isLoading to true, which keeps the scroll
                            // listener from asking again. A non-empty page, for example 10 rows,
                            // sets it back to false.
                            isLoading = !(followersUserModel.getData().size() != 0);
                        } else {
                            if (adapater == null) {

                                adapater.clearData();
                                adapater.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parse and body-read errors end here; PAGE and isLoading are left as they
                    // were.
                    e.printStackTrace();

                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                // A failed later page removes its loading row and steps PAGE back; for example, a
                // failed request for page 2 leaves PAGE at 1.
                if (PAGE != 0) {
                    adapater.removeLading();
                    PAGE = PAGE - 1;
                }
                // Cleared so that the next scroll can retry.
                isLoading = false;
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Same flow as getAllFollowingsApi against the followers endpoint; reply and failure handling
     * mirror it line for line.
     */
    private void getAllFollowersApi(int page) {
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();

        params.put("page", String.valueOf(page));
        params.put("user_id", String.valueOf(userId));
        APICaller.postRequestWithHeader("get_user_followers_list.php", headermap, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    dialog.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        String result = response.body().string();


                        Log.d("===followers list", result);
                        FollowersUserModel followersUserModel = new Gson().fromJson(result, FollowersUserModel.class);


                        if (PAGE != 0) {
                            if (PAGE != 0) {
                                adapater.removeLading();
                            }

                        }
                        if (followersUserModel.getStatus().equals("1") && followersUserModel.getData() != null) {
                            if (PAGE == 0) {
                                adapater.clearData();
                            }


                            tempFollowersList.addAll(followersUserModel.getData());

                            adapater.addAll(followersUserModel.getData());
                            adapater.notifyDataSetChanged();
                            isLoading = !(followersUserModel.getData().size() != 0);
                        } else {
                            if (adapater == null) {

                                adapater.clearData();
                                adapater.notifyDataSetChanged();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                if (PAGE != 0) {
                    adapater.removeLading();
                    PAGE = PAGE - 1;
                }
                isLoading = false;
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
            }
        });
    }

    private void setAdpater() {
        // Created before any request is sent, so that a reply always finds the list.
        tempFollowersList = new ArrayList<>();
        binding.rvFollowers.setLayoutManager(new LinearLayoutManager(this));
        adapater = new UserFollowersListAdapter(this, binding.rvFollowers, userId, from);
        binding.rvFollowers.setAdapter(adapater);
        binding.swipeRefresh.setOnRefreshListener(this);

        // The listener takes the layout manager set just above.
        binding.rvFollowers.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.rvFollowers.getLayoutManager(), PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                // More pages are fetched only once at least PAGE_SIZE rows have arrived since the
                // last refresh.
                if (tempFollowersList.size() >= PAGE_SIZE) {
                    // The loading row is added and isLoading set before PAGE is raised and the
                    // request goes out. That way the reply handler, seeing PAGE != 0, finds a
                    // loading row to remove.
                    isLoading = true;
                    adapater.addLoading();
                    PAGE = PAGE + 1;
                    if (from.compareTo("follow") == 0) {
                        getAllFollowersApi(PAGE);
                    } else {
                        getAllFollowingsApi(PAGE);
                    }

                }
            }

            @Override
            public void scrollPosition(RecyclerView recyclerView, int position) {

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

    private void initIds() {
        binding.back2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound back button.
        if (v == binding.back2) {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, not when the reply comes.
        binding.swipeRefresh.setRefreshing(false);
        // The adapter, the temp list and the paging state are reset together. The page-0 reply
        // then replaces the rows, and the PAGE_SIZE check counts only fresh rows.
        adapater.clearData();
        tempFollowersList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;
        if (from.compareTo("follow") == 0) {
            getAllFollowersApi(PAGE);
        } else {
            getAllFollowingsApi(PAGE);
        }
    }
}
