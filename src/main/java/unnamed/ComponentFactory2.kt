package unnamed

/**
 * Creates an instance of a [Component] for a given [ConfigParam].
 */
interface ComponentFactory2<T : Component> {
    /**
     * Returns an instance of the component for [configParam].
     */
    fun bind(configParam: ConfigParam): T
}
