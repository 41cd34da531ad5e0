/*
 * Maps a value converter to a vectorized spec of its vector type.
 */
package unnamed

interface Transformer<T> {
    fun <V : AnimationVector> transform(converter: ValueConverter<T, V>): VectorizedSpec<V>
}
