/*
 * A one-argument lambda that writes a SelectionInfo for a selection handle into a
 * PreferenceWriter2 under the shared handle info key.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectionLambda(
    val handle: TimestampProvider,
    val isStart: Boolean,
    val isLeft: Boolean
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        val target = arg as PreferenceWriter2
        // The timestamp is read anew on each invoke, so the info reflects the handle's value at
        // call time.
        val position = handle.timestamp
        val key = SelectionHandleDefaults.handleInfoKey
        // isStart picks start or end, isLeft picks the left or right anchor, and the last argument
        // is derived from the same position.
        val info = SelectionInfo(
            if (isStart) HandleKind.SelectionStart else HandleKind.SelectionEnd,
            position,
            if (isLeft) HandleAnchor.Left else HandleAnchor.Right,
            PointFactory.flagOf(position)
        )
        target.set(key, info)
    }
}
