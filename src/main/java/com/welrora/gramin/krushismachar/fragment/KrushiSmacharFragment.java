/*
 * Shows a vertically paged news feed loaded page by page from the server, and handles the like,
 * dislike, comment and share taps that the pager adapter reports back. onCreateView builds the
 * pager and then asks for page 0. Each response is appended both to the adapter and to
 * newsFeedList, which the pager callbacks index by position. onPageSelected publishes the current
 * item's link in the static newsLink, which WebViewFragment reads. It turns swiping on the
 * activity's outer pager on or off, and it asks for the next page when the last item of a full
 * page is reached. Static helpers share the app icon together with a text message.
 */
package com.welrora.gramin.krushismachar.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.kheti.FarmerFeedCommentActivity;
import com.welrora.gramin.adapter.kheti.KrushiFeedPagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentKrushiSmacharBinding;
import com.welrora.gramin.interfaces.KrusiSmacharClickInterface;
import com.welrora.gramin.models.kheti.NewsFeedModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ShareUtils;
import com.welrora.gramin.utils.ToastUtils;
import com.welrora.gramin.utils.ZoomOutPageTransformer;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KrushiSmacharFragment extends Fragment implements KrusiSmacharClickInterface {
    private static final String TAG = "KrushiSmacharFragment";
    private Activity activity;

    private FragmentKrushiSmacharBinding binding;
    /**
     * Zero-based page index sent to the server. It is incremented before each follow-up request,
     * and page 0 is the one load that clears the adapter first.
     */
    private int page = 0;
    /**
     * Holds the same items as the adapter, in the same order, so a pager or click position can be
     * used directly as an index here.
     */
    private List<NewsFeedModel.DataBean> newsFeedList;
    private KrushiFeedPagerAdapter krushiFeedPagerAdapter;
    /**
     * Static so WebViewFragment can read the link of the item currently shown; an empty value
     * disables swiping to it.
     */
    public static String newsLink = "";
    /**
     * True only while the last successful response held at least pageThreshold items; any failure
     * or non-"1" status clears it and stops paging.
     */
    private boolean isDataAvailable;
    /**
     * Expected page size, used both to judge whether more data exists and to find the last item of
     * each page.
     */
    private int pageThreshold = 5;
    private boolean isLast = false;
    GraminPref graminPref;
    private NewsFeedModel tempNewsFeedModel;
    /**
     * Set at the end of one scroll-state change and acted on at the start of the next, so the
     * pager wraps to item 0 after the last item has been reached.
     */
    private boolean isStartFromFirst = false;
    public ViewPager2 activityViewPager2;
    private String shareMessage;
    GraminAppConstants graminAppConstants;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_krushi_smachar, container, false);

        activity = getActivity();
        newsFeedList = new ArrayList<>();
        graminPref = new GraminPref(activity);
        // Found in the activity's view tree rather than this fragment's, so the hosting activity's
        // layout must contain this id.
        activityViewPager2 = activity.findViewById(R.id.view_pager_feedk);
        graminAppConstants = new GraminAppConstants(activity);

        // The adapter must exist before the first request, because the response callback calls
        // into it.
        setFeedViewPager2();

        getNewsFeeds();

        return binding.getRoot();
    }


    private void getNewsFeeds() {
        // The visible progress bar also serves as the in-flight marker: onPageSelected will not
        // start another request while it is shown.
        binding.progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));

        APICaller.postRequestWithHeader("get_news_feed.php", headers, params, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String output = response.body().string();
                        Log.d(TAG, "onResponse: " + output);
                        NewsFeedModel newsFeedModel = new Gson().fromJson(output, NewsFeedModel.class);

                        // Only later pages call removeLading; the first load goes straight to
                        // clearData below.
                        if (page != 0) {
                            krushiFeedPagerAdapter.removeLading();
                        }

                        if (newsFeedModel.getStatus().equals("1")) {
                            if (page == 0) {
                                krushiFeedPagerAdapter.clearData();
                            }
                            if (newsFeedModel.getData() != null) {
                                // A full page means more items may follow
                                isDataAvailable = newsFeedModel.getData().size() >= pageThreshold;
                                newsFeedList.addAll(newsFeedModel.getData());
                                krushiFeedPagerAdapter.addItems(newsFeedModel.getData());
                            } else {
                                isDataAvailable = false;
                            }
                        } else {
                            isDataAvailable = false;
                            // An error status leaves the existing items in place and only
                            // refreshes the adapter.
                            krushiFeedPagerAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isDataAvailable = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        });




    }

    private void setFeedViewPager2() {
        krushiFeedPagerAdapter = new KrushiFeedPagerAdapter(activity,this);
        binding.viewpagerFeed.setAdapter(krushiFeedPagerAdapter);
        binding.viewpagerFeed.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewpagerFeed.setPageTransformer(new ZoomOutPageTransformer());
        binding.viewpagerFeed.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                Log.d("VIEWPAGER2SCROLL", "onPageSelected: " + position);

                // Swiping the outer pager is allowed only when this item has a link, so the web
                // page beside it is reachable only for items that have one.
                newsLink =newsFeedList.get(position).getLink();
                if (newsLink.isEmpty()){
                    activityViewPager2.setUserInputEnabled(false);

                }else {
                    activityViewPager2.setUserInputEnabled(true);
                }

                // Load the next page when the last item of a full page is reached
                if (isDataAvailable && binding.progressBar.getVisibility() != View.VISIBLE
                        && position != 0 && position >= (newsFeedList.size() - 1) && (position + 1) % pageThreshold == 0) {
                    page++;
                    getNewsFeeds();
                }else {
                    // Marks that the user is on the final loaded item with no further page being
                    // fetched; onPageScrollStateChanged uses this.
                    isLast = position == newsFeedList.size() - 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (isStartFromFirst) {
                    // Jumps without animation, driven by the flag set during the previous state
                    // change.
                    binding.viewpagerFeed.setCurrentItem(0, false);
                }

                // Worked example with 5 items and no more data: at position 4, 4 % 4 == 0, so once
                // the pager is idle on the last item the flag is set. The next drag past the end
                // then snaps back to 0. The size > 1 guard avoids modulo by zero.
                isStartFromFirst = newsFeedList.size() > 1 &&
                        binding.viewpagerFeed.getCurrentItem() % (newsFeedList.size() - 1) == 0 &&
                        state == ViewPager2.SCROLL_STATE_IDLE &&
                        !isDataAvailable && isLast;
            }

        });
    }

    @Override
    public void onItemClick(int position) {
        Log.d(TAG, "onItemClick: "+position);
    }

    @Override
    public void onFeedCountClick(int position, String apiType, KrushiFeedPagerAdapter.KrushiFeedViewHolder holder) {
        // The position comes from the adapter and indexes newsFeedList, which mirrors it.
        NewsFeedModel.DataBean dataBean = newsFeedList.get(position);

        switch (apiType) {
            case "like_count":
                // Reactions are keyed by "Kheti_" plus the item id. Both icons are passed so that
                // a like and a dislike can update each other's state.
                graminAppConstants.toggleLike("Kheti_"+dataBean.getId(), holder.binding.imgLikeFeed, holder.binding.imgDislikeFeed);
                break;
            case "dislike_count":
                graminAppConstants.toggleDisLike("Kheti_"+dataBean.getId(), holder.binding.imgLikeFeed, holder.binding.imgDislikeFeed);
                break;

            case "FEED_COMMENT":
                Intent commentIntent = new Intent(activity, FarmerFeedCommentActivity.class);
                commentIntent.putExtra("FEED_ID", dataBean.getId());
                startActivity(commentIntent);
                break;

            case "whatsapp_count":
                // WhatsApp sharing includes the item's link and flags it as present only when the
                // link is non-empty; generic sharing below always passes an empty link with false.
                boolean isLinkAdded2 = !TextUtils.isEmpty(dataBean.getLink());
                ShareUtils.share(activity, dataBean.getTitle(), "", dataBean.getLink(), graminPref.getString("SELECTED_LANGUAGE_CODE"), holder.binding.main, holder.binding.textLayout.getHeight(), isLinkAdded2);
                break;

            case "share_count":
                ShareUtils.share(activity, dataBean.getTitle(), "", "", graminPref.getString("SELECTED_LANGUAGE_CODE"), holder.binding.main, holder.binding.textLayout.getHeight(), false);
                break;

        }
    }

    private void shareToWa(String shareMsg) {
        try {
            // Targets the WhatsApp package directly. Any failure, including no matching app, is
            // caught and shown as a toast.
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "Whatsapp is not install in your device please install whatsapp");
        }
    }

    /**
     * Attaches the app icon as a stream when a URI can be built, and falls back to plain text
     * otherwise; the app name and store link are always put in the text.
     */
    public static void shareApp(Activity activity, String appName, String playStoreAppLink) {
        Uri uri = generateImageUri(activity);

        Intent intent2 = new Intent("android.intent.action.SEND");
        if (uri != null) {
            intent2.setType("*/*");
            // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent2.addFlags(1);
            intent2.putExtra("android.intent.extra.STREAM", uri);
        } else {
            intent2.setType("text/plain");
        }
        intent2.putExtra("android.intent.extra.TEXT", appName + "\n" + playStoreAppLink);
        try {
            // Started with request code 1. If no app handles the send, the
            // ActivityNotFoundException is ignored and nothing is shown.
            activity.startActivityForResult(intent2, 1);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Writes the app icon as a JPEG into the external cache and returns a URI for it, or null when
     * no URI can be built.
     */
    private static Uri generateImageUri(Activity activity) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_icon);
        Uri uri = null;
        String externalCacheDir = activity.getExternalCacheDir() + "/sharable_image.jpg";
        File file = new File(externalCacheDir);
        // The image is written only once; an existing file is reused as it is.
        if (!file.exists()) {
            try (OutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, "com.welrora.gramin.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (IllegalArgumentException ex) {
        }
        return uri;

    }

    /**
     * Sends plain text through the system chooser, so the user always picks the target app.
     */
    private void shareApp(String msg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, "Share with"));
    }
}
