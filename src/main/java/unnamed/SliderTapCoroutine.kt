/*
 * Turns pointer presses into a pending offset relative to the slider's coerced value; a tap
 * applies a zero delta and then calls the finished callback.
 */
package unnamed

internal suspend fun PointerInputScope.sliderTapCoroutine(sliderState: SliderState) {
    detectTapAndPress(
        onPress = { pos ->
            val target = if (sliderState.isDragging) {
                sliderState.pressOffset.value - pos.x
            } else {
                pos.x
            }
            sliderState.totalOffset.update(target - sliderState.coercedValue.value)
        },
        onTap = {
            sliderState.applyDelta(0f)
            sliderState.onFinishedCallback()
        }
    )
}
