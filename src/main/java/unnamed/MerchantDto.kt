/*
 * Serializable merchant record whose fields are all nullable and default to null, so keys missing
 * from the input decode as null. Equality compares all seven fields, and the hash folds them in
 * the same order with multiplier 31, so equal objects hash alike.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies the class to kotlinx.serialization, and the keys project_status
 * and percentage_difference are read into projectStatus and percentageDifferenceDto.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.MerchantDto")
public class MerchantDto(
    public val uuid: String? = null,
    public val id: Int? = null,
    public val name: String? = null,
    public val status: String? = null,
    @SerialName("project_status") public val projectStatus: String? = null,
    public val turnover: MerchantTurnoverDto? = null,
    @SerialName("percentage_difference") public val percentageDifferenceDto: PercentageDifferenceDto? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantDto) return false

        if (uuid != other.uuid) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (projectStatus != other.projectStatus) return false
        if (turnover != other.turnover) return false
        if (percentageDifferenceDto != other.percentageDifferenceDto) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid?.hashCode() ?: 0
        // A null id counts as 0, the same as an id of 0, and null references also count as 0, so
        // two such objects can share a hash while still being unequal.
        result = 31 * result + (id ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (projectStatus?.hashCode() ?: 0)
        result = 31 * result + (turnover?.hashCode() ?: 0)
        result = 31 * result + (percentageDifferenceDto?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantDto(" +
                "uuid=$uuid, " +
                "id=$id, " +
                "name=$name, " +
                "status=$status, " +
                "projectStatus=$projectStatus, " +
                "turnover=$turnover, " +
                "percentageDifferenceDto=$percentageDifferenceDto" +
                ")"
    }
}
