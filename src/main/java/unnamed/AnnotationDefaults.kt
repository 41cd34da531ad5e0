/*
 * Builds constant lookup tables that map jM0 keys to u51 entries. Two shared target lists feed two
 * maps, and a third map joins them with plus. If a key were in both maps, the parameter map's
 * entry would win.
 */
package unnamed

object AnnotationDefaults {
    @JvmField
    public val defaultTypeUseTargets: List<wj> =
        listOf(wj.FIELD, wj.METHOD_RETURN_TYPE, wj.VALUE_PARAMETER, wj.TYPE_PARAMETER_BOUNDS, wj.TYPE_USE)

    @JvmField
    public val defaultParameterTargets: List<wj> = listOf(wj.VALUE_PARAMETER)

    @JvmField
    public val typeUseQualifierDefaults: Map<jM0, u51> = mapOf(
        Z71.a_4 to u51(GK1(FK1.NOT_NULL, false), defaultTypeUseTargets, false),
        Z71.b to u51(GK1(FK1.NOT_NULL, false), defaultTypeUseTargets, false),
        Z71.c to u51(GK1(FK1.FORCE_FLEXIBILITY, false), defaultTypeUseTargets),
    )

    @JvmField
    public val parameterQualifierDefaults: Map<jM0, u51> = mapOf(
        Z71.h to u51(GK1(FK1.NOT_NULL, false), defaultParameterTargets),
        Z71.i to u51(GK1(FK1.NULLABLE, false), defaultParameterTargets),
    )

    /**
     * Must stay after both maps it joins, because object properties are set up from top to bottom.
     */
    @JvmField
    public val allQualifierDefaults: Map<jM0, u51> = typeUseQualifierDefaults + parameterQualifierDefaults
}
