/*
 * Wraps a declaration with a key that getHandle returns. The declaration must be a
 * CallableDeclaration, or construction throws ClassCastException, and toString shows only that
 * declaration.
 */
package unnamed

class ScopedContext(
    declaration: Declaration,
    type: TypeModel,
    key: ClassIdName,
    original: ReceiverSource
) : LineTextSource(type, original),
    ValueProvider {

    val context: CallableDeclaration = declaration as CallableDeclaration
    val key: ClassIdName

    override fun getHandle(): ClassIdName {
        return key
    }

    override fun toString(): String {
        return "Cxt { $context }"
    }

    init {
        this.key = key
    }
}
