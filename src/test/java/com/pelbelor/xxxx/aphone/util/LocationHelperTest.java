/*
 * Checks LocationHelper.INSTANCE.lookupAddresses with Robolectric's location manager and a shadow
 * Geocoder whose single address has the locality "latitude,longitude", so each heard string shows
 * which location was looked up. With a last known location, the addresses come back at once and
 * also go to the callback. Without one, the call returns null and the callback gets the addresses
 * of the next location only. When geocoding throws, the callback gets null.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J39: addresses for the last known location, or for the next one when none is known. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationHelperTest.CoordinateGeocoder.class)
public class LocationHelperTest {

    /** A geocoder whose one address names the coordinates it was given; offline, it fails. */
    @Implements(Geocoder.class)
    public static class CoordinateGeocoder {
        /**
         * Static and shared by every geocoder; the test that sets it resets it in a finally block
         * so later tests are not offline.
         */
        static boolean offline;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (offline) throw new IOException("offline");
            Address address = new Address(Locale.CHINA);
            // Joins the doubles as given: 39.9 and 116.4 become "39.9,116.4".
            address.setLocality(latitude + "," + longitude);
            return Collections.singletonList(address);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowLocationManager locations =
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    private final List<String> heard = new ArrayList<>();
    /**
     * Records the first address's locality; the failing-lookup test passes its own callback
     * because the addresses can be null there.
     */
    private final LocationHelper.AddressCallback callback = addresses -> heard.add(addresses.get(0).getLocality());

    @Test
    public void lastKnownLocationIsLookedUpAtOnce() throws Exception {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(LocationManager.NETWORK_PROVIDER, 39.9, 116.4));
        assertEquals("39.9,116.4", LocationHelper.INSTANCE.lookupAddresses(context, callback).get(0).getLocality());
        assertEquals(List.of("39.9,116.4"), heard);
    }

    /** Without a known location only the next one is looked up. */
    @Test
    public void withoutOneTheNextLocationAloneIsLookedUp() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertNull(LocationHelper.INSTANCE.lookupAddresses(context, callback));
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 31.2, 121.5));
        // Two seconds pass before a second location arrives; only the first is heard, so the
        // lookup stops after one location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 22.5, 114.1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("31.2,121.5"), heard);
    }

    @Test
    public void aFailedLookupOfTheNextLocationGivesNoAddresses() throws Exception {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // String.valueOf on a null list gives "null", which is what the callback must record when
        // the geocoder fails.
        LocationHelper.INSTANCE.lookupAddresses(context, addresses -> heard.add(String.valueOf(addresses)));
        CoordinateGeocoder.offline = true;
        try {
            locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 31.2, 121.5));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            CoordinateGeocoder.offline = false;
        }
        assertEquals(List.of("null"), heard);
    }

    private static Location location(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets both the wall-clock time and the elapsed realtime to now, so the simulated location
        // carries current timestamps.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
