/*
 * EventHandler whose onEvent throws NullPointerException for every event, because it throws null.
 */
package unnamed;

public final class ThrowingListener implements EventHandler {

    @Override
    public final void onEvent(EventPayload event) {
    	throw null;
    }
}
