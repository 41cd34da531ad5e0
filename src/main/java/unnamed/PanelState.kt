/*
 * The scale argument is stored only after passing through UtilityHolder.createDimension.
 */
package unnamed

class PanelState(val shape: ScreenState,
                 val typography: ParentScreenState,
                 scale: Float,
                 var animationState: AnimationState?) {

    val scale = UtilityHolder.createDimension(scale)

}
