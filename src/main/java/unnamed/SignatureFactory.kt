/*
 * Builds a MemberSignature from a message's JVM signature extension. It returns null when there is
 * no extension. When forField is set, SignatureMapper supplies the field signature. Otherwise it
 * returns the resolved name plus descriptor, but only for synthetic methods whose flags include
 * the value 2.
 */
package unnamed

object SignatureFactory {
    fun createPayload(
        proto: MessageContext,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        forField: Boolean,
        forSyntheticMethod: Boolean,
        requireFieldFlag: Boolean
    ): MemberSignature? {
        val signature = ProtoUtil.getExtensionOrNull(proto, JvmProtos.signatureExtension)
        if (signature == null) {
            return null
        } else if (forField) {
            val fieldSignature =
                SignatureMapper.getFieldSignature(proto, nameResolver, typeTable, requireFieldFlag) ?: return null
            return MemberSignature.fromFieldSignature(fieldSignature)
        } else if (!forSyntheticMethod || (signature.flags and 2) != 2) {
            // bit 2 of flags marks that the descriptor is present
            return null
        } else {
            val descriptor = signature.descriptor
            val nameIndex = descriptor.nameIndex
            val descIndex = descriptor.descIndex
            // The two strings are joined with no separator, so "get" and "()I" give "get()I".
            return MemberSignature(nameResolver.getString(nameIndex) + nameResolver.getString(descIndex))
        }
    }

    @JvmStatic
    fun createPayloadDefault(
        proto: MessageContext,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        forField: Boolean = false,
        forSyntheticMethod: Boolean = false,
    ): MemberSignature? {
        // With both flags left false, every message returns null, even one that has the extension.
        return createPayload(proto, nameResolver, typeTable, forField, forSyntheticMethod, true)
    }
}
