/*
 * A Component whose implementations supply a ClassDescriptor through getResult.
 */
package unnamed

interface Presentable : Component {
    fun getResult(): ClassDescriptor
}
