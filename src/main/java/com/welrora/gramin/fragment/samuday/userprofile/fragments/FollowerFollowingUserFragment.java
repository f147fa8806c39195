/*
 * Shows a preview of up to three users from someone's followers or followings list, plus a button
 * that opens the full list. onCreateView reads the "userid" and "type" arguments, gets a progress
 * dialog and starts exactly one request for page 0: the followers endpoint when type is
 * "followers", otherwise the followings endpoint. Both request methods post the token header with
 * page and user_id, parse the reply into FollowersUserModel and, on status "1", fill the grid and
 * reveal the button. The button's label is state shared between the request path and the click
 * handler, which reads it to decide which full list to open.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentFollowerFollowingUserBinding;
import com.welrora.gramin.fragment.samuday.userprofile.activity.UserFollowersListActivity;
import com.welrora.gramin.fragment.samuday.userprofile.adapater.FolloersUserAdapter;
import com.welrora.gramin.fragment.samuday.userprofile.models.FollowersUserModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerFollowingUserFragment extends Fragment {
    FragmentFollowerFollowingUserBinding binding;
    Activity activity;
    /**
     * Progress dialog from GraminAppConstants.showProgress. Whichever callback runs first
     * dismisses it, and onDestroyView dismisses it if the view goes away before any reply.
     */
    Dialog dialog;
    String userId,followType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follower_following_user, container, false);
        activity = getActivity();

        // Both arguments are read without a null check, so the host must supply "userid" and
        // "type" in the arguments bundle.
        userId = getArguments().getString("userid");
        followType = getArguments().getString("type");

        dialog = GraminAppConstants.showProgress(activity);

        // Only the exact string "followers" picks the followers request. Any other type, such as
        // "following", falls through to the followings request.
        if(followType.compareTo("followers")==0){
            getAllFollowersApi(0);
        }else{
            getAllFollowingsApi(0);
        }


        binding.btnAllFollowers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, UserFollowersListActivity.class);
                intent.putExtra("userid", userId);

                // The label decides the "from" extra. getAllFollowingsApi sets "See All
                // Following", so that path sends "following". The followers path leaves the
                // layout's label in place and sends "follow" only when that label reads exactly
                // "See All Followers".
                if (binding.btnAllFollowers.getText().toString().compareTo("See All Followers") == 0) {
                    intent.putExtra("from", "follow");
                    startActivity(intent);
                } else {
                    intent.putExtra("from", "following");
                    startActivity(intent);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view while a request is still
        // pending.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    private void getAllFollowingsApi(int page) {
        // The label is set before the request, so the click handler routes to the following list
        // even if no reply ever arrives.
        binding.btnAllFollowers.setText("See All Following");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyPref.getToken());

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("user_id", String.valueOf(userId));

        APICaller.postRequestWithHeader("get_user_folllowing_list.php", map, paramsMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This runs on every reply, successful or not, so the dialog is gone once the
                // server answers.
                if (dialog.isShowing()) dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String res = response.body().string();
                            Log.d("===following list", res);
                            FollowersUserModel followersUserModel = new Gson().fromJson(res, FollowersUserModel.class);
                            // Any status other than "1" leaves the grid and button unchanged. A
                            // null status throws inside the try and lands in the catch below,
                            // which shows the error toast.
                            if (followersUserModel.getStatus().compareTo("1") == 0) {
                                if (followersUserModel.getData() != null) {

                                    binding.btnAllFollowers.setVisibility(View.VISIBLE);
                                    // only the first three users are previewed
                                    List data = new ArrayList<>();

                                    // Copies at most three entries. With 5 users the loop adds
                                    // indexes 0, 1 and 2 and breaks at i == 2; with 2 users it
                                    // ends naturally after both.
                                    for (int i = 0; i < followersUserModel.getData().size(); i++) {
                                        data.add(followersUserModel.getData().get(i));
                                        if (i == 2) {
                                            break;
                                        }
                                    }

                                    // There is one column per previewed user, so 3 users fill one
                                    // row of three and a single user takes a one-column row. An
                                    // empty list gives zero columns while the button stays
                                    // visible.
                                    binding.gridFollowers.setNumColumns(data.size());
                                    FolloersUserAdapter adapter = new FolloersUserAdapter(getActivity(), data);
                                    binding.gridFollowers.setAdapter(adapter);

                                } else {
                                    // A null data list hides the button, since there is no list to
                                    // open.
                                    binding.btnAllFollowers.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // This catches body-reading failures, JSON parsing failures and nulls inside
                    // the model, then shows the generic error message.
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog.isShowing()) dialog.dismiss();
                // Network-level failures, where no HTTP reply was received, get the same error
                // toast as parse failures.
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Follows the same flow as getAllFollowingsApi against the followers endpoint. It does not
     * change the button label, so for this path the click handler relies on the layout's text.
     */
    private void getAllFollowersApi(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyPref.getToken());

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("user_id", String.valueOf(userId));

        // The token travels in the header map and the paging parameters in the body map, matching
        // the followings request.
        APICaller.postRequestWithHeader("get_user_followers_list.php", map, paramsMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog.isShowing()) dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String res = response.body().string();
                            Log.d("===followers list", res);
                            FollowersUserModel followersUserModel = new Gson().fromJson(res, FollowersUserModel.class);
                            if (followersUserModel.getStatus().compareTo("1") == 0) {
                                if (followersUserModel.getData() != null) {

                                    binding.btnAllFollowers.setVisibility(View.VISIBLE);

                                    // only the first three users are previewed
                                    List data = new ArrayList<>();

                                    for (int i = 0; i < followersUserModel.getData().size(); i++) {
                                        data.add(followersUserModel.getData().get(i));
                                        if (i == 2) {
                                            break;
                                        }
                                    }

                                    binding.gridFollowers.setNumColumns(data.size());
                                    FolloersUserAdapter adapter = new FolloersUserAdapter(getActivity(), data);
                                    binding.gridFollowers.setAdapter(adapter);
                                } else {
                                    binding.btnAllFollowers.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog.isShowing()) dialog.dismiss();
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }
}
