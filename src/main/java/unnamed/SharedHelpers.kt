/*
 * Groups helpers used across the app: method descriptors, key code checks, null checks, stepped
 * progression ends, stream reading, and mapping of network responses. Others return copies of the
 * withdrawal UI state with a filtered amount or a reset selection. Most functions only read their
 * arguments and return new values, while clearFlag changes the message it receives.
 */
package unnamed

import android.view.KeyEvent
import com.google.android.gms.common.api.Status
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.reflect.Method

object SharedHelpers : ApiHolder {
    @Volatile
    var instance: SyncException? = null
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()
    val lock: Any = Any()

    fun createEmptyHolder(): EmptyHolder {
        return EmptyHolder(null)
    }

    // JVM-style signature: name, parameter descriptors in parentheses, then the return descriptor.
    fun describeMethod(method: Method): String {
        return method.name + method.parameterTypes.joinToString(
            separator = "",
            prefix = "(",
            postfix = ")",
            transform = DescriptorTransform.instance as (Class<*>) -> CharSequence
        ) + TypeDescriptors.descriptorOf(method.returnType)
    }

    // The key code is held in the upper 32 bits of the packed key value.
    fun hasKeyCode(code: Int, event: KeyEvent): Boolean {
        return (KeyEvents.keyOf(event) shr 32).toInt() == code
    }

    /**
     * Only the first count entries are checked, and the message names the first null index, such
     * as "at index 2".
     */
    fun requireNonNullElements(count: Int, items: Array<Any?>) {
        for (i in 0 until count) {
            if (items[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
    }

    fun toResult(status: Status): ResultWrapper {
        // Statuses that carry a resolution become ErrorResult, and all others are wrapped plainly.
        if (status.hasResolution()) {
            return ErrorResult(status)
        }
        return ResultWrapper(status)
    }

    // Last element of the progression running from value towards `to` with the given step.
    fun clampToStep(value: Int, to: Int, step: Int): Int {
        // Example: value 0, to 10, step 3 gives to mod 1 and value mod 0, so diff is 1 and the
        // result is 9, the last of 0, 3, 6, 9. The remainders are shifted into 0 until step so
        // that negative inputs work.
        if (step > 0) {
            if (value < to) {
                val toMod = to % step
                val valueMod = value % step
                val diff = ((if (toMod < 0) toMod + step else toMod) - (if (valueMod < 0) valueMod + step else valueMod)) % step
                return to - (if (diff < 0) diff + step else diff)
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // Mirror case: value 10, to 0, step -3 gives diff 1 and result 1, the last of 10, 7,
            // 4, 1.
            if (value > to) {
                val size = -step
                val toMod = to % size
                val valueMod = value % size
                val diff = ((if (valueMod < 0) valueMod + size else valueMod) - (if (toMod < 0) toMod + size else toMod)) % size
                return to + (if (diff < 0) diff + size else diff)
            }
        }
        return to
    }

    fun applyFontFamily(bk: WithdrawalUiState, s: String?): WithdrawalUiState {
        val filtered = StringUtils.filterInput(s, bk.amountField.text)
        val network = bk.network
        // If filtering returns null, the amount field is built from empty text; otherwise
        // limitDigits gets 20 and the network's decimal count, or 8 when there is no network.
        val limited = if (filtered != null) {
            InputFieldComposables.limitDigits(20, network?.decimal ?: 8, filtered)
        } else {
            null
        }
        val base = FontResolver.fromText(limited ?: "")
        val currency = bk.currency
        // Only amountField is replaced, with the currency code, network min and max, and currency
        // balance as its limits; each is null when its source is missing.
        return bk.copy(
            amountField = FontResolver.withLimits(
                FontResolver.withCode(base, currency?.code),
                network?.min,
                network?.max,
                currency?.balance,
                false
            )
        )
    }

    fun readAllBytes(stream: InputStream): ByteArray {
        // Capacity is at least 8192 bytes, and reading stops only when read returns -1.
        val byteArrayOutputStream = ByteArrayOutputStream(Math.max(8192, stream.available()))
        val buffer = ByteArray(8192)
        var read = stream.read(buffer)
        while (read >= 0) {
            byteArrayOutputStream.write(buffer, 0, read)
            read = stream.read(buffer)
        }
        return byteArrayOutputStream.toByteArray()
    }

    fun withDefaultTextStyle(bk: WithdrawalUiState): WithdrawalUiState {
        return bk.copy(
            selection = SelectionState(bk.selection.value, null, null, null, null, false, 61)
        )
    }

    fun runInContext(function: (Any?, Any?) -> Any?, o: SuspendLambda): Any? {
        val l = ContinuationWrapper(o, o.context)
        return DeviceCapabilityProvider.runCoroutineBlock(l, true, l, function)
    }

    fun mapToPriceItems(jh: NetworksResponse): ArrayList<NetworkInfo>? {
        // Returns null, not an empty list, when either level of networks is missing.
        val b = jh.networks ?: return null
        val c = b.networks ?: return null
        val list = ArrayList<NetworkInfo>(if (c is Collection<*>) c.size else 10)
        for (item in c) {
            list.add(
                NetworkInfo(
                    code = item.code,
                    name = item.name,
                    status = item.status,
                    min = item.min,
                    max = item.max,
                    decimal = item.decimal,
                    tokenStandard = item.tokenStandard,
                    isPriorityAvailable = item.isPriorityAvailable,
                    isMemoAvailable = item.isMemoAvailable ?: false,
                    isPopularChoice = item.isPopularChoice ?: false
                )
            )
        }
        return list
    }

    fun clearFlag(o: Any?) {
        val fields = (o as ProtoMessage).unknownFields
        // The flag is only flipped when it is set, so repeated calls leave it false.
        if (fields.isMutable) {
            fields.isMutable = false
        }
    }

    override fun get(): Any? {
        val flags = FlagRegistry.flags
        return FlagSupplierHolder.supplier.get().readValue()
    }
}
