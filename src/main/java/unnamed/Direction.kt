/*
 * Labels a direction; toString returns the label, so IN prints "in".
 */
package unnamed

enum class Direction(val label: String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String {
        return label
    }
}
