/*
 * Declares a visitor-style walk over structured content. A Visitor receives a start signal, named
 * values and field types, and opens objects and arrays by returning a child ObjectVisitor or
 * Visitor, either of which may be null. ObjectVisitor and ArrayVisitor close with onEnd and
 * onEndArray. The walker itself exposes a root node, a name and a path.
 */
package unnamed

/**
 * Walks its content with the nested visitor interfaces.
 */
interface TreeWalker {
    interface Visitor {
        fun onStart()
        fun onValue(name: ClassIdName, value: Any?)
        fun onFieldType(name: ClassIdName, type: TypeDescriptor)
        fun beginObject(name: ClassIdName): ObjectVisitor?
        fun onNestedValue(name: ClassIdName, type: TypeName, value: ClassIdName)
        fun beginArray(value: TypeName, name: ClassIdName): Visitor?
    }

    interface ObjectVisitor {
        fun onEnd()
        fun onKey(key: TypeName): Visitor?
        fun onScalar(value: Any?)
        fun onNamedField(name: TypeName, value: ClassIdName)
        fun onTypeDescriptor(type: TypeDescriptor)
    }

    interface ArrayVisitor {
        fun onEndArray()
        fun onElement(value: TypeName, path: AnnotationHolder): Visitor?
    }

    fun getRootNode(): RootNode?
    fun visit(binder: ValueBinder)
    fun accept(visitor: ArrayVisitor)
    val name: String
    fun getPath(): TypeName
}
