/*
 * Reads the JVM's available processor count once, when the object initializes.
 */
package unnamed

object CpuInfo {
    @JvmField
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
