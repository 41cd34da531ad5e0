package unnamed

/** A list row's content type: rows of one item class reuse each other's compositions. */
fun ListItem.contentType(): Any = this::class
