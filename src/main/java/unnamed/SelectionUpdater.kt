/*
 * Applies a requested selection to an editable text field, mapping both offsets first unless the
 * third argument is true. When the mapped range differs from the current selection and fits the
 * text, a new value with that range is emitted. Before that, selection is hidden for a collapsed
 * range or a true third argument, and made active otherwise. Returns true only when a value is
 * emitted.
 */
package unnamed

internal class SelectionUpdater(
    private val offsetMapper: OffsetMapper,
    private val editable: Boolean,
    private val textState: TextFieldValue,
    private val textController: SelectionController,
    private val onChange: TextInputState
) : (Int, Int, Boolean) -> Boolean {
  override fun invoke(p1: Int, p2: Int, p3: Boolean): Boolean {
    var mappedStart = p1
    var mappedEnd = p2
    val destinationEnd = p3
    val selectionMapper = offsetMapper
    if (!destinationEnd) {
      mappedStart = selectionMapper.mapOffset(mappedStart)
    }
    if (!destinationEnd) {
      mappedEnd = selectionMapper.mapOffset(mappedEnd)
    }
    var changed = false

    if (editable) {
      val currentRange = textState.selection
      if (mappedStart != currentRange.start || mappedEnd != currentRange.end) {
        // Out-of-range offsets only clear the selection mode. With text length 5, offsets 2 and 7
        // fail the upper check, so nothing is emitted and false is returned.
        if (minOf(mappedStart, mappedEnd) >= 0) {
          val nextText = textState.text
          if (maxOf(mappedStart, mappedEnd) <= nextText.text.length) {
            if (destinationEnd || mappedStart == mappedEnd) {
              textController.setVisible(false)
              textController.setMode(SelectionMode.None)
            } else {
              textController.setActive(true)
            }

            val nextSelection = TextFieldValue(nextText, textRangeOf(mappedStart, mappedEnd), null)
            onChange.onValueChange(nextSelection)
            changed = true
          } else {
            textController.setVisible(false)
            textController.setMode(SelectionMode.None)
          }
        } else {
          textController.setVisible(false)
          textController.setMode(SelectionMode.None)
        }
      }
    }

    return changed
  }
}
