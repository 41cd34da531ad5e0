/*
 * Supplies a serializer for a list of type-argument serializers. One subclass returns a single
 * fixed serializer, whatever arguments it gets. The other throws on every call.
 */
package unnamed

import kotlinx.serialization.KSerializer

public abstract class SerializerProvider {

    public abstract fun serializerFor(typeArguments: List<KSerializer<*>>): KSerializer<*>?

    public class FixedSerializerProvider(private val serializer: KSerializer<*>) : SerializerProvider() {

        public override fun serializerFor(typeArguments: List<KSerializer<*>>): KSerializer<*> = serializer

        // Two providers are equal when they wrap equal serializers. hashCode uses that same
        // serializer, so equal providers hash alike.
        override fun equals(other: Any?): Boolean = other is FixedSerializerProvider && other.serializer == serializer

        override fun hashCode(): Int = serializer.hashCode()
    }

    public class UnsupportedSerializerProvider : SerializerProvider() {

        override fun serializerFor(typeArguments: List<KSerializer<*>>): KSerializer<*>? = throw NullPointerException()
    }
}
