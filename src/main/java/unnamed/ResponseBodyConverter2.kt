/*
 * Reads the whole response body as a string and decodes it with json's value, cast to Result4,
 * using loader, cast to FormatSupplier, as the strategy.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Converter
import java.util.concurrent.ConcurrentHashMap

internal class ResponseBodyConverter2(
    private val loader: Any,
    private val json: Any
) : Converter<ResponseBody, Any> {

    constructor(loader: Function1<*, *>) : this(loader, ConcurrentHashMap<Any, Any>())

    override fun convert(value: ResponseBody): Any? {
        val strategy = loader as FormatSupplier<*>
        val serializer = json as Result4
        return serializer.value.decodeFromString(strategy, value.string())
    }
}
