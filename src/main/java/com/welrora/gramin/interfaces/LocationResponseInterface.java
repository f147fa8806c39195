/*
 * Declares one callback that receives a list of CityListModel.Data entries.
 */
package com.welrora.gramin.interfaces;

import com.welrora.gramin.models.CityListModel;

import java.util.List;

public interface LocationResponseInterface {

    void onLocationDataChange(List<CityListModel.Data> list);
}
