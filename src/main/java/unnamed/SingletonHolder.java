/*
 * Lazily creates the single shared instance; synchronization stops two concurrent first calls from
 * each creating one.
 */
package unnamed;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
    }
}
