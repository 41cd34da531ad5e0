package unnamed

/** A name for a downloaded file whose address names none: the time it was taken. */
fun defaultFileName(): String = "file_${System.currentTimeMillis()}"
