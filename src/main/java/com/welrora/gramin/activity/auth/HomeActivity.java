/*
 * Builds the home screen: a tabbed pager of four fragments, a toolbar, a navigation drawer and a
 * few background fetches whose results go into preferences. onCreate reads the launch intent
 * first: a link path, a notification bundle and shared clip data. Each may start another activity
 * or set the static LOCAL_NEWS_ID and the galleryIntent field, which later decide the start page
 * and the fragment arguments. Selecting a tab changes which toolbar views show, updates the static
 * flags in GraminAppConstants and pauses media in the pages left behind, which
 * TabsPagerAdapter.getFragment looks up. onBackPressed reads IS_FIRST_TAB, which only the tab
 * listener sets.
 */
package com.welrora.gramin.activity.auth;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrora.analyatics.AnalyticsManager;
import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.OpenSuggestedVideoFeedActivity;
import com.welrora.gramin.activity.VerifyProfile.VerifyUserProfileActivity;
import com.welrora.gramin.activity.advertise.AdvertiseActivity;
import com.welrora.gramin.activity.chat.ChatListActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.activity.contactus.ContactUsActivity;
import com.welrora.gramin.activity.samuday.SamudayFeedCommentActivity;
import com.welrora.gramin.activity.samuday.UserDetailsActivity;
import com.welrora.gramin.adapter.CitySpinnerAdapter;
import com.welrora.gramin.adapter.LocalNewsSlidePagerAdapter;
import com.welrora.gramin.adapter.TabViewPagerAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityHomeBinding;
import com.welrora.gramin.databinding.CustomTablayoutViewBinding;
import com.welrora.gramin.databinding.NavHeaderHomeBinding;
import com.welrora.gramin.fragment.kheti.LocalNewsMainFragment;
import com.welrora.gramin.fragment.productService.ProductServiceFragment;
import com.welrora.gramin.fragment.kheti.LocalNewsVideoSliderAdapter;
import com.welrora.gramin.fragment.samuday.SamudayFragment;
import com.welrora.gramin.fragment.samuday.SamudayFragmentV2Ad;
import com.welrora.gramin.fragment.samuday.activity.ComunityFeedDetailsV2Activity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV3ScrollingActivity;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.fragment.tab_post_icon.PostIconFragment;
import com.welrora.gramin.interfaces.CityChangeInterface;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.UserDetailModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.LocaleHelper;
import com.welrora.gramin.utils.MyApp;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen with a four-page pager (community, post, local news and market), a navigation drawer and a
 * city spinner. It also routes notification and deep-link launches. Tab positions 0 to 3 are
 * hard-coded throughout this class and must stay in that order.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public so that fragments reached through getInstance can reach the toolbar and pager views;
     * it is null until setContentView runs in onCreate.
     */
    public ActivityHomeBinding binding;
    private static final String TAG = "HomeActivity";

    private List<String> mTitleList;
    private List<Fragment> mFragment;
    /**
     * Starts empty in initIDs, and getLocation replaces its contents and saves them through MyPref
     * once the city list arrives.
     */
    private List<CityListModel.Data> locationList;
    private GraminPref graminPref;
    private CityChangeInterface cityChangeInterface;
    private CitySpinnerAdapter spinnerAdapter;
    Typeface typeface;
    CityListModel cityListModel;
    /**
     * Null until the pager asks TabsPagerAdapter for page 0, or until a tab selection fetches that
     * page through getFragment(0); the tab listeners check it before calling refreshAll.
     */
    private SamudayFragmentV2Ad samudayFragment;
    boolean isVisible = false;
    /**
     * Holds the id of the city last picked in the spinner; it is also written to MyPref at the
     * same moment.
     */
    private String cityId = "";

    private int[] icons = {R.drawable.ic_community,
            R.drawable.ic_farmer,
            R.drawable.ic_market_service
    };

    /**
     * Non-null only when the launch intent carried ClipData; it makes setUpViews open page 1 and
     * is handed to each PostIconFragment the adapter builds.
     */
    private Intent galleryIntent = null;
    /**
     * Static reference to the most recently created instance, assigned at the start of onCreate.
     */
    private static HomeActivity homeActivity;

    /**
     * Returns null before any HomeActivity has run onCreate, and after a newer instance has been
     * created it returns that one rather than an older one.
     */
    public static HomeActivity getInstance() {
        return homeActivity;

    }

    /**
     * Bound in setUpNavigationDrawer; onClick compares clicked views against its fields, so clicks
     * on the drawer items work only after that bind.
     */
    private NavHeaderHomeBinding navHeaderHomeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored language before any layout is inflated, so strings and tab titles
        // load in that language.
        SplashActivity.setLanguagePref(this);
        // Assigned before the intent checks so that code started from them can already reach this
        // instance through getInstance.
        homeActivity = this;
        GraminAppConstants.isHomeOpen = true;
        // These three checks must run before setUpViews: LOCAL_NEWS_ID and galleryIntent, which
        // they set, choose the start page and are passed into the fragments the adapter creates.
        this.checkDeepLinkData();
        this.checkBundle();
        this.checkIsReceivedDataFromDirectlyGallry();


        // initIDs must come next because it creates graminPref and the typeface, which
        // setUpNavigationDrawer, setUpViews and getLocation read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        initIDs();
        setUpNavigationDrawer();
        setUpViews();
        // The three requests below are asynchronous; their callbacks only write to preferences or
        // locationList and do not redraw the views set up above.
        getLaunchImage();

        getLocation();
        getUserDetail();


        binding.drawerLayout.setDrawerLockMode(1);

    }

    /**
     * The link path needs at least three segments, and the third one holds the id. A shorter path,
     * or an id that is not valid Base64, leaves LOCAL_NEWS_ID as it is.
     */
    private void checkDeepLinkData() {

        // Only launches that come from a link have data; notification and normal launches skip
        // straight to checkBundle.
        if (getIntent().getData() != null) {
            try {
                String data = getIntent().getData().getPathSegments().get(2);   // Retrieve data here
                Log.e("===Local News Prefix", data);

                // the id in the link is Base64-encoded three times
                for (int i = 0; i < 3; i++) {
                    // Each pass turns the Base64 text into bytes and reads them back as UTF-8, and
                    // that string is the input to the next pass; if any pass fails, LOCAL_NEWS_ID
                    // stays as it was.
                    byte[] encbytes = Base64.decode(data, Base64.DEFAULT);
                    data = new String(encbytes, "UTF-8");
                }
                Log.e("===Prefix decoded", data);
                // Setting this static id makes the posted task in setUpViews switch to page 2 and
                // gives LocalNewsMainFragment the id to open.
                GraminAppConstants.LOCAL_NEWS_ID = data;

            } catch (UnsupportedEncodingException | IndexOutOfBoundsException | IllegalArgumentException e) {
                e.printStackTrace();
            }


        }


    }

    private void checkIsReceivedDataFromDirectlyGallry() {

        // ClipData is present when another app shares content into this activity; only then is the
        // launch intent kept for the post page.
        if (getIntent().getClipData() != null) {
            galleryIntent = getIntent();
        }

    }

    private void checkBundle() {
        // The bundle keys are postid and posttype; posttype picks the target screen and postid is
        // forwarded under the key that screen reads.
        if (getIntent().getBundleExtra("BUNDLE_NOTIFICATION") != null) {

            Bundle intentExtras = getIntent().getBundleExtra("BUNDLE_NOTIFICATION");
            String postId = intentExtras.getString("postid");
            String posttype = intentExtras.getString("posttype");
            // compareTo(...) == 0 is an exact, case-sensitive match, so "Feed" or "FEED" falls
            // through every branch and opens nothing.
            if (posttype.compareTo("feed") == 0) {
                final Bundle bundle = new Bundle();
                final Intent intent = new Intent(getApplicationContext(), ComunityFeedDetailsV2Activity.class);
                // NEW_TASK is needed because the intent is built from the application context, and
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a
                // second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                bundle.putString("postid", postId);
                bundle.putString("posttype", posttype);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                startActivity(intent);

            } else if (posttype.compareTo("video") == 0) {
                final Bundle bundle = new Bundle();
                final Intent intent = new Intent(getApplicationContext(), OpenSuggestedVideoFeedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                bundle.putString("postid", postId);
                bundle.putString("posttype", posttype);
                bundle.putInt("video_detail", 0);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                startActivity(intent);

            } else if (posttype.compareTo("send_user_message") == 0) {
                final Bundle bundle = new Bundle();
                final Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                bundle.putString("postid", postId);
                bundle.putString("posttype", posttype);
                intent.putExtra("BUNDLE_NOTIFICATION", bundle);
                startActivity(intent);

            } else if (posttype.compareTo("local_news") == 0) {
                // Unlike the other types, local news opens no activity: it only sets the id, which
                // makes setUpViews later show page 2 with that item.
                GraminAppConstants.LOCAL_NEWS_ID = postId;
            } else if (posttype.compareTo("follow") == 0) {
                final Intent intent = new Intent(getApplicationContext(), UserProfileV4Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("userId", postId);
                startActivity(intent);
            } else if (posttype.compareTo("post_comment") == 0) {
                final Intent intent = new Intent(getApplicationContext(), SamudayFeedCommentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("FEED_ID", postId);
                startActivity(intent);
            }


        }
    }

    /**
     * Lets code outside this activity route a local-news notification while the home screen is
     * already open, by setting the static id first.
     */
    public void openLocalNewsFromNotification(String postid, Bundle intentExts) {
        GraminAppConstants.LOCAL_NEWS_ID = postid;

        if (binding.includeAppBar.viewPager.getCurrentItem() != 2) {
            // With a delay of 0 the switch runs on the main thread after the current message, and
            // going through setCurrentItem fires the tab listener, which sets up the local-news
            // toolbar.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (GraminAppConstants.LOCAL_NEWS_ID != null)
                        binding.includeAppBar.viewPager.setCurrentItem(2, false);
                }
            }, 0);
        } else {
            // When page 2 is already showing, the activity restarts itself with the bundle, so the
            // new instance's checkBundle reads the extras again and rebuilds the local-news page.
            finish();
            startActivity(getIntent().putExtra("BUNDLE_NOTIFICATION", intentExts));
        }


    }

    public CityChangeInterface getCityChangeInterface() {
        return cityChangeInterface;
    }

    public void setCityChangeInterface(
            CityChangeInterface cityChangeInterface) {
        this.cityChangeInterface = cityChangeInterface;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setLocationSpinner() {
        locationList = MyPref.getLocationList();
        int cityPosition = filterList(locationList);
        setCitySpinnerAdapter(locationList, cityPosition);
    }

    private void getLocation() {

        // The state id sent depends only on whether the stored language is GUJARATI; any other
        // value, including an empty one, sends the second id.
        HashMap<String, String> body = new HashMap<>();
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")){
            body.put("state_id", "1");
        }else{
            body.put("state_id", "2");
        }

        APICaller.postRequest("get_city.php", body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() && response.body() == null) {
                    ToastUtils.showToast(getApplicationContext(), response.message());
                    return;
                }
                try {
                    ResponseBody responseBody = response.body();
                    Gson gson = new Gson();
                    String responseData = responseBody.string();
                    // The body arrives as raw text and is parsed here into CityListModel; a status
                    // of "1" means success, and any other value shows the server's msg.
                    cityListModel = gson.fromJson(responseData, CityListModel.class);
                    if (cityListModel.getStatus()
                            .equals("1")) {
                        // Clearing and refilling keeps the same list object, so any adapter
                        // already holding locationList sees the new cities.
                        locationList.clear();
                        locationList.addAll(cityListModel.getData());

                        MyPref.setLocationList(locationList);

                    } else {
                        ToastUtils.showToast(getApplicationContext(), cityListModel.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; HTTP error codes come to onResponse.
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_internet_msg));
            }
        });


    }

    /**
     * Registers this activity as the click handler for the toolbar icons, then sets up the shared
     * state that later steps need.
     */
    private void initIDs() {
        binding.includeAppBar.icMenu.setOnClickListener(this);
        binding.includeAppBar.ivChat.setOnClickListener(this);
        binding.includeAppBar.spinnerIcon.setOnClickListener(this);
        binding.includeAppBar.icUserProfile.setOnClickListener(this);
        // The title is hidden at start; only selecting page 1 in the tab listener makes it
        // visible.
        binding.includeAppBar.tvToolbarTitle.setVisibility(View.INVISIBLE);
        locationList = new ArrayList<>();
        // Must be created before any preference read in this activity, including those in
        // setUpNavigationDrawer and getLocation.
        graminPref = new GraminPref(this);
        // A language code of "mr" picks one bold font; every other code, an empty one included,
        // picks the other. setUpViews applies the result to every tab label.
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            typeface = ResourcesCompat.getFont(this, R.font.baloo_eczar_bold);
        } else {
            typeface = ResourcesCompat.getFont(this, R.font.eklg_13_bold);
        }
        mFragment = new ArrayList<>();
        mFragment.add(new SamudayFragment(binding.includeAppBar.toolbarActionbar));
        mFragment.add(new PostIconFragment(binding.includeAppBar.toolbarActionbar, galleryIntent));
        mFragment.add(new LocalNewsMainFragment(GraminAppConstants.LOCAL_NEWS_ID));

        mTitleList = new ArrayList<>();
        mTitleList.add(getResources().getString(R.string.samuday));
        mTitleList.add(getResources().getString(R.string.posticon));

        mTitleList.add(getResources().getString(R.string.kheti));

        // USER_IMAGE is read from preferences here, before getUserDetail saves a newer value, so a
        // changed profile picture shows only the next time this screen is built.
        if (!graminPref.getString("USER_IMAGE")
                .isEmpty()) {
            Picasso.get()
                    .load(graminPref.getString("USER_IMAGE"))
                    .placeholder(R.drawable.ic_user)
                    .into(binding.includeAppBar.icUserProfile);
        }

    }

    private void setUpTabLayout() {

        TabViewPagerAdapter adapter =
                new TabViewPagerAdapter(getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        mFragment, mTitleList);
        binding.includeAppBar.viewPager.setAdapter(adapter);
        binding.includeAppBar.tabs.setupWithViewPager(binding.includeAppBar.viewPager);
        binding.includeAppBar.viewPager.setCurrentItem(0);

        binding.includeAppBar.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CustomTablayoutViewBinding customTabView = DataBindingUtil.bind(tab.getCustomView());
                customTabView.tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CustomTablayoutViewBinding customTabView = DataBindingUtil.bind(tab.getCustomView());
                customTabView.tabImageView.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d(TAG, "onTabReselected: ");
            }
        });


    }

    private void setUpCustomTabItem() {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout_view,
                null);
        CustomTablayoutViewBinding customTabView = DataBindingUtil.bind(view);
        customTabView.tabImageView.setImageResource(icons[0]);
        customTabView.tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);
        customTabView.tabTxt.setText(mTitleList.get(0));
        binding.includeAppBar.tabs.getTabAt(0).setCustomView(view);

        view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout_view,
                null);
        customTabView = DataBindingUtil.bind(view);
        customTabView.tabImageView.setImageResource(icons[1]);
        customTabView.tabTxt.setText(mTitleList.get(1));
        binding.includeAppBar.tabs.getTabAt(1).setCustomView(view);

        view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout_view,
                null);
        customTabView = DataBindingUtil.bind(view);
        customTabView.tabImageView.setImageResource(icons[2]);
        customTabView.tabTxt.setText(mTitleList.get(1));
        binding.includeAppBar.tabs.getTabAt(2).setCustomView(view);
    }


    private int filterList(List<CityListModel.Data> locationList) {
        int i = -1;
        for (CityListModel.Data list : locationList) {
            i++;
            if (list.getId().equalsIgnoreCase(MyPref.getCityID())) {
                break;
            }
        }
        return i;
    }

    private void setCitySpinnerAdapter(List<CityListModel.Data> cityList, int cityPosition) {
        spinnerAdapter = new CitySpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, cityList);
        binding.includeAppBar.citySpinner.setAdapter(spinnerAdapter);
        binding.includeAppBar.citySpinner.setSelection(cityPosition);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.includeAppBar.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CityListModel.Data cityChange = cityList.get(position);
                if (null != cityChange.getId()) {
                    cityId = cityChange.getId();
                    MyPref.setCityId(cityId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }

    private void getUserDetail() {

        // Guests have no token, so no request is made and the stored image and designation stay as
        // they are.
        if (!MyPref.isUserExist()) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", MyPref.getToken());

        // The token goes in the form body, and the header map is empty.
        APICaller
                .postRequestWithHeader("get_user_details.php", map, new HashMap<>(),
                        new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    if (response.isSuccessful() && response.body() != null) {
                                        String res = response.body().string();
                                        Log.d("==on response", res);
                                        Gson gson = new Gson();
                                        UserDetailModel userDetailModel = gson.fromJson(res, UserDetailModel.class);
                                        // Only the first element of data is read; an empty data
                                        // list throws inside the try and is caught, leaving the
                                        // stored values unchanged.
                                        if (userDetailModel.getStatus().equals("1")) {

                                            // These preference writes are what initIDs and
                                            // setUpNavigationDrawer read when this screen is next
                                            // created.
                                            graminPref.putString(
                                                    "USER_IMAGE",
                                                    userDetailModel.getData().get(0).getImage()
                                            );

                                            graminPref.putString(
                                                    "USER_DESIGNATION",
                                                    userDetailModel.getData().get(0).getDesignation()
                                            );

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Log.d(TAG, "onFailure: ");
                            }
                        });
    }

    /**
     * Builds the four-page pager with custom tab views and the tab listener, then posts a jump to
     * the local-news page when an id is pending.
     */
    private void setUpViews() {
        try {
            // mTab and tabIcons are read by the same index in the loop below, so both must keep
            // four entries in pager order.
            String[] mTab = {
                    getResources().getString(R.string.samuday),
                    getResources().getString(R.string.posticon),
                    getResources().getString(R.string.kheti),
                    getResources().getString(R.string.market)
            };
            final int[] tabIcons = {
                    R.drawable.ic_community,
                    R.drawable.plus,
                    R.drawable.ic_local_news,
                    R.drawable.ic_market_service
            };


            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older lifecycle in which every created page
            // is resumed and told it is visible through setUserVisibleHint.
            tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            binding.includeAppBar.viewPager.setAdapter(tabsPagerAdapter);
            // With four pages, a limit of 3 keeps every page alive, so switching tabs pauses
            // fragments instead of destroying them.
            binding.includeAppBar.viewPager.setOffscreenPageLimit(3);
            binding.includeAppBar.tabs.setupWithViewPager(binding.includeAppBar.viewPager);

            // LAST_VISIBLE_TAB starts at community here; the tab listener changes it only for
            // pages 0 and 2.
            GraminAppConstants.LAST_VISIBLE_TAB = "community";
            // Shared content opens the post page at once; otherwise the pager starts on the
            // community page.
            if (galleryIntent != null) {
                binding.includeAppBar.viewPager.setCurrentItem(1);


            } else {
                binding.includeAppBar.viewPager.setCurrentItem(0);
            }

            binding.includeAppBar.viewPager.addOnPageChangeListener(
                    new TabLayout.TabLayoutOnPageChangeListener(binding.includeAppBar.tabs));


            // Runs after setupWithViewPager has created the four tabs, because getTabAt(i) would
            // otherwise return null.
            for (int i = 0; i < 4; i++) {
                // Each tab gets its own freshly inflated view, because one view can have only one
                // parent.
                View view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout_view,
                        null);
                TextView tabTextView = view.findViewById(R.id.tab_txt);

                tabTextView.setTypeface(typeface);
                ImageView tabImageView = view.findViewById(R.id.tab_imageView);
                tabTextView.setText(mTab[i]);
                tabImageView.setImageResource(tabIcons[i]);
                // Tab listeners later look up R.id.tab_imageView on this custom view, so every tab
                // must have one set here.
                binding.includeAppBar.tabs.getTabAt(i).setCustomView(view);

                // Page 0 gets the highlight by hand because the selection listener is added only
                // after this loop, so the first selection never reaches it.
                if (i == 0) {
                    tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);
                }

                if (i == 1) {
                    // Converts 60 dp to pixels for the screen; for example, at a density of 2.0
                    // that is 120 px, giving the post button a larger square icon.
                    int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                            getResources().getDisplayMetrics());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixels,
                            pixels);
                    tabImageView.setLayoutParams(params);
                    tabImageView.requestLayout();
                    tabImageView.setImageResource(R.drawable.plus_news_post);
                    // INVISIBLE keeps the label's space, so the enlarged icon lines up with the
                    // other tabs.
                    tabTextView.setVisibility(View.INVISIBLE);
                }
                if (i == 2) {

                    // setPadding takes raw pixels, so this inset is 10 px on each side whatever
                    // the screen density.
                    tabImageView.setPadding(10, 10, 10, 10);
                    tabImageView.requestLayout();

                }

            }

            // All four positions are handled here, so the 0 to 3 page order must match
            // TabsPagerAdapter.getItem.
            binding.includeAppBar.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.d("==selectdps", String.valueOf(tab.getPosition()));
                    ImageView tabImageView = tab.getCustomView()
                            .findViewById(R.id.tab_imageView);

                    int position = tab.getPosition();
                    // Keeps the pager in step when the selection comes from a tap on a tab rather
                    // than from a swipe.
                    binding.includeAppBar.viewPager.setCurrentItem(position);
                    switch (position) {
                        case 0:
                            binding.includeAppBar.tvToolbarTitle.setVisibility(View.GONE);

                            // onBackPressed finishes the activity only while IS_FIRST_TAB is true;
                            // every other page sets it false here.
                            GraminAppConstants.IS_FIRST_TAB = true;

                            GraminAppConstants.LAST_VISIBLE_TAB = "community";



                            tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);
                            binding.includeAppBar.ivChat.setVisibility(View.VISIBLE);
                            binding.includeAppBar.linSearchView.setVisibility(View.VISIBLE);
                            binding.includeAppBar.linLocation.setVisibility(View.GONE);
                            binding.includeAppBar.toolbarActionbar.setVisibility(View.GONE);
                            // Coming back to the community page reloads its content.
                            if (samudayFragment != null) {
                                samudayFragment.refreshAll();
                            }
                            break;
                        case 1:
                            // The post page leaves the chat icon, the search view and the yellow
                            // highlight as they were.
                            GraminAppConstants.IS_FIRST_TAB = false;
                            binding.includeAppBar.tvToolbarTitle.setVisibility(View.VISIBLE);
                            binding.includeAppBar.linLocation.setVisibility(View.GONE);
                            binding.includeAppBar.toolbarActionbar.setVisibility(View.GONE);
                            break;
                        case 2:
                            // Only pages 0 and 2 record themselves in LAST_VISIBLE_TAB; pages 1
                            // and 3 leave the previous value.
                            GraminAppConstants.LAST_VISIBLE_TAB = "local_news";

                            GraminAppConstants.IS_FIRST_TAB = false;

                            binding.includeAppBar.tvToolbarTitle.setVisibility(View.GONE);
                            binding.includeAppBar.toolbarActionbar.setVisibility(View.GONE);
                            binding.includeAppBar.linLocation.setVisibility(View.GONE);
                            tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);

                            binding.includeAppBar.ivChat.setVisibility(View.GONE);
                            binding.includeAppBar.linSearchView.setVisibility(View.GONE);
                            break;
                        case 3:
                            GraminAppConstants.IS_FIRST_TAB = false;
                            binding.includeAppBar.tvToolbarTitle.setVisibility(View.GONE);
                            binding.includeAppBar.linLocation.setVisibility(View.GONE);
                            tabImageView.setBackgroundResource(R.drawable.bg_round_yellow);
                            binding.includeAppBar.ivChat.setVisibility(View.GONE);
                            binding.includeAppBar.linSearchView.setVisibility(View.GONE);
                            break;


                        default:
                            break;
                    }
                    // getFragment returns the fragments the pager shows, so their players are
                    // the ones paused.
                    samudayFragment = (SamudayFragmentV2Ad) tabsPagerAdapter
                            .getFragment(0);
                    // Media in every page other than the selected one is paused, so only the
                    // visible page can keep playing.
                    if (position != 0) {
                        samudayFragment.pausePlayer();
                    }
                    postIconFragment = (PostIconFragment)
                            tabsPagerAdapter.getFragment(1);
                    if (position != 1) {
                        postIconFragment.pauseAll();
                    }

                    if (position != 2) {
                        //pause local news video player and news video...
                        LocalNewsVideoSliderAdapter.pauseLocalVideo();
                        LocalNewsSlidePagerAdapter.pauseLocalNewsVideoPlayer();
                    }
                }

                // Positions 0 to 3 all clear the highlight here; the chained branches do the same
                // thing for each.
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ImageView tabImageView = tab.getCustomView()
                            .findViewById(R.id.tab_imageView);

                    int position = tab.getPosition();
                    if (position == 0) {
                        tabImageView.setBackgroundResource(0);
                    } else if (position == 1) {
                        tabImageView.setBackgroundResource(0);
                    } else if (position == 2 || position == 3) {
                        tabImageView.setBackgroundResource(0);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the community tab reloads it, the same as switching back to it.
                    if (tab.getPosition() == 0) {
                        if (samudayFragment != null) {
                            samudayFragment.refreshAll();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted rather than run now so that it happens after onCreate has finished and the tab
        // listener is in place; any non-null LOCAL_NEWS_ID, set now or earlier in the process,
        // opens page 2.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (GraminAppConstants.LOCAL_NEWS_ID != null)
                    binding.includeAppBar.viewPager.setCurrentItem(2, false);
            }
        }, 0);

    }

    /**
     * Sends the screen event on every back press, whether or not it leaves the activity.
     */
    @Override
    public void onBackPressed() {

        AnalyticsManager.sendScreen("Home");
        if (GraminAppConstants.IS_FIRST_TAB) {
            super.onBackPressed();
        } else {
            // While the local-news web view is open, back goes to each LocalNewsMainFragment found
            // in the fragment manager instead of changing pages.
            if (GraminAppConstants.isWebViewFragmentVisible) {
                for (Fragment fragment : (getSupportFragmentManager().getFragments())) {
                    if (fragment instanceof LocalNewsMainFragment) {
                        LocalNewsMainFragment localNewsMainFragment = (LocalNewsMainFragment) fragment;
                        localNewsMainFragment.updatePosition();
                    }
                }

            } else {
                // Going back to page 0 fires the tab listener, which sets IS_FIRST_TAB to true, so
                // a second back press leaves the activity.
                binding.includeAppBar.viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Clicks are told apart by comparing views by identity; the drawer branches read
     * navHeaderHomeBinding, so they need setUpNavigationDrawer to have run.
     */
    @Override
    public void onClick(View v) {

        if (v == binding.includeAppBar.icMenu) {
            // Sets the locale again before the drawer opens, so its text follows the stored
            // language code.
            LocaleHelper
                    .setLocale(this, graminPref.getString("SELECTED_LANGUAGE_CODE"));
            binding.drawerLayout.openDrawer(GravityCompat.START);

            // Refreshes the name and the logout row each time the drawer opens, because the user
            // may have signed in or out since onCreate.
            if (navHeaderHomeBinding != null) {
                if (MyPref.isUserExist()) {
                    navHeaderHomeBinding.txtUserName.setText(MyPref.getUserName());
                    navHeaderHomeBinding.linLogout.setVisibility(View.VISIBLE);

                } else {
                    navHeaderHomeBinding.txtUserName.setText("");
                    navHeaderHomeBinding.linLogout.setVisibility(View.GONE);

                }
            }


        } else if (v == binding.includeAppBar.ivChat) {
            // Guests get the sign-in dialog from openDialog instead of the screen; the
            // edit-profile and profile-icon branches below do the same.
            if (MyPref.isUserExist()) {
                startActivity(new Intent(this, ChatListActivity.class));
            } else {
                GraminAppConstants.openDialog(HomeActivity.this);
            }
        } else if (v == binding.includeAppBar.spinnerIcon) {
            // The small icon opens the spinner by passing the click through to it.
            binding.includeAppBar.citySpinner.performClick();
        } else if (v == navHeaderHomeBinding.btnEditProfile) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            if (MyPref.isUserExist()) {
                startActivity(new Intent(this, UserDetailsActivity.class));
            } else {
                GraminAppConstants.openDialog(HomeActivity.this);
            }


        } else if (v == navHeaderHomeBinding.linRateUs) {
            // Rate Us and Update open the same store page, built from this app's package name.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        } else if (v == navHeaderHomeBinding.linUpdate) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        } else if (v == navHeaderHomeBinding.linLogout) {
            // Only a signed-in user is offered the logout dialog; for guests the row is hidden and
            // this check does nothing.
            if (MyPref.isUserExist()) {
                logOutDilaog();
            }

        } else if (v == navHeaderHomeBinding.linShare) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            shareMore();

        } else if (v == navHeaderHomeBinding.linContactUs) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(HomeActivity.this, ContactUsActivity.class));
        } else if (v == navHeaderHomeBinding.linVerifyProfile) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(HomeActivity.this, VerifyUserProfileActivity.class));
        } else if (v == navHeaderHomeBinding.linAdvertise) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(HomeActivity.this, AdvertiseActivity.class));
        } else if (v == binding.includeAppBar.icUserProfile) {
            if (MyPref.isUserExist()) {
                Intent intent = new Intent(getApplicationContext(), UserProfileV3ScrollingActivity.class);
                intent.putExtra("userId", MyPref.getUserID());
                startActivity(intent);
            } else {
                GraminAppConstants.openDialog(HomeActivity.this);
            }
        }
    }


    /**
     * Builds a yes/no dialog; only the positive button does anything, and the negative one just
     * closes it.
     */
    public void logOutDilaog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set the alert dialog title
        builder.setTitle(getString(R.string.app_name));

        builder.setMessage(getResources().getString(R.string.logout_title));
        builder.setPositiveButton(getResources().getString(R.string.ha), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // keep the chosen language across clearing the preferences
                ((MyApp) getApplicationContext()).setLanguage(graminPref.getString("SELECTED_LANGUAGE"),graminPref.getString("SELECTED_LANGUAGE_CODE"));
                // The user_id tag is removed from OneSignal before the local data is cleared.
                OneSignal.deleteTag("user_id");

                // Both stores are wiped here, which also removes the language keys; they are
                // written back just below from the values saved in MyApp.
                graminPref.clear();
                MyPref.clearPref();
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                graminPref.putString("SELECTED_LANGUAGE_CODE",
                        ((MyApp) getApplicationContext()).getLanguageCode());
                graminPref.putString("SELECTED_LANGUAGE",
                        ((MyApp) getApplicationContext()).getLanguage());


            }
        });
        builder.setNegativeButton(getResources().getString(R.string.na), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Requests the launch image with an empty body and, on status "1", stores its URL under
     * SPLASH_IMG_URL.
     */
    private void getLaunchImage() {

        HashMap<String, String> body = new HashMap<>();

        APICaller.postRequest("get_launch_image.php", body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String res = response.body().string();
                        Log.d(TAG, "onResponse: " + res);

                        // getString and getJSONObject throw when a key is missing, so a response
                        // without status, data or image changes nothing.
                        JSONObject jsonObject = new JSONObject(res);
                        String status = jsonObject.getString("status");
                        JSONObject data = jsonObject.getJSONObject("data");
                        data.getString("id");
                        String image = data.getString("image");

                        if (status.equals("1")) {
                            graminPref.putString("SPLASH_IMG_URL",image);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });


    }

    /**
     * Binds the drawer header, routes its rows to onClick and shows the stored name, picture and
     * logout row.
     */
    private void setUpNavigationDrawer() {
        // The header is the first view of the navigation view, index 0, and it is bound with data
        // binding to reach its child views.
        navHeaderHomeBinding = DataBindingUtil.bind(binding.navView.getHeaderView(0));
        navHeaderHomeBinding.btnEditProfile.setOnClickListener(this);
        navHeaderHomeBinding.linRateUs.setOnClickListener(this);
        navHeaderHomeBinding.linUpdate.setOnClickListener(this);
        navHeaderHomeBinding.linShare.setOnClickListener(this);
        navHeaderHomeBinding.linLogout.setOnClickListener(this);
        navHeaderHomeBinding.linContactUs.setOnClickListener(this);
        navHeaderHomeBinding.linVerifyProfile.setOnClickListener(this);
        navHeaderHomeBinding.linAdvertise.setOnClickListener(this);

        // Shows whatever name MyPref holds when the screen is created; onClick refreshes it each
        // time the drawer opens.
        navHeaderHomeBinding.txtUserName.setText(MyPref.getUserName());


        if (!graminPref.getString("USER_IMAGE")
                .isEmpty()) {
            Picasso.get()
                    .load(graminPref.getString("USER_IMAGE"))
                    .placeholder(R.drawable.ic_user)
                    .into(navHeaderHomeBinding.ivUserProfile);
        }

        // The logout row appears only for a signed-in user, and onClick updates it again when the
        // drawer opens.
        if (MyPref.isUserExist()) {
            navHeaderHomeBinding.linLogout.setVisibility(View.VISIBLE);

        } else {
            navHeaderHomeBinding.linLogout.setVisibility(View.GONE);

        }
    }

    /**
     * Filled on each tab selection from getFragment(1), so that pauseAll reaches the post page on
     * screen.
     */
    PostIconFragment postIconFragment;
    /**
     * Created in setUpViews; the tab listener calls its getFragment, so that listener must not run
     * before this is set.
     */
    private TabsPagerAdapter tabsPagerAdapter = null;

    /**
     * Inner class, so each page it builds gets the toolbar, the tabs and galleryIntent from this
     * activity.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * Position 0 also stores the new instance in samudayFragment. Indexes other than 0 to 3
         * return null.
         */
        @Override
        public Fragment getItem(int index) {
            Log.d("=== get item index", String.valueOf(index));
            switch (index) {
                case 0:
                    // Community fragment
                    samudayFragment = new SamudayFragmentV2Ad(binding.includeAppBar.toolbarActionbar, binding.includeAppBar.tabs);
                    // Stores the new instance so the tab listeners can reach the community page
                    // before any tab selection.
                    return samudayFragment;

                case 1:
                    return new PostIconFragment(binding.includeAppBar.toolbarActionbar, galleryIntent);
                case 2:
                    return new LocalNewsMainFragment(GraminAppConstants.LOCAL_NEWS_ID);
                case 3:
                    return new ProductServiceFragment(binding.includeAppBar.toolbarActionbar);

                default:
                    break;
            }

            return null;
        }

        /**
         * Returns the fragment the pager holds at this position, found by the tag the pager gives
         * it; a newly built one only while the pager holds none.
         */
        public Fragment getFragment(int position) {
            Log.d("===p", String.valueOf(position));
            // FragmentPagerAdapter saves each page under the tag "android:switcher:" plus the
            // pager id, a colon and the position; for example, a pager id of 42 and position 2
            // give "android:switcher:42:2".
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.includeAppBar.viewPager.getId() + ":" + position);
            // Falling back to getItem builds a fragment the pager does not hold, and for position
            // 0 it also replaces samudayFragment.
            return fragment != null ? fragment : getItem(position);
        }

        /**
         * Must stay equal to the four cases of getItem and the four custom tab views built in
         * setUpViews.
         */
        @Override
        public int getCount() {
            // get item count - equal to number of tabs
            return 4;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Opens the system chooser with a plain-text invite and this app's store link; any exception
     * from starting it is only printed.
     */
    public void shareMore() {
        try {
            String sAux = "Download this gramin app read news about agriculture";
            sAux = sAux + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent();
            i.setAction(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
