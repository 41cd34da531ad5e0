/*
 * Base ng1 subclass: m adds nothing, o always gives null, and r wraps its inputs in ng1.a with an
 * empty last list.
 */
package unnamed

public abstract class AbstractPolicy(context: gg1, parent: ng1) : ng1(context, parent) {
   public override fun m(key: HE1, result: java.util.ArrayList<Uc1>) {
      // Contributes no additional entries
   }

   public final override fun o(): Bc2? = null

   public final override fun r(list: java.util.ArrayList<Uc1>, type: Ob1, entries: MutableList<ValueEntry1>): ng1.a {
      return ng1.a(type, entries, list, emptyList())
   }
}
