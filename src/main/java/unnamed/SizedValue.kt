/*
 * Holds a width and a height (defaulting to 1 and 1500) and an optional value. transform and
 * getState both turn the value into a ValueVector and wrap it with width and height in a
 * SpringVectorSpec. A null value gives a null vector. getState always uses
 * Converters.floatConverter, whatever T is.
 */
package unnamed

public class SizedValue<T>(
	public val width: Float = 1f,
	public val height: Float = 1500f,
	public val value: T? = null,
) : StateHolder3<T> {

	@Suppress("UNCHECKED_CAST")
	override fun transform(converter: ValueConverter<T, *>): VectorSpec {
		val current = value
		val vector = if (current == null) null else (converter.toVector() as (Any?) -> Any?).invoke(current) as ValueVector
		return SpringVectorSpec(width, height, vector)
	}

	@Suppress("UNCHECKED_CAST")
	override fun getState(): FloatVectorSpec {
		val converter = Converters.floatConverter
		val current = value
		val vector = if (current == null) null else (converter.toVector() as (Any?) -> Any?).invoke(current) as ValueVector
		return SpringVectorSpec(width, height, vector)
	}

	override fun equals(other: Any?): Boolean =
		other is SizedValue<*> && other.width == width && other.height == height && other.value == value

	override fun hashCode(): Int {
		// The value's hash (0 when null) times 31 is mixed with width, then height's hash is
		// added.
		val combined = HashUtils.mixFloat((value?.hashCode() ?: 0) * 31, width, 31)
		return height.hashCode() + combined
	}
}
