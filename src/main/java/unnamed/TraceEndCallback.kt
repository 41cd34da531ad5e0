/*
 * Handler called with an optional cause. A Jn3 cause has its error code offered to l.c_3. When m
 * is true and a tag n is present, it ends an async trace section keyed by the hash of o.a_4. It
 * uses yX2.b on API 29 and above, and Trace.asyncTraceEnd on older versions.
 */
package unnamed

import android.os.Build
import android.os.Trace
import kotlin.jvm.internal.Lambda

class Nn3(
    @JvmField val l: androidx.work.d,
    @JvmField val m: Boolean,
    @JvmField val n: String?,
    @JvmField val o: Kn3
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override operator fun invoke(cause: Throwable?) {
        if (cause is Jn3) {
            val errorCode: Int = cause.a
            // Store the reason only while the sentinel -256 is still set
            l.c_3.compareAndSet(-256, errorCode)
        }

        if (m) {
            val tag = n
            if (tag != null) {
                val hashCode = o.a_4.hashCode()
                if (Build.VERSION.SDK_INT >= 29) {
                    yX2.b(hashCode, xX2.d(tag))
                } else {
                    // Older platforms reach asyncTraceEnd through reflection
                    val label = xX2.d(tag)
                    try {
                        // The looked-up Method is cached in xX2.d, so the lookup runs only on the
                        // first end.
                        if (xX2.d == null) {
                            xX2.d = Trace::class.java.getMethod(
                                "asyncTraceEnd",
                                Long::class.java,
                                String::class.java,
                                Int::class.java
                            )
                        }
                        xX2.d.invoke(null, xX2.a, label, hashCode)
                    } catch (e: Exception) {
                        // Failures in the lookup or the invoke are handed to xX2.a instead of
                        // propagating to the caller.
                        xX2.a("asyncTraceEnd", e)
                    }
                }
            }
        }
    }
}
