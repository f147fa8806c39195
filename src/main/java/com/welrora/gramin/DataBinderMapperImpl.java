/*
 * Maps Android layout resource ids and root-view tags to data-binding objects for 135 layouts. A
 * static block fills a SparseIntArray that maps each R.layout id to a small local number from 1 to
 * 135. getDataBinder switches on that number, checks the root view's tag against one exact string
 * and constructs the matching binding class. getLayoutId goes the other way, from a tag string to
 * an R.layout id, through a HashMap in a nested class, and convertBrIdToString resolves variable
 * ids through a second nested table. The constants, lookup puts, switch cases and tag map must
 * list the same layouts, because each path reads only its own table.
 */
package com.welrora.gramin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrora.gramin.databinding.ActivityAddProductBindingImpl;
import com.welrora.gramin.databinding.ActivityAddServiceBindingImpl;
import com.welrora.gramin.databinding.ActivityAdvertiseBindingImpl;
import com.welrora.gramin.databinding.ActivityAllSuggestedUserBindingImpl;
import com.welrora.gramin.databinding.ActivityBlockUnblockUserListBindingImpl;
import com.welrora.gramin.databinding.ActivityChatListBindingImpl;
import com.welrora.gramin.databinding.ActivityChooseCurrentLocationBindingImpl;
import com.welrora.gramin.databinding.ActivityComunityFeedDetailsV2BindingImpl;
import com.welrora.gramin.databinding.ActivityContactUsBindingImpl;
import com.welrora.gramin.databinding.ActivityEditProductDetailsBindingImpl;
import com.welrora.gramin.databinding.ActivityEditProfileBindingImpl;
import com.welrora.gramin.databinding.ActivityEditServiceDetailsBindingImpl;
import com.welrora.gramin.databinding.ActivityFarmerFeedCommnetBindingImpl;
import com.welrora.gramin.databinding.ActivityFeedDetailBindingImpl;
import com.welrora.gramin.databinding.ActivityFeedDetailsV2BindingImpl;
import com.welrora.gramin.databinding.ActivityFillUpUserDetailsBindingImpl;
import com.welrora.gramin.databinding.ActivityGetUserListForChatBindingImpl;
import com.welrora.gramin.databinding.ActivityHomeBindingImpl;
import com.welrora.gramin.databinding.ActivityKhetiInnerBindingImpl;
import com.welrora.gramin.databinding.ActivityKrushiSmacharBindingImpl;
import com.welrora.gramin.databinding.ActivityKrushiSmacharDetailBindingImpl;
import com.welrora.gramin.databinding.ActivityLocalNewsDetailsScreenBindingImpl;
import com.welrora.gramin.databinding.ActivityLocationSelectionBindingImpl;
import com.welrora.gramin.databinding.ActivityLoginBindingImpl;
import com.welrora.gramin.databinding.ActivityMariProductBindingImpl;
import com.welrora.gramin.databinding.ActivityMariServiceBindingImpl;
import com.welrora.gramin.databinding.ActivityMarketServiceCatDetailBindingImpl;
import com.welrora.gramin.databinding.ActivityMessageBindingImpl;
import com.welrora.gramin.databinding.ActivityNotificationBindingImpl;
import com.welrora.gramin.databinding.ActivityOpenLinkBindingImpl;
import com.welrora.gramin.databinding.ActivityOpenSuggestedVideoFeedBindingImpl;
import com.welrora.gramin.databinding.ActivityPostCommunityByUserBindingImpl;
import com.welrora.gramin.databinding.ActivityPostFeedByUserBindingImpl;
import com.welrora.gramin.databinding.ActivityPostSuggestedVideoByUserBindingImpl;
import com.welrora.gramin.databinding.ActivityProductCategoryDetailBindingImpl;
import com.welrora.gramin.databinding.ActivityProductDetailBindingImpl;
import com.welrora.gramin.databinding.ActivitySamudayFeedCommentBindingImpl;
import com.welrora.gramin.databinding.ActivitySelectJilloBindingImpl;
import com.welrora.gramin.databinding.ActivitySelectLanguageBindingImpl;
import com.welrora.gramin.databinding.ActivitySelectTalukoBindingImpl;
import com.welrora.gramin.databinding.ActivityServiceFeedDetailBindingImpl;
import com.welrora.gramin.databinding.ActivitySettingsBindingImpl;
import com.welrora.gramin.databinding.ActivitySignUpBindingImpl;
import com.welrora.gramin.databinding.ActivitySocialLoginBindingImpl;
import com.welrora.gramin.databinding.ActivitySplashBindingImpl;
import com.welrora.gramin.databinding.ActivitySuggestedUserBindingImpl;
import com.welrora.gramin.databinding.ActivityUserDetailsBindingImpl;
import com.welrora.gramin.databinding.ActivityUserFollowersListBindingImpl;
import com.welrora.gramin.databinding.ActivityUserProfileV3ScrollingBindingImpl;
import com.welrora.gramin.databinding.ActivityUserProfileV4BindingImpl;
import com.welrora.gramin.databinding.ActivityVerifyUserProfileBindingImpl;
import com.welrora.gramin.databinding.ActivityWeatherBindingImpl;
import com.welrora.gramin.databinding.ActivityWebViewBindingImpl;
import com.welrora.gramin.databinding.AppBarHomeBindingImpl;
import com.welrora.gramin.databinding.CustomAllUserListBindingImpl;
import com.welrora.gramin.databinding.CustomArticelFeedByFarmerCategoryBindingImpl;
import com.welrora.gramin.databinding.CustomChatImageLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomChatVideoLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomCommentAudioLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomCommentImageLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomCommentLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomCommentVideoLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomCommunityNameLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomFarmerCategoryBindingImpl;
import com.welrora.gramin.databinding.CustomFeedCommentsAudioLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomFeedCommentsBindingImpl;
import com.welrora.gramin.databinding.CustomFeedCommentsImageLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomFeedCommentsVideoLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomKrushiFeedLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomLayoutUserSuggestionListBindingImpl;
import com.welrora.gramin.databinding.CustomLocalNewsDocumentLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomLocalNewsLinkLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomLocalNewsOnlyTextLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomLocalNewsVideoLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomLocalNewsYoutubeLinkLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomMarketProductFeedBindingImpl;
import com.welrora.gramin.databinding.CustomMarketServiceFeedBindingImpl;
import com.welrora.gramin.databinding.CustomMsgLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomNotificationLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomProductViewBindingImpl;
import com.welrora.gramin.databinding.CustomProfileFollowersLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayArticleByCityBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayAudioLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayLinkLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayOnlyTextBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayPdfLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayVideoByCityBindingImpl;
import com.welrora.gramin.databinding.CustomSamudayVideoByCityv2BindingImpl;
import com.welrora.gramin.databinding.CustomSearchLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomShareDynamicViewBindingImpl;
import com.welrora.gramin.databinding.CustomShareDynamicViewLocalNewsBindingImpl;
import com.welrora.gramin.databinding.CustomShortLocalNewsVideoLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSmudayFeedActionButtonsBindingImpl;
import com.welrora.gramin.databinding.CustomSmudayFeedUserProfileBindingImpl;
import com.welrora.gramin.databinding.CustomSmudayNearMeSuggestedUserBindingImpl;
import com.welrora.gramin.databinding.CustomSmudayPreviewLinkLayoutBindingImpl;
import com.welrora.gramin.databinding.CustomSmudaySuggestedUserBindingImpl;
import com.welrora.gramin.databinding.CustomStateNameBindingImpl;
import com.welrora.gramin.databinding.CustomTablayoutViewBindingImpl;
import com.welrora.gramin.databinding.CustomTalukaNameBindingImpl;
import com.welrora.gramin.databinding.CustomUserChatListBindingImpl;
import com.welrora.gramin.databinding.CustomVideoFeedByFarmerCategoryBindingImpl;
import com.welrora.gramin.databinding.FragmentArticleBindingImpl;
import com.welrora.gramin.databinding.FragmentBlockedMessageBindingImpl;
import com.welrora.gramin.databinding.FragmentBlockedUserBindingImpl;
import com.welrora.gramin.databinding.FragmentCommentsBindingImpl;
import com.welrora.gramin.databinding.FragmentCommunitySearchBindingImpl;
import com.welrora.gramin.databinding.FragmentCommunityUserPostBindingImpl;
import com.welrora.gramin.databinding.FragmentFollowerFollowingUserBindingImpl;
import com.welrora.gramin.databinding.FragmentKhetiBindingImpl;
import com.welrora.gramin.databinding.FragmentKhetiCategoryDetailBindingImpl;
import com.welrora.gramin.databinding.FragmentKhetiV2BindingImpl;
import com.welrora.gramin.databinding.FragmentKrushiSmacharBindingImpl;
import com.welrora.gramin.databinding.FragmentLikeBindingImpl;
import com.welrora.gramin.databinding.FragmentLocalNewsMainBindingImpl;
import com.welrora.gramin.databinding.FragmentPostIconBindingImpl;
import com.welrora.gramin.databinding.FragmentProductBindingImpl;
import com.welrora.gramin.databinding.FragmentProductServiceBindingImpl;
import com.welrora.gramin.databinding.FragmentSamudayBindingImpl;
import com.welrora.gramin.databinding.FragmentSearchUserBindingImpl;
import com.welrora.gramin.databinding.FragmentServicesBindingImpl;
import com.welrora.gramin.databinding.FragmentShortVideoCommunityBindingImpl;
import com.welrora.gramin.databinding.FragmentShortVideoLocalNewsBindingImpl;
import com.welrora.gramin.databinding.FragmentUserLocalNewsBindingImpl;
import com.welrora.gramin.databinding.FragmentUserLocalNewsPostBindingImpl;
import com.welrora.gramin.databinding.FragmentUserShortVideoBindingImpl;
import com.welrora.gramin.databinding.FragmentVideoBindingImpl;
import com.welrora.gramin.databinding.FragmentWebViewBindingImpl;
import com.welrora.gramin.databinding.LayotSuggestionListBindingImpl;
import com.welrora.gramin.databinding.LayoutCustomAdBindingImpl;
import com.welrora.gramin.databinding.LayoutLoadBlankBindingImpl;
import com.welrora.gramin.databinding.LayoutProgressBarBindingImpl;
import com.welrora.gramin.databinding.LayoutSuggestedVideoSwipeBindingImpl;
import com.welrora.gramin.databinding.NavHeaderHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the androidx DataBinderMapper contract. Each lookup answers only for the layouts
 * listed here and returns null or 0 for anything else. The class holds no instance state, so every
 * instance reads the same static tables, which are filled once per class load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as known. A layout given 0 would be indistinguishable
   * from an unmapped id and would silently get null instead of a binding. The values run from 1 to
   * 135 without gaps, in order of layout name.
   */
  private static final int LAYOUT_ACTIVITYADDPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYADDSERVICE = 2;

  private static final int LAYOUT_ACTIVITYADVERTISE = 3;

  private static final int LAYOUT_ACTIVITYALLSUGGESTEDUSER = 4;

  private static final int LAYOUT_ACTIVITYBLOCKUNBLOCKUSERLIST = 5;

  private static final int LAYOUT_ACTIVITYCHATLIST = 6;

  private static final int LAYOUT_ACTIVITYCHOOSECURRENTLOCATION = 7;

  private static final int LAYOUT_ACTIVITYCOMUNITYFEEDDETAILSV2 = 8;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 9;

  private static final int LAYOUT_ACTIVITYEDITPRODUCTDETAILS = 10;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 11;

  private static final int LAYOUT_ACTIVITYEDITSERVICEDETAILS = 12;

  private static final int LAYOUT_ACTIVITYFARMERFEEDCOMMNET = 13;

  /**
   * Values 14 and 15 belong to two different layouts whose names share a prefix. Because lookups
   * use exact resource ids and exact tag strings, the shared prefix never lets one layout's view
   * reach the other layout's binding class.
   */
  private static final int LAYOUT_ACTIVITYFEEDDETAIL = 14;

  private static final int LAYOUT_ACTIVITYFEEDDETAILSV2 = 15;

  private static final int LAYOUT_ACTIVITYFILLUPUSERDETAILS = 16;

  private static final int LAYOUT_ACTIVITYGETUSERLISTFORCHAT = 17;

  private static final int LAYOUT_ACTIVITYHOME = 18;

  private static final int LAYOUT_ACTIVITYKHETIINNER = 19;

  private static final int LAYOUT_ACTIVITYKRUSHISMACHAR = 20;

  private static final int LAYOUT_ACTIVITYKRUSHISMACHARDETAIL = 21;

  private static final int LAYOUT_ACTIVITYLOCALNEWSDETAILSSCREEN = 22;

  private static final int LAYOUT_ACTIVITYLOCATIONSELECTION = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMARIPRODUCT = 25;

  private static final int LAYOUT_ACTIVITYMARISERVICE = 26;

  private static final int LAYOUT_ACTIVITYMARKETSERVICECATDETAIL = 27;

  private static final int LAYOUT_ACTIVITYMESSAGE = 28;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 29;

  private static final int LAYOUT_ACTIVITYOPENLINK = 30;

  private static final int LAYOUT_ACTIVITYOPENSUGGESTEDVIDEOFEED = 31;

  private static final int LAYOUT_ACTIVITYPOSTCOMMUNITYBYUSER = 32;

  private static final int LAYOUT_ACTIVITYPOSTFEEDBYUSER = 33;

  private static final int LAYOUT_ACTIVITYPOSTSUGGESTEDVIDEOBYUSER = 34;

  private static final int LAYOUT_ACTIVITYPRODUCTCATEGORYDETAIL = 35;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 36;

  private static final int LAYOUT_ACTIVITYSAMUDAYFEEDCOMMENT = 37;

  private static final int LAYOUT_ACTIVITYSELECTJILLO = 38;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGE = 39;

  private static final int LAYOUT_ACTIVITYSELECTTALUKO = 40;

  private static final int LAYOUT_ACTIVITYSERVICEFEEDDETAIL = 41;

  private static final int LAYOUT_ACTIVITYSETTINGS = 42;

  private static final int LAYOUT_ACTIVITYSIGNUP = 43;

  private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 44;

  private static final int LAYOUT_ACTIVITYSPLASH = 45;

  private static final int LAYOUT_ACTIVITYSUGGESTEDUSER = 46;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 47;

  private static final int LAYOUT_ACTIVITYUSERFOLLOWERSLIST = 48;

  private static final int LAYOUT_ACTIVITYUSERPROFILEV3SCROLLING = 49;

  private static final int LAYOUT_ACTIVITYUSERPROFILEV4 = 50;

  private static final int LAYOUT_ACTIVITYVERIFYUSERPROFILE = 51;

  private static final int LAYOUT_ACTIVITYWEATHER = 52;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 53;

  /**
   * The single app_bar_ layout takes 54, between the activity_ layouts (1 to 53) and the custom_
   * layouts that start at 55.
   */
  private static final int LAYOUT_APPBARHOME = 54;

  /**
   * The custom_ layouts take the block 55 to 103, which is 49 values. Their relative order follows
   * the names, so inserting a new custom_ layout alphabetically would shift every later constant
   * by one.
   */
  private static final int LAYOUT_CUSTOMALLUSERLIST = 55;

  private static final int LAYOUT_CUSTOMARTICELFEEDBYFARMERCATEGORY = 56;

  private static final int LAYOUT_CUSTOMCHATIMAGELAYOUT = 57;

  private static final int LAYOUT_CUSTOMCHATVIDEOLAYOUT = 58;

  private static final int LAYOUT_CUSTOMCOMMENTAUDIOLAYOUT = 59;

  private static final int LAYOUT_CUSTOMCOMMENTIMAGELAYOUT = 60;

  private static final int LAYOUT_CUSTOMCOMMENTLAYOUT = 61;

  private static final int LAYOUT_CUSTOMCOMMENTVIDEOLAYOUT = 62;

  private static final int LAYOUT_CUSTOMCOMMUNITYNAMELAYOUT = 63;

  private static final int LAYOUT_CUSTOMFARMERCATEGORY = 64;

  private static final int LAYOUT_CUSTOMFEEDCOMMENTS = 65;

  private static final int LAYOUT_CUSTOMFEEDCOMMENTSAUDIOLAYOUT = 66;

  private static final int LAYOUT_CUSTOMFEEDCOMMENTSIMAGELAYOUT = 67;

  private static final int LAYOUT_CUSTOMFEEDCOMMENTSVIDEOLAYOUT = 68;

  private static final int LAYOUT_CUSTOMFOLLOWERSUSERLAYOUT = 69;

  private static final int LAYOUT_CUSTOMKRUSHIFEEDLAYOUT = 70;

  private static final int LAYOUT_CUSTOMLAYOUTUSERSUGGESTIONLIST = 71;

  private static final int LAYOUT_CUSTOMLOCALNEWSDOCUMENTLAYOUT = 72;

  private static final int LAYOUT_CUSTOMLOCALNEWSLINKLAYOUT = 73;

  private static final int LAYOUT_CUSTOMLOCALNEWSONLYTEXTLAYOUT = 74;

  private static final int LAYOUT_CUSTOMLOCALNEWSVIDEOLAYOUT = 75;

  private static final int LAYOUT_CUSTOMLOCALNEWSYOUTUBELINKLAYOUT = 76;

  private static final int LAYOUT_CUSTOMMARKETPRODUCTFEED = 77;

  private static final int LAYOUT_CUSTOMMARKETSERVICEFEED = 78;

  private static final int LAYOUT_CUSTOMMSGLAYOUT = 79;

  private static final int LAYOUT_CUSTOMNOTIFICATIONLAYOUT = 80;

  private static final int LAYOUT_CUSTOMPRODUCTVIEW = 81;

  private static final int LAYOUT_CUSTOMPROFILEFOLLOWERSLAYOUT = 82;

  private static final int LAYOUT_CUSTOMSAMUDAYARTICLEBYCITY = 83;

  private static final int LAYOUT_CUSTOMSAMUDAYAUDIOLAYOUT = 84;

  private static final int LAYOUT_CUSTOMSAMUDAYLINKLAYOUT = 85;

  private static final int LAYOUT_CUSTOMSAMUDAYONLYTEXT = 86;

  private static final int LAYOUT_CUSTOMSAMUDAYPDFLAYOUT = 87;

  /**
   * 88 and 89 belong to two separate layouts whose names differ only by a trailing v2. Each has
   * its own case and its own tag string, so neither can fall back to the other.
   */
  private static final int LAYOUT_CUSTOMSAMUDAYVIDEOBYCITY = 88;

  private static final int LAYOUT_CUSTOMSAMUDAYVIDEOBYCITYV2 = 89;

  private static final int LAYOUT_CUSTOMSEARCHLAYOUT = 90;

  private static final int LAYOUT_CUSTOMSHAREDYNAMICVIEW = 91;

  private static final int LAYOUT_CUSTOMSHAREDYNAMICVIEWLOCALNEWS = 92;

  private static final int LAYOUT_CUSTOMSHORTLOCALNEWSVIDEOLAYOUT = 93;

  private static final int LAYOUT_CUSTOMSMUDAYFEEDACTIONBUTTONS = 94;

  private static final int LAYOUT_CUSTOMSMUDAYFEEDUSERPROFILE = 95;

  private static final int LAYOUT_CUSTOMSMUDAYNEARMESUGGESTEDUSER = 96;

  private static final int LAYOUT_CUSTOMSMUDAYPREVIEWLINKLAYOUT = 97;

  private static final int LAYOUT_CUSTOMSMUDAYSUGGESTEDUSER = 98;

  private static final int LAYOUT_CUSTOMSTATENAME = 99;

  private static final int LAYOUT_CUSTOMTABLAYOUTVIEW = 100;

  private static final int LAYOUT_CUSTOMTALUKANAME = 101;

  private static final int LAYOUT_CUSTOMUSERCHATLIST = 102;

  private static final int LAYOUT_CUSTOMVIDEOFEEDBYFARMERCATEGORY = 103;

  /**
   * The fragment_ layouts take 104 to 129, which is 26 values, and every case between those
   * numbers builds a Fragment-prefixed binding class.
   */
  private static final int LAYOUT_FRAGMENTARTICLE = 104;

  private static final int LAYOUT_FRAGMENTBLOCKEDMESSAGE = 105;

  private static final int LAYOUT_FRAGMENTBLOCKEDUSER = 106;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 107;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCH = 108;

  private static final int LAYOUT_FRAGMENTCOMMUNITYUSERPOST = 109;

  private static final int LAYOUT_FRAGMENTFOLLOWERFOLLOWINGUSER = 110;

  private static final int LAYOUT_FRAGMENTKHETI = 111;

  private static final int LAYOUT_FRAGMENTKHETICATEGORYDETAIL = 112;

  private static final int LAYOUT_FRAGMENTKHETIV2 = 113;

  private static final int LAYOUT_FRAGMENTKRUSHISMACHAR = 114;

  private static final int LAYOUT_FRAGMENTLIKE = 115;

  private static final int LAYOUT_FRAGMENTLOCALNEWSMAIN = 116;

  private static final int LAYOUT_FRAGMENTPOSTICON = 117;

  private static final int LAYOUT_FRAGMENTPRODUCT = 118;

  private static final int LAYOUT_FRAGMENTPRODUCTSERVICE = 119;

  private static final int LAYOUT_FRAGMENTSAMUDAY = 120;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 121;

  private static final int LAYOUT_FRAGMENTSERVICES = 122;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOCOMMUNITY = 123;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOLOCALNEWS = 124;

  private static final int LAYOUT_FRAGMENTUSERLOCALNEWS = 125;

  private static final int LAYOUT_FRAGMENTUSERLOCALNEWSPOST = 126;

  private static final int LAYOUT_FRAGMENTUSERSHORTVIDEO = 127;

  private static final int LAYOUT_FRAGMENTVIDEO = 128;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 129;

  /**
   * 130 to 134 are the layot_ and layout_ names, sorted with "layot" before "layout" because t
   * comes before u. Only nav_header_home follows, at 135.
   */
  private static final int LAYOUT_LAYOTSUGGESTIONLIST = 130;

  private static final int LAYOUT_LAYOUTCUSTOMAD = 131;

  private static final int LAYOUT_LAYOUTLOADBLANK = 132;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 133;

  private static final int LAYOUT_LAYOUTSUGGESTEDVIDEOSWIPE = 134;

  /**
   * 135 is both the highest local number and the number of layouts. It also matches the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP and of the tag map, so a new layout would take 136 and
   * would need both capacities raised to stay presized.
   */
  private static final int LAYOUT_NAVHEADERHOME = 135;

  /**
   * Maps an R.layout resource id to the local constant above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so a lookup among 135 keys needs at most 8 comparisons, and
   * the capacity of 135 fits all puts from the static block. The field is static, final and
   * written only in that block, so the table is complete and shared once the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);

  static {
    // The static block runs once at class initialisation, so the table is full before any
    // getDataBinder call on any instance. R.layout ids for different layouts are distinct, so no
    // put overwrites another. If the same key were put twice, SparseIntArray would silently keep
    // only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_service, LAYOUT_ACTIVITYADDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertise, LAYOUT_ACTIVITYADVERTISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_suggested_user, LAYOUT_ACTIVITYALLSUGGESTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_unblock_user_list, LAYOUT_ACTIVITYBLOCKUNBLOCKUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_current_location, LAYOUT_ACTIVITYCHOOSECURRENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comunity_feed_details_v2, LAYOUT_ACTIVITYCOMUNITYFEEDDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_product_details, LAYOUT_ACTIVITYEDITPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_service_details, LAYOUT_ACTIVITYEDITSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_feed_commnet, LAYOUT_ACTIVITYFARMERFEEDCOMMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_detail, LAYOUT_ACTIVITYFEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_details_v2, LAYOUT_ACTIVITYFEEDDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_up_user_details, LAYOUT_ACTIVITYFILLUPUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_user_list_for_chat, LAYOUT_ACTIVITYGETUSERLISTFORCHAT);
    // For example, a binding request for activity_home passes R.layout.activity_home. This entry
    // turns it into 18, which selects the LAYOUT_ACTIVITYHOME case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kheti_inner, LAYOUT_ACTIVITYKHETIINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_krushi_smachar, LAYOUT_ACTIVITYKRUSHISMACHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_krushi_smachar_detail, LAYOUT_ACTIVITYKRUSHISMACHARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_news_details_screen, LAYOUT_ACTIVITYLOCALNEWSDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_selection, LAYOUT_ACTIVITYLOCATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mari_product, LAYOUT_ACTIVITYMARIPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mari_service, LAYOUT_ACTIVITYMARISERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_service_cat_detail, LAYOUT_ACTIVITYMARKETSERVICECATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_link, LAYOUT_ACTIVITYOPENLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_suggested_video_feed, LAYOUT_ACTIVITYOPENSUGGESTEDVIDEOFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_community_by_user, LAYOUT_ACTIVITYPOSTCOMMUNITYBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_feed_by_user, LAYOUT_ACTIVITYPOSTFEEDBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_suggested_video_by_user, LAYOUT_ACTIVITYPOSTSUGGESTEDVIDEOBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_category_detail, LAYOUT_ACTIVITYPRODUCTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_samuday_feed_comment, LAYOUT_ACTIVITYSAMUDAYFEEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_jillo, LAYOUT_ACTIVITYSELECTJILLO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language, LAYOUT_ACTIVITYSELECTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_taluko, LAYOUT_ACTIVITYSELECTTALUKO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_feed_detail, LAYOUT_ACTIVITYSERVICEFEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggested_user, LAYOUT_ACTIVITYSUGGESTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_followers_list, LAYOUT_ACTIVITYUSERFOLLOWERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_v3_scrolling, LAYOUT_ACTIVITYUSERPROFILEV3SCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_v4, LAYOUT_ACTIVITYUSERPROFILEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_user_profile, LAYOUT_ACTIVITYVERIFYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // This is the only entry whose constant falls between the activity and custom blocks. Removing
    // it would leave 54 with a switch case that no id can reach.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_all_user_list, LAYOUT_CUSTOMALLUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_articel_feed_by_farmer_category, LAYOUT_CUSTOMARTICELFEEDBYFARMERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_chat_image_layout, LAYOUT_CUSTOMCHATIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_chat_video_layout, LAYOUT_CUSTOMCHATVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_comment_audio_layout, LAYOUT_CUSTOMCOMMENTAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_comment_image_layout, LAYOUT_CUSTOMCOMMENTIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_comment_layout, LAYOUT_CUSTOMCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_comment_video_layout, LAYOUT_CUSTOMCOMMENTVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_community_name_layout, LAYOUT_CUSTOMCOMMUNITYNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_farmer_category, LAYOUT_CUSTOMFARMERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_feed_comments, LAYOUT_CUSTOMFEEDCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_feed_comments_audio_layout, LAYOUT_CUSTOMFEEDCOMMENTSAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_feed_comments_image_layout, LAYOUT_CUSTOMFEEDCOMMENTSIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_feed_comments_video_layout, LAYOUT_CUSTOMFEEDCOMMENTSVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_followers_user_layout, LAYOUT_CUSTOMFOLLOWERSUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_krushi_feed_layout, LAYOUT_CUSTOMKRUSHIFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_user_suggestion_list, LAYOUT_CUSTOMLAYOUTUSERSUGGESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_local_news_document_layout, LAYOUT_CUSTOMLOCALNEWSDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_local_news_link_layout, LAYOUT_CUSTOMLOCALNEWSLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_local_news_only_text_layout, LAYOUT_CUSTOMLOCALNEWSONLYTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_local_news_video_layout, LAYOUT_CUSTOMLOCALNEWSVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_local_news_youtube_link_layout, LAYOUT_CUSTOMLOCALNEWSYOUTUBELINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_market_product_feed, LAYOUT_CUSTOMMARKETPRODUCTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_market_service_feed, LAYOUT_CUSTOMMARKETSERVICEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_msg_layout, LAYOUT_CUSTOMMSGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_notification_layout, LAYOUT_CUSTOMNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_product_view, LAYOUT_CUSTOMPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_profile_followers_layout, LAYOUT_CUSTOMPROFILEFOLLOWERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_article_by_city, LAYOUT_CUSTOMSAMUDAYARTICLEBYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_audio_layout, LAYOUT_CUSTOMSAMUDAYAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_link_layout, LAYOUT_CUSTOMSAMUDAYLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_only_text, LAYOUT_CUSTOMSAMUDAYONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_pdf_layout, LAYOUT_CUSTOMSAMUDAYPDFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_video_by_city, LAYOUT_CUSTOMSAMUDAYVIDEOBYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_samuday_video_by_cityv2, LAYOUT_CUSTOMSAMUDAYVIDEOBYCITYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search_layout, LAYOUT_CUSTOMSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_dynamic_view, LAYOUT_CUSTOMSHAREDYNAMICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_share_dynamic_view_local_news, LAYOUT_CUSTOMSHAREDYNAMICVIEWLOCALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_short_local_news_video_layout, LAYOUT_CUSTOMSHORTLOCALNEWSVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_smuday_feed_action_buttons, LAYOUT_CUSTOMSMUDAYFEEDACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_smuday_feed_user_profile, LAYOUT_CUSTOMSMUDAYFEEDUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_smuday_near_me_suggested_user, LAYOUT_CUSTOMSMUDAYNEARMESUGGESTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_smuday_preview_link_layout, LAYOUT_CUSTOMSMUDAYPREVIEWLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_smuday_suggested_user, LAYOUT_CUSTOMSMUDAYSUGGESTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_state_name, LAYOUT_CUSTOMSTATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tablayout_view, LAYOUT_CUSTOMTABLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_taluka_name, LAYOUT_CUSTOMTALUKANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_user_chat_list, LAYOUT_CUSTOMUSERCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_video_feed_by_farmer_category, LAYOUT_CUSTOMVIDEOFEEDBYFARMERCATEGORY);
    // The fragment entries begin here. Their resource ids are keys like all others, so the order
    // of these puts does not affect lookup speed or results, because SparseIntArray sorts keys on
    // insert.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocked_message, LAYOUT_FRAGMENTBLOCKEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blocked_user, LAYOUT_FRAGMENTBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search, LAYOUT_FRAGMENTCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_user_post, LAYOUT_FRAGMENTCOMMUNITYUSERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follower_following_user, LAYOUT_FRAGMENTFOLLOWERFOLLOWINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kheti, LAYOUT_FRAGMENTKHETI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kheti_category_detail, LAYOUT_FRAGMENTKHETICATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kheti_v2, LAYOUT_FRAGMENTKHETIV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_krushi_smachar, LAYOUT_FRAGMENTKRUSHISMACHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_news_main, LAYOUT_FRAGMENTLOCALNEWSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_icon, LAYOUT_FRAGMENTPOSTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_service, LAYOUT_FRAGMENTPRODUCTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_samuday, LAYOUT_FRAGMENTSAMUDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_community, LAYOUT_FRAGMENTSHORTVIDEOCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video_local_news, LAYOUT_FRAGMENTSHORTVIDEOLOCALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_local_news, LAYOUT_FRAGMENTUSERLOCALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_local_news_post, LAYOUT_FRAGMENTUSERLOCALNEWSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_short_video, LAYOUT_FRAGMENTUSERSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layot_suggestion_list, LAYOUT_LAYOTSUGGESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_ad, LAYOUT_LAYOUTCUSTOMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_blank, LAYOUT_LAYOUTLOADBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suggested_video_swipe, LAYOUT_LAYOUTSUGGESTEDVIDEOSWIPE);
    // This is the last of the 135 puts. Any layout missing from this block makes getDataBinder
    // return null for its id even if a switch case and a tag-map entry exist for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_home, LAYOUT_NAVHEADERHOME);
  }

  /**
   * Builds the binding for a layout with one root view. The resource id is first turned into a
   * local number, and unknown ids return null without reading the view at all. For a known id, the
   * root view's tag must equal that layout's expected string exactly, or an exception is thrown,
   * so a view cannot be bound to another layout's class. On a match, a new binding is constructed
   * from the given component and view on every call, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the test below rejects. An id for a layout not listed in the
    // static block therefore skips the tag check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Using > 0 rather than != 0 makes no difference here, since every constant lies between 1 and
    // 135 and get never returns anything else for present keys.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so views of unmapped layouts may
      // carry any tag, or none, without causing an exception.
      final Object tag = view.getTag();
      // A missing tag on a mapped layout is an error rather than a miss. The caller gets a
      // RuntimeException, not null, so it cannot confuse an untagged root with an unmapped layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so control never falls from one case
      // into the next. Each of the 135 constants has a case, so the trailing return null is
      // reached only through the id check above, never from this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPRODUCT: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // false. Such a tag ends in the IllegalArgumentException below rather than a
          // ClassCastException. The comparison is exact and case-sensitive.
          if ("layout/activity_add_product_0".equals(tag)) {
            return new ActivityAddProductBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString for the message. For example, a view
          // tagged "layout/activity_add_service_0" passed with the add-product id reaches this
          // case through value 1, fails the comparison and throws here, naming both layouts in the
          // text.
          throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSERVICE: {
          if ("layout/activity_add_service_0".equals(tag)) {
            return new ActivityAddServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISE: {
          if ("layout/activity_advertise_0".equals(tag)) {
            return new ActivityAdvertiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLSUGGESTEDUSER: {
          if ("layout/activity_all_suggested_user_0".equals(tag)) {
            return new ActivityAllSuggestedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_suggested_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKUNBLOCKUSERLIST: {
          if ("layout/activity_block_unblock_user_list_0".equals(tag)) {
            return new ActivityBlockUnblockUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_unblock_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATLIST: {
          if ("layout/activity_chat_list_0".equals(tag)) {
            return new ActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECURRENTLOCATION: {
          if ("layout/activity_choose_current_location_0".equals(tag)) {
            return new ActivityChooseCurrentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_current_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMUNITYFEEDDETAILSV2: {
          if ("layout/activity_comunity_feed_details_v2_0".equals(tag)) {
            return new ActivityComunityFeedDetailsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comunity_feed_details_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPRODUCTDETAILS: {
          if ("layout/activity_edit_product_details_0".equals(tag)) {
            return new ActivityEditProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSERVICEDETAILS: {
          if ("layout/activity_edit_service_details_0".equals(tag)) {
            return new ActivityEditServiceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_service_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMERFEEDCOMMNET: {
          if ("layout/activity_farmer_feed_commnet_0".equals(tag)) {
            return new ActivityFarmerFeedCommnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farmer_feed_commnet is invalid. Received: " + tag);
        }
        // This tag and the one in the next case share a prefix, but equals needs the full string.
        // A view tagged for activity_feed_details_v2 that is passed with the activity_feed_detail
        // id therefore throws instead of being bound.
        case  LAYOUT_ACTIVITYFEEDDETAIL: {
          if ("layout/activity_feed_detail_0".equals(tag)) {
            return new ActivityFeedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDDETAILSV2: {
          if ("layout/activity_feed_details_v2_0".equals(tag)) {
            return new ActivityFeedDetailsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_details_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILLUPUSERDETAILS: {
          if ("layout/activity_fill_up_user_details_0".equals(tag)) {
            return new ActivityFillUpUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_up_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETUSERLISTFORCHAT: {
          if ("layout/activity_get_user_list_for_chat_0".equals(tag)) {
            return new ActivityGetUserListForChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_user_list_for_chat is invalid. Received: " + tag);
        }
        // Trace for the home screen: R.layout.activity_home gives 18, the tag
        // "layout/activity_home_0" matches, and a fresh ActivityHomeBindingImpl wraps the given
        // view. Any other tag, such as one belonging to app_bar_home, throws with that tag in the
        // message.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKHETIINNER: {
          if ("layout/activity_kheti_inner_0".equals(tag)) {
            return new ActivityKhetiInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kheti_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKRUSHISMACHAR: {
          if ("layout/activity_krushi_smachar_0".equals(tag)) {
            return new ActivityKrushiSmacharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_krushi_smachar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKRUSHISMACHARDETAIL: {
          if ("layout/activity_krushi_smachar_detail_0".equals(tag)) {
            return new ActivityKrushiSmacharDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_krushi_smachar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALNEWSDETAILSSCREEN: {
          if ("layout/activity_local_news_details_screen_0".equals(tag)) {
            return new ActivityLocalNewsDetailsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_news_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSELECTION: {
          if ("layout/activity_location_selection_0".equals(tag)) {
            return new ActivityLocationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARIPRODUCT: {
          if ("layout/activity_mari_product_0".equals(tag)) {
            return new ActivityMariProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mari_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARISERVICE: {
          if ("layout/activity_mari_service_0".equals(tag)) {
            return new ActivityMariServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mari_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETSERVICECATDETAIL: {
          if ("layout/activity_market_service_cat_detail_0".equals(tag)) {
            return new ActivityMarketServiceCatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_service_cat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENLINK: {
          if ("layout/activity_open_link_0".equals(tag)) {
            return new ActivityOpenLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSUGGESTEDVIDEOFEED: {
          if ("layout/activity_open_suggested_video_feed_0".equals(tag)) {
            return new ActivityOpenSuggestedVideoFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_suggested_video_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTCOMMUNITYBYUSER: {
          if ("layout/activity_post_community_by_user_0".equals(tag)) {
            return new ActivityPostCommunityByUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_community_by_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTFEEDBYUSER: {
          if ("layout/activity_post_feed_by_user_0".equals(tag)) {
            return new ActivityPostFeedByUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_feed_by_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTSUGGESTEDVIDEOBYUSER: {
          if ("layout/activity_post_suggested_video_by_user_0".equals(tag)) {
            return new ActivityPostSuggestedVideoByUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_suggested_video_by_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTCATEGORYDETAIL: {
          if ("layout/activity_product_category_detail_0".equals(tag)) {
            return new ActivityProductCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMUDAYFEEDCOMMENT: {
          if ("layout/activity_samuday_feed_comment_0".equals(tag)) {
            return new ActivitySamudayFeedCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_samuday_feed_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTJILLO: {
          if ("layout/activity_select_jillo_0".equals(tag)) {
            return new ActivitySelectJilloBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_jillo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLANGUAGE: {
          if ("layout/activity_select_language_0".equals(tag)) {
            return new ActivitySelectLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTALUKO: {
          if ("layout/activity_select_taluko_0".equals(tag)) {
            return new ActivitySelectTalukoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_taluko is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEFEEDDETAIL: {
          if ("layout/activity_service_feed_detail_0".equals(tag)) {
            return new ActivityServiceFeedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_feed_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALLOGIN: {
          if ("layout/activity_social_login_0".equals(tag)) {
            return new ActivitySocialLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDUSER: {
          if ("layout/activity_suggested_user_0".equals(tag)) {
            return new ActivitySuggestedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILS: {
          if ("layout/activity_user_details_0".equals(tag)) {
            return new ActivityUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFOLLOWERSLIST: {
          if ("layout/activity_user_followers_list_0".equals(tag)) {
            return new ActivityUserFollowersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_followers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEV3SCROLLING: {
          if ("layout/activity_user_profile_v3_scrolling_0".equals(tag)) {
            return new ActivityUserProfileV3ScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_v3_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEV4: {
          if ("layout/activity_user_profile_v4_0".equals(tag)) {
            return new ActivityUserProfileV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYUSERPROFILE: {
          if ("layout/activity_verify_user_profile_0".equals(tag)) {
            return new ActivityVerifyUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // This is the last activity case, value 53. The next case handles the lone app-bar layout
        // at 54.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The app-bar layout is checked on its own root view and tag like every other layout. A
        // binding for it is built only when getDataBinder is called with its id, not as a side
        // effect of building the home screen's binding here.
        case  LAYOUT_APPBARHOME: {
          if ("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        // The custom_ cases start here at 55 and follow the same rule: one exact tag per layout,
        // and an exception on any other value.
        case  LAYOUT_CUSTOMALLUSERLIST: {
          if ("layout/custom_all_user_list_0".equals(tag)) {
            return new CustomAllUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_all_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMARTICELFEEDBYFARMERCATEGORY: {
          if ("layout/custom_articel_feed_by_farmer_category_0".equals(tag)) {
            return new CustomArticelFeedByFarmerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_articel_feed_by_farmer_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATIMAGELAYOUT: {
          if ("layout/custom_chat_image_layout_0".equals(tag)) {
            return new CustomChatImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chat_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATVIDEOLAYOUT: {
          if ("layout/custom_chat_video_layout_0".equals(tag)) {
            return new CustomChatVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chat_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMMENTAUDIOLAYOUT: {
          if ("layout/custom_comment_audio_layout_0".equals(tag)) {
            return new CustomCommentAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_comment_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMMENTIMAGELAYOUT: {
          if ("layout/custom_comment_image_layout_0".equals(tag)) {
            return new CustomCommentImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_comment_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMMENTLAYOUT: {
          if ("layout/custom_comment_layout_0".equals(tag)) {
            return new CustomCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMMENTVIDEOLAYOUT: {
          if ("layout/custom_comment_video_layout_0".equals(tag)) {
            return new CustomCommentVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_comment_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOMMUNITYNAMELAYOUT: {
          if ("layout/custom_community_name_layout_0".equals(tag)) {
            return new CustomCommunityNameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_community_name_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFARMERCATEGORY: {
          if ("layout/custom_farmer_category_0".equals(tag)) {
            return new CustomFarmerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_farmer_category is invalid. Received: " + tag);
        }
        // custom_feed_comments and its audio, image and video siblings each need their own full
        // tag. A tag ending in _audio_layout_0 never satisfies this case even though it starts
        // with the same text.
        case  LAYOUT_CUSTOMFEEDCOMMENTS: {
          if ("layout/custom_feed_comments_0".equals(tag)) {
            return new CustomFeedCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_feed_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFEEDCOMMENTSAUDIOLAYOUT: {
          if ("layout/custom_feed_comments_audio_layout_0".equals(tag)) {
            return new CustomFeedCommentsAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_feed_comments_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFEEDCOMMENTSIMAGELAYOUT: {
          if ("layout/custom_feed_comments_image_layout_0".equals(tag)) {
            return new CustomFeedCommentsImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_feed_comments_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFEEDCOMMENTSVIDEOLAYOUT: {
          if ("layout/custom_feed_comments_video_layout_0".equals(tag)) {
            return new CustomFeedCommentsVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_feed_comments_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFOLLOWERSUSERLAYOUT: {
          if ("layout/custom_followers_user_layout_0".equals(tag)) {
            return new CustomFollowersUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_followers_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMKRUSHIFEEDLAYOUT: {
          if ("layout/custom_krushi_feed_layout_0".equals(tag)) {
            return new CustomKrushiFeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_krushi_feed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLAYOUTUSERSUGGESTIONLIST: {
          if ("layout/custom_layout_user_suggestion_list_0".equals(tag)) {
            return new CustomLayoutUserSuggestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_layout_user_suggestion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOCALNEWSDOCUMENTLAYOUT: {
          if ("layout/custom_local_news_document_layout_0".equals(tag)) {
            return new CustomLocalNewsDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_local_news_document_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOCALNEWSLINKLAYOUT: {
          if ("layout/custom_local_news_link_layout_0".equals(tag)) {
            return new CustomLocalNewsLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_local_news_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOCALNEWSONLYTEXTLAYOUT: {
          if ("layout/custom_local_news_only_text_layout_0".equals(tag)) {
            return new CustomLocalNewsOnlyTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_local_news_only_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOCALNEWSVIDEOLAYOUT: {
          if ("layout/custom_local_news_video_layout_0".equals(tag)) {
            return new CustomLocalNewsVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_local_news_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOCALNEWSYOUTUBELINKLAYOUT: {
          if ("layout/custom_local_news_youtube_link_layout_0".equals(tag)) {
            return new CustomLocalNewsYoutubeLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_local_news_youtube_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMARKETPRODUCTFEED: {
          if ("layout/custom_market_product_feed_0".equals(tag)) {
            return new CustomMarketProductFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_market_product_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMARKETSERVICEFEED: {
          if ("layout/custom_market_service_feed_0".equals(tag)) {
            return new CustomMarketServiceFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_market_service_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMSGLAYOUT: {
          if ("layout/custom_msg_layout_0".equals(tag)) {
            return new CustomMsgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_msg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNOTIFICATIONLAYOUT: {
          if ("layout/custom_notification_layout_0".equals(tag)) {
            return new CustomNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPRODUCTVIEW: {
          if ("layout/custom_product_view_0".equals(tag)) {
            return new CustomProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_product_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPROFILEFOLLOWERSLAYOUT: {
          if ("layout/custom_profile_followers_layout_0".equals(tag)) {
            return new CustomProfileFollowersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_profile_followers_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYARTICLEBYCITY: {
          if ("layout/custom_samuday_article_by_city_0".equals(tag)) {
            return new CustomSamudayArticleByCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_article_by_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYAUDIOLAYOUT: {
          if ("layout/custom_samuday_audio_layout_0".equals(tag)) {
            return new CustomSamudayAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYLINKLAYOUT: {
          if ("layout/custom_samuday_link_layout_0".equals(tag)) {
            return new CustomSamudayLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYONLYTEXT: {
          if ("layout/custom_samuday_only_text_0".equals(tag)) {
            return new CustomSamudayOnlyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_only_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYPDFLAYOUT: {
          if ("layout/custom_samuday_pdf_layout_0".equals(tag)) {
            return new CustomSamudayPdfLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_pdf_layout is invalid. Received: " + tag);
        }
        // This case and the next differ only by the v2 suffix in tag and class. The two bindings
        // are never interchangeable, because each case accepts one literal.
        case  LAYOUT_CUSTOMSAMUDAYVIDEOBYCITY: {
          if ("layout/custom_samuday_video_by_city_0".equals(tag)) {
            return new CustomSamudayVideoByCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_video_by_city is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSAMUDAYVIDEOBYCITYV2: {
          if ("layout/custom_samuday_video_by_cityv2_0".equals(tag)) {
            return new CustomSamudayVideoByCityv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_samuday_video_by_cityv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSEARCHLAYOUT: {
          if ("layout/custom_search_layout_0".equals(tag)) {
            return new CustomSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHAREDYNAMICVIEW: {
          if ("layout/custom_share_dynamic_view_0".equals(tag)) {
            return new CustomShareDynamicViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_share_dynamic_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHAREDYNAMICVIEWLOCALNEWS: {
          if ("layout/custom_share_dynamic_view_local_news_0".equals(tag)) {
            return new CustomShareDynamicViewLocalNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_share_dynamic_view_local_news is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHORTLOCALNEWSVIDEOLAYOUT: {
          if ("layout/custom_short_local_news_video_layout_0".equals(tag)) {
            return new CustomShortLocalNewsVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_short_local_news_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSMUDAYFEEDACTIONBUTTONS: {
          if ("layout/custom_smuday_feed_action_buttons_0".equals(tag)) {
            return new CustomSmudayFeedActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_smuday_feed_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSMUDAYFEEDUSERPROFILE: {
          if ("layout/custom_smuday_feed_user_profile_0".equals(tag)) {
            return new CustomSmudayFeedUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_smuday_feed_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSMUDAYNEARMESUGGESTEDUSER: {
          if ("layout/custom_smuday_near_me_suggested_user_0".equals(tag)) {
            return new CustomSmudayNearMeSuggestedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_smuday_near_me_suggested_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSMUDAYPREVIEWLINKLAYOUT: {
          if ("layout/custom_smuday_preview_link_layout_0".equals(tag)) {
            return new CustomSmudayPreviewLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_smuday_preview_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSMUDAYSUGGESTEDUSER: {
          if ("layout/custom_smuday_suggested_user_0".equals(tag)) {
            return new CustomSmudaySuggestedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_smuday_suggested_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSTATENAME: {
          if ("layout/custom_state_name_0".equals(tag)) {
            return new CustomStateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_state_name is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTABLAYOUTVIEW: {
          if ("layout/custom_tablayout_view_0".equals(tag)) {
            return new CustomTablayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tablayout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTALUKANAME: {
          if ("layout/custom_taluka_name_0".equals(tag)) {
            return new CustomTalukaNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_taluka_name is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMUSERCHATLIST: {
          if ("layout/custom_user_chat_list_0".equals(tag)) {
            return new CustomUserChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_user_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIDEOFEEDBYFARMERCATEGORY: {
          if ("layout/custom_video_feed_by_farmer_category_0".equals(tag)) {
            return new CustomVideoFeedByFarmerCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_video_feed_by_farmer_category is invalid. Received: " + tag);
        }
        // The fragment cases begin at 104. They use the same single-root path, so a fragment's
        // layout must also have a tagged root view.
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKEDMESSAGE: {
          if ("layout/fragment_blocked_message_0".equals(tag)) {
            return new FragmentBlockedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocked_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKEDUSER: {
          if ("layout/fragment_blocked_user_0".equals(tag)) {
            return new FragmentBlockedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blocked_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSEARCH: {
          if ("layout/fragment_community_search_0".equals(tag)) {
            return new FragmentCommunitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYUSERPOST: {
          if ("layout/fragment_community_user_post_0".equals(tag)) {
            return new FragmentCommunityUserPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_user_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERFOLLOWINGUSER: {
          if ("layout/fragment_follower_following_user_0".equals(tag)) {
            return new FragmentFollowerFollowingUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follower_following_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKHETI: {
          if ("layout/fragment_kheti_0".equals(tag)) {
            return new FragmentKhetiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kheti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKHETICATEGORYDETAIL: {
          if ("layout/fragment_kheti_category_detail_0".equals(tag)) {
            return new FragmentKhetiCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kheti_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKHETIV2: {
          if ("layout/fragment_kheti_v2_0".equals(tag)) {
            return new FragmentKhetiV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kheti_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKRUSHISMACHAR: {
          if ("layout/fragment_krushi_smachar_0".equals(tag)) {
            return new FragmentKrushiSmacharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_krushi_smachar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALNEWSMAIN: {
          if ("layout/fragment_local_news_main_0".equals(tag)) {
            return new FragmentLocalNewsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_news_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTICON: {
          if ("layout/fragment_post_icon_0".equals(tag)) {
            return new FragmentPostIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSERVICE: {
          if ("layout/fragment_product_service_0".equals(tag)) {
            return new FragmentProductServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMUDAY: {
          if ("layout/fragment_samuday_0".equals(tag)) {
            return new FragmentSamudayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_samuday is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHUSER: {
          if ("layout/fragment_search_user_0".equals(tag)) {
            return new FragmentSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICES: {
          if ("layout/fragment_services_0".equals(tag)) {
            return new FragmentServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEOCOMMUNITY: {
          if ("layout/fragment_short_video_community_0".equals(tag)) {
            return new FragmentShortVideoCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEOLOCALNEWS: {
          if ("layout/fragment_short_video_local_news_0".equals(tag)) {
            return new FragmentShortVideoLocalNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video_local_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLOCALNEWS: {
          if ("layout/fragment_user_local_news_0".equals(tag)) {
            return new FragmentUserLocalNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_local_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLOCALNEWSPOST: {
          if ("layout/fragment_user_local_news_post_0".equals(tag)) {
            return new FragmentUserLocalNewsPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_local_news_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSHORTVIDEO: {
          if ("layout/fragment_user_short_video_0".equals(tag)) {
            return new FragmentUserShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // The layout name is used exactly as spelled in the resource. Tag, resource id and binding
        // class all carry the same spelling, so renaming any one of them alone would break the
        // match.
        case  LAYOUT_LAYOTSUGGESTIONLIST: {
          if ("layout/layot_suggestion_list_0".equals(tag)) {
            return new LayotSuggestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layot_suggestion_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMAD: {
          if ("layout/layout_custom_ad_0".equals(tag)) {
            return new LayoutCustomAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADBLANK: {
          if ("layout/layout_load_blank_0".equals(tag)) {
            return new LayoutLoadBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROGRESSBAR: {
          if ("layout/layout_progress_bar_0".equals(tag)) {
            return new LayoutProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUGGESTEDVIDEOSWIPE: {
          if ("layout/layout_suggested_video_swipe_0".equals(tag)) {
            return new LayoutSuggestedVideoSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suggested_video_swipe is invalid. Received: " + tag);
        }
        // This is the last case, value 135. Its tag and class close the set of 135 layouts that
        // this overload can bind.
        case  LAYOUT_NAVHEADERHOME: {
          if ("layout/nav_header_home_0".equals(tag)) {
            return new NavHeaderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in INTERNAL_LAYOUT_ID_LOOKUP. Null here means this mapper
    // has no binding for that id, not that the view was faulty.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. Null or empty input returns null first, so
   * views[0] below is never read from an empty array. For a mapped id, only the first view's tag
   * is checked for null. The switch has no cases, so any call that passes that check returns null,
   * and no layout here is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before the tag read. A zero-length array would otherwise raise
    // ArrayIndexOutOfBoundsException at views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, so an id that is unknown there is
    // unknown here too and returns null without touching the views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted. Tags on views[1] and later are not read by this
      // method.
      final Object tag = views[0].getTag();
      // A mapped id whose first root has no tag throws here, even though the method would
      // otherwise return null for that id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Adding a multi-root layout would need a case here that checks views[0]'s tag and returns
      // the binding. Without a case, such a layout falls through to null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unmapped ids and for every mapped id whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, the opposite direction to
   * INTERNAL_LAYOUT_ID_LOOKUP. Null and unknown tags both give 0. For example,
   * "layout/activity_home_0" returns R.layout.activity_home, while "layout/activity_home_1"
   * returns 0 because only the strings ending in _0 are keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but returning early keeps null tags from being looked up and
    // gives the same 0 as any other unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys initialises that nested class on its first use. The
    // 135-entry map is therefore built on the first call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and unboxing that null into the int result would throw
    // NullPointerException. The conditional maps it to 0, the value used for "no layout".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. Only id 0 is present, so any
   * other id returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup, which happens independently of
    // InnerLayoutIdLookup, so using one table never builds the other.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of two libraries that this module uses, one from the androidx base adapters
   * package and one from a third-party package. A new list holding two new mapper instances is
   * built on every call, so callers may keep or change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper shares this class's simple name and is told apart by its
    // fully qualified package name, which is why no import is used for it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This also has the same simple name as the enclosing class, so it is written fully qualified.
    // An import would clash with DataBinderMapperImpl in this package.
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of binding-variable names. Being a separate nested class, its table is
   * created only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 carries the name "_all", the data-binding id that refers to every bindable property
      // at once. No other variable ids are registered in this table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Keeping it in its own class delays
   * building the 135 string keys until the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Java rounds an initial capacity of 135 up to a table of 256 buckets, with a resize threshold
     * of 256 × 0.75 = 192. All 135 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Keys are the exact tag strings that the switch cases in getDataBinder compare against, and
      // values are the matching R.layout ids. A tag present in a switch case but missing here
      // would still bind, yet getLayoutId would return 0 for it.
      sKeys.put("layout/activity_add_product_0", R.layout.activity_add_product);
      sKeys.put("layout/activity_add_service_0", R.layout.activity_add_service);
      sKeys.put("layout/activity_advertise_0", R.layout.activity_advertise);
      sKeys.put("layout/activity_all_suggested_user_0", R.layout.activity_all_suggested_user);
      sKeys.put("layout/activity_block_unblock_user_list_0", R.layout.activity_block_unblock_user_list);
      sKeys.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
      sKeys.put("layout/activity_choose_current_location_0", R.layout.activity_choose_current_location);
      sKeys.put("layout/activity_comunity_feed_details_v2_0", R.layout.activity_comunity_feed_details_v2);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_edit_product_details_0", R.layout.activity_edit_product_details);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_edit_service_details_0", R.layout.activity_edit_service_details);
      sKeys.put("layout/activity_farmer_feed_commnet_0", R.layout.activity_farmer_feed_commnet);
      sKeys.put("layout/activity_feed_detail_0", R.layout.activity_feed_detail);
      sKeys.put("layout/activity_feed_details_v2_0", R.layout.activity_feed_details_v2);
      sKeys.put("layout/activity_fill_up_user_details_0", R.layout.activity_fill_up_user_details);
      sKeys.put("layout/activity_get_user_list_for_chat_0", R.layout.activity_get_user_list_for_chat);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_kheti_inner_0", R.layout.activity_kheti_inner);
      sKeys.put("layout/activity_krushi_smachar_0", R.layout.activity_krushi_smachar);
      sKeys.put("layout/activity_krushi_smachar_detail_0", R.layout.activity_krushi_smachar_detail);
      sKeys.put("layout/activity_local_news_details_screen_0", R.layout.activity_local_news_details_screen);
      sKeys.put("layout/activity_location_selection_0", R.layout.activity_location_selection);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mari_product_0", R.layout.activity_mari_product);
      sKeys.put("layout/activity_mari_service_0", R.layout.activity_mari_service);
      sKeys.put("layout/activity_market_service_cat_detail_0", R.layout.activity_market_service_cat_detail);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_open_link_0", R.layout.activity_open_link);
      sKeys.put("layout/activity_open_suggested_video_feed_0", R.layout.activity_open_suggested_video_feed);
      sKeys.put("layout/activity_post_community_by_user_0", R.layout.activity_post_community_by_user);
      sKeys.put("layout/activity_post_feed_by_user_0", R.layout.activity_post_feed_by_user);
      sKeys.put("layout/activity_post_suggested_video_by_user_0", R.layout.activity_post_suggested_video_by_user);
      sKeys.put("layout/activity_product_category_detail_0", R.layout.activity_product_category_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_samuday_feed_comment_0", R.layout.activity_samuday_feed_comment);
      sKeys.put("layout/activity_select_jillo_0", R.layout.activity_select_jillo);
      sKeys.put("layout/activity_select_language_0", R.layout.activity_select_language);
      sKeys.put("layout/activity_select_taluko_0", R.layout.activity_select_taluko);
      sKeys.put("layout/activity_service_feed_detail_0", R.layout.activity_service_feed_detail);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_social_login_0", R.layout.activity_social_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_suggested_user_0", R.layout.activity_suggested_user);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/activity_user_followers_list_0", R.layout.activity_user_followers_list);
      sKeys.put("layout/activity_user_profile_v3_scrolling_0", R.layout.activity_user_profile_v3_scrolling);
      sKeys.put("layout/activity_user_profile_v4_0", R.layout.activity_user_profile_v4);
      sKeys.put("layout/activity_verify_user_profile_0", R.layout.activity_verify_user_profile);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/custom_all_user_list_0", R.layout.custom_all_user_list);
      sKeys.put("layout/custom_articel_feed_by_farmer_category_0", R.layout.custom_articel_feed_by_farmer_category);
      sKeys.put("layout/custom_chat_image_layout_0", R.layout.custom_chat_image_layout);
      sKeys.put("layout/custom_chat_video_layout_0", R.layout.custom_chat_video_layout);
      sKeys.put("layout/custom_comment_audio_layout_0", R.layout.custom_comment_audio_layout);
      sKeys.put("layout/custom_comment_image_layout_0", R.layout.custom_comment_image_layout);
      sKeys.put("layout/custom_comment_layout_0", R.layout.custom_comment_layout);
      sKeys.put("layout/custom_comment_video_layout_0", R.layout.custom_comment_video_layout);
      sKeys.put("layout/custom_community_name_layout_0", R.layout.custom_community_name_layout);
      sKeys.put("layout/custom_farmer_category_0", R.layout.custom_farmer_category);
      sKeys.put("layout/custom_feed_comments_0", R.layout.custom_feed_comments);
      sKeys.put("layout/custom_feed_comments_audio_layout_0", R.layout.custom_feed_comments_audio_layout);
      sKeys.put("layout/custom_feed_comments_image_layout_0", R.layout.custom_feed_comments_image_layout);
      sKeys.put("layout/custom_feed_comments_video_layout_0", R.layout.custom_feed_comments_video_layout);
      sKeys.put("layout/custom_followers_user_layout_0", R.layout.custom_followers_user_layout);
      sKeys.put("layout/custom_krushi_feed_layout_0", R.layout.custom_krushi_feed_layout);
      sKeys.put("layout/custom_layout_user_suggestion_list_0", R.layout.custom_layout_user_suggestion_list);
      sKeys.put("layout/custom_local_news_document_layout_0", R.layout.custom_local_news_document_layout);
      sKeys.put("layout/custom_local_news_link_layout_0", R.layout.custom_local_news_link_layout);
      sKeys.put("layout/custom_local_news_only_text_layout_0", R.layout.custom_local_news_only_text_layout);
      sKeys.put("layout/custom_local_news_video_layout_0", R.layout.custom_local_news_video_layout);
      sKeys.put("layout/custom_local_news_youtube_link_layout_0", R.layout.custom_local_news_youtube_link_layout);
      sKeys.put("layout/custom_market_product_feed_0", R.layout.custom_market_product_feed);
      sKeys.put("layout/custom_market_service_feed_0", R.layout.custom_market_service_feed);
      sKeys.put("layout/custom_msg_layout_0", R.layout.custom_msg_layout);
      sKeys.put("layout/custom_notification_layout_0", R.layout.custom_notification_layout);
      sKeys.put("layout/custom_product_view_0", R.layout.custom_product_view);
      sKeys.put("layout/custom_profile_followers_layout_0", R.layout.custom_profile_followers_layout);
      sKeys.put("layout/custom_samuday_article_by_city_0", R.layout.custom_samuday_article_by_city);
      sKeys.put("layout/custom_samuday_audio_layout_0", R.layout.custom_samuday_audio_layout);
      sKeys.put("layout/custom_samuday_link_layout_0", R.layout.custom_samuday_link_layout);
      sKeys.put("layout/custom_samuday_only_text_0", R.layout.custom_samuday_only_text);
      sKeys.put("layout/custom_samuday_pdf_layout_0", R.layout.custom_samuday_pdf_layout);
      sKeys.put("layout/custom_samuday_video_by_city_0", R.layout.custom_samuday_video_by_city);
      sKeys.put("layout/custom_samuday_video_by_cityv2_0", R.layout.custom_samuday_video_by_cityv2);
      sKeys.put("layout/custom_search_layout_0", R.layout.custom_search_layout);
      sKeys.put("layout/custom_share_dynamic_view_0", R.layout.custom_share_dynamic_view);
      sKeys.put("layout/custom_share_dynamic_view_local_news_0", R.layout.custom_share_dynamic_view_local_news);
      sKeys.put("layout/custom_short_local_news_video_layout_0", R.layout.custom_short_local_news_video_layout);
      sKeys.put("layout/custom_smuday_feed_action_buttons_0", R.layout.custom_smuday_feed_action_buttons);
      sKeys.put("layout/custom_smuday_feed_user_profile_0", R.layout.custom_smuday_feed_user_profile);
      sKeys.put("layout/custom_smuday_near_me_suggested_user_0", R.layout.custom_smuday_near_me_suggested_user);
      sKeys.put("layout/custom_smuday_preview_link_layout_0", R.layout.custom_smuday_preview_link_layout);
      sKeys.put("layout/custom_smuday_suggested_user_0", R.layout.custom_smuday_suggested_user);
      sKeys.put("layout/custom_state_name_0", R.layout.custom_state_name);
      sKeys.put("layout/custom_tablayout_view_0", R.layout.custom_tablayout_view);
      sKeys.put("layout/custom_taluka_name_0", R.layout.custom_taluka_name);
      sKeys.put("layout/custom_user_chat_list_0", R.layout.custom_user_chat_list);
      sKeys.put("layout/custom_video_feed_by_farmer_category_0", R.layout.custom_video_feed_by_farmer_category);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_blocked_message_0", R.layout.fragment_blocked_message);
      sKeys.put("layout/fragment_blocked_user_0", R.layout.fragment_blocked_user);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_community_search_0", R.layout.fragment_community_search);
      sKeys.put("layout/fragment_community_user_post_0", R.layout.fragment_community_user_post);
      sKeys.put("layout/fragment_follower_following_user_0", R.layout.fragment_follower_following_user);
      sKeys.put("layout/fragment_kheti_0", R.layout.fragment_kheti);
      sKeys.put("layout/fragment_kheti_category_detail_0", R.layout.fragment_kheti_category_detail);
      sKeys.put("layout/fragment_kheti_v2_0", R.layout.fragment_kheti_v2);
      sKeys.put("layout/fragment_krushi_smachar_0", R.layout.fragment_krushi_smachar);
      sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
      sKeys.put("layout/fragment_local_news_main_0", R.layout.fragment_local_news_main);
      sKeys.put("layout/fragment_post_icon_0", R.layout.fragment_post_icon);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_service_0", R.layout.fragment_product_service);
      sKeys.put("layout/fragment_samuday_0", R.layout.fragment_samuday);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_services_0", R.layout.fragment_services);
      sKeys.put("layout/fragment_short_video_community_0", R.layout.fragment_short_video_community);
      sKeys.put("layout/fragment_short_video_local_news_0", R.layout.fragment_short_video_local_news);
      sKeys.put("layout/fragment_user_local_news_0", R.layout.fragment_user_local_news);
      sKeys.put("layout/fragment_user_local_news_post_0", R.layout.fragment_user_local_news_post);
      sKeys.put("layout/fragment_user_short_video_0", R.layout.fragment_user_short_video);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/layot_suggestion_list_0", R.layout.layot_suggestion_list);
      sKeys.put("layout/layout_custom_ad_0", R.layout.layout_custom_ad);
      sKeys.put("layout/layout_load_blank_0", R.layout.layout_load_blank);
      sKeys.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
      sKeys.put("layout/layout_suggested_video_swipe_0", R.layout.layout_suggested_video_swipe);
      // This is the last of the 135 entries, matching the map's presized capacity and the number
      // of switch cases in the single-view getDataBinder.
      sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
    }
  }
}
