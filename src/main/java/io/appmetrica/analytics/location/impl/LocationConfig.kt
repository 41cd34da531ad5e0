/*
 * Pairs a location filter with cache arguments; the no-argument constructor fills both with their
 * own defaults.
 */
package io.appmetrica.analytics.location.impl

import io.appmetrica.analytics.locationapi.internal.CacheArguments
import io.appmetrica.analytics.locationapi.internal.LocationFilter

data class LocationConfig(
    val locationFilter: LocationFilter,
    val cacheArguments: CacheArguments
) {

    constructor() : this(LocationFilter(), CacheArguments())
}
