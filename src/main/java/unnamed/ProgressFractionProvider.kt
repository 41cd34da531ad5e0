/*
 * On each call, returns the owner's current progress value converted to Float.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ProgressFractionProvider(
    @JvmField val owner: ProgressOwner,
) : Lambda<Float>(0), Function0<Float> {
    override fun invoke(): Float = owner.progress.serviceHolder.current().toFloat()
}
