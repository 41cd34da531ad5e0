package unnamed

/** Which kind of currency a list asks the server for; its name in lower case goes as the type. */
enum class CurrencyType {
    FIAT,
}
