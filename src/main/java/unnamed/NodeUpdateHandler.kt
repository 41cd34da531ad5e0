/*
 * Callbacks for beginning, showing, updating, hiding and ending an editor session. The methods
 * begin, updateLayout and focusOn default to doing nothing, so implementers override only those
 * they need.
 */
package unnamed

@SerializerAnnotation
internal interface NodeUpdateHandler {
    fun end()

    fun show()

    fun update(setValue: EditorValue, setup: EditorValue)

    fun hide()

    fun beginWith(
        beforeSetValue: EditorValue,
        afterSetValue: EditorOptions,
        totalSetValue: EditCallback,
        animation: ActionCallback
    )

    fun begin() {}

    fun updateLayout(
        value: EditorValue,
        mapping: PositionMapping,
        layout: LayoutInfo,
        transform: TransformInfo,
        innerBounds: Bounds,
        outerBounds: Bounds
    ) {}

    fun focusOn(bounds: Bounds) {}
}
