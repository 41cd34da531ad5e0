/*
 * Recalculates one of three linked number fields (from, to and limit) out of the other two.
 * recordInput keeps a short history of which DateField was typed into, stored in historyHolder.
 * convertValues reads that history to choose the single field to derive, and computes it with
 * InputDouble divide or multiply. It then formats every result through StringUtils and
 * ValueRangeFormatter, and returns all fields except the one being edited as recalculated.
 * historyHolder is the only state: recordInput writes it and convertValues reads it.
 */
package unnamed

class LimitCalculator {

    /**
     * History of DateFields typed into, kept across calls; its buffer is cast to Go on every use.
     */
    @JvmField
    val historyHolder = BufferHolder()

    fun convertValues(
        from: ConvertValue,
        to: ConvertValue,
        limit: ConvertValue,
        source: DateField
    ): Output {
        // A mapping may be null, and a non-null one may still hold a null value; the branches
        // below check both.
        val fromDouble = InputDoubleMapper.of(from)
        val toDouble = InputDoubleMapper.of(to)
        val limitDouble = InputDoubleMapper.of(limit)

        var condition = LimitCalculatorCondition(
            from = fromDouble,
            to = toDouble,
            limit = limitDouble
        )

        // The only field missing from the two latest inputs is the one that gets calculated
        val highPriorityFields = cW.w0(2, cW.A0(historyHolder.buffer as Go))
        // All DateField entries minus the high-priority ones. For example, if highPriorityFields
        // holds FROM and LIMIT, only TO is left and becomes the target.
        val lowPriorityFields = cW.D0(DateField.entries)
        lowPriorityFields.removeAll(highPriorityFields)

        val calculationTarget: DateField? =
            if (lowPriorityFields.size == 1) cW.S(lowPriorityFields) else null
        // With two or three fields left there is no single target, so the inputs come back
        // untouched.
        if (calculationTarget == null) {
            return Output(from, to, limit)
        }

        // Stays null only where a guard leaves the condition as it is; every other branch yields a
        // copy with the target field replaced.
        val updated: LimitCalculatorCondition? = when (calculationTarget) {

            DateField.FROM -> {
                if (toDouble?.value != null && limitDouble?.value != null) {
                    // Both operands are known, but when to is base and n41.a accepts limit's
                    // value, nothing is derived.
                    if (toDouble.isBase && n41.a(limitDouble.value)) {
                        // the condition is left as it is
                        null
                    } else {
                        // A base to gives to.divide(limit), otherwise to.multiply(limit). The
                        // result takes the opposite isBase of to, so a base to yields a non-base
                        // from.
                        val newFrom = if (toDouble.isBase) {
                            toDouble.divide(limitDouble)
                        } else {
                            toDouble.multiply(limitDouble)
                        }
                        condition.copy(from = newFrom?.copy(isBase = !toDouble.isBase))
                    }
                } else {
                    // With an operand missing, from loses its value but keeps the flipped base
                    // flag of to, or becomes null when to itself is null.
                    condition.copy(from = if (toDouble != null) InputDouble(null, !toDouble.isBase) else null)
                }
            }

            // Mirrors the FROM case, with from as the known side and to as the result.
            DateField.TO -> {
                if (fromDouble?.value != null && limitDouble?.value != null) {
                    if (fromDouble.isBase && n41.a(limitDouble.value)) {
                        // the condition is left as it is
                        null
                    } else {
                        val newTo = if (fromDouble.isBase) {
                            fromDouble.divide(limitDouble)
                        } else {
                            fromDouble.multiply(limitDouble)
                        }
                        condition.copy(to = newTo?.copy(isBase = !fromDouble.isBase))
                    }
                } else {
                    condition.copy(to = if (fromDouble != null) InputDouble(null, !fromDouble.isBase) else null)
                }
            }

            DateField.LIMIT -> {
                // limit is derived only while from or to is being edited; editing limit itself
                // keeps the condition unchanged.
                when (source) {
                    DateField.FROM, DateField.TO -> {
                        // Needs both values and n41.a rejecting from's value; otherwise limit is
                        // cleared to null.
                        if (toDouble?.value != null && fromDouble?.value != null && !n41.a(fromDouble.value)) {
                            // A base to gives to.divide(from), otherwise from.divide(to); either
                            // way the derived limit is marked non-base.
                            val newLimit = if (toDouble.isBase) {
                                toDouble.divide(fromDouble)
                            } else {
                                fromDouble.divide(toDouble)
                            }
                            condition.copy(limit = newLimit?.copy(isBase = false))
                        } else {
                            condition.copy(limit = null)
                        }
                    }

                    DateField.LIMIT -> condition
                }
            }
        }
        if (updated != null) {
            condition = updated
        }

        // A null field or value turns into a copy of the old ConvertValue with an empty string.
        // Otherwise the text passes through normalizeUpper twice and then through formatWithRange
        // with the old value.
        val fromText = condition.from?.value?.toString()
        val convertedFrom = if (fromText != null) {
            val formattedValue = StringUtils.normalizeUpper(StringUtils.normalizeUpper(fromText))

            ValueRangeFormatter.formatWithRange(
                old = from,
                newInput = formattedValue,
            )
        } else from.copy(string = "")

        val toText = condition.to?.value?.toString()
        val convertedTo = if (toText != null) {
            val formattedValue = StringUtils.normalizeUpper(StringUtils.normalizeUpper(toText))

            // The isToField and isLimitField flags are the only differences between the three
            // formatting calls.
            ValueRangeFormatter.formatWithRange(
                old = to,
                newInput = formattedValue,
                isToField = true,
            )
        } else to.copy(string = "")

        val limitText = condition.limit?.value?.toString()
        val convertedLimit = if (limitText != null) {
            val formattedValue = StringUtils.normalizeUpper(StringUtils.normalizeUpper(limitText))

            ValueRangeFormatter.formatWithRange(
                old = limit,
                newInput = formattedValue,
                isLimitField = true,
            )
        } else limit.copy(string = "")

        // The field being edited is returned exactly as received, so the typed text is not
        // rewritten. For example, source TO returns the typed to with converted from and limit.
        return when (source) {
            DateField.FROM -> Output(from, convertedTo, convertedLimit)
            DateField.TO -> Output(convertedFrom, to, convertedLimit)
            DateField.LIMIT -> Output(convertedFrom, convertedTo, limit)
        }
    }

    /**
     * Appends source to the history only when buffer.B() differs from it, first calling
     * removeFirst once buffer.i() is 3 or more.
     */
    fun recordInput(source: DateField, lastInput: String) {
        val historyHolder = this.historyHolder
        val buffer = historyHolder.buffer as Go
        if (buffer.B() != source) {
            if (buffer.i() >= 3) {
                buffer.removeFirst()
            }
            buffer.addLast(source)
        }

        // removeLast runs whenever lastInput is empty, whether or not source was just appended.
        if (lastInput.length == 0) (historyHolder.buffer as Go).removeLast()
    }

    /**
     * Numeric form of the three fields; convertValues replaces one field at a time through copy.
     */
    data class LimitCalculatorCondition(
        @JvmField val from: InputDouble? = null,
        @JvmField val to: InputDouble? = null,
        @JvmField val limit: InputDouble? = null
    )

    /**
     * Result of convertValues, one ConvertValue per field.
     */
    data class Output(
        @JvmField val fromConvertValue: ConvertValue,
        @JvmField val toConvertValue: ConvertValue,
        @JvmField val limitPriceConvertValue: ConvertValue
    )
}
