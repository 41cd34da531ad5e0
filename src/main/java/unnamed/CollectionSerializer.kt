/*
 * Base kotlinx.serialization serializer for collections of childSerializer elements. Decoding
 * passes each decoded element, with its index, to insertElement on the builder. Encoding writes
 * collectionSize elements taken from collectionIterator.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

abstract class CollectionSerializer<Element, Collection, Builder>(
    val childSerializer: KSerializer<Element>
) : AbstractCollectionSerializer<Element, Collection, Builder>() {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        // checkIndex is ignored, and the element is decoded with a null previous value.
        insertElement(index, builder, decoder.decodeSerializableElement(descriptor, index, childSerializer, null))
    }

    abstract fun insertElement(index: Int, builder: Builder, element: Element)

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = collectionIterator(value)
        // The iterator must yield at least size elements.
        for (index in 0 until size) {
            composite.encodeSerializableElement(descriptor, index, childSerializer, iterator.next())
        }
        composite.endStructure(descriptor)
    }
}
