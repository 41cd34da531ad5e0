/*
 * Turns each emitted StatusResponse into a Result2 for upstream: SUCCESS becomes Success(Unit),
 * while FAILED, any other status or a null value becomes Failed(Unit, null).
 */
package unnamed

class MapCollector<T>(
    val upstream: FlowCollector<Result2<Unit, *>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result =
            when ((value as StatusResponse?)?.status) {
                StatusResponse.Status.SUCCESS -> Result2.Success(Unit)
                StatusResponse.Status.FAILED -> Result2.Failed(Unit, null)
                else -> Result2.Failed(Unit, null)
            }

        upstream.emit(result)
    }
}
