/*
 * Declares three click callbacks over SamudayFeedByCityModel.DataBean items; onItemClick is
 * overloaded with and without the item itself.
 */
package com.welrora.gramin.interfaces;

import com.welrora.gramin.models.SamudayFeedByCityModel;

public interface samudayFeedClickInterface {
    void onClick(int position, String s, SamudayFeedByCityModel.DataBean dataBean);

    void onItemClick(int position, SamudayFeedByCityModel.DataBean dataBean);

    void onItemClick(int position);
}
