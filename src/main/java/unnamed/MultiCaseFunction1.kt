/*
 * Packs three one-argument actions into one lambda class and chooses among them by kind. The
 * companion holds one shared instance per kind.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MultiCaseFunction1(arity: Int, val kind: Int): Lambda<Any?>(arity), (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? =
        when (kind)
        {
            0 ->
            {
                PreferenceWriterUtils.update(p1 as PreferenceWriter2, 0)
                Unit
            }
            
            // Casts the argument to Number, which throws for any other type, then discards the
            // converted value and returns null.
            1 ->
            {
                (p1 as Number).toInt()
                null
            }
            
            else ->
            {
                // Kind 2, and any kind other than 0 or 1, lands here; the node is closed only if
                // it is still open.
                val node = p1 as Node2
                if (node.isOpen())
                {
                    Node2.close(node, false, 7)
                }
                Unit
            }
        }
    
    companion object
    {
        val zeroArgAction = MultiCaseFunction1(1, 0)
        
        val numberIgnore = MultiCaseFunction1(1, 1)
        
        val closeIfOpen = MultiCaseFunction1(1, 2)
    }
}
