/*
 * Declares a single processing entry point with all-nullable inputs.
 */
package unnamed

interface RequestProcessor {
    fun process(
        params: Map<*, *>?,
        rgbTransferCurve: RgbTransferCurve?,
        context: RequestPipeline.Context?,
        callback: ProcessingCallback?
    ): Any
}
