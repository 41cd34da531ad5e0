package unnamed

/** Returns a block that packs both values of [size] into a [PackedSize]. */
fun DurationSupplier(size: MinSize): () -> PackedSize =
    {
        PackedSize(
            ComponentFactory.packInts(
                size.minWidth,
                size.minHeight
            )
        )
    }
