/*
 * Extends Aj1 with a savedStateRegistry property of type Ml2 that implementers must supply.
 */
package unnamed

interface SavedStateOwner : Aj1 {
    val savedStateRegistry: Ml2
}
