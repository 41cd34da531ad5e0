/*
 * Groups renderer presets with list-formatting helpers. PresetBuilder creates fresh
 * RendererOptions, lets a config fill them in, freezes them and wraps them in a TypeRenderer. The
 * companion builds a series of presets this way and keeps three of them as properties. ListStyle
 * describes the open, separator and close steps for writing a list into a StringBuilder.
 */
package unnamed

abstract class PatternPresets {
    object PresetBuilder {
        fun build(configure: (RendererOptions) -> Unit): TypeRenderer {
            val options = RendererOptions()
            configure(options)
            // frozen is set only after configure returns, so the config works on options that are
            // not yet frozen.
            options.frozen = true
            return TypeRenderer(options)
        }
    }

    /**
     * Initializer blocks and property assignments run in source order on first access to the
     * companion, so every build happens in the order it is written.
     */
    companion object {
        // These presets are built but not kept.
        init {
            PresetBuilder.build(DefaultPresetConfig.instance)
            PresetBuilder.build(PlainPresetConfig.instance)
            PresetBuilder.build(MinimalPresetConfig.instance)
            PresetBuilder.build(CompactPresetConfig.instance)
            PresetBuilder.build(ShortPresetConfig.instance)
            PresetBuilder.build(BriefPresetConfig.instance)
        }

        val primaryPreset: TypeRenderer =
            PresetBuilder.build(PrimaryPresetConfig.instance)

        init {
            PresetBuilder.build(ExtendedPresetConfig.instance)
        }

        val secondaryPreset: TypeRenderer =
            PresetBuilder.build(SecondaryPresetConfig.instance)

        val tertiaryPreset: TypeRenderer =
            PresetBuilder.build(TertiaryPresetConfig.instance)

        init {
            PresetBuilder.build(VerbosePresetConfig.instance)
        }
    }

    object ParenthesisListStyle : ListStyle {
        override fun appendOpen(builder: StringBuilder) {
            builder.append("(")
        }

        override fun appendSeparator(
            index: Int,
            size: Int,
            builder: StringBuilder
        ) {
            // Only the last index gets no separator: for size 3, indexes 0 and 1 append ", " and
            // index 2 appends nothing.
            if (index != size - 1) {
                builder.append(", ")
            }
        }

        override fun appendClose(builder: StringBuilder) {
            builder.append(")")
        }
    }

    interface ListStyle {
        fun appendOpen(builder: StringBuilder)

        fun appendSeparator(
            index: Int,
            size: Int,
            builder: StringBuilder
        )

        fun appendClose(builder: StringBuilder)
    }
}
