/*
 * Holds a dialog config; toString leaves out the class name's trailing 3.
 */
package unnamed

data class ShowConfirmationDialog3(val config: DialogConfig) : Store {
    override fun toString(): String = "ShowConfirmationDialog(config=$config)"
}
