/*
 * Declares one callback that receives a city name as a string.
 */
package com.welrora.gramin.interfaces;

public interface CityChangeInterface {
    public void cityChange(String cityName);
}
