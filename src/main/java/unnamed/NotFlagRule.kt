/*
 * Rule number 9, checked only for targets whose flag option is on. A false value violates it.
 */
package unnamed

class NotFlagRule(
        source: RuleSource
    ) : BaseRule(source) {
    override fun appliesTo(target: RuleTarget)  = target.options.flag
    override fun ruleId()  = 9
    override fun isViolated(value: Any?): Boolean = !(value as Boolean)
}
