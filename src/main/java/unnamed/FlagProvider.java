/*
 * Single-method contract that reports availability as a boolean.
 */
package unnamed;

public interface FlagProvider {
    boolean isAvailable();
}
