/*
 * Holds one static function that takes a StateOwner and does nothing.
 */
package unnamed

class MapperHolder {
    companion object {
        @JvmField
        val transformer: (StateOwner) -> Unit = {}
    }
}
