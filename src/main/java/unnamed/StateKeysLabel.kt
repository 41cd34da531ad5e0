/*
 * Debug text form showing the holder followed by the key set of its keyed values.
 */
package unnamed

class StateKeysLabel(
    val state: KeyedStateHolder
) : DebugDescribable {

    override fun toString(): String = "$state: ${state.keyedValues.keys}"
}
