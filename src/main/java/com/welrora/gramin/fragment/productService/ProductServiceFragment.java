/*
 * Hosts a product/service toggle. The two buttons swap their backgrounds, text colours and
 * underlines, and each press replaces the child container with a new ProductFragment or
 * ServicesFragment. The product side is shown when the view is created. When the tab becomes
 * visible, it shows the action bar it was given and hides the chat, location and search items in
 * the HomeActivity app bar.
 */
package com.welrora.gramin.fragment.productService;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welrora.gramin.BaseFragment;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.HomeActivity;
import com.welrora.gramin.databinding.FragmentProductServiceBinding;
import com.welrora.gramin.utils.GraminAppConstants;

public class ProductServiceFragment extends BaseFragment implements View.OnClickListener {

    private FragmentProductServiceBinding binding;
    private Activity activity;
    private Dialog dialog;
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * setUserVisibleHint skips it.
     */
    RelativeLayout layoutActionBar;

    public ProductServiceFragment() {
    }

    public ProductServiceFragment(RelativeLayout layoutActionBar) {
        this.layoutActionBar = layoutActionBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_service, container, false);
        // activity must be assigned before intiIDs, which uses it to build the progress dialog.
        activity = getActivity();
        intiIDs();
        // Starts with the product tab underlined and loaded, the same as the btnProduct branch of
        // onClick apart from button colours.
        binding.viewServiceUnderline.setVisibility(View.INVISIBLE);
        binding.viewProductUnderline.setVisibility(View.VISIBLE);
        loadFragment(new ProductFragment());

        return binding.getRoot();
    }

    private void intiIDs() {
        dialog = GraminAppConstants.showProgress(activity);

        // OnClick Listeners
        binding.btnProduct.setOnClickListener(this);
        binding.btnService.setOnClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("fragment===", isVisibleToUser + "");
        if (isVisibleToUser) {
            // getView is null until onCreateView has run, so this check also ensures activity is
            // assigned before the casts below, which require the host to be a HomeActivity.
            if (getView() != null) {
                if (layoutActionBar != null) {
                    layoutActionBar.setVisibility(View.VISIBLE);
                }
                ((HomeActivity) activity).binding.includeAppBar.ivChat.setVisibility(View.GONE);
                ((HomeActivity) activity).binding.includeAppBar.linLocation.setVisibility(View.GONE);
                ((HomeActivity) activity).binding.includeAppBar.linSearchView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Pressing an already selected button still builds and loads a new child, which fetches
        // its categories again.
        if (v == binding.btnProduct) {
            binding.btnProduct.setBackground(getResources().getDrawable(R.drawable.bg_button_product_selected));
            binding.btnService.setBackground(getResources().getDrawable(R.drawable.bg_button_service_unselected));
            binding.btnProduct.setTextColor(getResources().getColor(R.color.white));
            binding.btnService.setTextColor(getResources().getColor(R.color.yellow_v2));
            binding.viewServiceUnderline.setVisibility(View.INVISIBLE);
            binding.viewProductUnderline.setVisibility(View.VISIBLE);
            loadFragment(new ProductFragment());
        }

        if (v == binding.btnService) {
            // Mirrors the product branch, with the service button taking the selected drawable and
            // white text.
            binding.btnService.setBackground(getResources().getDrawable(R.drawable.bg_button_product_selected));
            binding.btnProduct.setBackground(getResources().getDrawable(R.drawable.bg_button_service_unselected));
            binding.btnProduct.setTextColor(getResources().getColor(R.color.yellow_v2));
            binding.btnService.setTextColor(getResources().getColor(R.color.white));
            binding.viewServiceUnderline.setVisibility(View.VISIBLE);
            binding.viewProductUnderline.setVisibility(View.INVISIBLE);
            loadFragment(new ServicesFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        // replace removes whichever child is in frameLayout_container, so only one of the two
        // lists exists at a time. Using the child fragment manager keeps that child tied to this
        // fragment's lifecycle.
        fragmentTransaction.replace(R.id.frameLayout_container, fragment);
        fragmentTransaction.commit();
    }
}
