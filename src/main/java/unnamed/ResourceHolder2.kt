/*
 * Closeable base type that declares a primary and a secondary store, a connection state, and a way
 * to create a ByteSource session. Subclasses supply all four.
 */
package unnamed

import java.io.Closeable

abstract class ResourceHolder2 : Closeable {
    abstract fun getPrimaryStore(): StoreDescriptor
    abstract fun getSecondaryStore(): StoreDescriptor
    abstract fun getState(): ConnectionState
    abstract fun createSession(): ByteSource

    abstract class ConnectionState
}
