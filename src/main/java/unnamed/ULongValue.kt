package unnamed

/**
 * Constant of an unsigned 64-bit integer, given as a [Long].
 */
internal class ULongValue(value: Long) : ColorSpaceBase(value) {
    override fun resolveType(c: ModuleInfo): TypeModel {
        // Falls back to an error type when the module lacks the ULong class.
        return ClassLookup.findClass(c, BuiltInNames.classIds.uLong)?.defaultType()
            ?: ErrorTypes.createErrorClass(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")
    }

    override fun toString() = "${value.toLong()}.toULong()"
}
