/*
 * Declares the type parameter C and no members.
 */
package unnamed;

public interface GenericMarker<C> {
}
