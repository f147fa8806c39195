/*
 * Binds a list of category items to rows of custom_product_view in a RecyclerView. Each row shows
 * the item's name and picture, and a tap reports the row's position back through the click
 * interface passed in. Every item is read as a ProductCategoryModel.DataBean. The final item is
 * treated apart: its picture comes from a local drawable resource instead of a downloaded image.
 */
package com.welrora.gramin.fragment.productService.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomProductViewBinding;
import com.welrora.gramin.interfaces.onClickInterface;
import com.welrora.gramin.models.ProductCategoryModel;
import com.welrora.gramin.utils.GraminPref;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as Object, but every element is cast to ProductCategoryModel.DataBean when bound, so
     * any other element type throws ClassCastException when its row is displayed.
     */
    private List<Object> productServiceCategoryList;
    private String type;
    private GraminPref graminPref;
    private Typeface typeface;

    private onClickInterface onClickInterface;

    public ProductAdapter(Context context, List<Object> serviceCategoryList, String type, onClickInterface onClickInterface) {
        this.context = context;
        this.productServiceCategoryList = serviceCategoryList;
        this.type = type;
        this.onClickInterface = onClickInterface;
        graminPref = new GraminPref(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_product_view, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            ProductCategoryModel.DataBean model = (ProductCategoryModel.DataBean) productServiceCategoryList.get(position);
            categoryViewHolder.binding.txtProductName.setText(model.getName());
            // The last position gets a drawable resource id. For example, with five items,
            // position 4 uses getAdd_product_img while positions 0 to 3 load getImage through
            // Picasso.
            if (position == productServiceCategoryList.size() - 1) {
                categoryViewHolder.binding.productImage.setImageResource(model.getAdd_product_img());
            } else {
                Picasso.get().load(model.getImage()).into(categoryViewHolder.binding.productImage);
            }
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the value captured when the row was bound, so the caller
                    // receives the index the row had at its last bind.
                    onClickInterface.onAdapterItemClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return productServiceCategoryList.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CustomProductViewBinding binding;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }
    }

}
