package unnamed

/**
 * Module behind the pusher (id 9) and payout task (id 35) APIs; AppComponent2 holds it and only
 * null-checks it.
 */
class PusherModule
