/*
 * Holds one nullable session id, with data-class equality and copy.
 */
package unnamed

data class FirebaseSessionsData(val sessionId: String?)
