package unnamed

/**
 * Two mutable boolean flags, both false when the object is constructed.
 */
class SessionFlags {
    var isSelected: Boolean = false
    var isEnabled: Boolean = false
}
