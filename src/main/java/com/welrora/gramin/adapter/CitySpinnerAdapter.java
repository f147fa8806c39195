/*
 * Feeds a spinner from a caller-supplied list of city entries that the adapter keeps itself
 * instead of handing to the base ArrayAdapter, so count and item lookups come only from the
 * overrides below. The closed view and the drop-down rows both start from the base class's
 * drop-down TextView. Each is then restyled by the language code stored in GraminPref and given
 * the city name at its position.
 */
package com.welrora.gramin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.welrora.gramin.R;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.utils.GraminPref;

import java.util.List;

public class CitySpinnerAdapter extends ArrayAdapter<CityListModel.Data> {

    private List<CityListModel.Data> cityList;
    private Context context;
    private LayoutInflater layoutInflater;
    GraminPref graminPref;

    public CitySpinnerAdapter(Context ctx, int txtViewResourceId, List<CityListModel.Data> objects) {
        // The list is not passed to super, so the base adapter's own store stays empty;
        // super.getDropDownView still finds its item through the overridden getItem, which reads
        // cityList.
        super(ctx, txtViewResourceId);
        context = ctx;
        cityList = objects;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        layoutInflater = ((Activity) context).getLayoutInflater();
        graminPref = new GraminPref(context);
    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public CityListModel.Data getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever the list before it
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner view is built by the drop-down path too, from the resource id given
        // to the constructor, and then restyled below.
        TextView txtView = (TextView) super.getDropDownView(position, convertView, parent);

        // Only the stored code "mr" picks the B1 text style; every other value, including one that
        // was never set to "mr", gets the B style.
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            txtView.setTextAppearance(context, R.style.font_style_14_B1);
        } else {
            txtView.setTextAppearance(context, R.style.font_style_14_B);
        }
        txtView.setPadding(0,15,0,15);
        // Called after setTextAppearance, so this 18 sp size replaces whatever size the chosen
        // style set.
        txtView.setTextSize(18);
        txtView.setIncludeFontPadding(false);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(Color.BLACK);
        txtView.setText(cityList.get(position).getName());

        return txtView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView txtView = (TextView) super.getDropDownView(position, convertView, parent);

        Typeface typeface = null;

        // Drop-down rows set a typeface directly instead of a style, picked by the same "mr" check
        // as getView.
        if (graminPref.getString("SELECTED_LANGUAGE_CODE").compareTo("mr") == 0) {
            typeface = ResourcesCompat.getFont(context, R.font.baloo_eczar_bold);
        } else {
            typeface = ResourcesCompat.getFont(context, R.font.eklg_41);
        }
        // Padding values are raw pixels, 80 left and right and 5 top and bottom, so the visual
        // spacing varies with screen density.
        txtView.setPadding(80,5,80,5);
        txtView.setTypeface(typeface);
        txtView.setIncludeFontPadding(false);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(Color.BLACK);
        txtView.setText(cityList.get(position).getName());

        return txtView;
    }
}
