package unnamed

import java.time.ZonedDateTime

/**
 * Base class whose five getters all return null unless a subclass overrides them, so callers must
 * handle null for each.
 */
abstract class TimestampedSource {

    open fun getPattern(): TransactionModelV3.Data? {
        return null
    }

    open fun getPeriod(): TransactionMetaDataModelV3? {
        return null
    }

    open fun getRange(): TransactionType3? {
        return null
    }

    open fun getTimestamp(): ZonedDateTime? {
        return null
    }

    open fun getTimeZoneInfo(): TransactionAmountV3? {
        return null
    }
}
