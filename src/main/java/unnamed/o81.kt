/*
 * Passes its three constructor arguments unchanged to g0.
 */
package unnamed

public class o81(
    layoutSpec: Im1,
    layoutPreset: Te2,
    textStyle: wC1
) : g0(
    layoutSpec,
    layoutPreset,
    textStyle
)
