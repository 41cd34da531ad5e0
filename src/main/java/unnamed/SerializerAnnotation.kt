package unnamed

/**
 * Marker carried by ResponseHandler, InputMethodHelper, NodeUpdateHandler and one method of
 * ClassFinderProvider. It has no members and nothing reads it at run time.
 */
annotation class SerializerAnnotation
