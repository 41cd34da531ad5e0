/*
 * Applies a batch of edit commands to a shared editing buffer and rebuilds the text field value
 * from the result. Commands run in list order, each mutating editingBuffer through onResult. If
 * one throws, the batch fails as a RuntimeException whose message holds the buffer state and every
 * command, with the formatter told which command threw. Both lateinit fields must be set before
 * applyEditCommands runs, since the buffer is read and the previous value's selection direction is
 * checked.
 */
package unnamed

class EditCommandBatchApplier {
    /**
     * The buffer that the edit commands work on.
     */
    lateinit var editingBuffer: EditingBuffer

    /**
     * The current [TextFieldValue], rebuilt from [editingBuffer] after each applied batch.
     */
    lateinit var value: TextFieldValue

    fun applyEditCommands(editCommands: List<ResultCallback2>): TextFieldValue {
        // Holds the command being applied, so the error report can point at the one that threw.
        var thisResultCallback2 : ResultCallback2? = null

        try {
            for( resultCallback in editCommands){
                thisResultCallback2 = resultCallback

                resultCallback.onResult(editingBuffer)
            }


        } catch (ex: Exception) {

            // Commands applied before the failure are not rolled back, so the buffer keeps their
            // changes.
            throw RuntimeException(
                buildString {
                    append(
                        "Error while applying EditCommand batch to buffer (length=${editingBuffer.buffer.length}, " +
                                "composition=${editingBuffer.composition}, selection=${editingBuffer.selection}):"
                    )
                    appendLine()
                    editCommands.joinTo(
                        buffer = this,
                        separator = "\n",
                        transform = CommandErrorFormatter(
                            throwingCommand = thisResultCallback2,
                            applier = this@EditCommandBatchApplier
                        )
                    )
                },
                ex
            )
        }

        val newComposition = editingBuffer.composition
        val newSelection = editingBuffer.selection


        // For example, a new selection of 2..5 after a reversed old selection becomes TextRange(5,
        // 2).
        value = TextFieldValue(
            text = editingBuffer.buffer.toString(),
            // A previously reversed selection stays reversed
            selection = if (!value.selection.reversed) newSelection else TextRange(newSelection.max, newSelection.min),
            composition = newComposition,
        )
        return value
    }
}
