/*
 * Capability implementation whose own body has no members or state.
 */
package unnamed

class NoopCapability : Capability
