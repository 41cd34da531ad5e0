/*
 * Provider that also exposes a ClassIdName handle.
 */
package unnamed

interface ValueProvider : ProviderBase {
    val handle: ClassIdName
}
