/*
 * Empty marker interface with one shared Impl instance exposed as INSTANCE.
 */
package unnamed

interface Marker2 {

    class Impl : Marker2 {
        companion object {
            @JvmField
            val INSTANCE = Impl()
        }
    }
}
