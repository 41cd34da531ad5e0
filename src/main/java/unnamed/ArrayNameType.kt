/*
 * Builds the descriptor's name by appending Array to the element's name.
 */
package unnamed

public class ArrayNameType(rt: ElementDescriptor) : TypeDescriptor(rt) {
    override val name: String = "${rt.name}Array"
}
