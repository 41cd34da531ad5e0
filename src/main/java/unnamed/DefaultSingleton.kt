/*
 * Exposes one shared instance, built with id 17, as the companion field DEFAULT.
 */
package unnamed

class DefaultSingleton(id: Int) : IntKeyedBase(id) {
    companion object {
        /**
         * 默认属性
         */
        @JvmField
        val DEFAULT = DefaultSingleton(17)
    }
}
