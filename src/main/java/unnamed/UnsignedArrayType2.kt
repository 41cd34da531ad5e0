/*
 * Each constant holds the ClassId of a Kotlin unsigned type. arrayClassId uses the same package
 * and a name built from unsignedClassId.c() with "Array" appended.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

enum class UnsignedArrayType2(
	val unsignedType: ClassId,
) {
	UBYTE(ClassId.fromString("kotlin/UByte", false)),
	USHORT(ClassId.fromString("kotlin/UShort", false)),
	UINT(ClassId.fromString("kotlin/UInt", false)),
	ULONG(ClassId.fromString("kotlin/ULong", false)),
	;

	val unsignedClassId: Name = unsignedType.shortClassName

	val arrayClassId: ClassId =
		ClassId(unsignedType.packageFqName, Name.l(unsignedClassId.c() + "Array"))
}
