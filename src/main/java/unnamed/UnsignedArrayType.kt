/*
 * Lists Kotlin's four unsigned array types, each made from its class path via aT.a.a, with
 * typeName taken from classId.f().
 */
package unnamed

enum class UnsignedArrayType(classId: aT) {
    UBYTEARRAY(aT.a.a("kotlin/UByteArray", false)),
    USHORTARRAY(aT.a.a("kotlin/UShortArray", false)),
    UINTARRAY(aT.a.a("kotlin/UIntArray", false)),
    ULONGARRAY(aT.a.a("kotlin/ULongArray", false));

    val typeName: HE1 = classId.f()
}
