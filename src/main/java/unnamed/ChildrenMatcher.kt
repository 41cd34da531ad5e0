/*
 * Declares a match test on a SlotPool entry and a way to fetch that entry's nullable child
 * continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class ChildrenMatcher<F> {


    abstract fun matches(entry: SlotPool): Boolean

    abstract fun getChildren(entry: SlotPool): Array<Continuation<Unit>?>

}
