/*
 * Carries the suspended state of AsyncFontListLoader.load as a coroutine continuation: its fields
 * keep load's locals between resumptions, and invokeSuspend stores the result, then re-enters load
 * with this object.
 */
package unnamed

class FontListLoadContinuation(
    val owner: AsyncFontListLoader,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var label: Int = 0
    var fontListLoader: AsyncFontListLoader? = null
    var fonts: List<Any?>? = null
    var fontFamily: FontItem? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // 将标签的第31位 (0x80000000) 置为1
        this.label = label or (-2147483647 - 1)

        // 调用外部类的 load 方法以恢复其状态机
        return owner.load(this)
    }
}
