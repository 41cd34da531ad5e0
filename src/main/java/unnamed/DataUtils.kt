/*
 * Gathers unrelated static helpers behind one class whose instances, picked by an integer type,
 * serve as an ApiHolder returning a flag value from get(). The companion covers bit packing, a
 * Compose layer modifier, avoiding repeated DistinctFlow wrappers, stack-trace feature analysis,
 * caller-tagged logging and zlib stream helpers. The stream helpers follow one contract: short
 * input or bad data raises IllegalStateException, and each Inflater or Deflater they create is
 * ended in a finally block. Instance methods turn plain values and primitive arrays into constant
 * value holders, with constantValueOf recursing into arrayValueOf for array contents.
 */
package unnamed

import android.util.Log
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray

/**
 * The type field is the only instance state and is read only by get(); arrayValueOf and
 * constantValueOf take their own type parameter, which shadows it.
 */
class DataUtils(@JvmField val type: Int) : ApiHolder {

    companion object {
        /**
         * Off by default, which makes analyzeException do nothing; it is a mutable static, so any
         * caller can switch analysis on for the whole process.
         */
        @JvmField
        var debugEnabled = false
        /**
         * With types 5 and 1, neither shared instance hits the 13 or 14 branch of get(), so both
         * return baseLimit as an Int.
         */
        @JvmField
        val TYPE_FIVE = DataUtils(5)
        @JvmField
        val TYPE_ONE = DataUtils(1)
        @JvmField
        val classFinderLog = NamedSymbol("StdlibClassFinder")
        @JvmField
        val defaultPool: PoolRegistry = PoolRegistry()
        @JvmField
        val DEFAULT_V2 = ErrorMapper2(11)
        @JvmField
        val EMPTY_DESCRIPTOR_ARRAY = arrayOf<DescriptorEntry>()
        @JvmField
        val DEFAULT_INSETS = CurveParams(0.16f, 0.1f, 0.08f, 0.1f)

        /**
         * Puts value in the upper 32 bits and leaves the lower 32 bits zero, because the left side
         * of the or is always 0. Example: 1 gives 4294967296, and -1 gives 0xFFFFFFFF00000000
         * because toLong sign-extends before the shift.
         */
        @JvmStatic
        fun shiftToHigh(value: Int): Long {
            return 0L and 0xFFFFFFFFL or (value.toLong() shl 32)
        }

        @JvmStatic
        fun isEqual(a: Int, b: Int) = a == b

        /**
         * Adds the graphics layer only when both values are strictly above zero; zero or a
         * negative value in either direction returns the modifier unchanged.
         */
        @JvmStatic
        fun clipWithCorners(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
            if (horizontal.compareTo(0f) > 0 && vertical.compareTo(0f) > 0) {
                modifier.graphicsLayer(GraphicsLayerBlock(horizontal, vertical, 3, false))
            } else {
                modifier
            }

        /**
         * Avoids stacking wrappers: a flow that is already a DistinctFlow with the very same
         * selector and equivalence objects, compared by reference, is returned as it is. Equal but
         * separate lambda instances still get a new wrapper, and two nulls count as the same.
         */
        @JvmStatic
        fun distinctUntilChangedBy(
            flow: Flow<Any?>,
            keySelector: ((Any?) -> Any?)?,
            areEquivalent: ((Any?, Any?) -> Boolean)?
        ): DistinctFlow<Any?> {
            return if (flow is DistinctFlow<*>) {
                if (flow.keySelector === keySelector && flow.keyEquivalence === areEquivalent) {
                    @Suppress("UNCHECKED_CAST")
                    flow as DistinctFlow<Any?>
                } else {
                    DistinctFlow(flow, keySelector, areEquivalent)
                }
            } else {
                DistinctFlow(flow, keySelector, areEquivalent)
            }
        }

        /**
         * Looks up which SDK features appear in the stack trace of [e], stores the SDK
         * version for each of them and, when enabled, saves an analysis report.
         */
        @JvmStatic
        fun analyzeException(e: Throwable?) {
            if (debugEnabled && e != null) {
                val features = HashSet<String>()
                for (element in e.stackTrace) {
                    val className = element.className
                    // The shared mapping is filled only when it is empty, under a lock on the
                    // registry, so two callers of this method cannot fill it at the same time.
                    val mapping = synchronized(SdkFeatureRegistry) {
                        val featureMapping = SdkFeatureRegistry.featureMapping
                        if (featureMapping.isEmpty()) {
                            featureMapping[SdkFeatureRegistry.Feature.AAM] =
                                arrayOf("com.facebook.appevents.aam.")
                            featureMapping[SdkFeatureRegistry.Feature.CodelessEvents] =
                                arrayOf("com.facebook.appevents.codeless.")
                            featureMapping[SdkFeatureRegistry.Feature.CloudBridge] =
                                arrayOf("com.facebook.appevents.cloudbridge.")
                            featureMapping[SdkFeatureRegistry.Feature.ErrorReport] =
                                arrayOf("com.facebook.internal.instrument.errorreport.")
                            featureMapping[SdkFeatureRegistry.Feature.AnrReport] =
                                arrayOf("com.facebook.internal.instrument.anrreport.")
                            featureMapping[SdkFeatureRegistry.Feature.PrivacyProtection] =
                                arrayOf("com.facebook.appevents.ml.")
                            featureMapping[SdkFeatureRegistry.Feature.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            featureMapping[SdkFeatureRegistry.Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            featureMapping[SdkFeatureRegistry.Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            featureMapping[SdkFeatureRegistry.Feature.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            featureMapping[SdkFeatureRegistry.Feature.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            featureMapping[SdkFeatureRegistry.Feature.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            featureMapping[SdkFeatureRegistry.Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            featureMapping[SdkFeatureRegistry.Feature.IapLogging] =
                                arrayOf("com.facebook.appevents.iap.")
                            featureMapping[SdkFeatureRegistry.Feature.Monitoring] =
                                arrayOf("com.facebook.internal.logging.monitor")
                        }
                        featureMapping
                    }
                    // Each frame yields at most one feature: the first entry, in the map's
                    // iteration order, with a prefix that starts the class name wins, and a frame
                    // matching nothing stays Unknown.
                    var feature = SdkFeatureRegistry.Feature.Unknown
                    search@ for ((key, prefixes) in mapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix)) {
                                feature = key
                                break@search
                            }
                        }
                    }
                    if (feature != SdkFeatureRegistry.Feature.Unknown) {
                        // Writes one preference per matching frame into a private preferences file
                        // (mode 0), keyed by the feature name, so repeated frames for one feature
                        // overwrite the same key.
                        SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature$feature", "16.3.0").apply()
                        // The set keeps each feature once even when many frames match it, so the
                        // report lists distinct features.
                        features.add(feature.toString())
                    }
                }
                // A report is saved only when auto logging is on and at least one frame matched.
                if (EventLoggingSettings.isAutoLogEnabled() && features.isNotEmpty()) {
                    val array = JSONArray(features)
                    val report = InstrumentReport()
                    report.type = InstrumentReport.Type.Analysis
                    // Seconds since the epoch, used both as the report time and in the file name.
                    val timestamp: Long = System.currentTimeMillis() / 1000
                    report.timestamp = timestamp
                    report.features = array
                    report.filename = "analysis_log_$timestamp.json"
                    report.save()
                }
            }
        }

        @JvmStatic
        fun getCallerTag(): String {
            // A fresh Throwable captures the current stack: element 0 is this method, element 1
            // its caller, and element 2 the frame above that, which for logVerbose and logError is
            // the code doing the logging.
            val stackTrace = Throwable().stackTrace
            val methodName = stackTrace[2].methodName
            val className = stackTrace[2].className
            val lineNumber = stackTrace[2].lineNumber
            return className.substring(
                className.lastIndexOf('.') + 1
            ) + ": " + methodName + "() [" + lineNumber + "] - "
        }


        @JvmStatic
        fun logVerbose(message: String) {
            Log.v("RootBeer", getCallerTag() + message)
        }

        @JvmStatic
        fun logError(message: Serializable) {
            // The same tagged message goes to two log tags.
            Log.e("RootBeer", getCallerTag() + message)
            Log.e("QLog", getCallerTag() + message)
        }

        /**
         * Decompresses exactly size compressed bytes into one array of bufferSize bytes, which is
         * returned whole even if fewer bytes were inflated. Input is fed in chunks of at most 2048
         * bytes and never past size, so the stream stops right after the compressed block.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflateStream(inputStream: FileInputStream, size: Int, bufferSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                val decompressed = ByteArray(bufferSize)
                var totalBytesRead = 0
                var totalBytesInflated = 0
                val inputBuffer = ByteArray(2048)
                // Stops when the data is complete, when a preset dictionary is required, or when
                // all size bytes have been fed; the checks after the loop decide whether that exit
                // is acceptable.
                while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < size) {
                    val bytesRead = inputStream.read(inputBuffer, 0, minOf(inputBuffer.size, size - totalBytesRead))
                    // A negative count means the stream ended before size bytes arrived.
                    if (bytesRead < 0) {
                        throw IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. " +
                                    "Expected $size bytes"
                        )
                    }
                    inflater.setInput(inputBuffer, 0, bytesRead)
                    try {
                        // Output continues at the current offset, so each inflate call writes only
                        // into the room still left in the buffer.
                        totalBytesInflated +=
                            inflater.inflate(decompressed, totalBytesInflated, bufferSize - totalBytesInflated)
                    } catch (e: DataFormatException) {
                        // Format errors become IllegalStateException, like every other failure
                        // here, keeping only the message.
                        throw IllegalStateException(e.message)
                    }
                    totalBytesRead += bytesRead
                }
                // Both checks must pass: all input consumed and the end of the compressed data
                // reached. A dictionary request ends the loop early and fails at least the
                // finished check.
                if (totalBytesRead != size) {
                    throw IllegalStateException(
                        "Didn't read enough bytes during decompression." +
                                " expected=" + size +
                                " actual=" + totalBytesRead
                    )
                }
                if (!inflater.finished()) {
                    throw IllegalStateException("Inflater did not finish")
                }
                return decompressed
            } finally {
                // Frees the inflater's native resources on success and on every exception.
                inflater.end()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(length: Int, inputStream: InputStream): ByteArray {
            val buffer = ByteArray(length)
            var totalBytesRead = 0
            // Loops because one read may return fewer bytes than asked, and each call asks only
            // for the rest. Length 0 returns an empty array without reading.
            while (totalBytesRead < length) {
                val bytesRead = inputStream.read(buffer, totalBytesRead, length - totalBytesRead)
                if (bytesRead < 0) {
                    // End of stream before length bytes raises IllegalStateException rather than
                    // EOFException.
                    throw IllegalStateException("Not enough bytes to read: $length")
                }
                totalBytesRead += bytesRead
            }
            return buffer
        }

        @JvmStatic
        @Throws(IOException::class)
        fun compress(bs: ByteArray): ByteArray {
            // Level 1 favours speed over compression ratio.
            val deflater = Deflater(1)
            val bitmapStream = ByteArrayOutputStream()
            return try {
                // Closing the stream through use finishes the compressed data and flushes it into
                // bitmapStream, so toByteArray has to come after this block.
                DeflaterOutputStream(bitmapStream, deflater).use { zipStream ->
                    zipStream.write(bs)
                }
                bitmapStream.toByteArray()
            } finally {
                // DeflaterOutputStream does not end a deflater it was given, so it is ended here.
                deflater.end()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLongLE(length: Int, inputStream: InputStream): Long {
            val buffer = readFully(length, inputStream)
            var total: Long = 0
            var index = 0
            while (index < length) {
                // Little-endian: byte index fills bits index*8 and up, masked with 0xFF so
                // negative bytes do not sign-extend. Example: bytes 0x01, 0x02 give 0x0201, which
                // is 513.
                total = total.plus(0xFFL and buffer[index].toLong() shl index * 8)
                index++
            }
            return total
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLongLE(inputStream: ByteArrayOutputStream, bytes: Long, length: Int) {
            val buffer = ByteArray(length)
            var index = 0
            while (index < length) {
                // Inverse of readLongLE: byte index takes bits index*8 to index*8+7, so 513 with
                // length 2 writes 0x01 then 0x02, and bits above length bytes are dropped.
                buffer[index] = (0xFFL and (bytes shr index * 8)).toByte()
                index++
            }
            inputStream.write(buffer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeShortLE(inputStream: ByteArrayOutputStream, bytes: Int) {
            // Writes only the low 16 bits, so 65537 writes 0x01 then 0x00.
            writeLongLE(inputStream, bytes.toLong(), 2)
        }
    }

    fun arrayValueOf(data: List<*>, type: ModuleContext?, kind: PrimitiveKind): ArrayConstant {
        // Elements are converted without the module. An unsupported element maps to null and is
        // dropped, while a null element becomes a ResultTypeResolver and is kept.
        val list = CollectionUtils2.toList(data).mapNotNull { constantValueOf(it, null) }

        // With a module the array type comes from its built-ins for kind; without one it is
        // carried by ArrayTypeProvider.
        return if (type != null) {
            TypedDataList(list, type.builtIns().primitiveArrayType(kind))
        } else {
            ArrayConstant(list, ArrayTypeProvider(kind, 0))
        }
    }

    fun constantValueOf(obj: Any?, type: ModuleContext?): ValueHolder? {
        // Boxed primitives and strings map to a matching holder, primitive arrays go through
        // arrayValueOf with their element kind, null maps to ResultTypeResolver(null), and
        // anything else, such as a List, gives null.
        return when (obj) {
            is Byte -> ByteConstant(obj)
            is Short -> ShortConstant(obj)
            is Int -> IntTypeProvider(obj)
            is Long -> ToLongExpression(obj)
            is Char -> CharConstant(obj)
            is Float -> FloatLiteralExpression(obj)
            is Double -> DoubleLiteral(obj)
            is Boolean -> BooleanConstant(obj)
            is String -> StringValue2(obj)
            is ByteArray -> arrayValueOf(ArrayUtils.byteList(obj), type, PrimitiveKind.BYTE)
            is ShortArray -> arrayValueOf(ArrayUtils.shortList(obj), type, PrimitiveKind.SHORT)
            is IntArray -> arrayValueOf(ArrayUtils.intList(obj), type, PrimitiveKind.INT)
            is LongArray -> arrayValueOf(ArrayUtils.longList(obj), type, PrimitiveKind.LONG)
            is CharArray -> {
                // Char arrays are converted inline; all three branches produce the same element
                // list and differ only in allocation.
                val list = when {
                    obj.isEmpty() -> emptyList()
                    obj.size == 1 -> listOf(obj[0])
                    else -> obj.toList()
                }
                arrayValueOf(list, type, PrimitiveKind.CHAR)
            }

            is FloatArray -> arrayValueOf(ArrayUtils.floatList(obj), type, PrimitiveKind.FLOAT)
            is DoubleArray -> arrayValueOf(ArrayUtils.doubleList(obj), type, PrimitiveKind.DOUBLE)
            is BooleanArray -> arrayValueOf(ArrayUtils.booleanList(obj), type, PrimitiveKind.BOOLEAN)
            null -> ResultTypeResolver(null)
            else -> null
        }
    }

    /**
     * Type 13 returns primaryValue, 14 returns extendedLimit as an Int, and every other type
     * returns baseLimit as an Int; each branch throws through !! if its provider returns null.
     */
    override fun get(): Any {
        return when(type) {
            13 -> PrimaryFlags.provider.get()!!.primaryValue()
            14 -> NumericFlags.provider.get()!!.extendedLimit().toInt()
            else -> NumericFlags.provider.get()!!.baseLimit().toInt()
        }
    }
}
