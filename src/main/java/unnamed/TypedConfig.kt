/*
 * Holds flags, a config spec, a context node and a typed value factory together.
 */
package unnamed

class TypedConfig<T>(
    val flags: Int,
    val config: ConfigSpec,
    val listener: ContextNode,
    val factory: ValueFactory<T>,
)
