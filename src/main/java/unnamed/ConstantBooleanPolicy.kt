/*
 * A Matcher2 whose isActive and accepts both return the fixed boolean given at construction,
 * whatever the target.
 */
package unnamed

class ConstantBooleanPolicy(enabled: Boolean) : Matcher2 {
    @JvmField
    val enabled1 = enabled
    override fun isActive(): Boolean = enabled1
    override fun accepts(target: DA2): Boolean = enabled1
}
