/*
 * Holds one service entry as a ListItem; composeKey calls generateComposeKey() for each instance
 * built without one.
 */
package unnamed

data class ServiceUiModel(
    override val composeKey: String = generateComposeKey(),
    val code: String,
    val maxCount: Int,
    val minCount: Int,
    val name: String,
    val subtitle: String?,
    val sortPriority: Int,
    val transports: List<TransportUiModel>?,
) : ListItem
