/*
 * Maps chip styling slots to theme color roles and one corner shape role, mostly by aliasing
 * earlier fields so several names share a role. Kotlin initializes these top to bottom, so each
 * alias must follow the field it reads.
 */
package unnamed

object ChipColorTokens {

    val primary2 = ColorRole.Primary

    val cornerSize = ShapeRole.CornerExtraSmall

    val onSurface = ColorRole.OnSurface
    val onSurfaceDefault = onSurface
    val onSurfaceA = onSurfaceDefault
    val onSurfaceB = onSurfaceA
    val onSurfaceC = onSurfaceB
    val onSurfaceD = onSurfaceC

    val error2 = ColorRole.Error
    val secondaryRole = onSurfaceD
    val labelRole = error2
    val surfaceRole = ColorRole.OnSurfaceVariant
    val iconRole = labelRole
    val selectedRole = iconRole
    val disabledRole = selectedRole
    val containerRole = secondaryRole
    val trailingRole = primary2
    val leadingRole = surfaceRole
    val checkedRole = trailingRole
    val uncheckedRole = leadingRole
    val pressedRole = uncheckedRole
    val focusedRole = containerRole
    val hoveredRole = pressedRole
    val draggedRole = hoveredRole
    /**
     * Tracing the chains: leadingRole through supportingRole resolve to OnSurfaceVariant,
     * labelRole through disabledRole to Error, containerRole and focusedRole to OnSurface,
     * checkedRole to Primary.
     */
    val selectedIconRole = draggedRole
    val unselectedIconRole = selectedIconRole
    val errorIconRole = unselectedIconRole
    val outline = ColorRole.Outline
    val errorLabelRole = errorIconRole
    val supportingRole = errorLabelRole
}
