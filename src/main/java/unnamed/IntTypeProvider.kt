/*
 * Always resolves to the INT type from the context's type factory, whatever value it holds.
 */
package unnamed

class IntTypeProvider(value: Int) : ColorSpaceBase(value) {
    override fun resolve(consultModel: TypeResolutionContext): TypeModel {
        return consultModel.typeFactory().create(ValueKind.INT)
    }
}
