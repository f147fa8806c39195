/*
 * Shows farmer categories as coloured cards, each with a name and a remote image, and routes taps
 * either straight to the weather screen or back to the host through the click interface. The host
 * supplies the list, which must hold only FarmerCategoryModel.DataBean objects, and a colour array
 * indexed by the same positions. Every row uses one layout and one holder, whose data binding
 * gives the bind step the card, text and image views.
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

public class LocalPostCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Object> farmerCategoryList;
    /**
     * Colour resource ids, one per list position; the array needs at least as many entries as the
     * list or binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private int[] categoryBackgroundColor;
    private GraminPref graminPref;
    /**
     * Receives the tapped position for every category except id "6".
     */
    private onClickInterface onClickInterface;

    public LocalPostCategoryAdapter(Context context, List<Object> farmerCategoryList, int[] categoryBackgroundColor, com.welrora.gramin.interfaces.onClickInterface onClickInterface) {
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
            FarmerCategoryViewHolder viewHolder = (FarmerCategoryViewHolder) holder;

            // The cast assumes every entry is a DataBean; any other object fails here with
            // ClassCastException.
            FarmerCategoryModel.DataBean dataBean = (FarmerCategoryModel.DataBean) farmerCategoryList.get(position);

            // getColor resolves a resource id, so the array must hold ids such as R.color values,
            // not ARGB integers.
            viewHolder.binding.cardFarmerCategory.setCardBackgroundColor(ContextCompat.getColor(context, categoryBackgroundColor[position]));
            viewHolder.binding.txtCategoryName.setText(dataBean.getName());

            Picasso.get().load(dataBean.getImage()).into(viewHolder.binding.imgFarmerCategory);

            // For this one name, matched ignoring case, the text set above is replaced by the same
            // words split onto two lines, so the label breaks at a fixed point.
            if (dataBean.getName().equalsIgnoreCase("ગાય આધારિત ૦ બજેટ ખેતી")) {
                viewHolder.binding.txtCategoryName.setText("ગાય આધારિત \n૦ બજેટ ખેતી");
            }

            // The listener captures this bind's dataBean and position, and a reused holder gets a
            // fresh listener on each bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Category "6" opens the weather screen directly
                    if (dataBean.getId().equals("6")) {
                        Intent intent = new Intent(context, WeatherActivity.class);
                        context.startActivity(intent);
                    } else {
                        // Only the position is passed back, so the host must look the item up in
                        // its own list.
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

        public FarmerCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // bind attaches the generated binding to the already inflated view, so
            // custom_farmer_category has to be a data-binding layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
