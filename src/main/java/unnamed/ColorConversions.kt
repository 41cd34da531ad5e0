/*
 * Gathers unrelated helpers in a companion object next to a small instance part whose getValue
 * branches on the constructor type. The color helpers turn 8-bit sRGB channels and CIE L*
 * lightness into XYZ values scaled by the D65 white point and hand them to XyzConverter. The other
 * helpers await or join coroutine work, look up key templates from the registry map under the
 * Registry class lock, walk lookahead layout roots, log under one tag, decode JSON trees, set
 * paint alpha, and implement Set hashing, equality and bulk removal.
 */
package unnamed

import android.text.TextPaint
import android.util.Log
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.pow

/**
 * Holds color conversion constants together with assorted static helpers.
 */
@ClassMarker
class ColorConversions(@JvmField val type: Int) : PairConsumer, ApiHolder {
    /**
     * Type 12 reads the flag from the provider held by FlagHolder.INSTANCE. Every other type,
     * including the 2 and 4 of the shared instances, reads a long from MeasurementConfig and
     * narrows it with toInt, which keeps only the low 32 bits.
     */
    override fun getValue(): Any? {
        when (type) {
            12 -> return (FlagHolder.INSTANCE.supplier.value as FlagProvider).get()
            else -> {
                val defaults: List<*> = MeasurementFlags.DEFAULTS
                return MeasurementConfig.provider.get().readLong().toInt()
            }
        }
    }

    /**
     * Throws NullPointerException on every call, whatever the arguments.
     */
    override fun accept(first: Any?, second: Any?) {
        throw NullPointerException()
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    companion object {

        /**
         * Bradford color adaptation matrix.
         */
        @JvmField
        val BRADFORD_MATRIX = arrayOf(
            floatArrayOf(+0.401288f, +0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, +1.204414f, +0.045854f),
            floatArrayOf(-0.002079f, +0.048952f, +0.953127f)
        )

        /**
         * Bradford color adaptation matrix inverse.
         */
        @JvmField
        val BRADFORD_INVERSE_MATRIX = arrayOf(
            floatArrayOf(+1.8620678f, -1.0112547f, +0.14918678f),
            floatArrayOf(+0.38752654f, +0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, +1.0499644f)
        )

        /**
         * D65 white point, defined by International Commission on Illumination (CIE).
         */
        @JvmField
        val D65_WHITE_POINT = floatArrayOf(95.047f, 100.000f, 108.883f)

        /**
         * sRGB to CIE-XYZ conversion matrix.
         */
        @JvmField
        val SRGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Type 2 here and type 4 below both take the non-12 branch of getValue.
         */
        @JvmField
        val DEFAULT_INSTANCE = ColorConversions(2)

        @JvmField
        val SECONDARY_INSTANCE = ColorConversions(4)

        /**
         * Converts an sRGB color space color component (0xFF range) to an linear space luminance
         * value (Y) in CIE 1931 XYZ space (0..100 range).
         */
        @JvmStatic
        fun toLinearLuminance(color: Int): Float {
            val colorFloat = color / 255.0f
            // Example: channel 128 gives 0.50196, above the 0.04045 cut, so the power branch
            // yields about 0.2159 and the result is 21.59. Channel 10 gives 0.03922, takes the
            // linear branch and returns 0.3035.
            val linearFloat =
                if (colorFloat <= 0.04045f) colorFloat / 12.92f else ((colorFloat + 0.055f) / 1.055f).pow(
                    2.4f
                )
            return linearFloat * 100.0f
        }

        /**
         * Luminance (Y, 0..100) in CIE XYZ space of the CIE L* lightness 50.
         */
        @JvmStatic
        fun lightnessFiftyLuminance(): Float {
            // Computes ((50 + 16) / 116)^3 * 100, about 18.42, in double before narrowing to
            // Float.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        /**
         * Converts a CIE L* lightness (0..100) to an opaque gray ARGB color through CIE XYZ.
         */
        @JvmStatic
        fun cieLabToArgb(lightness: Float): Int {
            // Lightness below 1 returns -16777216, which is opaque black in ARGB, and lightness
            // above 99 returns -1, opaque white, so XyzConverter only sees the 1..99 range.
            if (lightness < 1.0f) return -16777216
            if (lightness > 99.0f) return -1

            val lStar = (lightness + 16f) / 116f
            // At 8 and below, y uses the linear segment lightness / 903.2963; above 8 it uses
            // lStar cubed.
            val y =
                if (lightness > 8f) {
                    lStar * lStar * lStar
                } else {
                    lightness / 903.2963f
                }

            val fy = lStar * lStar * lStar

            // x and z both come from lStar cubed when it exceeds 0.008856452, and from the same
            // linear expression otherwise, so the two always hold equal values.
            val z = if (fy > 0.008856452f) {
                fy
            } else {
                (116f * lStar - 16f) / 903.2963f
            }


            val x =if  (fy > 0.008856452f) {
                fy
            } else {
                (116f * lStar - 16f) / 903.2963f
            }

            // Example: lightness 50 gives lStar 0.5690 and a cube of 0.1842 for x, y and z, so
            // XyzConverter receives about 17.51, 18.42 and 20.06.
            return XyzConverter.toArgb(x * D65_WHITE_POINT[0], y * D65_WHITE_POINT[1], z * D65_WHITE_POINT[2])
        }

        @JvmStatic
        suspend fun awaitAllList(deferreds: ArrayList<Deferred<*>>): Any? {
            // An empty input returns an empty list without building AwaitAll. Otherwise the list
            // is copied into an array and every Deferred is awaited together.
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            return AwaitAll(deferreds.toTypedArray()).await()
        }

        @JvmStatic
        suspend fun awaitAllArray(deferreds: Array<Deferred<*>>): Any? {
            // Uses the same empty shortcut as awaitAllList; a non-empty array goes to AwaitAll as
            // is.
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            return AwaitAll(deferreds).await()
        }

        @JvmStatic
        fun areEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getKeyTemplate(name: String): KeyTemplate {
            val keyManagerRegistry: AtomicReference<KeyManagerRegistry> = Registry.keyManagerRegistry
            // Wraps the registry map in an unmodifiable view while holding the Registry class
            // lock.
            val templates: Map<*, *> = synchronized(Registry::class.java) {
                Collections.unmodifiableMap(Registry.keyTemplateMap)
            }
            val template = templates[name] as KeyTemplate?
            if (template == null) {
                throw GeneralSecurityException("cannot find key template: " + name)
            }
            return template
        }

        /**
         * Walks up through the parents' lookahead roots and returns the lookahead delegate of the
         * outermost one.
         */
        @JvmStatic
        fun getRootLookaheadDelegate(delegate: LookaheadDelegate): LookaheadDelegate {
            // Starting at the delegate's layout node, each step jumps to the parent's lookahead
            // root. The loop stops at the first node whose parent is null or has no lookahead
            // root, and that node's outer coordinator supplies the result.
            var node = delegate.coordinator.layoutNode
            while (true) {
                val parent = node.parent
                if (parent?.lookaheadRoot == null) {
                    return node.nodes.outerCoordinator.lookaheadDelegate
                }
                node.parent
                node = node.parent!!.lookaheadRoot!!
            }
        }

        @JvmStatic
        suspend fun joinAllList(jobs: List<Job>) {
            // Joins one job at a time in list order and returns only after every job has
            // completed; an empty list returns at once.
            for (job in jobs) {
                job.join()
            }
        }

        @JvmStatic
        suspend fun joinAllArray(jobs: Array<Job>) {
            // Array form of joinAllList, with the same order and the same behaviour on empty
            // input.
            for (job in jobs) {
                job.join()
            }
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // Level 2 is Log.VERBOSE; the message is written only when the tag is loggable at that
            // level.
            if (Log.isLoggable("InstallReferrerClient", 2)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun logWarn(message: String) {
            // Level 5 is Log.WARN, checked the same way as in logVerbose.
            if (Log.isLoggable("InstallReferrerClient", 5)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun <T> readPolymorphicJson(
            json: Json,
            discriminator: String,
            element: JsonObject,
            deserializer: DeserializationStrategy<T>,
        ): T {
            // Builds a tree decoder over the object from the discriminator key and the
            // deserializer's descriptor, then decodes the value through that decoder.
            return JsonTreeDecoder(json, element, discriminator, deserializer.descriptor)
                .decodeSerializableValue(deserializer)
        }

        /**
         * Applies an alpha in 0..1 (clamped) to the paint; NaN leaves the paint unchanged.
         */
        @JvmStatic
        fun setAlpha(paint: TextPaint, alpha: Float) {
            // Example: 0.5 becomes round(127.5) = 128, -0.2 clamps to 0, and 1.7 clamps to 255.
            if (!alpha.isNaN()) {
                var clamped = alpha
                if (clamped < 0.0f) {
                    clamped = 0.0f
                }
                paint.alpha = Math.round((if (clamped > 1.0f) 1.0f else clamped) * 255)
            }
        }

        @JvmStatic
        fun toResultGroup(source: SourceGroup): ResultGroup {
            // Each of the three parts is read null-safely, so a null part yields a ResultItem of
            // three nulls rather than a null item.
            return ResultGroup(
                source.first.let { ResultItem(it?.first, it?.second, it?.third) },
                source.second.let { ResultItem(it?.first, it?.second, it?.third) },
                source.third.let { ResultItem(it?.first, it?.second, it?.third) }
            )
        }

        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            var hash = 0
            for (element in set) {
                // Sums element hashes, with null counting as 0. The result therefore ignores
                // iteration order and wraps on Int overflow, as the java.util.Set hashCode
                // contract requires.
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        @JvmStatic
        fun setEquals(set: Set<Any?>, other: Any?): Boolean {
            if (set === other) {
                return true
            }
            if (other is Set<*>) {
                val otherSet = other as Set<Any?>
                try {
                    // Equal sizes plus containsAll prove equality. A NullPointerException or
                    // ClassCastException thrown by containsAll counts as not equal, and so does
                    // any argument that is not a Set.
                    if (set.size == otherSet.size && set.containsAll(otherSet)) {
                        return true
                    }
                } catch (e: NullPointerException) {
                } catch (e: ClassCastException) {
                }
            }
            return false
        }

        @JvmStatic
        fun removeAllImpl(set: MutableElementSet, collection: Collection<Any?>): Boolean {
            var elements = collection
            // A Multiset is reduced to its element set, so each distinct element is removed only
            // once.
            if (elements is Multiset) {
                elements = elements.elementSet()
            }
            var changed = false
            // When the argument is a Set larger than the target, the target is scanned and each
            // element found in the argument is removed through the iterator. For example, 3 target
            // elements against a 10-element set cost 3 lookups instead of 10 removals.
            if (elements is Set<*> && elements.size > set.size) {
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (elements.contains(iterator.next())) {
                        iterator.remove()
                        changed = true
                    }
                }
                return changed
            }
            // Otherwise each argument element is removed in turn, and changed becomes true once
            // any remove succeeds.
            for (element in elements) {
                changed = changed or set.remove(element)
            }
            return changed
        }
    }
}
