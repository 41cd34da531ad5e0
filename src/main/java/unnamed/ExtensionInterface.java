/*
 * Marker interface that only extends ExtensionBase and adds no members.
 */
package unnamed;

public interface ExtensionInterface extends ExtensionBase {}
