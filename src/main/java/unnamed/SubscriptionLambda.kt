/*
 * Callback that adds the observer to the owner's animations, sets isPlaying to true, and returns a
 * NavigationCallback for the same owner and observer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SubscriptionLambda(
    val owner: AnimatedContentHost,
    val observer: AnimatedContentHost.AnimatedValue<Any, Any>,
) : Lambda<Any>(1), Function1<ActionBase, Any> {
    override fun invoke(scope: ActionBase): Any {
        owner.animations.add(observer)
        owner.isPlaying.value = true
        return NavigationCallback(owner, observer)
    }
}
