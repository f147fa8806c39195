/*
 * Lists the marketplace service categories in a two-column grid ending with an "add service" tile.
 * It follows the same path as the product list: build the grid, post the request, then fill
 * serviceCategoryList, append the tile and attach a new ProductAdapter. Clicks on the last cell
 * open AddServiceActivity for a result, and clicks elsewhere open MarketServiceCatDetailActivity.
 * Unlike the product list, a network failure is only logged, and the detail screen gets the
 * category id and name as plain intent extras.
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
import com.welrora.gramin.activity.AddServiceActivity;
import com.welrora.gramin.activity.MarketServiceCatDetailActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.FragmentServicesBinding;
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

public class ServicesFragment extends Fragment implements onClickInterface {

    /**
     * Matched in onActivityResult to recognise the return from AddServiceActivity.
     */
    private static final int ADD_SERVICE_REQ_CODE = 1001;
    private static final String TAG = "ServicesFragment";
    private FragmentServicesBinding binding;
    private int PAGE = 0;
    /**
     * Created empty in initIds on each view creation, then holds the server categories followed by
     * the add tile. The click handler relies on the tile being last.
     */
    private List<Object> serviceCategoryList;
    private Activity activity;
    private GraminPref graminPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services, container, false);

        initIds();
        // initIds runs first because the request reads graminPref and the callback writes into the
        // list that initIds creates.
        getMarketServiceCategory();

        return binding.getRoot();

    }

    private void initIds() {
        activity = getActivity();
        serviceCategoryList = new ArrayList<>();
        graminPref = new GraminPref(activity);

        binding.recyclerview.setHasFixedSize(true);

        // Two dividers sharing one drawable separate grid cells in both directions.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration verticalItemDecorator = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);

        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.line_devider));
        verticalItemDecorator.setDrawable(getResources().getDrawable(R.drawable.line_devider));

        binding.recyclerview.addItemDecoration(itemDecorator);
        binding.recyclerview.addItemDecoration(verticalItemDecorator);
        // Two columns, so for example three categories plus the add tile fill two rows.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    private void getMarketServiceCategory() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> body = new HashMap<>();
        // Uses the same language-to-state mapping as the product list ("GUJARATI" gives "1",
        // anything else "2"), so both tabs ask for the same state.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            body.put("state_id", "1");
        } else {
            body.put("state_id", "2");
        }

        APICaller.postRequestWithHeader("get_market_service_category.php", headers, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden before parsing, so it goes away on every outcome of the
                // response.
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // A non-success code or an empty body shows no message and leaves the grid
                    // empty.
                    if (response.isSuccessful() && response.body() != null) {

                        String data = response.body().string();
                        ProductCategoryModel achievementModel = new Gson().fromJson(data, ProductCategoryModel.class);
                        // Only status "1" fills the grid; any other status shows the server's msg
                        // text.
                        if (achievementModel.getStatus().equals("1")) {
                            serviceCategoryList.addAll(achievementModel.getData());
                            // The tile's id is one past the list size after the server items are
                            // added, so 3 categories give id "4".
                            ProductCategoryModel.DataBean categoryListModel = new ProductCategoryModel.DataBean(
                                    String.valueOf(serviceCategoryList.size() + 1),
                                    getResources().getString(R.string.add_service),
                                    "",
                                    R.drawable.ic_add_your_product);
                            serviceCategoryList.add(categoryListModel);
                            setAdapter();
                        } else {
                            ToastUtils.showToast(activity, achievementModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Parse and status errors print the stack trace and show the user the generic
                    // error.
                    e.printStackTrace();
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // The user sees only the spinner disappear and an empty grid; the cause goes to
                // the log.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void setAdapter() {
        // "Service" tells the shared adapter which kind of list it is showing.
        ProductAdapter productAdapter = new ProductAdapter(
                activity,
                serviceCategoryList, "Service", this);
        binding.recyclerview.setAdapter(productAdapter);
    }

    @Override
    public void onAdapterItemClick(int position) {
        // The last item is the "add service" entry
        if (position == serviceCategoryList.size() - 1) {
            // Adding needs a user known to MyPref; otherwise GraminAppConstants.openDialog is
            // shown.
            if (MyPref.isUserExist()) {
                Intent intent_add_service = new Intent(activity, AddServiceActivity.class);
                Bundle bundle = new Bundle();
                // The whole list, including the trailing add tile, is passed under
                // "SERVICE_TYPES_LIST" inside the "BUNDLE" extra.
                bundle.putSerializable("SERVICE_TYPES_LIST", (Serializable) serviceCategoryList);
                intent_add_service.putExtra("BUNDLE", bundle);
                startActivityForResult(intent_add_service, ADD_SERVICE_REQ_CODE);
            } else {
                GraminAppConstants.openDialog(activity);
            }
        } else {
            Intent intent = new Intent(activity, MarketServiceCatDetailActivity.class);
            // Every position except the last holds a server DataBean, so this cast holds.
            ProductCategoryModel.DataBean model = (ProductCategoryModel.DataBean) serviceCategoryList.get(position);
            // Id and name go directly on the intent, not inside a "BUNDLE" extra as on the product
            // side.
            intent.putExtra("CATEGORY_ID", model.getId());
            intent.putExtra("CATEGORY_NAME", model.getName());
            startActivity(intent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_SERVICE_REQ_CODE) {
            // Only logs the successful return; the grid is not fetched again after a service is
            // added.
            Log.d(TAG, "Product Add Successfully");
        }
    }

}
