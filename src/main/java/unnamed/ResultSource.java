/*
 * Contract for types that expose a ResultTask through one getter.
 */
package unnamed;

public interface ResultSource {
    ResultTask getResultTask();
}
