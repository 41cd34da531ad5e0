package unnamed

/** Which change of a whitelist the codes being asked for confirm. */
enum class CheckCodeType {
    SWITCH,
    DELETE,
}
