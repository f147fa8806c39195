/*
 * Shows one user's local news posts as a vertical paged feed, and lets the viewer like them, count
 * a WhatsApp action, comment on, edit or delete them. onCreateView reads the user id and type,
 * then initIDs resets paging and fetches the first page. Each successful response is appended to
 * farmerFeedList, which backs the pager adapter built once in setFeedViewPager2. Selecting the
 * last item requests the next page, and a failed request steps PAGE back so it is retried. Edits
 * return through onActivityResult with request code 12 and reload from the start, while deletes
 * and count updates change single items in place.
 */
package com.welrora.gramin.fragment.samuday.userprofile.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.PostLocalNewsFeedByUserActivity;
import com.welrora.gramin.activity.kheti.FarmerFeedCommentActivity;
import com.welrora.gramin.adapter.LocalNewsSlidePagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentUserLocalNewsPostBinding;
import com.welrora.gramin.interfaces.FarmerFeedClickInterface;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SamudayEditCountModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.welrora.gramin.utils.ZoomOutPageTransformer;
import com.ezydev.bigscreenshot.BigScreenshot;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself to the feed adapter as the FarmerFeedClickInterface, and
 * onFeedCountClick and onEditClick treat the positions they receive as indexes into
 * farmerFeedList.
 */
public class UserLocalNewsPostFragment extends BaseFragment implements View.OnClickListener
        , FarmerFeedClickInterface, BigScreenshot.ProcessScreenshot {
    private static final String TAG = "KhetiFragment";
    private Activity activity;
    private FragmentUserLocalNewsPostBinding binding;
    private GraminAppConstants graminAppConstants;
    String userID;
    Dialog dialog;
    GraminPref graminPref;
    String type = "";
    /**
     * Accumulates every page loaded since the last reset and is the list handed to the pager
     * adapter, so pager positions and click positions both index into it.
     */
    private List<Object> farmerFeedList = new ArrayList<>();
    /**
     * Holds only the most recent page: each successful response clears it before adding, and it is
     * also cleared whenever the feed is reset.
     */
    private List<Object> tempLocalNewsPostFeed = new ArrayList<>();
    public LocalNewsSlidePagerAdapter feedSlidePagerAdapter;
    /**
     * Last page number requested. It goes up when the last item is selected, goes back down when
     * the request for that page fails, and is set to 0 by initIDs and onActivityResult.
     */
    private int PAGE = 0;
    /**
     * First page index, 0 here; it is the page requested on every fresh load and the floor below
     * which PAGE is never rolled back.
     */
    private int START_PAGE = 0;
    private String catId = null;

    public UserLocalNewsPostFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_local_news_post, container, false);
        // The fragment must be created with an arguments bundle holding "userid" and "type"; type
        // is sent unchanged in every feed request.
        userID = getArguments().getString("userid");
        type = getArguments().getString("type");
        initIDs();
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs when the page becomes visible after initIDs has set activity; it does not
        // trigger any loading.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activity != null) {
                Log.d("===visinle ", "local news profile");

            }
        }
    }

    /**
     * Brings the fragment to a fresh state before the first request. Clearing both lists and
     * dropping the adapter reference makes the next setFeedViewPager2 build a new adapter instead
     * of notifying an old one.
     */
    private void initIDs() {
        Log.d("===initid ", "local news profile");
        activity = getActivity();
        dialog = GraminAppConstants.showProgress(activity);
        graminAppConstants = new GraminAppConstants(activity);
        graminPref = new GraminPref(activity);
        PAGE = 0;
        feedSlidePagerAdapter = null;
        tempLocalNewsPostFeed.clear();
        farmerFeedList.clear();
        getFarmerFeedByCategory(START_PAGE, true);


    }


    /**
     * Posts one page request for this user's local news. The progress bar is shown only when
     * isLoaderVisible is true, which is the case for the first load but not for pages triggered by
     * scrolling or for reloads after an edit. cat_id is always "0", the location comes from stored
     * preferences, and the token header is added only when a user is signed in.
     */
    private void getFarmerFeedByCategory(int page, boolean isLoaderVisible) {
        if (isLoaderVisible) {
            binding.includeProgressBar.progressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> header_params = new HashMap<>();
        if (MyPref.isUserExist()) {
            header_params.put("token", MyPref.getToken());

        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cat_id", "0");
        params.put("longitude", MyPref.getLongitude());
        params.put("latitude", MyPref.getLatitude());
        params.put("page", String.valueOf(page));
        params.put("user_id", String.valueOf(userID));
        params.put("type", type);
        APICaller.postRequestWithHeader("get_my_approved_rejected_local_news.php", header_params,
                params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isLoaderVisible) {
                            binding.includeProgressBar.progressBar.setVisibility(View.GONE);

                        }

                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String stringResponse = response.body().string();
                                Log.d(TAG, "onResponse: " + stringResponse);
                                Gson gson = new Gson();
                                LocalNewPost localPost = gson.fromJson(stringResponse, LocalNewPost.class);

                                // Status "1" with a data list appends the page. Status "1" without
                                // a list shows the empty message and a toast. Any other status
                                // shows the empty message only when PAGE is 0, so a later page
                                // with no results leaves the loaded feed on screen.
                                if (localPost.getStatus().equals("1")) {

                                    List<LocalNewPost.DataBean> postdatabeanList = localPost.getData();

                                    if (postdatabeanList != null) {
                                        binding.tvNoPostMsg.setVisibility(View.GONE);
                                        tempLocalNewsPostFeed.clear();
                                        tempLocalNewsPostFeed.addAll(postdatabeanList);
                                        // Appending rather than replacing keeps earlier pages in
                                        // the pager: after pages 0 and 1 of 10 items each, the
                                        // list holds 20 items.
                                        farmerFeedList.addAll(postdatabeanList);
                                        setFeedViewPager2();

                                    } else {
                                        binding.tvNoPostMsg.setVisibility(View.VISIBLE);
                                        ToastUtils.showToast(activity, "Feed not found.");

                                    }


                                } else {
                                    if (PAGE == 0) {
                                        binding.tvNoPostMsg.setVisibility(View.VISIBLE);

                                    }

                                }


                            }

                        } catch (Exception e) {
                            // A body that cannot be read or parsed throws into this block, which
                            // hides the loader if it was shown and displays the generic error
                            // message.
                            if (isLoaderVisible) {
                                binding.includeProgressBar.progressBar.setVisibility(View.GONE);

                            }
                            e.printStackTrace();
                            ToastUtils.showToast(activity, activity.getResources().
                                    getString(R.string.error_msg));

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (isLoaderVisible) {
                            binding.includeProgressBar.progressBar.setVisibility(View.GONE);

                        }
                        // Rolls back only when this request was for the newest page and beyond the
                        // first. For example, a failed request for page 3 while PAGE is 3 leaves
                        // PAGE at 2, so the next end-of-list selection asks for page 3 again. A
                        // failure on page 0 leaves PAGE at 0.
                        if (page == PAGE && page > START_PAGE) {
                            PAGE--;
                        }
                        ToastUtils.showToast(activity, activity.getResources().
                                getString(R.string.error_msg));

                    }
                });

    }


    /**
     * Builds the pager and its adapter on the first call and only notifies the existing adapter on
     * later calls, so pages appended to farmerFeedList and items removed from it are shown through
     * that same adapter.
     */
    private void setFeedViewPager2() {
        if (feedSlidePagerAdapter != null) {
            feedSlidePagerAdapter.notifyDataSetChanged();
        } else {
            // Keeps two pages on each side of the current one alive off screen.
            binding.viewPagerFeed.setOffscreenPageLimit(2);
            binding.viewPagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            binding.viewPagerFeed.setPageTransformer(new ZoomOutPageTransformer());
            feedSlidePagerAdapter = new LocalNewsSlidePagerAdapter(activity,
                    farmerFeedList, this, binding.viewPagerFeed, true);
            binding.viewPagerFeed.setAdapter(feedSlidePagerAdapter);
            binding.viewPagerFeed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Returns early on an empty list so get(position) is never called; the list is
                    // empty after onActivityResult clears it while the pager still exists.
                    if (farmerFeedList.size() == 0) {
                        return;
                    }
                    if (farmerFeedList.get(position) instanceof String) {
                    } else {
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("===posi", String.valueOf(position));

                    // Load the next page once the last item is reached
                    if (binding.viewPagerFeed.getAdapter().getItemCount() == position + 1) {
                        // With 10 items, selecting position 9 makes 9 + 1 equal the item count, so
                        // PAGE goes from 0 to 1 and page 1 is requested without the loader.
                        PAGE++;
                        Log.d("===Page====", String.valueOf(PAGE));
                        getFarmerFeedByCategory(PAGE, false);
                    }
                    super.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });

        }
    }


    /**
     * Request code 12 is the one used to launch the edit screen in onEditClick. On RESULT_OK the
     * feed is emptied, the adapter is notified so no stale items remain, and the first page is
     * fetched again; any other code or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                farmerFeedList.clear();
                tempLocalNewsPostFeed.clear();
                if (feedSlidePagerAdapter != null) {
                    feedSlidePagerAdapter.notifyDataSetChanged();
                }
                PAGE = 0;
                getFarmerFeedByCategory(START_PAGE, false);
            }
        }
    }


    @Override
    public void onEditClick(LocalNewPost.DataBean dataBean) {

    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "onItemClick: " + position);
    }

    /**
     * Takes the item from farmerFeedList by position and branches on the action type; an
     * unrecognised type does nothing.
     */
    @Override
    public void onFeedCountClick(int position, final String type, ImageView imgView, LocalNewPost.DataBean dataBean) {
        LocalNewPost.DataBean databean = (LocalNewPost.DataBean) farmerFeedList.get(position);
        switch (type) {
            case "like_count":
                if (MyPref.isUserExist()) {
                    // Likes and comments need a signed-in user, and GraminAppConstants.openDialog
                    // is shown instead when there is none. The like icon is toggled locally, under
                    // the post id prefixed with "Kheti_", before the count request is sent.
                    graminAppConstants.toggleLikeV2("Kheti_" + databean.getId(), imgView);
                    callFarmerEditCount(position, type, databean.getId(), databean);

                } else {
                    GraminAppConstants.openDialog(activity);

                }

                break;

            case "FEED_COMMENT":
                if (MyPref.isUserExist()) {
                    Intent intent = new Intent(activity, FarmerFeedCommentActivity.class);
                    intent.putExtra("FEED_ID", databean.getId());
                    startActivity(intent);

                } else {
                    GraminAppConstants.openDialog(activity);

                }

                break;

            case "whatsapp_count":
                // The WhatsApp count update is sent without the sign-in check used for likes and
                // comments.
                callFarmerEditCount(position, type, databean.getId(), databean);
                break;

        }


    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onEditClick(int position, String method, LocalNewPost.DataBean dataBean) {
        // "feed_edit" opens the edit screen with request code 12, so a successful edit triggers
        // the full reload in onActivityResult. "feed_delete" asks for confirmation before any
        // request is sent.
        LocalNewPost.DataBean databean = (LocalNewPost.DataBean) farmerFeedList.get(position);
        switch (method) {
            case "feed_edit":
                Intent intent = new Intent(getActivity(), PostLocalNewsFeedByUserActivity.class);
                intent.putExtra("databean", databean);
                startActivityForResult(intent, 12);
                break;

            case "feed_delete":
                deletePostConfirmationDialog(position, databean);
                break;

        }
    }

    /**
     * Only the positive button calls the delete API; the negative listener does nothing, so that
     * button just closes the dialog.
     */
    private void deletePostConfirmationDialog(int position, LocalNewPost.DataBean databean) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.delete_text));
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.app_name));

        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ha),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        deleteUserPostAPI(position, databean);


                    }

                });

        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.na), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.show();
    }


    /**
     * Sends the post id with the token header. The server's status and msg fields decide the
     * outcome, and msg is shown as a toast whether or not the delete succeeded.
     */
    private void deleteUserPostAPI(int position, LocalNewPost.DataBean databean) {
        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", databean.getId());


        APICaller.postRequestWithHeader("delete_local_news_by.php", header_params,
                params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String stringResponse = response.body().string();
                                Log.d(TAG, "onResponse: " + stringResponse);


                                JSONObject jsonObject = new JSONObject(stringResponse);
                                if (jsonObject.getString("status").compareTo("1") == 0) {

                                    // After a successful delete, the deleted post is removed from
                                    // the accumulated list and the pager notified. No page is requested here.
                                    farmerFeedList.remove(databean);
                                    setFeedViewPager2();
                                    ToastUtils.showToast(activity, jsonObject.getString("msg"));


                                } else {
                                    ToastUtils.showToast(activity, jsonObject.getString("msg"));


                                }


                            }

                        } catch (Exception e) {
                            // JSONObject.getString throws when status or msg is absent, so a body
                            // without those fields also ends here with the generic error message.
                            e.printStackTrace();
                            ToastUtils.showToast(activity, getResources().
                                    getString(R.string.error_msg));

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().
                                getString(R.string.error_msg));

                    }
                });

    }

    @Override
    public void getScreenshot(Bitmap largeBitmap) {

    }

    /**
     * Sends the action type as "type" together with the post id. On status "1" it copies the
     * server's like, dislike, comment, WhatsApp and share counts onto the item and refreshes only
     * that position. An HTTP error or any other status shows a toast, while an exception is only
     * printed.
     */
    private void callFarmerEditCount(int position, String match, String id, LocalNewPost.DataBean databean) {
        HashMap<String, String> header_params = new HashMap<>();
        header_params.put("token", MyPref.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", match);


        APICaller.postRequestWithHeader("farmer_edit_count_by_type.php", header_params,
                params, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String stringResponse = response.body().string();
                                Log.d(TAG, "onResponse: " + stringResponse);
                                Gson gson = new Gson();
                                SamudayEditCountModel samudayEditCountModel = gson.fromJson(stringResponse, SamudayEditCountModel.class);
                                if (samudayEditCountModel.getStatus().equals("1")) {
                                    databean.setLike_count(samudayEditCountModel.getData().getLikeCount());
                                    databean.setDislike_count(samudayEditCountModel.getData().getDislikeCount());
                                    databean.setComment_count(samudayEditCountModel.getData().getCommentCount());
                                    databean.setWhatsapp_count(samudayEditCountModel.getData().getWhatsappCount());
                                    databean.setShare_count(samudayEditCountModel.getData().getShareCount());
                                    // The bean came from farmerFeedList.get(position) in
                                    // onFeedCountClick, so set normally stores the same object
                                    // back; notifyItemChanged then redraws just that page.
                                    farmerFeedList.set(position, databean);
                                    feedSlidePagerAdapter.notifyItemChanged(position);

                                } else {
                                    ToastUtils.showToast(activity, samudayEditCountModel.getMsg());
                                }


                            } else {
                                ToastUtils.showToast(activity, getResources().
                                        getString(R.string.error_msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().
                                getString(R.string.error_msg));

                    }
                });

    }

}
