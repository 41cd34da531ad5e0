/*
 * Records function type information under a key built from the owner and a descriptor. A
 * FunctionBuilder bound to an owner runs a configuration block on a FunctionScope, which collects
 * parameters in call order and a return type that defaults to "V". The builder then builds the
 * descriptor and stores a FunctionTypeInfo in the shared functions map.
 */
package unnamed

class FunctionRegistry {

    inner class FunctionBuilder internal constructor(
        val owner: String,
    ) {
        fun function(
            name: String,
            returnType: String,
            config: FunctionBuilder.FunctionScope.() -> Unit
        ) {
            // The returnType argument lands in the scope's signature field and is stored as
            // FunctionTypeInfo's third value; the descriptor's return part comes only from
            // returns().
            val scope = FunctionScope(name, returnType)
            scope.config()
            val parameterList = scope.parameters
            // Ссылочные типы (длиннее одного символа) записываются как L<тип>;
            val parameterTypes =
                parameterList.map { it.first }.joinToString(separator = "") { if (it.length > 1) "L$it;" else it }
            val type = scope.returnType.first
            val shortType = if (type.length > 1) "L$type;" else type
            // Example: owner "a/B", name "f", parameters "I" and "java/lang/String", and no
            // returns() call give "f(ILjava/lang/String;)V".
            val signature = "${scope.name}($parameterTypes)$shortType"
            val key = "$owner.$signature"
            // Registering the same key again overwrites the earlier entry.
            functions[key] = FunctionTypeInfo(scope.returnType.second, parameterList.map { it.second }, scope.signature)
        }

        inner class FunctionScope internal constructor(
            val name: String,
            val signature: String,
        ) {
            val parameters = ArrayList<Pair1<String, FlaggedEntryMap?>>()
            var returnType: Pair1<String, FlaggedEntryMap?> = Pair1("V", null)

            fun parameter(type: String, vararg taggedEntries: Tag) {
                // A parameter without tags stores null, while returns() always wraps its tags,
                // even none, in a map keyed by position.
                parameters += Pair1(type, if (taggedEntries.isNotEmpty()) {
                    FlaggedEntryMap(taggedEntries.withIndex().associateBy({ it.index }, { it.value }))
                } else null)
            }

            fun returns(type: String, vararg taggedEntries: Tag) {
                returnType = Pair1(type, FlaggedEntryMap(taggedEntries.withIndex().associateBy({ it.index }, { it.value })))
            }
        }
    }

    val functions = LinkedHashMap<String, FunctionTypeInfo>()
}
