/*
 * Exposes a source key, type, timeline and attributes keyed by ClassIdName.
 */
package unnamed

interface ParamsProvider {
    abstract val source: ClassIdKey

    abstract val type: TypeModel

    abstract val timeline: Timeline

    abstract val attributes: Map<ClassIdName, ValueHolder<*>>
}
