/*
 * Serves as one of three functions, chosen by kind, exposed as shared companion instances. Kind 0
 * maps Unit to null, and kind 2 turns a LabelSource into an empty string. Kind 1 maps a Class to a
 * Kotlin type through a shared concurrent cache that is filled lazily by the cache's factory.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class MultiFunction2(
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            p1 as Unit
            null
        }

        1 -> {
            val lookupKey = p1 as Class<*>

            val classCache = TypeCaches.classTypeCache
            val cache = classCache.values as ConcurrentHashMap<Class<*>, Any>

            var entry = cache[lookupKey]
            if (entry == null) {
                entry = (classCache.factory as Function1<Class<*>, Any>)
                    .invoke(lookupKey)

                // If two threads miss at the same time, putIfAbsent keeps the first stored entry.
                // The other thread adopts that entry, so every caller builds the type from the
                // same cached value.
                val raced = cache.putIfAbsent(lookupKey, entry)
                if (raced != null) entry = raced
            }

            KotlinTypes.createKotlinType(entry as ClassifierRef, false)
        }

        else -> {
            p1 as LabelSource
            LabelDefaults.mode
            ""
        }
    }

    companion object {
        @JvmField
        val unitToNull = MultiFunction2(0)

        @JvmField
        val classifierType = MultiFunction2(1)

        @JvmField
        val emptyLabel = MultiFunction2(2)
    }
}
