/*
 * Holds unrelated helpers in one class. An instance answers flag lookups through provide(), which
 * switches on kind, and also encodes characters. For encoding, encode reads from an EncodingState,
 * appendCodes turns each character into small codes in a shared buffer, writeTriplet packs every
 * three codes into two output characters, and flushRemaining settles what is left. These steps
 * share the buffer and the context's position, output, symbol and nextMode, so they must run in
 * that order.
 */
package unnamed

import android.graphics.Matrix
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class UtilityHolder(val kind: Int) : BooleanProvider, CodewordEncoder, ApiHolder, ValueSupplier {

    companion object {
        /**
         * DEFAULT has kind 0, so its provide() takes the flag registry branch.
         */
        @JvmField
        val DEFAULT = UtilityHolder(0)

        @JvmField
        val EMPTY = YU2(0, LongArray(0), arrayOfNulls<Any>(0))

        @Composable
        @JvmStatic
        fun ShowComposableToggle(visible: Boolean, action: @Composable () -> Unit) {
            BackHandlerEffect(visible, action)
        }

        // Returns the index of the value, or -(insertion point + 1) when it is absent.
        @JvmStatic
        fun binarySearch(value: Int, array: IntArray): Int {
            var high = array.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves low + high correctly even when the sum overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (value > midValue) {
                    low = mid + 1
                    continue
                }
                if (value >= midValue) {
                    return mid
                }
                high = mid - 1
            }
            // Example: searching for 4 in [1, 3, 5] ends with low 2 and high 1, which gives -3.
            low++
            return -low
        }

        // Deletes everything below the directory, rethrowing the first failure after trying all children.
        @JvmStatic
        fun deleteContents(fileStore: FileStore, directory: StoragePath) {
            // A directory that list reports as missing ends the call quietly; the directory itself
            // is never deleted, only its contents.
            val children = try {
                fileStore.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            var failure: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied by recursion before delete is called on them, and
                    // a failure inside the recursion is caught here, so the remaining siblings are
                    // still tried.
                    if (fileStore.metadata(child).isDirectory) {
                        deleteContents(fileStore, child)
                    }
                    fileStore.delete(child)
                } catch (e: IOException) {
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun saveErrorMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Unwraps WrappedTypeNode to any depth until a LeafTypeNode yields its type; any other
         * node gives null.
         */
        @JvmStatic
        fun resolveType(node: TypeNode): TypeRef? =
            if (node is LeafTypeNode) node.type else if (node is WrappedTypeNode) resolveType(node.inner) else null

        /**
         * Multiplies by the current density before MathUtils.round: at density 2.625, a value of
         * 16 becomes 42.
         */
        @Composable
        @JvmStatic
        fun toPixels(value: Float): Int = MathUtils.round(UiLocals.localDensity.current.density * value)

        @Composable
        @JvmStatic
        fun screenWidthDp(): Int = LocalConfiguration.current.screenWidthDp

        @JvmStatic
        fun createSize(value: Float): FixedSize {
            val base = SizeDefaults.baseUnit
            return FixedSize(value)
        }

        @Composable
        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<out Any?>,
            saver: StateSaver = DefaultSavers.auto,
            key: String? = null,
            init: () -> Any?,
        ): Any? {
            val keyHash = currentCompositeKeyHash
            // With no key or an empty key, the composite key hash in base 36 names the saved
            // entry; for example, a hash of 1295 gives "zz".
            val finalKey = if (key == null || key.length == 0) keyHash.toString(36) else key
            val registry = SaveableLocals.registry.current
            // Runs once per composition position: a value restored from the registry through
            // saver.restore wins, and otherwise init supplies the first value.
            val holder = remember {
                val restored = registry?.consumeRestored(finalKey)?.let { saver.restore.invoke(it) }
                SavedValueHolder(saver, registry, finalKey, restored ?: init.invoke(), inputs)
            }
            // Arrays.equals compares inputs element by element; if they differ from the holder's
            // inputs, or the stored value is null, init runs again.
            val stored = if (Arrays.equals(inputs, holder.inputs)) holder.value else null
            val value = stored ?: init.invoke()
            // The update object is rebuilt only when one of its keys changes, and SideEffect runs
            // it after each successful composition.
            val effect = remember(holder, saver, registry, finalKey, value, inputs) {
                SavedValueUpdate(holder, saver, registry, finalKey, value, inputs)
            }
            SideEffect(effect)
            return value
        }

        // Writes the 4x4 values into the 3x3 matrix, then restores the first nine entries.
        @JvmStatic
        fun applyToMatrix(matrix: Matrix, values: FloatArray) {
            // values needs at least 16 entries; entries 2, 6 and 8 are read only so they can be
            // put back afterwards.
            val m0 = values[0]
            val m1 = values[1]
            val m2 = values[2]
            val m3 = values[3]
            val m4 = values[4]
            val m5 = values[5]
            val m6 = values[6]
            val m7 = values[7]
            val m8 = values[8]
            val m12 = values[12]
            val m13 = values[13]
            val m15 = values[15]
            // Takes the 3x3 entries from 4x4 indices 0, 4, 12, 1, 5, 13, 3, 7 and 15. This is the
            // inverse of readFromMatrix's mapping, so a read followed by an apply reproduces the
            // matrix.
            values[0] = m0
            values[1] = m4
            values[2] = m12
            values[3] = m1
            values[4] = m5
            values[5] = m13
            values[6] = m3
            values[7] = m7
            values[8] = m15
            matrix.setValues(values)
            values[0] = m0
            values[1] = m1
            values[2] = m2
            values[3] = m3
            values[4] = m4
            values[5] = m5
            values[6] = m6
            values[7] = m7
            values[8] = m8
        }

        // Expands the 3x3 matrix into a 4x4 array.
        @JvmStatic
        fun readFromMatrix(matrix: Matrix, values: FloatArray) {
            // getValues fills the first nine entries, which are saved before they are overwritten;
            // values needs at least 16 entries.
            matrix.getValues(values)
            val m0 = values[0]
            val m1 = values[1]
            val m2 = values[2]
            val m3 = values[3]
            val m4 = values[4]
            val m5 = values[5]
            val m6 = values[6]
            val m7 = values[7]
            val m8 = values[8]
            // Transposes the 3x3 into 4x4 order and moves 3x3 row and column 2 to 4x4 row and
            // column 3; 4x4 row and column 2 become 0, apart from 1 at index 10.
            values[0] = m0
            values[1] = m3
            values[2] = 0.0f
            values[3] = m6
            values[4] = m1
            values[5] = m4
            values[6] = 0.0f
            values[7] = m7
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = m2
            values[13] = m5
            values[14] = 0.0f
            values[15] = m8
        }

        @Composable
        @JvmStatic
        fun toPx(value: Long): Float = UiLocals.localDensity.current.toPx(value)

        /**
         * Copies 21 fields by position, so their order must match RecordModel's constructor
         * parameters.
         */
        @JvmStatic
        fun toRecordModel(record: SourceRecord): RecordModel = RecordModel(
            record.key,
            record.label,
            record.title,
            record.subtitle,
            record.description,
            record.count,
            record.note,
            record.category,
            record.source,
            record.target,
            record.status,
            record.value,
            record.enabled,
            record.visible,
            record.required,
            record.editable,
            record.selected,
            record.verified,
            record.extra,
            record.tag,
            record.code
        )

        /**
         * Needs at least three codes in buffer. It writes v = first*1600 + second*40 + third + 1
         * as v / 256 and then v % 256, and deletes those three codes. For example, codes 14, 15
         * and 16 give 23017, which is written as 89 and 233.
         */
        @JvmStatic
        fun writeTriplet(context: EncodingState, buffer: StringBuilder) {
            context.output.append(
                String(
                    charArrayOf(
                        ((buffer[0].code * 1600 + buffer[1].code * 40 + buffer[2].code + 1) / 256)
                            .toChar(),
                        ((buffer[0].code * 1600 + buffer[1].code * 40 + buffer[2].code + 1) % 256)
                            .toChar()
                    )
                )
            )
            buffer.delete(0, 3)
        }

        /**
         * ensureActive runs before anything is dispatched, and a continuation that is not an
         * InterceptedContinuation returns Unit without suspending.
         */
        @JvmStatic
        suspend fun yieldNow(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
            val context = continuation.context
            ContextChecks.ensureActive(context)
            val intercepted = CacheFactory.interceptedOf(continuation)
            val dispatched = if (intercepted is InterceptedContinuation) intercepted else null
            if (dispatched == null) {
                Unit
            } else {
                val dispatcher = dispatched.dispatcher
                // When the dispatcher needs dispatching, dispatchYield queues the continuation to
                // resume with Unit, and the coroutine suspends.
                if (DispatchChecks.isDispatchNeeded(dispatcher, context)) {
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    COROUTINE_SUSPENDED
                } else {
                    // Otherwise the YieldMarker lets dispatchYield report through
                    // dispatcherWasUnconfined; if the flag stays false, the dispatch went ahead
                    // and the coroutine suspends.
                    val marker = YieldMarker()
                    val yieldContext = context.plus(marker)
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(yieldContext, dispatched)
                    if (marker.dispatcherWasUnconfined) {
                        val eventLoop = EventLoops.current()
                        val queue = eventLoop.unconfinedQueue
                        // With no unconfined work queued, Unit returns at once.
                        if (queue != null && !queue.isEmpty()) {
                            // A running unconfined loop takes the continuation onto its queue;
                            // otherwise it runs here and drains the queue until
                            // processUnconfinedEvent returns false.
                            if (eventLoop.isUnconfinedLoopActive()) {
                                dispatched.pendingState = Unit
                                dispatched.resumeMode = 1
                                eventLoop.dispatchUnconfined(dispatched)
                                COROUTINE_SUSPENDED
                            } else {
                                // The use count is raised before running and lowered on every
                                // exit, including when handleFatalException itself throws.
                                eventLoop.incrementUseCount(true)
                                try {
                                    dispatched.run()
                                    while (eventLoop.processUnconfinedEvent()) {
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        dispatched.handleFatalException(e)
                                    } catch (e1: Throwable) {
                                        eventLoop.decrementUseCount(true)
                                        throw e1
                                    }
                                }
                                eventLoop.decrementUseCount(true)
                                Unit
                            }
                        } else {
                            Unit
                        }
                    } else {
                        COROUTINE_SUSPENDED
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean = true

    override fun create(container: ServiceContainer): Any {
        val dependency = container.get(DependencyService::class.java)
        return ServiceImpl(0)
    }

    /**
     * Feeds characters until the input ends, or until a look-ahead picks another mode at a point
     * where the buffer holds only whole triplets; flushRemaining then writes what is left.
     */
    override fun encode(context: EncodingState) {
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val current = context.currentChar()
            context.position++
            var added = appendCodes(current, buffer)
            // Each full group of three codes becomes two codewords, so 7 buffered codes count as
            // 4; the symbol is chosen for that total, and available is its remaining capacity.
            val unwritten = buffer.length / 3 * 2
            val required = context.output.length + unwritten
            context.updateSymbol(required)
            val available = context.symbol.dataCapacity - required
            // At the last character the buffer is trimmed. A remainder of 2 is kept only when
            // exactly 2 codewords are free, and a remainder of 1 only when 1 is free and the last
            // character took at most 3 codes.
            if (!context.hasMoreCharacters()) {
                val removed = StringBuilder()
                if (buffer.length % 3 == 2 && available != 2) {
                    val length = buffer.length
                    // Removes the last character's codes and steps position back. added is then
                    // recomputed for the character at the new position into a scratch builder, and
                    // symbol is cleared so that flushRemaining's updateSymbol sets it again.
                    buffer.delete(length - added, length)
                    context.position--
                    added = appendCodes(context.currentChar(), removed)
                    context.symbol = null
                }
                while (buffer.length % 3 == 1 && (added > 3 || available != 1)) {
                    val length = buffer.length
                    buffer.delete(length - added, length)
                    context.position--
                    added = appendCodes(context.currentChar(), removed)
                    context.symbol = null
                }
                break
            }
            // The mode look-ahead runs only when the buffer divides into whole triplets, so a
            // switch never splits a group.
            if (buffer.length % 3 != 0) {
                continue
            }
            val position = context.position
            val mode = encodingMode()
            if (PkceTextUtils.lookAheadMode(context.text, position, mode) != encodingMode()) {
                context.nextMode = 0
                break
            }
        }
        flushRemaining(context, buffer)
    }

    /**
     * Appends the codes for c to bytes and returns how many it added. A space gives 3, '0' to '9'
     * give 4 to 13 and 'A' to 'Z' give 14 to 39, one code each; other characters up to 127 get a
     * prefix of 0, 1 or 2 followed by one more code.
     */
    open fun appendCodes(c: Char, bytes: StringBuilder): Int {
        val count = (if (c != ' ') {
            if (c in '0'..'9') {
                bytes.append((c - 44))
                1
            } else if (c in 'A'..'Z') {
                bytes.append((c - 51))
                1
            } else if (c < ' ') {
                bytes.append('\u0000')
                bytes.append(c)
                2
            } else if (c <= '/') {
                bytes.append('\u0001')
                bytes.append((c - 33))
                2
            } else if (c <= '@') {
                bytes.append('\u0001')
                bytes.append((c - 43))
                2
            } else if (c <= '_') {
                bytes.append('\u0001')
                bytes.append((c - 69))
                2
            } else if (c <= '\u007f') {
                bytes.append('\u0002')
                bytes.append((c - 96))
                2
            } else {
                // Above 127 the pair 1, 30 is written and then c - 128 is encoded: 'é' (233)
                // becomes 1, 30, 2, 9 and returns 4.
                bytes.append("\u0001\u001e")
                this.appendCodes((c - 128), bytes) + 2
            }
        } else {
            bytes.append('\u0003')
            1
        })
        return count
    }

    open fun encodingMode(): Int = 1

    /**
     * Writes every whole triplet, settles the leftover of 0, 1 or 2 codes against the symbol's
     * free capacity, and then sets nextMode to 0.
     */
    open fun flushRemaining(context: EncodingState, buffer: StringBuilder) {
        val dataCodewordsSymbol = buffer.length / 3 * 2
        val currentSymbolMatrix = buffer.length % 3
        val requiredCodewords = context.output.length + dataCodewordsSymbol
        context.updateSymbol(requiredCodewords)
        val availableSymbolCharacters =
            context.symbol.dataCapacity - requiredCodewords
        val wtf = currentSymbolMatrix == 2
        // A remainder of 2 is padded with a 0 code into a last triplet, and codeword 254 follows
        // only when input remains.
        if (wtf) {
            buffer.append(0.toChar())
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword(254.toChar())
            }
        } else if (availableSymbolCharacters == 1 && currentSymbolMatrix == 1) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword(254.toChar())
            }
            // Steps back one character and leaves the single leftover code in buffer unwritten.
            context.position--
        } else if (currentSymbolMatrix == 0) {
            while (buffer.length >= 3) {
                writeTriplet(context, buffer)
            }
            // With an exact fit, 254 is written only if capacity remains or input continues.
            if (availableSymbolCharacters > 0 || context.hasMoreCharacters()) {
                context.writeCodeword(254.toChar())
            }
        } else {
            // Reached only with one leftover code and free capacity other than 1.
            throw IllegalStateException("Unexpected case. Please report!")
        }
        context.nextMode = 0
    }

    /**
     * Kind 15 reads the shared holder, which must hold a FlagValues or the cast throws; every
     * other kind reads from FlagRegistry.current.
     */
    override fun provide(): Any? = when (this.kind) {
        15 -> (FlagSource.shared.holder.value as FlagValues).provide()
        else -> {
            val defaults = FlagDefaults.values
            FlagRegistry.current.get().readFlag()
        }
    }
}
