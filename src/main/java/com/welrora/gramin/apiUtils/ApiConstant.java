/*
 * Holds the backend's string constants: two base addresses, the PHP script name for each feature
 * area, and the parameter key names sent with requests. Every member is a public static final
 * String initialized with a literal, so Java inlines the values into callers, and a changed value
 * reaches only the classes that are recompiled. Nothing here reads or combines them. The code that
 * builds calls pairs a script name with a base URL and puts keys into request maps, such as the
 * HashMap parameters of APIInterface.
 */
package com.welrora.gramin.apiUtils;

public class ApiConstant {

    // Base urll
    public static final String BASE_URL_WHETHER = "https://dataservice.accuweather.com/";

    /**
     * Like the weather base above, this ends in a slash, which Retrofit requires of a base URL. A
     * script name such as LOGIN passed as a relative URL therefore resolves to a file inside this
     * directory and does not replace its last segment.
     */
    public static final String BASE_URL = "https://backend.example/api_v6/";

    //Home page url
    public static final String GET_LAUNCH_IMAGE = "get_launch_image.php";

    //Setting page url
    public static final String USER_ACTIVATE_OR_DEACTIVATE = "change_user_account_activate_or_deactivate.php";
    /**
     * Reads the account state that USER_ACTIVATE_OR_DEACTIVATE changes; ACTIVE_OR_DEACTIVE further
     * down is the key named after the same setting.
     */
    public static final String CHECK_USER_ACCOUNT_STATUS = "check_user_account_activate_or_deactivate_by_user_id.php";

    //Authentication api
    public static final String LOGIN = "login.php";
    public static final String REGISTRATION = "registration.php";

    //Community
    public static final String POST_SAMUDAY_FEED_BY_USER = "post_samuday_feed_by_user.php";
    public static final String GET_SAMUDAY_AD = "get_samuday_ads.php";
    /**
     * The value is the community video posting script; the word "suggested" in the constant name
     * does not appear in it.
     */
    public static final String POST_SUGGESTED_VIDEO_FEED_BY_USER = "post_samuday_video_feed_by_user.php";
    public static final String GET_SAMUDAY_FEED_BY_USER = "get_samuday_feed_by_user.php";
    public static final String POST_SAMUDAY_FEED_COMMENT = "post_samuday_feed_comment.php";
    public static final String SAMUDAY_FEED_COMMENT = "get_samuday_feed_comment.php";
    public static final String POST_SAMUDAY_LIKE_DISLIKE = "post_samuday_like_and_dislike.php";
    public static final String GET_SAMUDAY_FEED_BY_CITY =  "get_samuday_feed_by_city.php";
    /**
     * Searches by city and text together, while SEARCH_SAMUDAY_FEED_BY_TEXT on the next line
     * filters by text alone; they are separate scripts.
     */
    public static final String SEARCH_SAMUDAY_FEED_BY_CITY =  "search_samuday_feed_by_city_and_text.php";
    public static final String SEARCH_SAMUDAY_FEED_BY_TEXT = "search_samuday_feed_by_text.php";
    public static final String GET_SAMUDAY_VIDEO_FEED_BY_CITY =  "get_samuday_video_feed_by_city.php";
    public static final String SEARCH_SAMUDAY_USER_NEAR_ME_TEXT = "search_user_near_by_me_and_text.php";
    public static final String SAMUDAY_FEED_REPORT_BY_USER = "post_samuday_feed_report_by_user.php";
    public static final String GET_POLL_LIST =  "get_poll_list.php";
    /**
     * One script serves both kinds of post: its name covers a feed item or a video looked up by
     * id.
     */
    public static final String GET_SAMUDAY_FEED_VIDEO_BY_ID =  "get_samuday_feed_or_video_detail_by_id.php";
    /**
     * The counting scripts are split by area: this one for farmer feeds, with separate community
     * and video scripts at POST_SUGGESTED_EDIT_VIEW_COUNT and SAMUDAY_EDIT_COUNT_TYPE.
     */
    public static final String FARMER_FEED_EDIT_COUNT =  "farmer_edit_count_by_type.php";
    public static final String EDIT_SAMUDAY_FEED_BY_USER = "edit_samuday_feed_by_user.php";

    //Market Product api
    public static final String GET_MARKET_PRODUCT_CATEGORY =  "get_market_product_category.php";
    /**
     * The market product group has nine scripts (category, post, list, detail, own items, search,
     * delete images, delete item and view count), and the service group below repeats them one for
     * one with "service" in place of "product".
     */
    public static final String POST_MARKET_PRODUCT_FEED_BY_USER = "post_market_product_feed_by_user.php";
    public static final String GET_MARKET_PRODUCT_FEED =  "get_market_product_feed.php";
    public static final String MARKET_PRODUCT_FEED_DETAIL =  "get_market_product_feed_details.php";
    public static final String GET_MY_MARKET_PRODUCT_FEED =  "get_my_market_product_feed.php";
    public static final String SEARCH_MARKET_PRODUCT_FEED = "search_market_product_feed.php";
    public static final String DELETE_MARKET_Product_FEED_BY_USER_IMAGES = "delete_market_product_feed_by_user_images.php";
    public static final String DELETE_MY_MARKET_PRODUCT_FEED = "delete_my_market_product_feed.php";
    public static final String EDIT_MARKET_PRODUCT_FEED_VIEW_COUNT = "edit_market_product_feed_view_count.php";

    //Market Service api
    public static final String GET_MARKET_SERVICE_CATEGORY =  "get_market_service_category.php";
    public static final String POST_MARKET_SERVICE_FEED_BY_USER = "post_market_service_feed_by_user.php";
    public static final String GET_MARKET_SERVICE_FEED =  "get_market_service_feed.php";
    public static final String MARKET_SERVICE_FEED_DETAIL =  "get_market_service_feed_details.php";
    /**
     * In the service group only this constant name drops the word MARKET; its value still follows
     * the same pattern as its product counterpart.
     */
    public static final String GET_MY_SERVICE_FEED =  "get_my_market_service_feed.php";
    public static final String SEARCH_MARKET_SERVICE_FEED = "search_market_service_feed.php";
    public static final String DELETE_MARKET_SERVICE_FEED_BY_USER_IMAGES = "delete_market_service_feed_by_user_images.php";
    public static final String DELETE_MY_MARKET_SERVICE_FEED = "delete_my_market_service_feed.php";
    public static final String EDIT_MARKET_SERVICE_FEED_VIEW_COUNT = "edit_market_service_feed_view_count.php";

    //Profile
    public static final String GET_USER_DETAIL = "get_user_details.php";
    public static final String EDIT_USER_PROFILE = "edit_user_profile.php";
    public static final String USER_CHAT_LIST =  "user_chat_list.php";
    public static final String GET_USER_FOLLWINGS_LIST = "get_user_folllowing_list.php";
    public static final String GET_USER_FOLLOERS_LIST = "get_user_followers_list.php";
    public static final String GET_MY_SHORT_VIDEO = "get_my_samuday_video.php";
    public static final String GET_USER_MESSAGE_LIST = "get_user_message_list.php";
    public static final String SEND_USER_MESSAGE = "send_user_message.php";
    /**
     * Two separate view counters: this one counts views of a community feed item, and the next one
     * counts views of a community video.
     */
    public static final String COMMUNITY_VIDEO_VIEW_COUNT = "post_samuday_feed_view_by_id.php";
    public static final String COMMUNITY_VIDEO_VIEW_COUNT_BY_ID = "post_samuday_feed_video_view_by_id.php";
    public static final String DELETE_MY_NOTIFICATION = "delete_my_notification.php";
    public static final String GET_NOTIFICATION = "get_notification.php";
    public static final String POST_SUGGESTED_EDIT_VIEW_COUNT = "samuday_video_edit_count_by_type.php";
    public static final String POST_SUGGESTED_LIKE_DISLIKE = "samuday_video_feed_like_and_dislike.php";
    public static final String GET_SAMUDAY_SUGGESTED_USER = "get_suggesteed_user.php";
    public static final String POST_USER_FOLLOW = "post_user_follow.php";
    /**
     * Blocking a user and blocking only their messages are separate scripts, each with its own
     * list script at GET_USER_BLOCK_LIST and GET_USER_MESSAGE_BLOCK_LIST.
     */
    public static final String BLOCK_UNBLOCK_USER = "post_user_block_or_unblock.php";
    public static final String BLOCK_UNBLOCK_USER_MESSAGE = "post_user_message_block_or_unblock.php";
    public static final String GET_USER_BLOCK_LIST = "get_user_block_list.php";
    public static final String GET_USER_MESSAGE_BLOCK_LIST = "get_user_message_block_list.php";
    public static final String GET_USER_LIST_FOR_CHAT = "get_user_list_for_chat.php";

    //Krushi Ganit
    public static final String GET_NEWS_FEED = "get_news_feed.php";

    //Krushi Smachar
    public static final String GET_FARMER_CATEGORY =  "get_farmer_category.php";
    /**
     * The value is the by-category script; the city in the constant name is not part of the script
     * name.
     */
    public static final String FARMER_FEED_BY_CAT_AND_CITY =  "get_farmer_feed_by_cat.php";
    public static final String GET_FARMER_FEED_COMMENT =  "get_farmer_feed_comment.php";
    public static final String POST_FARMER_FEED_COMMENT =  "post_farmer_feed_comment.php";

    //Whether
    public static final String GET_CITY =  "get_city.php";
    /**
     * Under the weather group, but it returns the taluka list for a city, which fits with the
     * CITY_ID and TALUKA_ID keys below.
     */
    public static final String GET_TALUKA_BY_CITY =  "get_taluka_list_by_city.php";

    //Local News
    public static final String GET_LOCAL_NEW_POST =  "get_local_news.php";
    public static final String POST_LOCAL_NEWS_BY_USER =  "post_local_news_by_user.php";
    public static final String GET_LOCAL_NEWS_COMMENT =  "get_local_news_comment.php";
    public static final String POST_LOCAL_NEWS_COMMENT =  "post_local_news_comment.php";
    public static final String GET_MY_LOCAL_NEW_POST =  "get_my_local_news.php";
    public static final String EDIT_LOCAL_NEWS_BY_USER =  "edit_local_news_by_id.php";
    /**
     * Returns the caller's local news filtered by review outcome, apart from
     * GET_MY_LOCAL_NEW_POST, which has its own script.
     */
    public static final String GET_MY_LOCAL_APPROVEE_REJECT_NEW_POST =  "get_my_approved_rejected_local_news.php";
    public static final String GET_LOCAL_NEW_POST_BY_POST_ID =  "get_local_news_details_by_post_id.php";


    //Common key
    public static final String POST_TYPE = "post_type";
    /**
     * From here on the values are request parameter names, not scripts, and they are plain strings
     * of the kind the APIInterface map parameters take as keys.
     */
    public static final String NEWS_TYPE = "news_type";
    public static final String FEED_TYPE = "feed_type";
    public static final String SAMUDAY_FEED_ID = "samuday_feed_id";
    public static final String SAMUDAY_VIDEO_FEED_ID = "samuday_video_feed_id";
    public static final String USER_ID = "user_id";
    public static final String COMMENT = "comment";
    public static final String COMMENT_TYPE = "comment_type";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String HOMETOWN_LATITUDE = "hometown_latitude";
    public static final String HOMETOWN_LONGITUDE = "hometown_longitude";
    public static final String DESCRIPTION = "description";
    public static final String MESSAGE = "message";
    public static final String CATEGORY_ID = "category_id";
    public static final String CAT_ID = "cat_id";
    public static final String PAGE = "page";
    public static final String TYPE = "type";
    public static final String IMAGE_OR_VIDEO = "image_or_video";
    /**
     * The [] suffix matters for the PHP scripts: PHP collects repeated form fields named this way
     * into one array, which matches sending several file parts through
     * multiPartPostMultipleRequest.
     */
    public static final String IMAGE_ARRAY = "image[]";
    public static final String LINK = "link";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String IMAGE = "image";
    public static final String IMAGE_OR_VIDEO_ARRAY = "image_or_video[]";
    /**
     * IMAGE_VIDEO_TYPE and IMAGE_ON_VIDEO_TYPE hold different strings, "image_video_type" and
     * "image_or_video_type", so one cannot stand in for the other.
     */
    public static final String IMAGE_VIDEO_TYPE = "image_video_type";
    public static final String IMAGE_OR_VIDEO_URL = "image_or_video_url";
    public static final String IMAGE_ON_VIDEO_TYPE = "image_or_video_type";
    /**
     * Same string as SAMUDAY_FEED_ID, so either constant sends the same parameter.
     */
    public static final String FEED_ID = "samuday_feed_id";
    public static final String STATUS = "status";
    public static final String REASON = "reason";
    public static final String ID = "id";
    public static final String UNIQUENESS = "uniqueness";
    public static final String FARMER_FEED_ID = "farmer_feed_id";
    public static final String FARMER_CAT_ID = "farmer_cat_id";
    public static final String CITY_ID = "city_id";
    public static final String TOKEN = "token";
    public static final String DESIGNATION = "designation";
    public static final String CONTACT = "contact";
    public static final String COMPANY_NAME = "company_name";
    public static final String MOBILE_NO = "mobile_no";
    public static final String ADDRESS = "address";
    public static final String EMAIL = "email";
    public static final String LANG = "lang";
    public static final String VIDEO_DETAILS = "video_detail";
    public static final String NAME = "name";
    public static final String STATE = "state";
    public static final String STATE_ID = "state_id";
    public static final String TALUKA_ID = "taluka_id";
    public static final String PRODUCT_FEED_ID = "product_feed_id";
    public static final String SERVICE_FEED_ID = "service_feed_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String PRICE = "price";
    public static final String SERVICE_NAME = "service_name";
    public static final String STOCK_AVAILABITY = "stock_availability";
    public static final String MORE_INFO = "more_info";
    public static final String ACTIVE_OR_DEACTIVE = "activate_or_deactivate";
    /**
     * The only key in upper case; PHP form field names are case-sensitive, so the case must stay
     * exactly as it is.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String FIRM_NAME = "firm_name";
    public static final String BLOCKED_SUER_ID = "block_user_id";
    public static final String VILLAGE_NAME = "village_name";
    public static final String RECEIVER_ID = "receiver_id";
    public static final String LOCAL_NEWS_ID = "local_news_id";
    /**
     * Holds a script name rather than a parameter key, and differs from both the video script in
     * POST_SUGGESTED_EDIT_VIEW_COUNT and the farmer script in FARMER_FEED_EDIT_COUNT.
     */
    public static final String SAMUDAY_EDIT_COUNT_TYPE = "samuday_edit_count_by_type.php";
    public static final String POST_ID = "post_id";
    public static final String FOLLOWED_USER_ID = "followed_user_id";

    /**
     * Public and empty; every member is static, so callers read the constants through the class
     * and an instance carries nothing.
     */
    public ApiConstant() {
    }
}
