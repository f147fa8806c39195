package com.welrora.gramin.fragment.tab_post_icon;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.PostLocalNewsFeedByUserActivity;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.databinding.FragmentPostIconBinding;
import com.welrora.gramin.fragment.samuday.activity.PostCommunityByUserActivity;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;

import java.util.List;

/**
 * Home's post tab. It offers the two kinds of post, a community post and a local news post, and
 * hands each on to the screen that writes it. Media shared into the app (the host's gallery
 * intent) is previewed here and travels on with the community post as the intent's clip data.
 * After a successful post the host pager moves to the tab that shows it.
 */
public class PostIconFragment extends Fragment implements View.OnClickListener {

    private static final int COMMUNITY_POST_REQ_CODE = 1000;
    private static final int LOCAL_NEWS_POST_REQ_CODE = 12;

    private FragmentPostIconBinding binding;
    private Activity activity;
    private Intent galleryIntent;
    private ClipData sharedMedia;

    /** Used when the system recreates the fragment; nothing was shared then. */
    public PostIconFragment() {
    }

    /**
     * The host hides its action bar for this tab itself, so only the gallery intent is kept.
     */
    public PostIconFragment(RelativeLayout layoutActionBar, Intent galleryIntent) {
        this.galleryIntent = galleryIntent;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_icon, container, false);
        activity = getActivity();

        View[] community = {binding.edtThoughts, binding.linChooseImage, binding.linChooseVideo,
                binding.linChooseDocument, binding.linAudio, binding.linLink, binding.btnPost};
        View[] news = {binding.edtThoughtsL, binding.linChooseImageL, binding.linChooseVideoL,
                binding.linChooseDocumentL, binding.btnSubmit};
        for (View view : community) {
            view.setOnClickListener(v -> openCommunityPost());
        }
        for (View view : news) {
            view.setOnClickListener(v -> openLocalNewsPost());
        }
        binding.iconPlayLocalView.setOnClickListener(this);
        binding.localVideoView.setOnClickListener(this);
        binding.localVideoView.setOnCompletionListener(mp -> binding.iconPlayLocalView.setVisibility(View.VISIBLE));
        showSharedMedia();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAll();
    }

    private void showUser() {
        GraminPref graminPref = new GraminPref(activity);
        if (MyPref.isUserExist()) {
            binding.tvUserName.setText(MyPref.getUserName());
            binding.tvUserDesignation.setText(graminPref.getString("USER_DESIGNATION"));
        } else {
            binding.tvUserName.setText(R.string.must_login_title);
            binding.tvUserDesignation.setText("");
        }
        String image = graminPref.getString("USER_IMAGE");
        if (MyPref.isUserExist() && !image.isEmpty()) {
            Picasso.get().load(image).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(binding.userImage);
        } else {
            binding.userImage.setImageResource(R.drawable.ic_user);
        }
        binding.tvLocation.setText("");
        List<CityListModel.Data> cities = MyPref.getLocationList();
        if (cities != null) {
            for (CityListModel.Data city : cities) {
                if (city.getId().equals(MyPref.getCityID())) {
                    binding.tvLocation.setText(getString(R.string.screens_district, city.getName()));
                }
            }
        }
    }

    /** Previews the first shared item: a video in the local player, anything else as an image. */
    private void showSharedMedia() {
        if (galleryIntent != null && galleryIntent.getClipData() != null
                && galleryIntent.getClipData().getItemCount() > 0) {
            sharedMedia = galleryIntent.getClipData();
            galleryIntent = null;
        }
        if (sharedMedia == null) {
            return;
        }
        Uri uri = sharedMedia.getItemAt(0).getUri();
        String mime = uri == null ? null : GraminAppConstants.getMimeType(activity, uri);
        if (uri == null) {
            sharedMedia = null;
        } else if (mime != null && mime.startsWith("video")) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.iconPlayLocalView.setVisibility(View.VISIBLE);
            binding.localVideoView.setVideoURI(uri);
        } else {
            binding.selectedImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(uri).into(binding.selectedImage);
        }
    }

    private void clearSharedMedia() {
        sharedMedia = null;
        binding.localVideoView.stopPlayback();
        binding.videoContainer.setVisibility(View.GONE);
        binding.selectedImage.setVisibility(View.GONE);
    }

    private void openCommunityPost() {
        if (!MyPref.isUserExist()) {
            GraminAppConstants.openDialog(activity);
            return;
        }
        pauseAll();
        Intent intent = new Intent(activity, PostCommunityByUserActivity.class);
        if (sharedMedia != null) {
            intent.setClipData(sharedMedia);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, COMMUNITY_POST_REQ_CODE);
    }

    private void openLocalNewsPost() {
        if (!MyPref.isUserExist()) {
            GraminAppConstants.openDialog(activity);
            return;
        }
        pauseAll();
        startActivityForResult(new Intent(activity, PostLocalNewsFeedByUserActivity.class), LOCAL_NEWS_POST_REQ_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == COMMUNITY_POST_REQ_CODE) {
            clearSharedMedia();
            showHomeTab(0);
        } else if (requestCode == LOCAL_NEWS_POST_REQ_CODE) {
            showHomeTab(2);
        }
    }

    private void showHomeTab(int position) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).binding.includeAppBar.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.localVideoView.isPlaying()) {
            pauseAll();
        } else {
            binding.iconPlayLocalView.setVisibility(View.GONE);
            binding.localVideoView.start();
        }
    }

    /**
     * Pauses the shared-video preview. The host calls it when another tab is selected; before the
     * view is created there is nothing to pause.
     */
    public void pauseAll() {
        if (binding != null && binding.localVideoView.isPlaying()) {
            binding.localVideoView.pause();
            binding.iconPlayLocalView.setVisibility(View.VISIBLE);
        }
    }

    /** True for a youtube.com or youtu.be link with a path; false for null or anything else. */
    public static boolean isYoutubeUrl(String url) {
        return url != null && GraminAppConstants.isYoutubeUrl(url);
    }
}
