/*
 * Searches for users by text and the stored location and shows the results in a paged list.
 * onCreateView reads the "text" argument, builds the adapter and scroll listener, and then
 * requests page 0. callSearchUserApi posts the query with a token header, and its callback fills
 * both userList and the adapter. The scroll listener increments PAGE and requests the next page.
 * Swipe-to-refresh and updateUserData reset PAGE, the list and the flags before requesting page 0
 * again. PAGE, isLoading and userList are shared state read and written by the listener and by the
 * network callbacks.
 */
package com.welrora.gramin.fragment.search;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentSearchUserBinding;
import com.welrora.gramin.fragment.samuday.adapter.SearchUserListAdapter;
import com.welrora.gramin.models.SearchUserModel;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.KeyboardUtils;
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

public class SearchUserFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = SearchUserFragment.class.getSimpleName();
    /**
     * Holds the rows on screen and is kept in step with userList; the callbacks also add and
     * remove its loading footer.
     */
    SearchUserListAdapter adapater;
    /**
     * Its size decides whether more pages may load and whether "No User Found" is shown;
     * setAdpater replaces it with a new list.
     */
    List<SearchUserModel.DataBean> userList = new ArrayList<>();
    FragmentSearchUserBinding binding;
    private Activity activity;
    GraminPref graminPref;
    private String from;
    /**
     * PAGE_SIZE is passed to the scroll listener and is also the minimum loaded row count before
     * paging starts. PAGE is the zero-based page last requested and starts at 0.
     */
    private int PAGE_SIZE = 10, PAGE;
    /**
     * isLoading is reported to the scroll listener; it is set before a next-page request and
     * cleared on failure or reset.
     */
    private boolean isLoading = false, isLastPage = false;
    private String searchText = "";

    public SearchUserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_user, container, false);
        activity = getActivity();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        graminPref = new GraminPref(activity);
        // The fragment must be created with arguments. A missing "text" key yields null, which
        // String.valueOf turns into the literal "null" in the request.
        searchText = getArguments().getString("text");
        // The adapter must exist before the first request, because the response callback writes
        // into it.
        setAdpater();
        callSearchUserApi(0, true, searchText);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The page argument is only sent to the server. The response handling checks the PAGE field
     * instead, so callers set PAGE to match before calling.
     */
    public void callSearchUserApi(int page, boolean showProgress, String text) {
        binding.tvNoDataFound.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboardV2(activity);
        if (showProgress)
            binding.progress.setVisibility(View.VISIBLE);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("page", String.valueOf(page));
        requestParams.put("text", String.valueOf(text));
        requestParams.put("latitude", MyPref.getLatitude());
        requestParams.put("longitude", MyPref.getLongitude());
        HashMap<String, String> heParams = new HashMap<String, String>();
        heParams.put("token", MyPref.getToken());

        // A stored SELECTED_LANGUAGE is required, otherwise equals throws. "GUJARATI" maps to
        // state_id 1 and any other value maps to 2.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI"))
            requestParams.put("state_id", "1");
        else
            requestParams.put("state_id", "2");

        APICaller.postRequestWithHeader("search_user_near_by_me_and_text.php", heParams, requestParams, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progress.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // The body can be read only once, so the string is kept for both logging
                        // and parsing.
                        String responseStr = response.body().string();
                        Log.d(TAG, "onResponse: " + responseStr);
                        SearchUserModel searchUserModel = new Gson().fromJson(responseStr, SearchUserModel.class);
                        // On later pages, the footer row added by loadMoreItems is removed before
                        // the new rows arrive.
                        if (PAGE != 0) {
                            if (PAGE != 0)
                                adapater.removeLading();
                        }
                        // Only status "1" with non-null data counts as results; any other case
                        // shows the no-data text.
                        if (searchUserModel.getStatus().equals("1") && searchUserModel.getData() != null) {
                            // Page 0 clears the adapter so that a refresh or a new search replaces
                            // the old rows instead of appending to them.
                            if (PAGE == 0)
                                adapater.clearData();
                            userList.addAll(searchUserModel.getData());
                            adapater.addAll(searchUserModel.getData());
                            adapater.notifyDataSetChanged();
                            // An empty page leaves isLoading true; for example, if page 3 returns
                            // 0 rows, the listener keeps seeing a load in progress.
                            isLoading = searchUserModel.getData().size() == 0;

                            // This checks the whole accumulated list, so the toast appears only
                            // when nothing has loaded at all.
                            if (userList.size() == 0) {
                                Toast.makeText(activity, "No User Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (adapater == null) {
                                adapater.clearData();
                                adapater.notifyDataSetChanged();
                            }
                            binding.tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // JSON errors, a missing status or a failed body read all end here with
                        // the generic error toast.
                        e.printStackTrace();
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                    }

                } else {
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progress.setVisibility(View.GONE);
                // The page step is undone so the next scroll retries the same page; for example, a
                // failed request for page 2 sets PAGE back to 1, and the next load asks for 2
                // again.
                if (PAGE != 0) {
                    adapater.removeLading();
                    PAGE--;
                }
                isLoading = false;
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_internet_msg));
            }
        });

    }


    private void setAdpater() {
        userList = new ArrayList<>();
        binding.recyclerviewSearchuser.setLayoutManager(new LinearLayoutManager(activity));
        adapater = new SearchUserListAdapter(activity, binding.recyclerviewSearchuser);
        binding.recyclerviewSearchuser.setAdapter(adapater);
        binding.swipeRefresh.setOnRefreshListener(this);

        binding.recyclerviewSearchuser.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.recyclerviewSearchuser.getLayoutManager(), PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                // Paging starts only once a full page is present; a first page of 7 results never
                // triggers a request for page 1.
                if (userList.size() >= PAGE_SIZE) {
                    // The flag and the footer row are set before the request; the callbacks remove
                    // the footer and adjust the flag.
                    isLoading = true;
                    adapater.addLoading();
                    PAGE++;
                    callSearchUserApi(PAGE, false, searchText);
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

            @Override
            public void scrollPosition(RecyclerView recyclerView, int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because the request below shows the progress view
        // instead.
        binding.swipeRefresh.setRefreshing(false);
        adapater.clearData();
        userList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;
        callSearchUserApi(0, true, searchText);
    }


    /**
     * Stores the new text so that later pages and refreshes also use it, then restarts from page
     * 0.
     */
    public void updateUserData(String searchText) {
        this.searchText = searchText;
        adapater.clearData();
        userList.clear();
        PAGE = 0;
        isLoading = false;
        isLastPage = false;
        callSearchUserApi(0, true, searchText);
    }
}
