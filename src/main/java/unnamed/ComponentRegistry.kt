/*
 * Holds the image-loading components for a loader: interceptors, mappers, keyers, and fetcher and
 * decoder factories. Mappers, keyers and fetcher factories are each paired with the Class they
 * apply to. A Builder collects components in mutable lists, and build() takes a snapshot of them
 * as a new registry.
 */
package unnamed

import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

class ComponentRegistry(
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<Pair<Keyer<*>, Class<*>>>,
    val fetcherFactories: List<Pair<Fetcher.Factory<*>, Class<*>>>,
    val decoderFactories: List<Decoder.Factory>,
) {

    /**
     * The internal no-argument constructor gives a registry in which every list is empty.
     */
    internal constructor() : this(
        interceptors = emptyList(),
        mappers = emptyList(),
        keyers = emptyList(),
        fetcherFactories = emptyList(),
        decoderFactories = emptyList(),
    )

    class Builder {
        private val interceptors = mutableListOf<Interceptor>()
        private val mappers = mutableListOf<Pair<Mapper<*, *>, Class<*>>>()
        private val keyers = mutableListOf<Pair<Keyer<*>, Class<*>>>()
        private val fetcherFactories = mutableListOf<Pair<Fetcher.Factory<*>, Class<*>>>()
        private val decoderFactories = mutableListOf<Decoder.Factory>()

        constructor()

        // Seeds the builder with the contents of an existing registry, so later additions extend
        // those lists rather than replace them. The registry passed in is not modified, because
        // the builder appends to its own lists.
        internal constructor(registry: ComponentRegistry) {
            interceptors += registry.interceptors
            mappers += registry.mappers
            keyers += registry.keyers
            fetcherFactories += registry.fetcherFactories
            decoderFactories += registry.decoderFactories
        }

        // Appends to the end of the list, so registration order is kept and a duplicate pair is
        // added again rather than rejected.
        fun addFetcher(fetcher: Fetcher.Factory<*>, type: Class<*>) {
            fetcherFactories.add(fetcher to type)
        }

        fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
            mappers.add(mapper to type)
        }

        // Each toList() makes a separate list, so calls on this builder after build() don't change
        // a registry that has already been returned.
        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toList(),
                mappers = mappers.toList(),
                keyers = keyers.toList(),
                fetcherFactories = fetcherFactories.toList(),
                decoderFactories = decoderFactories.toList(),
            )
        }
    }
}
