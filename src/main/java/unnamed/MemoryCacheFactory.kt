/*
 * Computes a byte size as a fraction of the app's memory class, then builds an Rb2 and, from it,
 * either a sized Ob2 or a tx0, returning both in a Kb2.
 */
package unnamed

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import kotlin.jvm.internal.Lambda

class MemoryCacheFactory(private val builder: PZ0.a) : Function0<Any?>, Lambda<Any?>(0) {

    override fun invoke(): Any? {
        val cxt = builder.a
        val cfg = o.a_4
        // Share of the memory class used: 0.2, lowered to 0.15 on a low-RAM device; a failed
        // lookup keeps 0.2.
        var frac: Double = 0.2

        try {
            val am = D40.b.b(cxt, ActivityManager::class.java)!!
            if (am.isLowRamDevice) frac = 0.15
        } catch (_: Exception) { }

        val inner = Rb2()
        // Example: memoryClass 256 and frac 0.2 give 0.2 × 256 × 1024 × 1024 = 53,687,091 bytes;
        // if the lookup throws, 256 is assumed.
        val finalCompression: Int = if (frac > 0.0) {
            try {
                val am = D40.b.b(cxt, ActivityManager::class.java)!!
                // With the large-heap flag set in the app's manifest, largeMemoryClass replaces
                // memoryClass.
                val memMib = if ((cxt.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                    am.largeMemoryClass
                } else {
                    am.memoryClass
                }
                (frac * memMib.toDouble() * 1024.0 * 1024.0).toInt()
            } catch (_: Exception) {
                (frac * 256.0 * 1024.0 * 1024.0).toInt()
            }
        } else {
            0
        }
        // A positive size selects Ob2 with that size; zero selects tx0, which gets no size.
        val jxInner: uK2 = if (finalCompression > 0) {
            Ob2(finalCompression, inner)
        } else {
            tx0(inner)
        }
        return Kb2(jxInner, inner)
    }
}
