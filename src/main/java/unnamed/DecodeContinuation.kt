/*
 * Holds mutable slots for the working values of a suspended EngineInterceptor.decode call.
 * invokeSuspend stores the delivered result, sets the top bit of labelBits, then calls decode
 * again with null arguments and this object as its continuation.
 */
package unnamed

@DebugMetadata(
	c = "coil.intercept.EngineInterceptor",
	f = "EngineInterceptor.kt",
	l = [203],
	m = "decode",
)
class DecodeContinuation(
	val owner: EngineInterceptor,
	completion: ContinuationImpl,
) : ContinuationImpl(completion) {
	var chain: ComponentRegistry? = null
	var bufferSource: BufferSource? = null

	var inputValue: Any? = null
	var sourceBuffer: SourceBuffer? = null

	var engineInterceptor: EngineInterceptor? = null
	var decoderState: DecoderState? = null

	var requestOptions: RequestOptions? = null
	var imageSource: ImageSourceData? = null
	var labelBits: Int = 0
	var counter: Int = 0
	var pendingResult: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		pendingResult = result
		labelBits = labelBits or Integer.MIN_VALUE
		return EngineInterceptor.decode(owner, null, null, null, null, null, null, this)
	}
}
