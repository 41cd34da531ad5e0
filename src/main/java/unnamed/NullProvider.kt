package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument supplier that always returns null; use the shared instance.
 */
class NullProvider(i: Int) : Lambda<Any?>(i), ResultSupplier<Any?> {
    override fun invoke(): Any? {
        return null
    }

    /**
     * Default factory for ProviderHolder.provider, used when no value is provided; the class name
     * as a value stands for this object.
     */
    companion object : () -> Any? {
        @JvmField
        val instance = NullProvider(0)

        override fun invoke(): Any? {
            return null
        }
    }
}
