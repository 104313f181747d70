package com.api.common.network

/**
 * A place as latitude and longitude.
 */
data class Location(val lat: Double, val lng: Double)
