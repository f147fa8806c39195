/*
 * Shows a list of named entries, each with either a checkbox (multiple selection) or a radio
 * button (single selection), and reports taps through StateListener. The caller passes the data
 * and mode to the constructor, then must call setSelectedCity before any row is bound. Each bound
 * row whose id matches a selected id is shown checked and reported to the listener. In single
 * mode, lastCheckedRB holds the one radio button shown checked, so a tap unchecks it before
 * checking the new one.
 */
package com.welrora.gramin.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomStateNameBinding;
import com.welrora.gramin.models.CityListModel;

import java.util.List;

public class SelectStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CityListModel.Data> stateList;
    /**
     * Radio button currently shown checked in single-selection mode; it is set by binding a
     * preselected row or by a tap, and unchecked on the next tap.
     */
    private RadioButton lastCheckedRB = null;
    boolean isMultipleSelection = false;
    /**
     * Ids to show as already chosen; this must be set through setSelectedCity before rows bind,
     * because binding reads its length.
     */
    String[] selectedCity;
    StateListener stateListener;

    public SelectStateAdapter(Context context, List<CityListModel.Data> stateList, boolean isMultipleSelection, StateListener stateListener) {
        this.context = context;
        this.stateList = stateList;
        this.isMultipleSelection = isMultipleSelection;
        this.stateListener = stateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_state_name, parent, false);
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StateViewHolder) {
            StateViewHolder viewHolder = (StateViewHolder) holder;
            CityListModel.Data model = stateList.get(position);
            viewHolder.binding.stateName.setText(model.getName());

            // The mode decides which control is visible, and the click handler later reads the
            // checkbox visibility to tell which mode it is in.
            if (isMultipleSelection) {
                viewHolder.binding.checkbox.setVisibility(View.VISIBLE);
                viewHolder.binding.rb.setVisibility(View.GONE);
            } else {
                viewHolder.binding.checkbox.setVisibility(View.GONE);
                viewHolder.binding.rb.setVisibility(View.VISIBLE);
            }
            // Ids match only on exact string equality, e.g. selectedCity {"4","9"} marks just the
            // rows with id "4" or "9". Each such row reports itself to the listener every time it
            // is bound.
            if (selectedCity.length > 0) {
                for (String s : selectedCity) {
                    if (s.compareTo(stateList.get(position).getId()) == 0) {
                        Log.d("==is", String.valueOf(stateList.get(position).getId()));
                        viewHolder.binding.checkbox.setChecked(true);
                        if (!isMultipleSelection) {
                            viewHolder.binding.rb.setChecked(true);
                            lastCheckedRB = viewHolder.binding.rb;
                        }
                        stateListener.onClickCheckBox(stateList.get(position).getId(), stateList.get(position).getName());
                    }
                }
            }

            viewHolder.binding.mainStatename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible checkbox means multiple selection, so the tap only flips this
                    // row's checkbox; otherwise the previous radio button is unchecked first so
                    // that just one stays checked.
                    if (((StateViewHolder) holder).binding.checkbox.getVisibility() == View.VISIBLE) {
                        if (!((StateViewHolder) holder).binding.checkbox.isChecked()) {
                            ((StateViewHolder) holder).binding.checkbox.setChecked(true);
                        } else {
                            ((StateViewHolder) holder).binding.checkbox.setChecked(false);
                        }
                    } else {
                        if (lastCheckedRB != null) {
                            lastCheckedRB.setChecked(false);
                        }
                        lastCheckedRB = ((StateViewHolder) holder).binding.rb;
                        viewHolder.binding.rb.setChecked(true);
                    }
                    if (stateListener != null) {
                        // The listener gets the same call whether the checkbox was turned on or
                        // off, so the receiver has to track toggling itself.
                        stateListener.onClickCheckBox(stateList.get(position).getId(), stateList.get(position).getName());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stateList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and check states set on one row are not carried to another.
        return position;
    }

    public void setSelectedCity(String[] selectedCity) {
        this.selectedCity = selectedCity;
    }

    public static class StateViewHolder extends RecyclerView.ViewHolder {
        CustomStateNameBinding binding;

        public StateViewHolder(View view) {
            super(view);
            // The binding gives typed access to the stateName, checkbox, rb and mainStatename
            // views of the inflated custom_state_name layout.
            binding = DataBindingUtil.bind(view);
        }
    }

    public interface StateListener {
        void onClickCheckBox(String stateId, String stateName);
    }
}
