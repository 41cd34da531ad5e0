/*
 * One-argument lambda that ignores its argument, adds subscriber to source.subscribers and returns
 * a Subscription for the pair.
 */
package unnamed

class SubscribeLambda(
  @JvmField val source: Subscribable<Any?>,
  @JvmField val subscriber: Subscribable<Any?>.Subscriber<Any?, Any?>
) : Lambda(1), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val source = source
    val subscriber = subscriber
    source.subscribers.add(subscriber)
    return Subscription(source, subscriber)
  }
}
