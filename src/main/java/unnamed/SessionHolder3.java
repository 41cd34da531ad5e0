/*
 * Wraps a Session and calls getWallet and getFiat once at construction, ignoring their results.
 */
package unnamed;

public final class SessionHolder3 {
    public final Session session;

    public SessionHolder3(Session session) {
        this.session = session;
        session.getWallet();
        session.getFiat();
    }
}
