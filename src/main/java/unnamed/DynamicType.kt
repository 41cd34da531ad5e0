/*
 * Represents a type whose arguments always render as "dynamic". It takes its lower and upper
 * bounds from a module context and keeps its own argument map. Nullability and refinement calls
 * return the same instance, so the type is never marked nullable. Only withArguments builds a new
 * instance, using a module context looked up from the delegate.
 */
package unnamed

internal class DynamicType(context: ModuleContext, private val arguments: KeyIndexedMap) :
    AbstractDelegatingType(context.lowerBoundType(), context.upperBoundType()) {

    override fun arguments(): KeyIndexedMap {
        return arguments
    }

    override fun isMarkedNullable(): Boolean = false

    override fun refineTypes(source: SelectableItemsSource): TypeModel = this
    override fun withNullability(nullable: Boolean): KotlinType = this
    override fun refineAsType(source: SelectableItemsSource): KotlinType = this

    override fun withArguments(newArguments: KeyIndexedMap): KotlinType {
        return DynamicType(ComposeUtils.moduleContextOf(this.delegate()), newArguments)
    }

    override fun delegate(): TypeConstructor {
        return this.delegate
    }

    override fun renderArguments(renderer: TypeRenderer, otherRenderer: TypeRenderer): String {
        return "dynamic"
    }
}
