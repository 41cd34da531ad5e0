/*
 * A SecurityException subclass that only passes its message to the parent.
 */
package unnamed

class PermissionDeniedException(message: String) : SecurityException(message)
