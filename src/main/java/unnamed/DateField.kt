package unnamed

/** The amount fields of the convert form: what is given, what is received, the limit price. */
enum class DateField {
    FROM,
    TO,
    LIMIT,
}
