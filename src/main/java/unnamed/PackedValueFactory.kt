/*
 * Builds a FactoryProduct from a packed Long plus an option and an environment.
 */
package unnamed

interface PackedValueFactory {
    fun create(packedValue: Long, option: FactoryOption, environment: FactoryEnvironment): FactoryProduct
}
