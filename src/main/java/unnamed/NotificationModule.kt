package unnamed

/**
 * Module behind the notification API (id 47); AppComponent2 holds it and only null-checks it.
 */
class NotificationModule
