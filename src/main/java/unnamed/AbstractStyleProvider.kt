/*
 * Declares two abstract ways to get a ClassDescriptor2 from a SelectableItemsSource, with or
 * without a TypeSubstitution.
 */
package unnamed

abstract class AbstractStyleProvider : ClassDescriptor {
    abstract fun resolveStyle(substitution: TypeSubstitution, source: SelectableItemsSource): ClassDescriptor2

    abstract fun resolveDefaultStyle(source: SelectableItemsSource): ClassDescriptor2
}
