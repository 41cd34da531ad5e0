package unnamed

interface TrimPathSource {

    val startFraction: Float

    val endFraction: Float

    /**
     * Defaults to false, so implementers animate only by overriding this.
     */
    fun shouldAnimate(): Boolean = false
}
