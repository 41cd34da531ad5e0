/*
 * Adds a readable string label to a DelayDispatcher.
 */
package unnamed

interface LabeledItem : DelayDispatcher {
    val label: String
}
