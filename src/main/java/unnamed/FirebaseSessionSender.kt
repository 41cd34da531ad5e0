/*
 * Sends each SessionEvent at default priority over a transport fetched from the provider on every
 * call, named by the FIREBASE_APPQUALITY_SESSION constant, with json payload encoding and a
 * SessionEventTransformer built around this sender.
 */
package unnamed

internal class FirebaseSessionSender
    (
    private val transportProvider: Provider<EventTransportFactory>
) : EventHandler2 {

    override fun handle(event: SessionEvent) {
        transportProvider
            .get()
            .getTransport(
                FIREBASE_APPQUALITY_SESSION,
                PayloadEncoding("json"),
                SessionEventTransformer(this)
            )
            .send(
                TransportEvent(
                    event,
                    EventPriority.DEFAULT,
                    null
                )
            )
    }

    private companion object {
        private const val FIREBASE_APPQUALITY_SESSION = "FIREBASE_APPQUALITY_SESSION"
    }
}
