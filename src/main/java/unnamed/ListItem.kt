package unnamed

/**
 * A row of a lazy list; [composeKey] is its key there, unique within the list.
 */
interface ListItem {
    val composeKey: String
}
