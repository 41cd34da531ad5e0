/*
 * Immutable set of run conditions (network, charging, idle, battery, storage, content URI
 * triggers) that starts as "require nothing" and can be copied or built field by field. Equality
 * compares every field, reading the network request through the holder's stored object, and
 * hashCode folds the same fields with the 31-multiplier pattern so equal instances hash alike.
 * DEFAULT is one shared instance built by the no-argument constructor. ContentUriTrigger is a
 * nested value pairing a URI with a descendants flag, compared on both.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.NetworkRequest
import android.net.Uri

public class Constraints {
    public val networkRequestHolder: NetworkRequestCompat
    public val requiredNetworkType: NetworkType
    public val isRequiresCharging: Boolean
    public val isRequiresDeviceIdle: Boolean

    public val isRequiresBatteryNotLow: Boolean
    public val isRequiresStorageNotLow: Boolean
    public val contentTriggerUpdateDelayMillis: Long
    public val contentTriggerMaxDelayMillis: Long
    public val contentUriTriggers: Set<ContentUriTrigger>

    /**
     * Casts the holder's stored object to NetworkRequest; a non-null object of any other type
     * would throw ClassCastException here and in equals and hashCode.
     */
    public val networkRequest: NetworkRequest?
        get() = networkRequestHolder.a as NetworkRequest?

    /** Creates constraints that require nothing. */
    public constructor() {
        networkRequestHolder = NetworkRequestCompat(null)
        requiredNetworkType = NetworkType.NOT_REQUIRED
        isRequiresCharging = false
        isRequiresDeviceIdle = false
        isRequiresBatteryNotLow = false
        isRequiresStorageNotLow = false
        // Both content-trigger delays start at -1, and equals and hashCode treat them as plain
        // numbers.
        contentTriggerUpdateDelayMillis = -1L
        contentTriggerMaxDelayMillis = -1L
        contentUriTriggers = emptySet()
    }

    @SuppressLint("NewApi")
    public constructor(other: Constraints) {
        // Copies references: the holder and the trigger set are the same objects as in other, so
        // the copy equals other field by field.
        networkRequestHolder = other.networkRequestHolder
        requiredNetworkType = other.requiredNetworkType
        isRequiresCharging = other.isRequiresCharging
        isRequiresDeviceIdle = other.isRequiresDeviceIdle
        isRequiresBatteryNotLow = other.isRequiresBatteryNotLow
        isRequiresStorageNotLow = other.isRequiresStorageNotLow
        contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis
        contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis
        contentUriTriggers = other.contentUriTriggers
    }

    /** Creates constraints. */
    public constructor(
        networkRq: NetworkRequestCompat,
        networkType: NetworkType,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
        contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long,
        contentUriTriggers: LinkedHashSet<ContentUriTrigger>
    ) {
        networkRequestHolder = networkRq
        requiredNetworkType = networkType

        isRequiresCharging = requiresCharging
        isRequiresDeviceIdle = requiresDeviceIdle
        isRequiresBatteryNotLow = requiresBatteryNotLow
        isRequiresStorageNotLow = requiresStorageNotLow

        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
        // Kept as a Set; LinkedHashSet preserves insertion order, but Set equality in equals
        // ignores that order.
        this.contentUriTriggers = contentUriTriggers
    }

    @SuppressLint("NewApi")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class returns false before the cast below.
        if (other == null || Constraints::class != other::class) return false

        val that = other as Constraints

        // Primitive fields are compared first; the network request, type and trigger set come
        // last.
        if (isRequiresCharging != that.isRequiresCharging) return false
        if (isRequiresDeviceIdle != that.isRequiresDeviceIdle) return false
        if (isRequiresBatteryNotLow != that.isRequiresBatteryNotLow) return false
        if (isRequiresStorageNotLow != that.isRequiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false
        // Compares the unwrapped requests, not the holders, so two holders wrapping equal requests
        // count as equal.
        if (networkRequest != that.networkRequest) return false
        return requiredNetworkType == that.requiredNetworkType &&
                contentUriTriggers == that.contentUriTriggers
    }

    @SuppressLint("NewApi")
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        // Each boolean contributes 1 or 0 before the next multiply by 31.
        result = 31 * result + if (isRequiresCharging) 1 else 0
        result = 31 * result + if (isRequiresDeviceIdle) 1 else 0
        result = 31 * result + if (isRequiresBatteryNotLow) 1 else 0
        result = 31 * result + if (isRequiresStorageNotLow) 1 else 0
        // Folds the Long's high and low halves into an Int; for -1L, 0xFFFFFFFFFFFFFFFF xor
        // 0x00000000FFFFFFFF is 0xFFFFFFFF00000000, whose toInt() is 0.
        result = 31 * result +
                (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result +
                (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        val request = networkRequest
        // A null request contributes 0, matching equals, where two null requests are equal.
        result = 31 * result + (request?.hashCode() ?: 0)
        return result
    }

    @SuppressLint("NewApi")
    override fun toString(): String {
        // The network request is not included in this text.
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + isRequiresCharging +
                ", requiresDeviceIdle=" + isRequiresDeviceIdle +
                ", requiresBatteryNotLow=" + isRequiresBatteryNotLow +
                ", requiresStorageNotLow=" + isRequiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", }"
    }

    /**
     * Pairs a content URI with whether its descendants also count; equals and hashCode both use
     * the two fields.
     */
    public class ContentUriTrigger(
        public val isForDescendants: Boolean,
        public val uri: Uri
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // javaClass of a null other is null, so null fails this check and the !! below cannot
            // throw.
            if (ContentUriTrigger::class.java != other?.javaClass) return false

            val that = other as ContentUriTrigger?

            if (uri != that!!.uri) return false
            return isForDescendants == that.isForDescendants
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            // java.lang.Boolean.hashCode gives 1231 for true and 1237 for false, so the hash is 31
            // times the URI hash plus one of those.
            result = 31 * result + java.lang.Boolean.hashCode(isForDescendants)
            return result
        }
    }

    public companion object {
        @JvmField
        public val DEFAULT: Constraints = Constraints()
    }
}
