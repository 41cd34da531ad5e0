/*
 * Models one language list entry; hashCode and toString are overridden, while equals stays the
 * generated one over all five properties.
 */
package unnamed

data class LanguageUiModel(
    val imageRes: Int,
    val key: String,
    val name: String,
    val title: String,
    override val composeKey: String,
) : ListItem {
    /**
     * Combines the same five properties that the generated equals compares, so equal models hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imageRes.hashCode()
        result = 31 * result + composeKey.hashCode()
        return result
    }

    override fun toString(): String =
        "LanguageUiModel(key=$key, name=$name, title=$title, imageRes=$imageRes, composeKey=$composeKey)"
}
