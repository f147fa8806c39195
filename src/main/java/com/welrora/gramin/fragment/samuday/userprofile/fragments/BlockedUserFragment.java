/*
 * Lists the users the signed-in user has blocked, loaded ten at a time from
 * get_user_block_list.php as the list is scrolled. onCreateView shows a progress dialog, sets up a
 * BlockUnblockUserAdapter in "user" mode with a PaginationScrollListener, and requests page 0.
 * loadMoreItems adds a loading row and raises PAGE before each later fetch; the response callback
 * removes that row, appends the rows and sets isLoading. PAGE, isLoading and the adapter are
 * shared between the scroll listener and the network callback. Only onFailure rolls PAGE back,
 * while a non-2xx reply or a parse exception leaves PAGE and the loading row unchanged.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.welrora.gramin.databinding.FragmentBlockedUserBinding;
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

public class BlockedUserFragment extends Fragment {

    FragmentBlockedUserBinding binding;

    Activity activity;
    private String userId;
    /**
     * Running total of every row received, never cleared; it only gates loadMoreItems, so once a
     * first page of 10 or more has arrived, scrolling may request further pages.
     */
    List<BlockUserModel.DataBean> tempFollowersList = new ArrayList<>();
    BlockUnblockUserAdapter adapater;
    /**
     * Only PAGE_SIZE is initialized, so PAGE starts at 0; isLastPage is private and never
     * reassigned, so it stays false.
     */
    private int PAGE, PAGE_SIZE = 10;
    private boolean isLoading = false, isLastPage = false;

    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blocked_user, container, false);

        activity = getActivity();
        // The profile id is read from the host activity's "userid" extra and handed to the
        // adapter.
        userId = activity.getIntent().getStringExtra("userid");
        dialog = GraminAppConstants.showProgress(activity);
        dialog.show();
        setAdpater();
        getUserBlockedUserList(0);

        return binding.getRoot();
    }

    private void setAdpater() {
        binding.rvUnblockUser.setLayoutManager(new LinearLayoutManager(activity));
        adapater = new BlockUnblockUserAdapter(activity, binding.rvUnblockUser, userId, "user");
        binding.rvUnblockUser.setAdapter(adapater);
        binding.rvUnblockUser.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) binding.rvUnblockUser.getLayoutManager(), PAGE_SIZE) {
            @Override
            protected void loadMoreItems() {
                if (tempFollowersList.size() >= PAGE_SIZE) {
                    // Setting isLoading, adding the placeholder and raising PAGE all happen before
                    // the request, so the callback can tell from PAGE that a placeholder row is
                    // waiting to be removed.
                    isLoading = true;
                    adapater.addLoading();
                    PAGE++;
                    getUserBlockedUserList(PAGE);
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

    private void getUserBlockedUserList(int page) {
        HashMap<String, String> sendData = new HashMap<>();
        sendData.put("token", MyPref.getToken());
        HashMap<String, String> headerData = new HashMap<>();
        // The token goes in the request body; the page number is sent as a "page" header instead.
        headerData.put("page", String.valueOf(page));
        APICaller.postRequestWithHeader("get_user_block_list.php", sendData, headerData, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is shown only in onCreateView, so this dismiss matters for page 0;
                // later pages load without it.
                dialog.dismiss();
                try {
                    // A non-2xx reply changes nothing beyond dismissing the dialog.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String data = response.body().string();
                            Log.d("===blocked list",data);
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("status").compareTo("1") == 0) {
                                if (jsonObject.getString("data") != null) {

                                    // Gson parses the whole response body into the model, not just
                                    // the "data" field.
                                    BlockUserModel blockUserModel = new Gson().fromJson(data, BlockUserModel.class);

                                    // This reads the PAGE field, not the page argument, and on
                                    // later pages removes the placeholder before the new rows are
                                    // appended.
                                    if (PAGE != 0) {
                                        if (PAGE != 0)
                                            adapater.removeLading();
                                    }

                                    if (blockUserModel.getStatus().equals("1") && blockUserModel.getData() != null) {

                                        // Page 0 replaces what the adapter shows; later pages add
                                        // to it.
                                        if (PAGE == 0) {
                                            adapater.clearData();
                                        }
                                        tempFollowersList.addAll(blockUserModel.getData());
                                        adapater.addAll(blockUserModel.getData());
                                        adapater.notifyDataSetChanged();
                                        // An empty page stops further loading
                                        if (blockUserModel.getData().size() == 0) {
                                            isLoading = true;
                                        } else {
                                            isLoading = false;
                                        }

                                    } else if (adapater != null) {
                                        // Reached when the parsed model has no data or its own
                                        // status is not "1"; this empties the adapter on any page,
                                        // including rows from earlier pages.
                                        adapater.clearData();
                                        adapater.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Any status other than "1" shows the server's msg; page 0 also
                                // shows the empty text, later pages drop the placeholder row.
                                if (PAGE != 0) {
                                    adapater.removeLading();
                                } else {
                                    binding.tvNoBlockedUserMsg.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches JSON errors and the IOException from reading the body; only the
                    // error toast follows, and PAGE, isLoading and any placeholder keep their
                    // state.
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                // Example: loading page 3 fails, so the placeholder goes and PAGE returns to 2,
                // and the next loadMoreItems asks for page 3 again; on page 0 there is no
                // placeholder to remove.
                if (PAGE != 0) {
                    adapater.removeLading();
                    PAGE--;
                }
                // Clearing isLoading lets the scroll listener trigger loadMoreItems again after a
                // failure.
                isLoading = false;
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }
}
