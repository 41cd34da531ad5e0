package unnamed

data class ApiResponse<T, E>(
    val data: T?,
    val error: E?,
    val responseStatus: ResponseStatus
) {
    object ErrorBodyParser {
        fun parseErrorBody(li: HttpResponse, t: JsonFormat, u: TypeReference): Any? =
            try {
                // A missing error body throws and is caught below, so it is logged and yields null
                // like any decode failure.
                val errorBody = li.errorBody ?: throw Exception("errorBody is null")
                val body = errorBody.string()
                // Successful decodes are also logged at error level before being returned.
                t.decodeFromString(serializer(u), body).also { decoded ->
                    Logger3.tree.let {
                        it.tag(HttpResponse::class.simpleName.toString())
                        it.error("error: $decoded")
                    }
                }
            } catch (e: Exception) {
                Logger3.tree
                    .let {
                        it.tag(HttpResponse::class.simpleName.toString())
                        it.error("parseResponseError: $e")
                    }
                null
            }
    }
}
