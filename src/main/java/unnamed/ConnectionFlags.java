/*
 * Two boolean status queries: whether enabled and whether ready.
 */
package unnamed;

public interface ConnectionFlags {

	boolean isEnabled();

	boolean isReady();
}
