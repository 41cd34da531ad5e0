/*
 * Declares a class with no fields or methods, so it carries no behavior.
 */
package unnamed;

public final class EmptyMarker3 {
}
