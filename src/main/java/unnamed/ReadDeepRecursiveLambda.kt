/*
 * Reads one JSON element by peeking at the next token. Tokens 1 and 0 read a value with the flag
 * true or false, 6 reads an object, and 8 reads an array.
 */
package unnamed

class ReadDeepRecursiveLambda(private val reader: JsonTreeReader) {
    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        return when (reader.lexer.peekNextToken().toInt()) {
            1 -> reader.readValue(true)
            0 -> reader.readValue(false)
            6 -> {
                reader.readObject(scope)
            }
            8 -> {
                reader.readArray()
            }
            else -> {
                reader.lexer.fail(
                    "Can't begin reading element, unexpected token"
                )
                throw KotlinNullPointerException()
            }
        }
    }
}
