package unnamed

import kotlin.math.ceil

object FloatRounding {
    /**
     * Возвращает верхнее ближайшее целое число для числа с плавающей запятой.
     */
    fun ceilToInt(f: Float): Int {
        val ceilValue = ceil(f) // Шаг 1: Вызов ceil(float)
        // ceil already gives a whole number, so round only converts it: 2.1f becomes 3.0f, then 3.
        return Math.round(ceilValue) // Шаг 2: Вызов round(float)
    }
}
