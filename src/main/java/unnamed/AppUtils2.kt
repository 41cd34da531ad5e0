/*
 * Bundles unrelated helpers behind one class. An instance either unwraps an Intent from a finished
 * task's Bundle result into a NotificationPayload, or returns the value of one of three flag
 * sources chosen by its kind. The companion object has three kinds of helper. The first are
 * lock-free helpers: findSegment walks and extends a linked segment list and stops on closedToken,
 * and tryResumeCoroutine claims a reusable cancellable handle through atomic state swaps. The
 * second is a pair of mutually recursive type-equivalence checks, equivalentNodes and
 * equivalentTypes. The third is formatting and numeric utilities for dates, durations, floats,
 * interpolation, cube roots and editor text extraction.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.time.ZonedDateTime
import java.time.format.TextStyle

/**
 * The kind passed in is the only state; resolveService reads it to pick which flag source to
 * query.
 */
class AppUtils2(val kind: Int) : Continuation<Any, Any?>, ApiHolder {
    override fun then(task: Task<Any>?): Any? {
        // Treats the task result as a Bundle and looks up an Intent stored under the
        // "notification_data" key.
        val bundle = task?.result as Bundle
        val parcelable = bundle.getParcelable<Intent>("notification_data") as Intent?
        if (parcelable != null) {
            return NotificationPayload(parcelable)
        }
        return null
    }

    override fun resolveService(): Any {
        // Kind 12 reads the primary flag source and kind 13 the secondary one; every other kind,
        // including the 2 used by instance, reads the default supplier.
        return when (kind) {
            12 -> {
                // Reads the registry so its class is loaded first.
                val registered = FlagRegistry.registered
                (PrimaryFlags.supplier.holder.value as PrimaryFlagSource).readValue()
            }
            13 -> (SecondaryFlags.supplier.holder.value as SecondaryFlagSource).readValue()
            else -> {
                // Reads the registry so its class is loaded first.
                val registered = FlagRegistry.registered
                DefaultFlags.supplier.get().readValue()
            }
        }
    }

    companion object {
        @JvmField
        var sharedState: SharedState? = null
        /**
         * findSegment returns closedToken when it finds it in a segment's next link, which marks
         * the list as closed to further traversal.
         */
        val closedToken = SentinelValue("CLOSED", 5)
        val nullToken = SentinelValue("NULL", 5)
        val uninitializedToken = SentinelValue("UNINITIALIZED", 5)
        val doneToken = SentinelValue("DONE", 5)
        /**
         * Built with kind 2, so resolveService on this shared instance takes the default branch.
         */
        val instance = AppUtils2(2)

        /**
         * Returns the first segment at or after startIndex that is not removed, creating missing
         * successors on the way, or closedToken if the list is closed. For example, from segment 3
         * with startIndex 5 it moves 3→4→5 and builds 4 or 5 through nextFactory with id
         * current.id + 1 wherever the link is null.
         */
        fun <S : ListSegment> findSegment(
            segment: S,
            startIndex: Long,
            nextFactory: (Long, S) -> S
        ): Any {
            var current = segment
            while (current.id < startIndex || current.isRemoved()) {
                val nextUpdater = LockFreeListNode.nextUpdater
                val nextObj = nextUpdater.get(current)

                if (nextObj === closedToken) {
                    return closedToken
                }

                var jq = nextObj as S?
                if (jq == null) {
                    val newSegment = nextFactory(current.id + 1, current)
                    var inserted = false
                    do {
                        // The compare-and-set succeeds only while the link is still null, so
                        // exactly one thread links its new segment. If current was removed
                        // meanwhile, it is unlinked now that it has a successor.
                        if (nextUpdater.compareAndSet(current, null, newSegment)) {
                            inserted = true
                            if (current.isRemoved()) {
                                current.removeNode()
                            }
                            break
                        }
                    } while (nextUpdater.get(current) == null)

                    // Another thread linked a segment first, so this one is dropped and the outer
                    // loop rereads the link.
                    if (!inserted) {
                        continue
                    }
                    jq = newSegment
                }

                current = jq
            }

            return current
        }

        /**
         * Returning Nothing lets callers use this in expression position, for example after an
         * elvis operator.
         */
        fun throwMissingSavedState(message: String): Nothing {
            throw IllegalArgumentException(
                StringConcat.of(
                    "No valid saved state was found for the key '",
                    message,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
        }

        @Composable
        fun formatDate(dateTime: ZonedDateTime): String {
            // The time part is formatted from the ISO string of the ZonedDateTime. The day is not
            // zero-padded and the month is spelled in full in the composition's current locale, so
            // day 5 gives "5 <Month> <year>, <time>".
            val timeStamp = formatHourMinute(dateTime.toString())
            val day = dateTime.dayOfMonth.toString()
            val month = dateTime.month.getDisplayName(
                TextStyle.FULL,
                LocaleContext.current.locale
            )
            val year = dateTime.year.toString()
            return "$day $month $year, $timeStamp"
        }

        // Fast cube-root estimate refined by two Newton steps.
        fun cubeRoot(value: Float): Float {
            // Dividing the raw bits by 3 and adding the offset gives a first guess r, and each
            // following line applies r - (r - v / r²) / 3. For 8, the result converges near 2.
            val bits = value.toRawBits()
            val result = Float.fromBits(((bits.toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            val refined = result - (result - value / (result * result)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        /**
         * The difference is scaled and rounded half up: a = 10, b = 20, progress 0.25 gives 10 +
         * round(2.5) = 13. Progress outside 0..1 extrapolates.
         */
        fun lerpInt(a: Int, progress: Float, b: Int): Int {
            return a + Math.round((b - a).toDouble() * progress).toInt()
        }

        /**
         * Progress 0 yields a and 1 yields b; other values blend or extrapolate linearly.
         */
        fun lerp(a: Float, b: Float, progress: Float): Float {
            return progress * b + (1 - progress) * a
        }

        /**
         * Two nodes are equivalent when argument count, marked nullability, kind and constructors
         * agree, and each argument pair matches in star-projection status, variance and type,
         * compared recursively through equivalentTypes.
         */
        fun equivalentNodes(
            context: TypeModelContext,
            type1: TypeNode?,
            type2: TypeNode?
        ): Boolean {
            if (context.argumentCount(type1) == context.argumentCount(type2) &&
                context.markedNullability(type1) == context.markedNullability(type2) &&
                context.typeKindOf(type1) == context.typeKindOf(type2) &&
                context.sameConstructors(
                    context.constructorOf(type1),
                    context.constructorOf(type2)
                )
            ) {
                // Identity is tested only after the cheaper structural checks pass, and it skips
                // the per-argument walk.
                if (context.isIdentical(type1, type2)) {
                    return true
                }

                val argCount = context.argumentCount(type1)
                var index = 0
                while (index < argCount) {
                    val arg1 = context.argumentAt(type1, index)
                    val arg2 = context.argumentAt(type2, index)
                    if (context.isStarProjection(arg1) != context.isStarProjection(arg2)) {
                        return false
                    }

                    // Star projections carry no variance or type, so only non-star pairs are
                    // compared further.
                    if (!context.isStarProjection(arg1)) {
                        if (context.varianceOf(arg1) != context.varianceOf(arg2)) {
                            return false
                        }

                        val typeOf1 = context.typeOf(arg1)
                        val typeOf2 = context.typeOf(arg2)
                        if (!equivalentTypes(context, typeOf1, typeOf2)) {
                            return false
                        }
                    }

                    index++
                }

                return true
            }

            return false
        }

        /**
         * Same reference is equal. Two constructor-convertible arguments are compared as nodes,
         * and two simple types must match on both left and right bounds. Any mixed pair is
         * unequal.
         */
        fun equivalentTypes(
            context: TypeModelContext,
            type1: TypeArgument2,
            type2: TypeArgument2
        ): Boolean {
            if (type1 === type2) {
                return true
            }

            val asTypeConstructor1 = context.asTypeConstructor(type1)
            val asTypeConstructor2 = context.asTypeConstructor(type2)
            if (asTypeConstructor1 != null && asTypeConstructor2 != null) {
                return equivalentNodes(context, asTypeConstructor1, asTypeConstructor2)
            }

            val asSimpleType = context.asSimpleType(type1)
            val asSimpleType2 = context.asSimpleType(type2)
            if (asSimpleType != null && asSimpleType2 != null) {
                return equivalentNodes(
                    context,
                    context.leftBound(asSimpleType),
                    context.leftBound(asSimpleType2)
                ) && equivalentNodes(
                    context,
                    context.rightBound(asSimpleType),
                    context.rightBound(asSimpleType2)
                )
            }

            return false
        }

        /**
         * Non-resumable continuations get a fresh handle in mode 1. Otherwise the state slot is
         * claimed: an empty slot is marked claimed, a stored handle is swapped for the claimed
         * marker and reused, and a slot already holding the marker or a Throwable is reread until
         * it changes.
         */
        fun tryResumeCoroutine(continuation: Continuation2): CancellableHandle<*> {
            if (continuation !is ResumableContinuation) {
                return CancellableHandle(1, continuation)
            }

            var cancellableContinuation: CancellableHandle<*>? = null
            loop@ while (true) {
                val stateUpdater = ResumableContinuation.stateUpdater
                val currentState = stateUpdater.get(continuation)
                val claimed = ContinuationSymbols.claimed
                if (currentState == null) {
                    stateUpdater.set(continuation, claimed)
                    break@loop
                } else if (currentState is CancellableHandle<*>) {
                    while (true) {
                        // If the swap fails but the state is still this handle, the swap is
                        // retried. If the state changed, the inner loop exits and the outer loop
                        // re-examines it.
                        if (stateUpdater.compareAndSet(continuation, currentState, claimed)) {
                            cancellableContinuation = currentState
                            break@loop
                        }

                        if (stateUpdater.get(continuation) !== currentState) {
                            break
                        }
                    }
                } else if (currentState !== claimed && currentState !is Throwable) {
                    throw IllegalStateException(("Inconsistent state $currentState").toString())
                }
            }

            cancellableContinuation?.let {
                val stateUpdater = CancellableHandle.stateUpdater
                val currentState = stateUpdater.get(it)

                // A reused handle that already completed with a cancel cause is cancelled and not
                // returned. Otherwise its flags and state are reset to active and it is handed
                // back.
                if (currentState is CompletedState && currentState.cancelCause != null) {
                    it.cancel()
                } else {
                    CancellableHandle.flagsUpdater.set(it, 536870911)
                    stateUpdater.set(it, ActiveState)
                    return it
                }
            }

            // Reached when no reusable handle was obtained; a new handle is created in mode 2.
            return CancellableHandle(2, continuation)
        }

        /**
         * Hours are not wrapped while minutes and seconds are taken modulo 60, so 1 h 2 min 5 s
         * gives "01:02:05". For negative input the parts are made absolute and a single "-" is
         * prefixed.
         */
        fun formatDuration(durationMs: Long): String {
            val hours = Durations.inWhole(durationMs, DurationScale.HOURS)
            val minutes = Durations.inWhole(durationMs, DurationScale.MINUTES) % 60
            val seconds = Durations.inWhole(durationMs, DurationScale.SECONDS) % 60
            val sign = if (Durations.compare(
                    durationMs,
                    DurationBuilders.of(0, DurationScale.MILLISECONDS)
                ) < 0
            ) "-" else ""
            return sign + join(
                listOf(
                    twoDigits(Math.abs(hours)),
                    twoDigits(Math.abs(minutes)),
                    twoDigits(Math.abs(seconds))
                ),
                ":",
                null,
                null,
                null,
                62
            )
        }

        /**
         * The whole text is reported: partialStartOffset -1 marks a full-text report rather than a
         * partial change. Taking the min and max of the selection orders a reversed selection.
         */
        fun toExtractedText(state: EditorState): ExtractedText {
            val extractedText = ExtractedText()
            extractedText.text = state.text.text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = state.text.text.length
            extractedText.partialStartOffset = -1
            val selection = state.selection
            extractedText.selectionStart = SelectionRange.getMin(selection)
            extractedText.selectionEnd = SelectionRange.getMax(selection)
            val containsNewline = containsChar(state.text.text, '\n')
            // Flag 1 is set only when the text contains no newline.
            extractedText.flags = if (containsNewline) 0 else 1
            return extractedText
        }

        /**
         * Rounds half up to one decimal: 2.345 gives 23.45, floor 23, remainder below 0.5, so
         * "2.3". For -1.25 the scaled value -12.5 floors to -13, and a remainder of 0.5 rounds it
         * up to -12, giving "-1.2".
         */
        fun formatFloat(value: Float): String {
            val scaledValue: Float
            var roundedValue: Int
            return if (java.lang.Float.isNaN(value)) {
                "NaN"
            } else if (java.lang.Float.isInfinite(value)) {
                if (value < 0) "-Infinity" else "Infinity"
            } else {
                val digits = Math.max(1, 0)
                val multiplier = Math.pow(10.0, digits.toDouble()).toFloat()
                scaledValue = value * multiplier
                roundedValue = Math.floor(scaledValue.toDouble()).toInt()
                if (scaledValue - roundedValue >= 0.5f) {
                    roundedValue++
                }

                val finalValue = roundedValue.toFloat() / multiplier
                if (digits > 0) finalValue.toString() else finalValue.toInt()
                    .toString()
            }
        }

        /**
         * Pads values below 10 with a leading zero; larger values such as 125 print unchanged.
         */
        fun twoDigits(value: Int): String {
            return (if (value < 10) "0" else "") + value
        }
    }
}
