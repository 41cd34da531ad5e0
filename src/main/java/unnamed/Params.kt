package unnamed

/** The typed codes of an auto-withdrawal task's confirmation, each with its type and payload. */
data class Params(val items: List<BatchItem>)
