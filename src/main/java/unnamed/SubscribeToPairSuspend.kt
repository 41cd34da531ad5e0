/*
 * Stores a subscription flag through a suspend call and returns the value just stored.
 */
package unnamed

class SubscribeToPairSuspend {

    var isSubscribed: Boolean = false
        private set

    suspend operator fun invoke(isSubscribed: Boolean): Boolean {
        this.isSubscribed = isSubscribed

        return this.isSubscribed
    }
}
