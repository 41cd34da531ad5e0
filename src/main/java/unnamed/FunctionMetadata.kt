/*
 * Adds external, infix, inline and operator flags to callable metadata and redeclares isSuspend
 * from both supertypes.
 */
package unnamed

interface FunctionMetadata<R> : CallableMetadata<R>, FunctionMarker<R> {
    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean
}
