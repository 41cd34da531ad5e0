package unnamed

/**
 * 字段规范类
 *
 * @property column 字段信息对象
 * @property operator 可选的附加操作对象
 * @property columns 选择列集合
 * @property formatter 字段数据格式化器函数
 * @property rules 验证规则数组
 */
class FieldSpec(
    val column: ClassIdName?,
    val operator: FieldOperator?,
    val columns: Collection<ClassIdName>?,
    val formatter: (FieldData) -> String,
    vararg val rules: ValidationRule
) {
    /**
     * 用于创建单一字段的字段规范
     *
     * @param column 字段信息对象
     * @param rules 验证规则数组
     * @param function 字段数据格式化器函数
     */
    constructor(
        column: ClassIdName?,
        rules: Array<ValidationRule>,
        function: (FieldData) -> String
    ) : this(
        column = column,
        operator = null,
        columns = null,
        formatter = function,
        *rules
    )

    /**
     * 创建单一字段的字段规范，使用默认格式化器
     *
     * @param column 字段信息对象
     * @param rules 验证规则数组
     */
    constructor(
        column: ClassIdName?,
        rules: Array<ValidationRule>
    ) : this(column, rules, FunctionSwitch.INSTANCE)

    /**
     * 创建多字段的字段规范
     *
     * @param set 字段信息集合
     * @param rules 验证规则数组
     * @param function 字段数据格式化器函数
     */
    constructor(
        set: Collection<ClassIdName>,
        rules: Array<ValidationRule>,
        function: (FieldData) -> String
    ) : this(
        column = null,
        operator = null,
        columns = set,
        formatter = function,
        *rules
    )

    /**
     * 创建多字段的字段规范，使用默认格式化器
     *
     * @param set 字段信息集合
     * @param rules 验证规则数组
     */
    constructor(
        set: Set<ClassIdName>,
        rules: Array<ValidationRule>
    ) : this(set, rules, DefaultSetFormatter.INSTANCE)
}
