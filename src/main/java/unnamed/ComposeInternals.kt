/*
 * Gathers static helpers: a back-handling effect that ties a shared state object to the activity's
 * back dispatcher, readers and writers for a flat int array with five ints per group, a gap-aware
 * binary search, checks that throw standard exceptions, and a routine that combines types. Every
 * group helper indexes with group * 5 plus a fixed offset. The word at offset 1 packs flag bits
 * above a 26-bit size. Instances act as an ApiHolder whose kind picks which flag value get
 * returns.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

class ComposeInternals(val kind: Int) : ApiHolder {
    companion object {
        val instance = ComposeInternals(0)
        /**
         * These return Nothing, so a call can stand in any expression, such as the right side of
         * an elvis.
         */
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
        fun throwIllegalStateMessage(message: String): Nothing = throw IllegalStateException(message)
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        @Composable
        fun BackHandlerEffect(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
            // Keeps the newest onBack lambda readable through one State, so recomposing with a new
            // lambda doesn't rebuild the handler state.
            val currentOnBack = rememberUpdatedState(onBack)
            val mainDispatcher = rememberCoroutineScope()
            val dispatcherRef = remember { Ref.ObjectRef<BackCallbackHandler?>() }
            // Remembered without keys, so it keeps the first enabled value; the ref and scope are
            // shared with the effect and callback below.
            val callbackState = remember { BackHandlerState(enabled, dispatcherRef, mainDispatcher, currentOnBack) }

            // Restarted with each new enabled value and the same shared ref.
            LaunchedEffect(enabled) { unnamed.PredictiveBackCoroutine(enabled, dispatcherRef) }
            // Throws IllegalStateException with this message when the composition provides no
            // owner.
            val dispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }

            val backDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current

            // A new callback is built whenever the dispatcher, lifecycle owner or state object
            // changes.
            val onBackCallback = remember(backDispatcher, lifecycleOwner, callbackState) {
                callbackState.PredictiveBackCallback(backDispatcher, lifecycleOwner)
            }

            DisposableEffect(lifecycleOwner, backDispatcher, onBackCallback)
        }

        @Composable
        fun OverlayHost(state: OverlayState) {
            Overlay(state, OverlayProperties(4, true, false)) {}
        }

        /**
         * Within a group's five ints, offset 1 is the flags-and-size word, 2 the key, 3 the node
         * count and 4 the data index.
         */
        fun getKey(group: Int, groups: IntArray): Int {
            return groups[(group * 5) + 2]
        }

        fun nodeCount(group: Int, groups: IntArray): Int {
            return groups[(group * 5) + 3]
        }

        fun isNode(group: Int, groups: IntArray): Boolean {
            // Bit 30 of the flags word; bits 29, 28 and 26 hold the object-key, aux and mark flags
            // read below.
            return groups[(group * 5) + 1] and 0x40000000 != 0
        }

        fun hasAux(group: Int, groups: IntArray): Boolean {
            return groups[(group * 5) + 1] and 0x10000000 != 0
        }

        fun containsMark(group: Int, groups: IntArray): Boolean {
            return groups[(group * 5) + 1] and 0x4000000 != 0
        }

        fun groupSize(group: Int, groups: IntArray): Int {
            // The low 26 bits hold the size (at most 67108863), so every flag bit is dropped here.
            return groups[(group * 5) + 1] and 0x3ffffff
        }

        fun getDataIndex(group: Int, groups: IntArray): Int {
            return groups[(group * 5) + 4]
        }

        fun hasObjectKey(group: Int, groups: IntArray): Boolean {
            return groups[(group * 5) + 1] and 0x20000000 != 0
        }

        fun setNodeCount(group: Int, nodeCount: Int, groups: IntArray) {
            androidx.compose.runtime.b.h(nodeCount >= 0)
            groups[(group * 5) + 3] = nodeCount
        }

        fun setGroupSize(group: Int, groupSize: Int, groups: IntArray) {
            androidx.compose.runtime.b.h(groupSize in 0 until 67108863)
            // Keeps the top six flag bits and swaps in the new size; for example, word 0x40000005
            // with size 9 becomes 0x40000009.
            groups[(group * 5) + 1] = (0x3ffffff and groupSize) or (groups[(group * 5) + 1] and -0x4000000)
        }

        fun getSlotIndex(group: Int, groups: IntArray): Int {
            // Shifting by 28 leaves the aux, object-key and node bits as a value from 0 to 7.
            // nodeSizeOf counts how many are set, and that many slots after the data index are
            // skipped. Node plus aux gives 5, so 2 slots are skipped.
            return groups[(group * 5) + 4] + ComposeInternals.nodeSizeOf(groups[(group * 5) + 1] shr 28)
        }

        fun nodeSizeOf(flags: Int): Int {
            // For 0 to 7 this gives the number of set bits; any other input gives 3, such as the
            // negative value produced when bit 31 is set.
            return when (flags) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        fun getComponent(type: Class<*>, instance: Any?): Any? {
            // A holder is cast to type, throwing ClassCastException on a mismatch. A delegate is
            // unwrapped again and again until a holder is reached. A null instance fails on the !!
            // before the error message is built.
            return when (instance) {
                is ComponentHolder -> type.cast(instance)
                is ComponentDelegate -> getComponent(type, instance.unwrap())
                else -> error("Given component holder ${instance!!::class.java} does not implement ${ComponentHolder::class.java} or ${ComponentDelegate::class.java}")
            }
        }

        fun commonSupertype(
            types: ArrayList<KotlinType>
        ): KotlinType {
            // Zero types throw IllegalStateException, and a single type is returned unchanged.
            return when (types.size) {
                0 -> error("Expected some types")
                1 -> types.single()
                else -> {
                    var hasError = false
                    var isAllNothing = false
                    val newArguments = types.map { type ->
                        if (!hasError && !type.isError()) hasError = false else hasError = true

                        when (type) {
                            is TypeConstructor -> type
                            is SimpleType -> {
                                // A dynamic type ends the whole function and is returned at once.
                                if (type is DynamicType) return type
                                isAllNothing = true
                                type.left
                            }
                        }
                    }

                    // An error takes precedence. Otherwise, if a simple type was seen, the result
                    // is an intersection paired with the intersection of the nullable forms.
                    return when {
                        hasError -> ErrorTypes.createErrorClass(
                            ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES,
                            types.toString()
                        )

                        isAllNothing -> TypeFactories.createIntersection(
                            IntersectionTypeConstructors.create(newArguments),
                            IntersectionTypeConstructors.create(
                                types.map { it.makeNullable() })
                        )

                        else -> IntersectionTypeConstructors.create(newArguments)
                    }
                }
            }
        }

        @Composable
        fun isDarkTheme(): Boolean {
            // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only an
            // explicit night mode counts as dark.
            return LocalConfiguration.current.uiMode.and(48) == 32
        }

        fun binarySearchLocation(
            locations: ArrayList<LocationWrapper>,
            needle: Int,
            gapsSize: Int
        ): Int {
            var low = 0
            var high = locations.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val pos = locations[mid].location
                // A negative stored location is made absolute by adding gapsSize before the
                // comparison.
                val location = if (pos >= 0) pos else pos + gapsSize
                when {
                    location < needle -> low = mid + 1
                    location > needle -> high = mid - 1
                    else -> return mid
                }
            }
            // When there is no match, the insertion point is encoded as -(point + 1), so this
            // result is always negative.
            return -(low + 1)
        }

        fun findInsertIndex(
            locations: ArrayList<LocationWrapper>,
            location: Int,
            gapsSize: Int
        ): Int {
            val search = binarySearchLocation(locations, location, gapsSize)
            // Example: with effective locations 2, 5, 9 and needle 6, the search ends with low 2
            // and returns -3, which becomes 2 here. An exact match returns its own index.
            return if (search < 0) -search - 1 else search
        }

        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) {
                // A null message becomes the text "null", the same as in checkNotNullReference.
                throw IllegalArgumentException(message.toString())
            }
        }

        fun require(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        fun checkArgumentInRange(valueName: String, value: Int, lower: Int, upper: Int) {
            // Both bounds are inclusive, so a value equal to lower or upper passes.
            if (value < lower) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too high)")
            }
        }

        fun checkArgumentNonnegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNullReference(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }

        fun checkState(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }
    }

    override fun get(): Any {
        // Kinds 9 and 10 return the limit and max limit as Int, and kind 11 returns the current
        // value. Any other kind, including the shared instance's 0, returns the default value.
        return when (kind) {
            9 -> {
                val entries = FlagRegistry.entries
                FlagSource.holder.get().limit().toInt()
            }
            10 -> {
                val entries = FlagRegistry.entries
                FlagSource.holder.get().maxLimit().toInt()
            }
            11 -> {
                val entries = FlagRegistry.entries
                FlagSource.holder.get().value()
            }
            else -> {
                val entries = FlagRegistry.entries
                FlagSource.holder.get().defaultValue()
            }
        }
    }

}
