/*
 * Shows farmer categories as colored cards, each with a name and an image loaded by Picasso.
 * Colors come from a parallel array of color resource ids indexed by row position. Tapping a card
 * either opens WeatherActivity directly, for the item whose id is "6", or reports the row position
 * to the caller's onClickInterface.
 */
package com.welrora.gramin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.kheti.WeatherActivity;
import com.welrora.gramin.databinding.CustomFarmerCategoryBinding;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.FarmerCategoryModel;
import com.welrora.gramin.utils.GraminPref;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FarmerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Object> farmerCategoryList;
    /**
     * Color resource ids, one per row and matched by position; the array needs at least as many
     * entries as the list, or binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private int[] categoryBackgroundColor;
    private GraminPref graminPref;
    private onClickInterface onClickInterface;

    public FarmerCategoryAdapter(Context context, List<Object> farmerCategoryList, int[] categoryBackgroundColor, onClickInterface onClickInterface) {
        this.context = context;
        this.farmerCategoryList = farmerCategoryList;
        this.categoryBackgroundColor = categoryBackgroundColor;
        this.onClickInterface = onClickInterface;
        graminPref = new GraminPref(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_farmer_category, parent, false);
        return new FarmerCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FarmerCategoryViewHolder) {
            FarmerCategoryViewHolder farmerCategoryViewHolder = (FarmerCategoryViewHolder) holder;
            // The list is typed as Object, so every element must be a FarmerCategoryModel.DataBean
            // or this cast throws ClassCastException.
            FarmerCategoryModel.DataBean dataBean = (FarmerCategoryModel.DataBean) farmerCategoryList.get(position);

            farmerCategoryViewHolder.binding.cardFarmerCategory.setCardBackgroundColor(ContextCompat.getColor(context,categoryBackgroundColor[position]));
            farmerCategoryViewHolder.binding.txtCategoryName.setText(dataBean.getName());
            Picasso.get().load(dataBean.getImage()).into(farmerCategoryViewHolder.binding.imgFarmerCategory);


            // For this exact name, compared ignoring case, the text set just above is replaced by
            // the same words with a line break inserted, so the card shows them on two lines.
            if (dataBean.getName().equalsIgnoreCase("ગાય આધારિત ૦ બજેટ ખેતી")) {
                farmerCategoryViewHolder.binding.txtCategoryName.setText("ગાય આધારિત \n૦ બજેટ ખેતી");
            }

            farmerCategoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id is compared as the string "6". The position passed on is the one
                    // captured when this row was bound, so the listener reports that value until
                    // the row is bound again.
                    if (dataBean.getId().equals("6")) {
                        Intent intent = new Intent(context, WeatherActivity.class);
                        context.startActivity(intent);
                    } else {
                        onClickInterface.onAdapterItemClick(position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return farmerCategoryList.size();
    }

    public static class FarmerCategoryViewHolder extends RecyclerView.ViewHolder {

        CustomFarmerCategoryBinding binding;

        public FarmerCategoryViewHolder(@NonNull final View itemView) {
            super(itemView);
            // The binding is attached to the layout inflated in onCreateViewHolder, so it is only
            // valid for views from custom_farmer_category.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
