package unnamed

/** The server's messages for one field as one text, a line each. */
fun List<String>.join(): String = joinToString("\n")
