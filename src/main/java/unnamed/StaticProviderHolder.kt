/*
 * Shared static provider whose default is a DefaultLocalValue built with 0.
 */
package unnamed

object StaticProviderHolder {


    val defaultValueProvider = StaticProvider { DefaultLocalValue(0) }

}
