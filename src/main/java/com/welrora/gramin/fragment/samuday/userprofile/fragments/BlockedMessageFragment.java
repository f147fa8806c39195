/*
 * Lists the users the signed-in user has blocked from messaging, loaded ten at a time from
 * get_user_message_block_list.php as the list is scrolled. onCreateView shows a progress dialog,
 * sets up a BlockUnblockUserAdapter in "msg" mode with a PaginationScrollListener, and requests
 * page 0. Each later page comes through loadMoreItems, which adds a loading row and raises PAGE
 * before calling the same fetch. The response callback then drops that row, appends the data and
 * updates isLoading. PAGE and isLoading are shared by the scroll listener and the network
 * callback, and failed requests roll PAGE back through resetLoading.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentBlockedMessageBinding;
import com.welrora.gramin.fragment.samuday.userprofile.adapater.BlockUnblockUserAdapter;
import com.welrora.gramin.fragment.samuday.userprofile.models.BlockUserModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PaginationScrollListener;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockedMessageFragment extends Fragment {

    FragmentBlockedMessageBinding binding;

    Activity activity;

    private String userId;
    /**
     * Running total of all rows received, never cleared; it only gates loadMoreItems, so once a
     * full first page of 10 arrives, later pages may be requested.
     */
    List<BlockUserModel.DataBean> tempBlockedMessagesList = new ArrayList<>();

    /**
     * Only PAGE_SIZE is initialized, so PAGE starts at 0; PAGE_SIZE also tells the scroll listener
     * how long a page is.
     */
    private int PAGE, PAGE_SIZE = 10;
    /**
     * isLastPage is private and assigned only here, so it stays false.
     */
    private boolean isLoading = false, isLastPage = false;

    BlockUnblockUserAdapter adapater;

    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocked_message, container, false);
        activity = getActivity();
        // The profile id comes from the host activity's "userid" extra and is passed on to the
        // adapter.
        userId = activity.getIntent().getStringExtra("userid");
        dialog = GraminAppConstants.showProgress(activity);
        dialog.show();
        setAdpater();
        getUserBlockedMessagesList(0);
        return binding.getRoot();
    }

    private void setAdpater() {
        binding.rvUnblockUser.setLayoutManager(new LinearLayoutManager(activity));
        adapater = new BlockUnblockUserAdapter(activity, binding.rvUnblockUser, userId, "msg");
        binding.rvUnblockUser.setAdapter(adapater);
        binding.rvUnblockUser.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.rvUnblockUser.getLayoutManager(), PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                if (tempBlockedMessagesList.size() >= PAGE_SIZE) {
                    // The placeholder is added and PAGE raised before the request, so the
                    // callback's PAGE != 0 checks know a placeholder is there to remove.
                    isLoading = true;
                    adapater.addLoading();
                    PAGE++;
                    getUserBlockedMessagesList(PAGE);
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

    private void getUserBlockedMessagesList(int page) {

        HashMap<String, String> sendData = new HashMap<>();
        sendData.put("token", MyPref.getToken());
        HashMap<String, String> headerData = new HashMap<>();
        // The session token goes in the request body and the page number travels as a "page"
        // header.
        headerData.put("page", String.valueOf(page));
        APICaller.postRequestWithHeader("get_user_message_block_list.php", sendData, headerData, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is shown once in onCreateView, so later pages load without it.
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String data = response.body().string();
                            Log.d("===blocked list",data);
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("status").compareTo("1") == 0) {
                                String block_message_data = jsonObject.getString("data");
                                // getString gives a JSON array back as its text, so an empty array
                                // arrives as "[]" and still goes through Gson; only an empty
                                // string skips to the branches below.
                                if (!TextUtils.isEmpty(block_message_data)) {
                                    BlockUserModel blockUserModel = new Gson().fromJson(data, BlockUserModel.class);

                                    // This reads the PAGE field, not the page argument; on later
                                    // pages the placeholder from loadMoreItems is removed before
                                    // new rows are appended.
                                    if (PAGE != 0) {
                                        if (PAGE != 0)
                                            adapater.removeLading();
                                    }

                                    if (blockUserModel.getStatus().equals("1") && blockUserModel.getData() != null) {

                                        // Page 0 replaces whatever the adapter shows; later pages
                                        // append.
                                        if (PAGE == 0) {
                                            adapater.clearData();
                                        }
                                        tempBlockedMessagesList.addAll(blockUserModel.getData());
                                        adapater.addAll(blockUserModel.getData());
                                        adapater.notifyDataSetChanged();
                                        // An empty page stops further loading
                                        isLoading = blockUserModel.getData().size() == 0;
                                    } else if (adapater != null && PAGE == 0) {
                                        adapater.clearData();
                                        adapater.notifyDataSetChanged();
                                    }
                                } else if (PAGE != 0) {
                                    // With empty data on a later page only the placeholder goes;
                                    // PAGE and isLoading keep their values.
                                    adapater.removeLading();
                                } else {
                                    binding.tvNoBlockedUserMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any status other than "1" shows both the empty-list text and the
                                // server's msg, on any page.
                                binding.tvNoBlockedUserMsg.setVisibility(View.VISIBLE);
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-2xx reply rolls the page back without a toast.
                        resetLoading();
                    }
                } catch (Exception e) {
                    // Catches JSON errors and the IOException that reading the body can throw.
                    e.printStackTrace();
                    resetLoading();
                    ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                resetLoading();
                ToastUtils.showToast(activity, activity.getString(R.string.error_msg));
            }
        });
    }

    private void resetLoading() {
        // Example: page 2 fails, so the placeholder goes and PAGE returns to 1; the next
        // loadMoreItems raises it to 2 again and retries that page. Page 0 has no placeholder, so
        // it only clears isLoading.
        if (PAGE != 0) {
            adapater.removeLading();
            PAGE--;
        }
        isLoading = false;
    }
}
