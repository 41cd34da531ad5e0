/*
 * Single-method contract for asking whether a given integer flag is set.
 */
package unnamed;

public interface FlagChecker {
    boolean hasFlag(int i);
}
