package unnamed

class PackageVisibility(name: String, flag: Boolean) : SortableValueReader(name, flag) {

    companion object {
        @JvmField
        val INSTANCE = PackageVisibility("package", false)
    }

    override val stringValue: String
        get() = "public/*package*/"

    override val self: SortableValueReader
        get() = VisibilityValues.Normalized.INSTANCE

    /**
     * Equal only to itself, above the LowerFirst and LowerSecond instances, below everything else.
     */
    override fun comparePosition(se: SortableValueReader): Int? = when {
        this === se -> 0
        se === VisibilityValues.LowerFirst.INSTANCE || se === VisibilityValues.LowerSecond.INSTANCE -> 1
        else -> -1
    }
}
