/*
 * Filters a raw amount string down to digits and one decimal point, trims the integer and fraction
 * parts with StringTruncator, rebuilds the number and appends it to the shared output builder on
 * each call.
 */
package unnamed

class AmountFormatter(val intDigits: Int, val fractionDigits: Int, val output: StringBuilder) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val builder = StringBuilder()
        // Keep digits and only the first decimal point
        input.forEachIndexed { index, char ->
            if (char.isDigit() || (char.toString() == "." && input.indexOf(".") == index)) {
                builder.append(char)
            }
        }
        val array = builder.toString().split(".")
        var intPart = "" //The integer portion of the number
        var fractionalPart = ""
        if (array.isNotEmpty()) {
            intPart = array[0]
            intPart = StringTruncator.truncate(intDigits, intPart)
        }
        if (array.size > 1) {
            fractionalPart = array[1]
            fractionalPart = StringTruncator.truncate(fractionDigits, fractionalPart)
        }
        builder.clear()
        if (array.size > 1 && fractionDigits > 0) {
            builder.append(intPart).append(".").append(fractionalPart)
        } else {
            // Leading zeros are dropped here: a truncated integer part of "007" prints as "7",
            // while one that is empty or beyond Int range keeps its text.
            builder.append(intPart.toIntOrNull()?.toString() ?: intPart)
        }

        output.append(builder)
    }
}
