/*
 * Wraps another transformer: transform asks delegate for its result and hands that result,
 * together with delayMillis, to DelayedVectorizedSpec.
 */
package unnamed

internal class DelayedAnimationSpec2<T>(
    val delegate: StateHolder3,
    val delayMillis: Long
) : Transformer<T> {

    override fun <V : AnimationVector> transform(initialValue: AnimationScope<T, V>): AnimationResult<V> {
        val delegateVectorizedSpec: AnimationResult<V> = delegate.transform(initialValue)
        return DelayedVectorizedSpec(delegateVectorizedSpec, delayMillis)
    }

    /**
     * equals and hashCode both depend on delegate and delayMillis, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is DelayedAnimationSpec2<*> &&
               other.delayMillis == delayMillis &&
               other.delegate == delegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode() * 31 + delayMillis.hashCode()
    }
}
