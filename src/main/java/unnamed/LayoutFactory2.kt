/*
 * Ef1 subclass whose b passes index, items, spans and spacing, plus the owner stored here, to a
 * new Df1.
 */
package unnamed

public class LayoutFactory2(@JvmField public val owner: If1, count: Int, spacing: Int, itemProvider: tf1, lineProvider: Lf1)
   : Ef1(owner, count, spacing, itemProvider, lineProvider)
{

   override fun b(index: Int, items: Array<Cf1>, spans: List<HU0>, mainAxisSpacing: Int): Df1 =
       Df1(index, items, owner, spans, mainAxisSpacing)
}
