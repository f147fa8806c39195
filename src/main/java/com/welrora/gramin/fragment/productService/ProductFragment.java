/*
 * Lists the marketplace product categories in a two-column grid and ends the list with an extra
 * "add product" tile. onCreateView prepares the grid and posts the category request. The response
 * callback fills productCategoryList, appends the tile and attaches a fresh ProductAdapter, whose
 * clicks come back through onAdapterItemClick. That click handler tells the tile from a real
 * category only by its position at the end of the shared list, so the tile must stay last. The
 * tile opens AddProductActivity for a result, and any other cell opens
 * ProductCategoryDetailActivity with the category id, name and the whole list.
 */
package com.welrora.gramin.fragment.productService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.AddProductActivity;
import com.welrora.gramin.activity.ProductCategoryDetailActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentProductBinding;
import com.welrora.gramin.fragment.productService.adapter.ProductAdapter;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.ProductCategoryModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductFragment extends Fragment implements onClickInterface {

    private static final String TAG = "ProductFragment";
    /**
     * Matched in onActivityResult to recognise the return from AddProductActivity.
     */
    private static final int ADD_PRODUCT_REQ_CODE = 1010;
    private FragmentProductBinding binding;
    private int PAGE = 0;
    /**
     * Server DataBean categories followed by the local add tile as the last entry. It is created
     * empty in initIDs each time the view is built, so a rebuilt view fetches again rather than
     * adding to old data.
     */
    private List<Object> productCategoryList;
    private Activity activity;
    private GraminPref graminPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
        // initIDs must run before the request, because the request reads graminPref and the
        // callback writes into the list, both created there.
        initIDs();
        getMarketProductCategory();
        return binding.getRoot();
    }

    private void initIDs() {
        activity = getActivity();
        productCategoryList = new ArrayList<>();
        graminPref = new GraminPref(activity);
        binding.recyclerview.setHasFixedSize(true);

        // Both dividers use the same drawable, one per axis, so grid cells are separated both
        // across and down.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration verticalItemDecorator = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.line_devider));
        verticalItemDecorator.setDrawable(getResources().getDrawable(R.drawable.line_devider));

        binding.recyclerview.addItemDecoration(itemDecorator);
        binding.recyclerview.addItemDecoration(verticalItemDecorator);
        // Two columns, so for example five categories plus the add tile fill three rows.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void getMarketProductCategory() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<String, String>();
        // The saved token from MyPref is sent as a header on every fetch.
        headers.put("token", MyPref.getToken());

        HashMap<String, String> body = new HashMap<>();
        // The saved language decides the state sent: "GUJARATI" gives state_id "1", and any other
        // value gives "2".
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            body.put("state_id", "1");
        } else {
            body.put("state_id", "2");
        }

        APICaller.postRequestWithHeader("get_market_product_category.php", headers, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden before parsing, so it goes away whether parsing succeeds,
                // throws, or the server reports a failed status.
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // A non-success HTTP code or an empty body hides the spinner but shows no
                    // message and leaves the grid empty.
                    if (response.isSuccessful() && response.body() != null) {

                        String data = response.body().string();
                        ProductCategoryModel achievementModel = new Gson().fromJson(data, ProductCategoryModel.class);
                        // Status "1" means the data list is used; any other status shows the
                        // server's msg text and no grid.
                        if (achievementModel.getStatus().equals("1")) {
                            productCategoryList.addAll(achievementModel.getData());
                            // The tile's id is one past the list size after the server items are
                            // added, so 5 categories give id "6". It has no image URL and uses a
                            // local drawable instead.
                            ProductCategoryModel.DataBean categoryListModel = new ProductCategoryModel.DataBean(
                                    String.valueOf(productCategoryList.size() + 1),
                                    getActivity().getResources().getString(R.string.add_product),
                                    "",
                                    R.drawable.ic_add_your_product);
                            productCategoryList.add(categoryListModel);
                            // A new adapter is built on each successful response rather than
                            // updating an existing one.
                            setAdapter();
                        } else {
                            ToastUtils.showToast(activity, achievementModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast is shown only while the fragment is still attached, because
                    // getResources needs an attached fragment.
                    if (isAdded())
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                if (isAdded())
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    private void setAdapter() {
        // "Product" is passed to the shared adapter as the list kind; ServicesFragment passes
        // "Service" to the same adapter.
        ProductAdapter productAdapter = new ProductAdapter(activity, productCategoryList, "Product", this);
        binding.recyclerview.setAdapter(productAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The successful return is only logged; the category list is not fetched again.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_PRODUCT_REQ_CODE) {
            Log.d(TAG, "Product Add Successfully");
        }
    }

    @Override
    public void onAdapterItemClick(int position) {
        // The last item is the "add product" entry
        if (position == productCategoryList.size() - 1) {
            // Adding needs a user known to MyPref; without one, GraminAppConstants.openDialog is
            // shown instead.
            if (MyPref.isUserExist()) {
                Intent addProductIntent = new Intent(activity, AddProductActivity.class);
                Bundle extra = new Bundle();
                // The whole list, including the add tile at the end, goes to AddProductActivity
                // under "PRODUCT_TYPE_LIST" inside the "BUNDLE" extra.
                extra.putSerializable("PRODUCT_TYPE_LIST", (Serializable) productCategoryList);
                addProductIntent.putExtra("BUNDLE", extra);
                startActivityForResult(addProductIntent, ADD_PRODUCT_REQ_CODE);
            } else {
                GraminAppConstants.openDialog(activity);
            }
        } else {
            Intent intent = new Intent(activity, ProductCategoryDetailActivity.class);
            Bundle bundle = new Bundle();
            // Any position other than the last is a server category, so this cast to DataBean
            // holds.
            ProductCategoryModel.DataBean productModel = ((ProductCategoryModel.DataBean) productCategoryList.get(position));
            bundle.putSerializable("PRODUCT_TYPE_LIST", (Serializable) productCategoryList);
            bundle.putString("CATEGORY_ID", productModel.getId());
            bundle.putString("CATEGORY_NAME", productModel.getName());
            // The detail screen gets everything through the "BUNDLE" extra, whereas the service
            // detail screen gets its id and name as plain intent extras.
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }
}
