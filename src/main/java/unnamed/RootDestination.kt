/*
 * Destination whose descriptor getter always returns ClassDescriptor2.Default; everything else is
 * inherited.
 */
package unnamed

internal class RootDestination(scope: DestinationScope, key: ClassIdKey) : BaseDestination(scope, key) {
    override val descriptor: ClassDescriptor2 get() = ClassDescriptor2.Default
}
