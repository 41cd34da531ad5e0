package unnamed

/**
 * Implemented by holders whose state can be reset on demand.
 */
interface Clearable {
    /** Clears any state */
    fun clear()
}
