/*
 * Index-switched factory methods plus a set of stateless companion helpers. create and supply each
 * branch on the index fixed at construction: create builds a cleaner registry or a provider
 * wrapper, and supply reads flag values. The companion works only on its arguments: byte-array
 * concatenation and xor, 64-bit packing of two ints, order detail rows, modifiers, fragment
 * lookup, input hints and running a block under a thread context. Some helpers call each other:
 * xor delegates to xorRange and hasNoFragments falls back on collectFragments. applyIfChanged is
 * also used by PullToRefreshContainer to update layout node properties.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import com.belvirel.bundle.R
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections

/**
 * index never changes after construction. In create only 16 has its own branch, and in supply only
 * 14; every other value takes the else branch.
 */
@TypeMarker
open class IndexedFactory(@JvmField val index: Int) : ValueSupplier, ComponentCreator {

    /**
     * For index 16 the registry first holds a TrackedReference built from itself, its queue, its
     * reference set and a CleanupAction. A CleanerLoop then runs over that same queue and set on
     * its own thread before the registry is returned. Any other index wraps the container's
     * ModelDependency provider without resolving it here.
     */
    override fun create(container: DependencyContainer): Any? {
        when (index) {
            16 -> {
                val registry = CleanerRegistry()
                val action = CleanupAction()
                val queue = registry.queue
                val references = registry.references
                references.add(TrackedReference(registry, queue, references, action))
                val loop = CleanerLoop(queue, references)
                val thread = Thread(loop, "MlKitCleaner")
                // A daemon thread does not keep the JVM running once other threads finish.
                thread.isDaemon = true
                thread.start()
                return registry
            }
            else -> {
                val provider = container.getProvider(ModelDependency::class.java)
                return ProviderHolder.Wrapper(provider)
            }
        }
    }

    /**
     * Both branches read FlagRegistry.flags and discard the value before reading their own flag
     * source. Index 14 uses FirstFlagSource's supplier; every other index fetches from
     * SecondFlagSource's held FlagValues.
     */
    override fun supply(): Any? {
        when (index) {
            14 -> {
                FlagRegistry.flags
                return FirstFlagSource.supplier.get().read()
            }
            else -> {
                FlagRegistry.flags
                return (SecondFlagSource.instance.holder.value as FlagValues).fetch()
            }
        }
    }

    companion object {
        /**
         * Shared zero-length array, so callers need not allocate a new empty one.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * high goes into the upper 32 bits. low is masked so its sign bits cannot overwrite them:
         * packInts(1, -1) gives 0x1FFFFFFFF, not -1.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

        /**
         * Mask value 1 zeroes start, 2 zeroes top and 8 zeroes bottom, and the end slot is always
         * 0. Example: mask 3 with start 4, top 6, bottom 8 gives EdgeSpacing(0, 0, 0, 8).
         */
        @JvmStatic
        fun paddingOf(start: Float, top: Float, bottom: Float, mask: Int): EdgeSpacing {
            val resolvedStart = if ((mask and 1) != 0) 0f else start
            val resolvedTop = if ((mask and 2) != 0) 0f else top
            val resolvedBottom = if ((mask and 8) != 0) 0f else bottom
            return EdgeSpacing(resolvedStart, resolvedTop, 0f, resolvedBottom)
        }

        /**
         * Order's constructor is positional and its argument order differs from the DTO's field
         * order. The named locals keep each value in its correct slot.
         */
        @JvmStatic
        fun toOrder(dto: OrderDto): Order {
            val id = dto.id
            val flagged = dto.flagged
            val rate = dto.rate
            val filledAmount = dto.filledAmount
            val executed = dto.executed
            val type = dto.type
            val pair = dto.pair
            val amount = dto.amount
            val side = dto.side
            val total = dto.total
            val status = dto.status
            val date = dto.date
            return Order(id, type, pair, rate, amount, side, total, status, date, filledAmount, executed, flagged)
        }

        /**
         * Appends to list without clearing it. Indexed providers write straight into the list;
         * others return a collection that is then added.
         */
        @JvmStatic
        fun collectFragments(provider: FragmentProvider, name: PackageName, list: ArrayList<Any?>) {
            if (provider is IndexedFragmentProvider) {
                provider.collectFor(name, list)
            } else {
                list.addAll(provider.fragmentsFor(name))
            }
        }

        /**
         * The first pass checks each step before adding: with total at Int.MAX_VALUE - 2, a 3-byte
         * array throws instead of overflowing. The second pass copies each array at a running
         * offset. No arrays gives an empty result.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concat(vararg arrays: ByteArray): ByteArray {
            var total = 0
            for (array in arrays) {
                if (total > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                total += array.size
            }
            val result = ByteArray(total)
            var offset = 0
            for (array in arrays) {
                System.arraycopy(array, 0, result, offset, array.size)
                offset += array.size
            }
            return result
        }

        /**
         * The base style is scaled by amount, then passed with three fixed integers and the
         * modifier to ShapeModifiers.decorate.
         */
        @JvmStatic
        fun decorated(modifier: Modifier, amount: Float): Modifier =
            ShapeModifiers.decorate(4, 20, 18, StyleValues.scaled(StyleDefaults.base, amount), modifier)

        /**
         * Returns ten labelled rows in a fixed order, plus an executed row for statuses with
         * hasExecution. A null order returns an empty list. Every path calls composer.D() before
         * returning.
         */
        @JvmStatic
        fun orderDetailRows(order: Order?, composer: Composer): List<*> {
            composer.L(1075603925)
            var shownRate: String? = null
            val side = order?.side
            // market buys without an amount show the filled amount instead
            val amount: String? = if (order != null && side != null && TextMatching.matches(true, side, "buy") &&
                order.type == OrderType.MARKET && order.amount == null
            ) {
                order.filledAmount
            } else {
                order?.amount
            }
            var extraRows: List<*> = EmptyListHolder.INSTANCE
            if (order == null) {
                composer.D()
                return extraRows
            }
            // Missing text fields show as an empty string, so each row always has a value.
            val idRow = DetailRow(R.string.components_trading_order_detail_id, order.id ?: "")
            val type = order.type
            val typeRes: Int? = if (type != null) {
                when (type) {
                    OrderType.MARKET -> R.string.trade_market
                    OrderType.LIMIT -> R.string.trade_limit
                }
            } else {
                null
            }
            val typeRow = DetailRow(
                R.string.components_trading_order_detail_type,
                ResourceStrings.optional(typeRes, composer)
            )
            // Underscores become slashes, so "btc_usd" is shown as "btc/usd".
            val pairRow = DetailRow(
                R.string.components_trading_order_detail_pair,
                TextReplace.replace(order.pair ?: "", "_", "/", false)
            )
            val rate = order.rate ?: ""
            val status = order.status
            // Canceled orders, by the user or by a stop, leave shownRate null, so their rate row
            // reads "0". Other statuses show the rate, which is empty when the rate is null.
            if (status != OrderStatus.CANCELED && status != OrderStatus.CANCELED_BY_STOP) {
                shownRate = rate
            }
            val rateRow = DetailRow(R.string.components_trading_order_detail_rate, shownRate ?: "0")
            val amountRow = DetailRow(R.string.components_trading_order_detail_amount, amount ?: "")
            val sideRow = DetailRow(
                R.string.components_trading_order_detail_side,
                TextCase.capitalize(order.side ?: "")
            )
            val totalRow = DetailRow(R.string.components_trading_order_detail_total, order.total ?: "")
            val dateRow = DetailRow(R.string.components_trading_order_detail_date, order.date ?: "")
            val statusRow = DetailRow(
                R.string.components_trading_order_detail_status,
                StatusText.resolve(StatusLabels.labelOf(status), composer)
            )
            val rows = Lists.of(
                arrayOf(
                    idRow, typeRow, pairRow, rateRow, amountRow, sideRow, totalRow, dateRow, statusRow,
                    DetailRow(R.string.components_trading_order_detail_filled_amount, order.filledAmount ?: "")
                )
            )
            if (status!!.hasExecution) {
                extraRows = Collections.singletonList(
                    DetailRow(R.string.components_trading_order_detail_executed, order.executed ?: "")
                )
            }
            // extraRows stays the empty list unless the status has an execution, so the result has
            // either ten or eleven rows.
            val result = ListOps.plus(rows, extraRows)
            composer.D()
            return result
        }

        /**
         * Indexed providers answer directly. Other providers have their fragments collected into a
         * throwaway list only to test whether it is empty.
         */
        @JvmStatic
        fun hasNoFragments(provider: FragmentProvider, name: PackageName): Boolean {
            val empty: Boolean
            if (provider is IndexedFragmentProvider) {
                empty = provider.isEmptyFor(name)
            } else {
                val list = ArrayList<Any?>()
                collectFragments(provider, name, list)
                empty = list.isEmpty()
            }
            return empty
        }

        /**
         * Does nothing without a connection or when a hint is already set. Otherwise it walks up
         * the parents while they are Views, and the nearest HintProvider supplies the hint.
         */
        @JvmStatic
        fun applyHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    if (parent is HintProvider) {
                        info.hintText = parent.hint()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Rounds both coordinates and repacks them in packInts' layout, x high and y low. The y
         * mask keeps a negative y from overwriting x.
         */
        @JvmStatic
        fun roundOffset(packed: Long): Long {
            val x = Math.round(OffsetMath.x(packed))
            return (Math.round(OffsetMath.y(packed)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        /**
         * The value is stored and block applied only when m() returns true or f() differs from
         * value. An unchanged value therefore triggers no update.
         */
        @JvmStatic
        fun applyIfChanged(composer: Composer, value: Any?, block: Function2<Any?, Any?, Any?>) {
            if (composer.m() || !ObjectChecks.equal(composer.f(), value)) {
                composer.E(value)
                composer.x(value, block)
            }
        }

        /**
         * A shadow layer is added only for a positive elevation, and clipping is requested only
         * when mask has value 4. With elevation 0 the modifier comes back unchanged. The same
         * default colour fills both colour arguments.
         */
        @JvmStatic
        fun shadow(modifier: Modifier, elevation: Float, shape: OutlineShape, mask: Int): Modifier {
            val clip = if ((mask and 4) != 0) java.lang.Float.compare(elevation, 0f) > 0 else false
            val color = ShadowDefaults.color
            return if (java.lang.Float.compare(elevation, 0f) > 0 || clip) {
                modifier.then(ShadowGraphicsLayerElement(elevation, shape, clip, color, color))
            } else {
                modifier
            }
        }

        @JvmStatic
        fun toTargetRecord(source: SourceRecord): TargetRecord =
            TargetRecord(source.first, source.second, source.third, source.fourth, source.fifth, source.sixth)

        /**
         * The thread context is switched before block runs, and the finally restores the old value
         * even if block throws. A block that is not already a ContinuationFrame gets a wrapper:
         * RestrictedFrame when the frame's context is EmptyContext, otherwise ContextFrame.
         */
        @JvmStatic
        fun withContextUndispatched(
            context: ContextRef,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            continuation: ContinuationHandle<*>
        ): Any? {
            val oldValue = ThreadContexts.update(context, countOrElement)
            val result: Any? = try {
                val frame = FrameWrapper(continuation, context)
                if (block !is ContinuationFrame) {
                    val frameContext = frame.context
                    val wrapped: ContinuationFrame =
                        if (frameContext === EmptyContext.INSTANCE) RestrictedFrame(frame) else ContextFrame(frame, frameContext)
                    block.invoke(value, wrapped)
                } else {
                    block.invoke(value, frame)
                }
            } finally {
                ThreadContexts.restore(context, oldValue)
            }
            return result
        }

        /**
         * All four checks run before any byte moves, so a failing call leaves every buffer
         * position untouched. On success each buffer advances by length.
         */
        @JvmStatic
        fun xorInto(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
            if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until length) {
                output.put((first.get().toInt() xor second.get().toInt()).toByte())
            }
        }

        /**
         * Rejects a range that would overrun either array. Example: size 8, length 4 and offset 5
         * gives 8 - 4 < 5, which throws. The result is a new array of exactly length bytes.
         */
        @JvmStatic
        fun xorRange(first: ByteArray, firstOffset: Int, second: ByteArray, secondOffset: Int, length: Int): ByteArray {
            if (length < 0 || first.size - length < firstOffset || second.size - length < secondOffset) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (first[i + firstOffset].toInt() xor second[i + secondOffset].toInt()).toByte()
            }
            return result
        }

        /**
         * Equal lengths are required, and the whole of both arrays is xored from offset 0.
         */
        @JvmStatic
        fun xor(first: ByteArray, second: ByteArray): ByteArray {
            if (first.size != second.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return xorRange(first, 0, second, 0, first.size)
        }

        /**
         * Maps ordinal 0, 1 and 2 to 1, 2 and 3. Any other ordinal, negative ones included, falls
         * back to 1.
         */
        @JvmStatic
        fun fromIndex(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                val position = value - 1
                if (position == ordinal) {
                    return value
                }
            }
            return 1
        }
    }
}
