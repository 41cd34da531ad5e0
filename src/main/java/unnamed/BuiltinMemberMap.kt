/*
 * Pairs the safe qualified name of each built-in member with the platform member name it is read
 * by, and derives every other property from that one table. Initialisers run from top to bottom,
 * so signatureMap must stay above namesByFqNames, the init block and memberIds.
 */
package unnamed

/**
 * Maps built-in member names to the platform names they are read by, and indexes them by those names.
 */
object BuiltinMemberMap {
    val signatureMap = mapOf(
        BuiltInNames.fqNames.enumType.child(ClassIdName.identifier("name")).toSafe() to BuiltInNames.nameIdentifier,
        BuiltInNames.fqNames.enumType.child(ClassIdName.identifier("ordinal")).toSafe() to ClassIdName.identifier("ordinal"),
        BuiltInNames.fqNames.collection.childSafe("size") to ClassIdName.identifier("size"),
        BuiltInNames.fqNames.map.childSafe("size") to ClassIdName.identifier("size"),
        BuiltInNames.fqNames.lengthType.child(ClassIdName.identifier("length")).toSafe() to ClassIdName.identifier("length"),
        BuiltInNames.fqNames.map.childSafe("keys") to ClassIdName.identifier("keySet"),
        BuiltInNames.fqNames.map.childSafe("values") to ClassIdName.identifier("values"),
        BuiltInNames.fqNames.map.childSafe("entries") to ClassIdName.identifier("entrySet"),
        BuiltInNames.fqNames.firstSizedArray.childSafe("size") to ClassIdName.identifier("length"),
        BuiltInNames.fqNames.secondSizedArray.childSafe("size") to ClassIdName.identifier("length"),
        BuiltInNames.fqNames.thirdSizedArray.childSafe("size") to ClassIdName.identifier("length")
    )

    /**
     * Inverts the table by platform name. For example, the lengthType length key and the three
     * sized-array size keys all map to length, so that entry becomes [length, size] once distinct
     * drops the repeated size.
     */
    val namesByFqNames: Map<ClassIdName, List<ClassIdName>> =
        signatureMap.entries
            .map { (key, value) -> key.unsafe.shortName() to value }
            .groupBy({ it.second }, { it.first })
            .mapValues { (_, names) -> names.distinct() }

    init {
        // Resolves the platform name of each member; the result is not kept.
        signatureMap.entries
            .mapTo(LinkedHashSet()) { (key, value) -> ClassMapper.map(key.parent().unsafe).asFqName().child(value) }
    }

    val memberIds = signatureMap.keys

    /**
     * Collapses repeated short names into one entry, such as the five keys that end in size.
     */
    val memberNames: Set<ClassIdName> = memberIds.map { it.unsafe.shortName() }.toSet()
}
