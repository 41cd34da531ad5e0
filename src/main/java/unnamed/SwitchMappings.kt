package unnamed

// Maps TypeMergeMode ordinals to the branch numbers used by `when` over that enum.
internal object SwitchMappings {
    @JvmField
    val typeMergeModeBranches: IntArray = IntArray(TypeMergeMode.values().size).also { branches ->
        try {
            branches[TypeMergeMode.COMMON_SUPER_TYPE.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            branches[TypeMergeMode.INTERSECTION_TYPE.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
    }
}
