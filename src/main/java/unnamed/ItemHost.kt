/*
 * Combines two encoder interfaces with a listener setter and a snapshot getter.
 */
package unnamed

interface ItemHost : Encoder, Encoder2 {
    fun setCallback(listener: AnnotationCollector)

    fun getSnapshot(): JsonFormat
}
