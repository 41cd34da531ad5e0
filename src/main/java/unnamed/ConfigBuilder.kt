/*
 * Abstract fluent builder over BaseConfig; each with-method returns a ConfigBuilder, so calls can
 * be chained.
 */
package unnamed

public abstract class ConfigBuilder internal constructor() : BaseConfig() {
    public abstract fun withFlag(identifier: Boolean): ConfigBuilder

    public abstract fun withInsets(flashlightState: SelectableItemsSource): ConfigBuilder

    public abstract fun withPadding(inputs: KeyIndexedMap): ConfigBuilder

    /**
     * Final, so every subclass returns the same instance here.
     */
    public final override fun identity(): ConfigBuilder = this
}
