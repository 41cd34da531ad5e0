/*
 * Declares one readiness query, isReady, for implementing classes to answer.
 */
package unnamed;

public interface Enableable {
   boolean isReady();
}
