package com.welrora.gramin.backend;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part, not app code: Robolectric's Geocoder leaves getFromLocationName unanswered, so
 * this shadow answers it from the backend stand-in's seed coordinates, as a device's geocoder
 * would. Used by the start runner and the tests (@Config(shadows = SeedGeocoder.class)).
 */
@Implements(Geocoder.class)
public class SeedGeocoder {

    static Store store;

    /** The store whose places the geocoder knows. */
    public static void use(Backend backend) {
        store = backend.store;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        double[] at = store == null ? null : store.coordinates(locationName);
        if (at != null && maxResults > 0) {
            Address a = new Address(Locale.getDefault());
            a.setLatitude(at[0]);
            a.setLongitude(at[1]);
            a.setFeatureName(locationName);
            found.add(a);
        }
        return found;
    }
}
