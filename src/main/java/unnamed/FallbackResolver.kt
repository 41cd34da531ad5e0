package unnamed

interface FallbackResolver {
    fun resolve(value: AlignmentKey?): Int

    /**
     * No default value unless an implementation overrides this.
     */
    fun defaultValue(): Any? = null
}
