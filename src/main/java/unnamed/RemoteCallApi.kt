package unnamed

/**
 * The API that RemoteCallRepository holds. Nothing in the app calls a method on it, so it declares
 * none.
 */
interface RemoteCallApi
