/*
 * Robolectric tests that drive the app's Market screens through a Host harness, from the category
 * grid to product lists, the add and edit forms, product details and the seller's own list. Most
 * tests first seed products over the backend API with MarketSteps.postProduct, then sign in and
 * tap through the UI. They check what the screens show, and also what the backend stored, using
 * the feed and details helpers. The only shared state is the host field: setUp builds a new one
 * before each test and tearDown stops it afterwards, so data and screens never carry over between
 * tests.
 */
package com.welrora.gramin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.activity.AddProductActivity;
import com.welrora.gramin.activity.EditProductDetailsActivity;
import com.welrora.gramin.activity.MariProductActivity;
import com.welrora.gramin.activity.ProductCategoryDetailActivity;
import com.welrora.gramin.activity.ProductDetailActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.backend.Host;
import com.welrora.gramin.backend.SeedGeocoder;
import com.welrora.gramin.models.ProductCategoryModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Market products, each job from the app's start: Home, the Market tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeedGeocoder.class)
public class MarketProductTest {

    /**
     * Harness for one test: it starts screens, taps and types into views, and reaches the backend
     * through host.backend and the Api calls.
     */
    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    /**
     * Runs after every test, including failed ones, so a stopped harness is never reused by the
     * next test.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    /** The products of a category as the feed answers now (page 0, Ahmedabad). */
    private JSONArray feed(String categoryId) throws Exception {
        // optJSONArray returns null when the reply has no "data" array, so an empty category gives
        // null rather than an empty array; addingAProductWithAnEmptyFieldIsRefused relies on this.
        return Api.call(host, "get_market_product_feed.php", null, "page", "0", "city_id", "1", "category_id", categoryId)
                .optJSONArray("data");
    }

    private JSONObject details(String id) throws Exception {
        JSONObject reply = Api.call(host, "get_market_product_feed_details.php", null, "product_feed_id", id);
        // A reply without "data" is returned whole, so callers can still read its "msg", as
        // theSellerDeletesAPhotoThenTheProduct does after a deletion.
        return reply.has("data") ? reply.getJSONArray("data").getJSONObject(0) : reply;
    }

    @Test
    public void marketTabShowsTheStatesProductCategoriesThenTheServices() throws Exception {
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");

        RecyclerView grid = (RecyclerView) host.find("recyclerview");
        assertEquals(5, grid.getAdapter().getItemCount());
        assertNotNull(host.find("Seeds"));
        assertNull("Maharashtra's categories are not Gujarat's", host.find("Grains"));
        // RecyclerView binds only the rows on screen, and findViewHolderForAdapterPosition returns
        // null for unbound ones, so the grid is scrolled to its end before "Cattle" and position 4
        // are read.
        MarketSteps.scrollToEnd(host, "recyclerview");
        assertNotNull(host.find("Cattle"));
        TextView last = grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.txt_product_name);
        assertEquals("Add product", last.getText().toString());

        // Switching to the Services tab replaces the product categories, so "Seeds" must disappear
        // and service entries appear.
        host.tap("Services");
        assertNotNull(host.find("Tractor hire"));
        assertNotNull(host.find("Add service"));
        assertNull(host.find("Seeds"));
    }

    @Test
    public void productsOfACategoryArePagedSearchedRefreshedAndCountViews() throws Exception {
        JSONObject seller = Api.otherUser(host, "g-202", "Mahesh Shah");
        for (int i = 1; i <= 21; i++) {
            MarketSteps.postProduct(host, seller.getString("token"), "1", "Seed lot " + i, MarketSteps.photo("lot.png"));
        }
        MarketSteps.postProduct(host, seller.getString("token"), "1", "Cotton seed", MarketSteps.photo("cotton.png"));
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        host.tap("Seeds");

        assertTrue(host.current() instanceof ProductCategoryDetailActivity);
        assertEquals("Seeds", Steps.text(host, "txt_category_name"));
        assertEquals("first page", 20, MarketSteps.rows(host, "rec_market_product_feed"));
        MarketSteps.scrollToEnd(host, "rec_market_product_feed");
        assertEquals("second page added after the first", 22, MarketSteps.rows(host, "rec_market_product_feed"));
        assertNotNull(host.find("Seed lot 1"));

        // The lowercase query "cotton" must match only "Cotton seed" among the 22 titles. settle
        // lets the filtering finish before the rows are counted.
        host.type("edt_search_product", "cotton");
        host.settle();
        assertEquals(1, MarketSteps.rows(host, "rec_market_product_feed"));
        assertNotNull(host.find("Cotton seed"));
        host.type("edt_search_product", "");
        host.settle();
        assertEquals("clearing the search brings the list back", 22, MarketSteps.rows(host, "rec_market_product_feed"));

        host.tap("Cotton seed");
        assertTrue(host.current() instanceof ProductDetailActivity);
        // Index 0 of the feed is "Cotton seed", the last product posted, so the test depends on
        // the feed listing the latest post first. Opening its details must raise its view count
        // from 0 to 1.
        assertEquals(1, feed("1").getJSONObject(0).getInt("view"));
        host.current().onBackPressed();
        host.settle();

        MarketSteps.postProduct(host, seller.getString("token"), "1", "Groundnut seed", MarketSteps.photo("nut.png"));
        // The list is brought back to the top before the pull-to-refresh gesture. The refresh has
        // to reload from page 0: 23 products exist now, but only 20 rows are expected.
        MarketSteps.scrollToTop(host, "rec_market_product_feed");
        Steps.pullToRefresh(host, "swipe_refresh");
        assertNotNull(host.find("Groundnut seed"));
        assertEquals("the refresh starts again from the first page", 20, MarketSteps.rows(host, "rec_market_product_feed"));

        // offline the next page fails: its loading row goes and the error shows
        host.backend.stop();
        MarketSteps.scrollToEnd(host, "rec_market_product_feed");
        // The expected text is read from the app's string resources, so this check follows
        // whatever R.string.error_msg holds.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(20, MarketSteps.rows(host, "rec_market_product_feed"));
    }

    @Test
    public void aCategoryWithNoProductsSaysSo() throws Exception {
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        // "Cattle" has no seeded products, so its list stays at zero rows and the empty-result
        // toast is checked.
        host.tap("Cattle");

        assertTrue(host.current() instanceof ProductCategoryDetailActivity);
        assertEquals(0, MarketSteps.rows(host, "rec_market_product_feed"));
        assertEquals("No product found", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the add form with everything but the media. */
    private void fillProduct(String name) {
        // Fills six fields but sets no stock, category or media. Tests then change single fields,
        // such as a blank description.
        host.type("edt_gam", "Sanand");
        host.type("edt_name", name);
        host.type("edt_compny_name", "Kisan Agro");
        host.type("edt_price_per_kg", "55");
        host.type("edt_more_info", "Grown without chemicals");
        host.type("edt_mobile_number", "9825012345");
    }

    @Test
    public void addingAProductWithPhotosPutsItInItsCategoryAndInMyProducts() throws Exception {
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        MarketSteps.scrollToEnd(host, "recyclerview");
        // "Add product" is the grid's last tile, so it is only tapped after scrolling the grid to
        // its end.
        host.tap("Add product");
        assertTrue(host.current() instanceof AddProductActivity);
        fillProduct("Wheat seed");
        host.tap("lin_pick_media");
        host.tap("Pick an image");
        MarketSteps.galleryGives(host, MarketSteps.photo("field.png"), MarketSteps.photo("bag.png"));
        host.tap("btn_add_product");

        assertEquals("Product added successfully", ShadowToast.getTextOfLatestToast());
        // A successful save leaves the form. Two photos must be stored as type "0" with two image
        // entries.
        assertFalse(host.current() instanceof AddProductActivity);
        JSONObject added = feed("1").getJSONObject(0);
        assertEquals("Wheat seed", added.getString("product_name"));
        assertEquals("0", added.getString("image_or_video_type"));
        assertEquals(2, added.getJSONArray("image").length());
        JSONObject saved = details(added.getString("id"));
        assertEquals("Kisan Agro", saved.getString("company_name"));
        // The city and stock are not typed by fillProduct, so these checks cover values that reach
        // the backend without being entered in the form.
        assertEquals("Ahmedabad", saved.getString("city_name"));
        assertEquals("Yes", saved.getString("stock_availability"));

        // "Seeds" sits at the top of the grid, and the grid was left scrolled to its end.
        MarketSteps.scrollToTop(host, "recyclerview");
        host.tap("Seeds");
        assertNotNull(host.find("Wheat seed"));
        host.tap("My products");
        assertTrue(host.current() instanceof MariProductActivity);
        assertEquals(1, MarketSteps.rows(host, "rec_mari_product"));
        assertNotNull(host.find("Wheat seed"));
    }

    @Test
    public void addingAProductWithAVideoSendsTheOneClip() throws Exception {
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        MarketSteps.scrollToEnd(host, "recyclerview");
        host.tap("Add product");
        fillProduct("Tomato");
        host.tap("lin_pick_media");
        // The video is queued with willPick before the picker button is tapped. The image flow
        // instead answers the gallery with galleryGives after its tap, so keep each order as
        // written.
        host.willPick(MarketSteps.video("farm.mp4"));
        host.tap("Pick a video");
        assertEquals(View.VISIBLE, host.find("is_video").getVisibility());
        host.tap("btn_add_product");

        JSONObject added = feed("1").getJSONObject(0);
        assertEquals("Tomato", added.getString("product_name"));
        // A video product is stored as type "1" with a single media entry whose path ends in the
        // picked file's name.
        assertEquals("1", added.getString("image_or_video_type"));
        assertEquals(1, added.getJSONArray("image").length());
        assertTrue(added.getJSONArray("image").getJSONObject(0).getString("image").endsWith("farm.mp4"));
    }

    @Test
    public void addingAProductWithAnEmptyFieldIsRefused() throws Exception {
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        MarketSteps.scrollToEnd(host, "recyclerview");
        host.tap("Add product");
        fillProduct("Wheat seed");
        // A description of one space must count as empty, so the save is refused with the
        // description toast and the form stays open.
        host.type("edt_more_info", " ");
        host.tap("lin_pick_media");
        host.tap("Pick an image");
        MarketSteps.galleryGives(host, MarketSteps.photo("field.png"));
        host.tap("btn_add_product");

        assertEquals("Please enter the product description", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof AddProductActivity);
        // Nothing was saved, so category 1 has no "data" and feed returns null.
        assertNull(feed("1"));
    }

    @Test
    public void aGuestAddingAProductIsAskedToSignIn() throws Exception {
        // Guest path: language, city and village are chosen, then sign-in is skipped with tv_skip,
        // leaving no signed-in user.
        host.launch();
        host.tap("gujarati");
        host.tap("Ahmedabad");
        host.tap("Sanand");
        host.tap("tv_skip");
        host.tap("Market");
        MarketSteps.scrollToEnd(host, "recyclerview");
        host.tap("Add product");

        assertNotNull(host.find("Please sign in to continue"));
        assertFalse(host.current() instanceof AddProductActivity);
    }

    @Test
    public void productDetailsShowTheProductAndReachTheSeller() throws Exception {
        JSONObject seller = Api.otherUser(host, "g-202", "Mahesh Shah");
        // Only the name and photos are given here; the other fields asserted below (Dholka, 40,
        // Patel Seeds, the contact number) come from postProduct's own values.
        MarketSteps.postProduct(host, seller.getString("token"), "1", "Bt cotton seed",
                MarketSteps.photo("one.png"), MarketSteps.photo("two.png"));
        Steps.signedIn(host, "g-101", "Ramesh Patel");
        host.tap("Market");
        host.tap("Seeds");
        host.tap("Bt cotton seed");

        assertTrue(host.current() instanceof ProductDetailActivity);
        assertEquals("Bt cotton seed", Steps.text(host, "txt_product_name"));
        assertEquals("Seeds", Steps.text(host, "txt_category"));
        assertEquals("Dholka", Steps.text(host, "txt_gam"));
        assertEquals("Ahmedabad", Steps.text(host, "txt_city"));
        assertEquals("Yes", Steps.text(host, "txt_stock"));
        // The stored price 40 is shown with the "Rs/kg" suffix.
        assertEquals("40 Rs/kg", Steps.text(host, "txt_detail"));
        assertEquals("Clean seed, 90% growth", Steps.text(host, "txt_description"));
        assertEquals("Patel Seeds", Steps.text(host, "txt_company_name"));
        assertEquals("9876500001", Steps.text(host, "txt_contact"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) host.find("viewPagerMain")).getAdapter().getCount());
        // Edit and delete stay hidden because the viewer did not post this product.
        assertEquals("not the seller", View.GONE, host.find("img_edit12").getVisibility());
        assertEquals(View.GONE, host.find("img_delete").getVisibility());

        host.tap("btn_contact");
        // host.outside collects the intents sent out of the app, so its last element is the one
        // the latest tap produced.
        Intent call = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876500001", call.getDataString());
        host.tap("img_share_wa");
        Intent whatsapp = host.outside.get(host.outside.size() - 1);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("smsto:9876500001", whatsapp.getDataString());
        host.tap("img_share");
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bt cotton seed"));
        // The shared picture must be a content Uri that the app's resolver can open, not a file
        // path.
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertNotNull("the app's FileProvider serves it", host.current().getContentResolver().openInputStream(picture));

        host.tap("btn_message");
        // Messaging the seller opens the chat with the seller's name, not the viewer's.
        assertTrue(host.current() instanceof MessageActivity);
        assertEquals("Mahesh Shah", Steps.text(host, "tv_user_name"));
    }

    @Test
    public void theSellerEditsTheProductWithANewVideo() throws Exception {
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        // Posts as the signed-in user into category "2", Vegetables, so the edit button is visible
        // on the detail screen.
        MarketSteps.postProduct(host, me.getString("token"), "2", "Wheat seed", MarketSteps.photo("one.png"));
        host.tap("Market");
        host.tap("Vegetables");
        host.tap("Wheat seed");
        host.tap("img_edit12");

        assertTrue(host.current() instanceof EditProductDetailsActivity);
        assertEquals("the form comes filled", "Wheat seed", ((EditText) host.find("edt_name")).getText().toString());
        assertEquals("40", ((EditText) host.find("edt_price_per_kg")).getText().toString());
        assertEquals("Dholka", ((EditText) host.find("edt_gam")).getText().toString());
        // The stock spinner must start at position 0, and the category spinner must preselect the
        // product's own category model.
        assertEquals(0, ((Spinner) host.find("sp_stock")).getSelectedItemPosition());
        assertEquals("Vegetables", ((ProductCategoryModel.DataBean) ((Spinner) host.find("sp_product_type")).getSelectedItem()).getName());
        host.type("edt_price_per_kg", "45");
        host.tap("lin_pick_media");
        host.willPick(MarketSteps.video("sowing.mp4"));
        host.tap("Pick a video");
        host.tap("btn_edit_product");

        // Saving returns to the detail screen. There the new price shows at once, and the backend
        // holds price "45" and the new video as type "1".
        assertTrue(host.current() instanceof ProductDetailActivity);
        assertEquals("45 Rs/kg", Steps.text(host, "txt_detail"));
        JSONObject saved = details(feed("2").getJSONObject(0).getString("id"));
        assertEquals("45", saved.getString("price"));
        assertEquals("1", saved.getString("image_or_video_type"));
        assertTrue(saved.getJSONArray("image").getJSONObject(0).getString("image").endsWith("sowing.mp4"));
    }

    @Test
    public void theSellerDeletesAPhotoThenTheProduct() throws Exception {
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        MarketSteps.postProduct(host, me.getString("token"), "1", "Wheat seed",
                MarketSteps.photo("one.png"), MarketSteps.photo("two.png"));
        // The id is taken from the feed before any UI step, because deleting the product removes
        // it from the feed.
        String id = feed("1").getJSONObject(0).getString("id");
        host.tap("Market");
        host.tap("Seeds");
        host.tap("Wheat seed");

        host.tap("Delete this photo");
        host.tap("Yes");
        // Deleting one of two photos must leave one image in both the backend record and the view
        // pager.
        assertEquals(1, details(id).getJSONArray("image").length());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) host.find("viewPagerMain")).getAdapter().getCount());

        host.tap("img_delete");
        host.tap("Yes");
        // Once the product is deleted, details finds no "data" and returns the reply with its
        // message. The app must go back to the category list, which is now empty.
        assertEquals("This product is no longer available", details(id).getString("msg"));
        assertTrue(host.current() instanceof ProductCategoryDetailActivity);
        assertEquals(0, MarketSteps.rows(host, "rec_market_product_feed"));
    }

    @Test
    public void myProductsArePagedAndOpenTheirDetails() throws Exception {
        JSONObject me = Steps.signedIn(host, "g-101", "Ramesh Patel");
        JSONObject other = Api.otherUser(host, "g-202", "Mahesh Shah");
        MarketSteps.postProduct(host, other.getString("token"), "1", "Not mine", MarketSteps.photo("x.png"));
        for (int i = 1; i <= 7; i++) {
            // Alternates categories: even lots (2, 4, 6) go to "1" and odd lots (1, 3, 5, 7) to
            // "2". "My products" must still list all 7, as a page of 5 then 2 more, and leave out
            // the other user's product.
            MarketSteps.postProduct(host, me.getString("token"), i % 2 == 0 ? "1" : "2", "My lot " + i, MarketSteps.photo("m.png"));
        }
        host.tap("Market");
        host.tap("Seeds");
        host.tap("My products");

        assertTrue(host.current() instanceof MariProductActivity);
        assertEquals(5, MarketSteps.rows(host, "rec_mari_product"));
        MarketSteps.scrollToEnd(host, "rec_mari_product");
        assertEquals(7, MarketSteps.rows(host, "rec_mari_product"));
        assertNull(host.find("Not mine"));
        host.tap("My lot 1");
        assertTrue(host.current() instanceof ProductDetailActivity);
        assertEquals("My lot 1", Steps.text(host, "txt_product_name"));
    }
}
