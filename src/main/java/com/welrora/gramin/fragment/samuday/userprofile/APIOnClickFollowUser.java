/*
 * Sends one follow-toggle request for a user. When the reply reports success, it relabels
 * whichever follow TextView or Button was supplied and notifies the caller. The server decides
 * whether the toggle was a follow or an unfollow, and the client reads that only from the reply's
 * msg text. Every outcome ends in a toast: success, server rejection, an unreadable body or a
 * network failure.
 */
package com.welrora.gramin.fragment.samuday.userprofile;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIOnClickFollowUser {

    /**
     * tvFollow and btnFollow may each be null, and only a non-null one is relabelled. The request
     * is asynchronous, so labels change inside the callback, after this method has returned.
     */
    public static void onClickFollow(View view, final Activity activity, String followedUserId, TextView tvFollow, final Button btnFollow, ApiResponseListener responseListener) {

        HashMap<String, String> header = new HashMap<>();
        // The session token travels as a header named token, while the target user id goes in the
        // form parameters.
        header.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("followed_user_id", followedUserId);

        APICaller.postRequestWithHeader("post_user_follow.php", header, params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx reply or an empty body counts as failure and shows the generic
                    // error text.
                    if (!response.isSuccessful() || response.body() == null) {
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                        return;
                    }
                    String resStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(resStr);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");

                    // Status "1" means the toggle went through. Any other value leaves the labels
                    // alone and shows the server's msg.
                    if (status.compareTo("1") == 0) {
                        if (tvFollow != null) {
                            // The label depends on the exact msg text, ignoring case. "Unfollow
                            // success" sets Follow, and any other success message, for example
                            // "Follow success", sets Following.
                            if (msg.equalsIgnoreCase("Unfollow success")) {
                                tvFollow.setText("Follow");
                            } else {
                                tvFollow.setText("Following");
                            }
                        }

                        if (btnFollow != null) {
                            if (msg.equalsIgnoreCase("Unfollow success")) {
                                btnFollow.setText("Follow");
                            } else {
                                btnFollow.setText("Following");
                            }
                        }

                        ToastUtils.showToast(activity, msg);
                        if (responseListener != null) {
                            // The caller is notified only on status "1", after the labels and
                            // toast are updated.
                            responseListener.onSuccess();
                        }
                    } else {

                        ToastUtils.showToast(activity, msg);
                    }

                } catch (Exception e) {
                    // A reply missing the status or msg key throws JSONException and lands here,
                    // like any other unreadable body.
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
            }
        });
    }


}
