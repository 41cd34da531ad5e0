/*
 * Supplies a Transformer by resolving the descriptor against the factory key in TransformerLookup.
 */
package unnamed

object TransformerFactory : TransformerProvider {
    override fun provide(classDescriptor: DescriptorContext): Transformer {
        return TransformerLookup.resolve(classDescriptor, TransformerKeys.factoryKey)
    }
}
