/*
 * Shows taluka entries in a RecyclerView, one name row each, and passes a tapped entry to the
 * TalukaListenr callback. The adapter keeps the caller's list by reference, and binding and
 * getItemCount read that list directly, so outside changes show only after a notify call.
 */
package com.welrora.gramin.fragment.samuday.location.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.fragment.samuday.location.model.TalukaModel;

import java.util.List;

public class TalukaAdapter extends RecyclerView.Adapter<TalukaAdapter.TalukaHolder> {

    Activity activity;
    List<TalukaModel.DataBean> talukaModelList;
    TalukaListenr listenr;
    String cityname;

    public TalukaAdapter(Activity activity, String cityname, List<TalukaModel.DataBean> talukaModelList, TalukaListenr talukaAdapterListener) {
        this.activity = activity;
        this.cityname = cityname;
        this.talukaModelList = talukaModelList;
        this.listenr = talukaAdapterListener;
    }

    @NonNull
    @Override
    public TalukaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.custom_taluka_name, parent, false);
        TalukaHolder rcv = new TalukaHolder(layoutView);
        return rcv;
    }

    /**
     * Empties the shared list in place, which also empties the caller's list. It then redraws all
     * rows, because no item range is reported.
     */
    public void clearData() {
        talukaModelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TalukaHolder holder, int position) {
        // A row shows only the entry's getName text, but a tap hands the whole DataBean at that
        // position to the listener.
        holder.tvTalukaName.setText(talukaModelList.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listenr != null) {
                    listenr.onSelectTaluko(talukaModelList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return talukaModelList.size();
    }

    /**
     * Looks up the name TextView once per inflated custom_taluka_name row, so binding can reuse
     * it.
     */
    public class TalukaHolder extends RecyclerView.ViewHolder {
        TextView tvTalukaName;

        public TalukaHolder(View itemView) {
            super(itemView);
            tvTalukaName = itemView.findViewById(R.id.taluka_name);

        }
    }

    public interface TalukaListenr {
        void onSelectTaluko(TalukaModel.DataBean name);
    }

}
