/*
 * Callback that, on invoke, returns the wrapped SliderSnapState's readValue().
 */
package unnamed

class ReadValueLambda(val source: SliderSnapState) : Callback {
    override fun invoke() = source.readValue()
}
