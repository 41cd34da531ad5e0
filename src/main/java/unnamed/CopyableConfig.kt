/*
 * Config type that can copy itself, either plainly or given a ConfigParam.
 */
package unnamed

interface CopyableConfig: CopyableBase {

    fun copy(): CopyableConfig

    fun copyWith(configParam: ConfigParam): CopyableConfig

}
