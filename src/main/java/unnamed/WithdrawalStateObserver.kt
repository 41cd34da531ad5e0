/*
 * Exposes InputSessionCallbacks under this name, adding no members of its own.
 */
package unnamed

public interface WithdrawalStateObserver : InputSessionCallbacks
