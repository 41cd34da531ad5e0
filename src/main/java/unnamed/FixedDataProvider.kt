/*
 * Handler that ignores its context and always returns the same data; equality and hash follow that
 * data.
 */
package unnamed

internal class FixedDataProvider(
    private val data: ProvidedData,
) : Handler2 {

    override fun handle(context: ProviderContext): Any = data

    override fun equals(other: Any?): Boolean {
        return this === other || (other is FixedDataProvider && data == other.data)
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
