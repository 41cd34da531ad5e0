/*
 * Models one award task as read from serialized data, with every field optional. The JSON keys in
 * snake case map to the camelCase properties. The class gives value equality, hashing and a
 * readable string over all twelve properties, so decoded tasks can be compared or used as keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing. The class-level serial name replaces the name kotlinx.serialization would take from the
 * class.
 */
@Serializable
@SerialName("com.belvirel.awardsdata.data.model.TaskDto")
class TaskDto(
    @SerialName("award_amount")
    val awardAmount: String? = null,
    @SerialName("award_currency")
    val awardCurrency: String? = null,
    val code: String? = null,
    val description: String? = null,
    @SerialName("is_display_progress")
    val isDisplayProgress: Boolean? = null,
    @SerialName("is_moderation_required")
    val isModerationRequired: Boolean? = null,
    @SerialName("moderation_data")
    val moderationData: ModerationDataDto? = null,
    val progress: ProgressDto? = null,
    val sort: Int? = null,
    val state: String? = null,
    val title: String? = null,
    @SerialName("url_to_go")
    val urlToGo: UrlToGoDto? = null
) {

    /**
     * Compares the properties one at a time in declaration order and stops at the first
     * difference. The nested moderation, progress and URL objects are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskDto) {
            return false
        }
        if (this.awardAmount != other.awardAmount) {
            return false
        }
        if (this.awardCurrency != other.awardCurrency) {
            return false
        }
        if (this.code != other.code) {
            return false
        }
        if (this.description != other.description) {
            return false
        }
        if (this.isDisplayProgress != other.isDisplayProgress) {
            return false
        }
        if (this.isModerationRequired != other.isModerationRequired) {
            return false
        }
        if (this.moderationData != other.moderationData) {
            return false
        }
        if (this.progress != other.progress) {
            return false
        }
        if (this.sort != other.sort) {
            return false
        }
        if (this.state != other.state) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.urlToGo != other.urlToGo) {
            return false
        }

        return true
    }

    /**
     * Builds a 31-based polynomial over the properties in declaration order, counting null as 0. A
     * task with every field null hashes to 0. A task with only sort set to 1 hashes to 1·31^3 =
     * 29791. Integer overflow wraps silently, which still gives a consistent result.
     */
    override fun hashCode(): Int {
        var hashCode = awardAmount?.hashCode() ?: 0
        hashCode = hashCode * 31 + (awardCurrency?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (code?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (description?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (isDisplayProgress?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (isModerationRequired?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (moderationData?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (progress?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (sort?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (state?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (title?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (urlToGo?.hashCode() ?: 0)
        return hashCode
    }

    /**
     * Lists every property by name, printing "null" for unset ones.
     */
    override fun toString(): String {
        return "TaskDto(awardAmount=" + this.awardAmount + ", awardCurrency=" + this.awardCurrency + ", code=" + this.code + ", description=" + this.description + ", isDisplayProgress=" + this.isDisplayProgress + ", isModerationRequired=" + this.isModerationRequired + ", moderationData=" + this.moderationData + ", progress=" + this.progress + ", sort=" + this.sort + ", state=" + this.state + ", title=" + this.title + ", urlToGo=" + this.urlToGo + ")"
    }
}
