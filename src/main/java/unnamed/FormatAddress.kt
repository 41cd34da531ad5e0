package unnamed

/**
 * A wallet address as the receive screen shows it: in groups of four characters, so it can be
 * read and compared by eye.
 */
fun formatAddress(address: String): String = address.chunked(4).joinToString(" ")
