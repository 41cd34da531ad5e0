/*
 * Priority list item. composeKey defaults to a fresh ComposeUtils.newKey() per instance and, as a
 * constructor property, counts in equals.
 */
package unnamed

import java.time.ZonedDateTime

data class PriorityUiModel(
    override val composeKey: String = ComposeUtils.newKey(),
    val type: TransactionPriority,
    val commission: String? = null,
    val gateway: String? = null,
    val amount: String? = null,
    val ttl: ZonedDateTime? = null,
    val travelRule: Boolean?
) : ListItem
