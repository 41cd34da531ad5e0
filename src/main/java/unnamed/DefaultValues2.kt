package unnamed

object DefaultValues2 {

    /**
     * A const is inlined where it is read, so reading it does not run init.
     */
    const val DEFAULT_INDEX: Int = 0

    init {
        // Reads Dimens.base, which initializes Dimens.
        val baseSize = Dimens.base
    }

}
