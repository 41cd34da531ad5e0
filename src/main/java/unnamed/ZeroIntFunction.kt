package unnamed

/**
 * A function that always returns 0 as Int
 */
internal object ZeroIntFunction : ((Int) -> Int) {
    /**
     * The argument is ignored; every call returns 0.
     */
    override fun invoke(data: Int): Int {
        return 0
    }
}
