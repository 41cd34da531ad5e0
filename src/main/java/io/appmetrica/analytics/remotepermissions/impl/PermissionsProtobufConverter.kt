/*
 * Converts a permissions model to its proto form and back, storing each permission string as a
 * byte array and reading it back with String.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class PermissionsProtobufConverter : ProtobufConverter {
    override fun fromModel(value: Any): Any = toProto(value as PermissionsModel)

    override fun toModel(value: Any): Any = fromProto(value as PermissionsProto)

    fun toProto(permissionsModel: PermissionsModel) = PermissionsProto().also {
        it.permissions = permissionsModel.permissions.map { androidPermission ->
            androidPermission.toByteArray()
        }.toTypedArray()
    }

    /**
     * A null permissions array yields an empty set, and duplicate entries collapse into one.
     */
    fun fromProto(permissionsProto: PermissionsProto) = PermissionsModel(permissionsProto.permissions?.map { String(it) }?.toSet() ?: emptySet<String>())
}
