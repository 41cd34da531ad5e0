package unnamed

/** The messages of an error entry as one text, one message a line. */
fun List<String>.join(): String = joinToString("\n")
