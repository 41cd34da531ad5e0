/*
 * An ApiError subclass carrying a fixed credential error type string for unreadable credentials.
 */
package unnamed

    class NotReadableCredentialException : ApiError("androidx.credentials.TYPE_NOT_READABLE_ERROR")
