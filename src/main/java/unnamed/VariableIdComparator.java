/*
 * Orders solver variables by ascending id; ids 3 and 7 give -4, placing 3 first.
 */
package unnamed;

import androidx.constraintlayout.solver.SolverVariable;
import java.util.Comparator;

public final class VariableIdComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      return ((SolverVariable)o).id - ((SolverVariable)o1).id;
   }
}
