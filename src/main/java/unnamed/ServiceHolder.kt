/*
 * Wraps a ServiceProvider exposed as a JVM field, and its nested factory builds holders.
 */
package unnamed

internal class ServiceHolder(@JvmField val provider: ServiceProvider, options: ServiceOptions) {

    class ServiceHolderFactory : Factory {
        override fun create(
            provider: ServiceProvider,
            options: ServiceOptions
        ): ServiceHolder {
            return ServiceHolder(
                provider = provider,
                options = options,
            )
        }

        /**
         * Every instance equals every other and they share one hash, so factories are
         * interchangeable as map keys.
         */
        override fun equals(other: Any?): Boolean = other is ServiceHolderFactory

        override fun hashCode(): Int = ServiceHolderFactory::class.java.hashCode()
    }
}
