package com.pelbelor.xxxx.aphone.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Description : 定位帮助类
 */
object LocationHelper {
    /**
     * Receives the addresses found by lookupAddresses, or null when no provider is enabled or a
     * later lookup fails.
     */
    interface AddressCallback {
        /**
         * Callback from async address lookup
         */
        fun onAddresses(addresses: List<Address>?)
    }

    /**
     * Registered only when there is no last known location. Its addresses reach the caller through
     * the callback alone, because geocodeLastLocation has already returned before the update
     * comes.
     */
    internal class SingleUpdateListener(
            private val ref: Ref.ObjectRef<List<Address>>,
            private val geocoder: Geocoder,
            private val callback: AddressCallback?
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            // At most 5 addresses. Geocoding runs on the thread that delivers the update.
            ref.element = try {
                geocoder.getFromLocation(location.latitude, location.longitude, 5)
            } catch (e: IOException) {
                null
            }
            callback?.onAddresses(ref.element)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Determine the location provider: the network provider if enabled,
     * else the GPS provider, else the best enabled provider for the criteria.
     *
     * @return An enabled provider, or null if nothing is available
     */
    private fun chooseProvider(manager: LocationManager): String? {
        // Prefer network provider, then GPS
        val available = manager.getProviders(true)
        // The network provider wins over GPS when both are enabled.
        if (available.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER
        }
        if (available.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER
        }

        // Otherwise let the criteria pick an enabled provider
        val criteria = Criteria()
        // Coarse, low-power and no-cost criteria are used only when neither network nor GPS is
        // enabled. getBestProvider may still return null.
        criteria.accuracy = Criteria.ACCURACY_COARSE
        criteria.isSpeedRequired = false
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = false
        criteria.powerRequirement = Criteria.POWER_LOW
        return manager.getBestProvider(criteria, true)
    }

    @Throws(IOException::class)
    @SuppressLint("MissingPermission")
    private fun geocodeLastLocation(context: Context, locationManager: LocationManager, listener: AddressCallback?): List<Address>? {
        // A null provider sends null to the callback and returns null.
        val bestProvider = chooseProvider(locationManager)
        val ref: Ref.ObjectRef<List<Address>> = Ref.ObjectRef()
        if (bestProvider != null) {
            val lastLocation = locationManager.getLastKnownLocation(bestProvider)
            val g = Geocoder(context)
            // With a last location, the callback and the return value get the same list. Otherwise
            // a listener is registered for the next location only.
            if (lastLocation != null) {
                ref.element = g.getFromLocation(lastLocation.latitude, lastLocation.longitude, 5)
                listener?.onAddresses(ref.element)
            } else {
                // We have no known location, so lets listen for next update
                val updateListener: LocationListener = SingleUpdateListener(ref, g, listener)
                locationManager.requestSingleUpdate(bestProvider, updateListener, null)
            }
        } else {
            listener?.onAddresses(null)
        }
        // Null whenever the addresses are to come later through the update listener.
        return ref.element
    }

    /**
     * Lookup addresses from the last known location.
     * If last known location unavailable, it will register for location updates,
     * which report the addresses through the listener.
     *
     * @param context Context to use for obtaining the LocationManager
     * @param listener Receives the addresses
     * @return a list of Address, or null if not known yet
     */
    @SuppressLint("ServiceCast")
    @Throws(IOException::class)
    fun lookupAddresses(context: Context, listener: AddressCallback): List<Address>? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return geocodeLastLocation(context, locationManager, listener)
    }

}
