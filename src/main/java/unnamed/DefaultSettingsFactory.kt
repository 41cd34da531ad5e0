/*
 * Returns a new DefaultSettings on each call; ComponentDefaults passes it to LocalValues.create.
 */
package unnamed

object DefaultSettingsFactory : ResultSupplier {
    override fun invoke(): Any? {
        return DefaultSettings()
    }
}
