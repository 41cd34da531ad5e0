package unnamed

/**
 * The search text as it is sent: without the spaces around it.
 */
fun formatQuery(query: String): String = query.trim()
