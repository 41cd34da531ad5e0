/*
 * UI model for one session row, exposing a per-instance generated key as its list key.
 */
package unnamed

data class ActiveSessionUiModel(
    val deviceType: String? = null,
    val metaInfo: String? = null,
    val isCurrentSession: Boolean = false,
    val uuid: String? = null,
    private val composeKey: String = ComposeUtils.newKey()
) : KeyedItem {
    override val key: String get() = composeKey
}
