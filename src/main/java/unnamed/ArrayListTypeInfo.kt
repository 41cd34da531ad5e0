/*
 * Passes an Rt2 descriptor to il1 and reports a fixed ArrayList type name from a().
 */
package unnamed

class ArrayListTypeInfo(descriptor: Rt2) : il1(descriptor) {

    override fun a(): String = "kotlin.collections.ArrayList"

}
