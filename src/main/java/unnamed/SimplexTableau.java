/*
 * A goal row for a linear solver that keeps its variables in an array sorted by id, each carrying
 * values at nine strength levels. updateFromRow substitutes another row into this goal,
 * addVariable and removeVariable keep the sorted array and each variable's inBasis flag in step,
 * and findEntering picks the variable whose values are lowest when compared from strength 8 down.
 * A single cursor is reused by pointing it at the current variable.
 */
package unnamed;

import java.util.Arrays;

public final class SimplexTableau extends LinearRow {
   /**
    * Only the first count slots are live; sortBuffer is scratch space for re-sorting.
    */
   public RowVariable[] variables;
   public RowVariable[] sortBuffer;
   public int count;
   public SimplexTableau.RowCursor cursor;

   public SimplexTableau(SolverCache cache) {
      super(cache);
   }

   @Override
   public final boolean isEmpty() {
      return this.count == 0;
   }

   @Override
   public final void updateFromRow(SolverSystem system, LinearRow row, boolean removeFromDefinition) {
      // A row without a variable leaves the goal unchanged.
      RowVariable goal = row.variable;
      if (goal == null) {
         return;
      }

      LinearRow.Variables rowVariables = row.variables;
      int size = rowVariables.size();

      for (int i = 0; i < size; ++i) {
         RowVariable variable = rowVariables.getVariable(i);
         float value = rowVariables.getVariableValue(i);
         SimplexTableau.RowCursor cursor = this.cursor;
         cursor.variable = variable;
         boolean inBasis = variable.inBasis;
         float[] goalValues = goal.values;
         // A variable marked inBasis gets the row variable's nine values, scaled by the
         // coefficient, added to its own; results below 1e-4 in magnitude snap to 0, and a
         // variable left with all nine at 0 is removed.
         if (inBasis) {
            boolean cleared = true;

            for (int strength = 0; strength < 9; ++strength) {
               float[] values = cursor.variable.values;
               float previous = values[strength];
               if (Math.abs(values[strength] = goalValues[strength] * value + previous) < 1.0E-4F) {
                  cursor.variable.values[strength] = 0.0F;
               } else {
                  cleared = false;
               }
            }

            if (cleared) {
               this.removeVariable(cursor.variable);
            }
         } else {
            // A new variable gets the row variable's values scaled by the coefficient, for example
            // 2 times 0.5 gives 1 at that strength, with tiny products snapped to 0.
            for (int strength = 0; strength < 9; ++strength) {
               float goalValue = goalValues[strength];
               if (goalValue != 0.0F) {
                  float scaled = goalValue * value;
                  if (Math.abs(scaled) < 1.0E-4F) {
                     scaled = 0.0F;
                  }

                  cursor.variable.values[strength] = scaled;
               } else {
                  cursor.variable.values[strength] = 0.0F;
               }
            }

            this.addVariable(variable);
         }

         float constant = this.constant;
         this.constant = row.constant * value + constant;
      }

      // The row's own variable is dropped last, after its values have been spread over the row's
      // variables.
      this.removeVariable(goal);
   }

   public final void addVariable(RowVariable variable) {
      // When full, the array doubles and sortBuffer is made twice the new size.
      int required = this.count + 1;
      RowVariable[] current = this.variables;
      if (required > current.length) {
         RowVariable[] grown = Arrays.copyOf(current, current.length * 2);
         this.variables = grown;
         this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
      }

      RowVariable[] variables = this.variables;
      int count = this.count;
      variables[count] = variable;
      // Appending keeps order unless the new id is lower than the previous last one; only then are
      // the live entries copied out, sorted by id and copied back.
      if ((this.count = count + 1) > 1 && variables[count - 1].id > variable.id) {
         for (int i = 0; i < this.count; ++i) {
            this.sortBuffer[i] = this.variables[i];
         }

         Arrays.sort(this.sortBuffer, 0, this.count, new VariableIdComparator());

         for (int i = 0; i < this.count; ++i) {
            this.variables[i] = this.sortBuffer[i];
         }
      }

      // Marking inBasis lets updateFromRow tell existing entries from new ones.
      variable.inBasis = true;
      variable.addToRow(this);
   }

   public final void removeVariable(RowVariable variable) {
      // Removal shifts later entries left so order is kept; a variable not present is ignored and
      // keeps its flag.
      for (int i = 0; i < this.count; ++i) {
         if (this.variables[i] == variable) {
            for (; i < this.count - 1; ++i) {
               RowVariable[] variables = this.variables;
               variables[i] = variables[i + 1];
            }

            this.count = this.count - 1;
            variable.inBasis = false;
            return;
         }
      }
   }

   @Override
   public final String toString() {
      // The cursor is repointed at each variable, so printing changes which variable it holds.
      String text = " goal -> (" + this.constant + ") : ";

      for (int i = 0; i < this.count; ++i) {
         RowVariable variable = this.variables[i];
         SimplexTableau.RowCursor cursor = this.cursor;
         cursor.variable = variable;
         text = text + cursor + " ";
      }

      return text;
   }

   @Override
   public final RowVariable findEntering(boolean[] excluded) {
      // Returns null when every variable is excluded or none has a negative leading value.
      int best = -1;

      candidates:
      for (int index = 0; index < this.count; ++index) {
         RowVariable[] variables = this.variables;
         RowVariable variable = variables[index];
         if (!excluded[variable.id]) {
            SimplexTableau.RowCursor cursor = this.cursor;
            cursor.variable = variable;
            int strength = 8;
            if (best == -1) {
               // The first candidate must have a negative leading strength.
               while (true) {
                  if (strength < 0) {
                     continue candidates;
                  }

                  float value = cursor.variable.values[strength];
                  if (value > 0.0F) {
                     continue candidates;
                  }

                  if (value < 0.0F) {
                     break;
                  }

                  --strength;
               }
            } else {
               // Later candidates replace the best one only if they compare lower.
               RowVariable current = variables[best];

               while (true) {
                  if (strength >= 0) {
                     float currentValue = current.values[strength];
                     // The first strength that differs decides, and a tie on all nine keeps the
                     // earlier candidate; if the best leads with -1 at strength 8, a candidate
                     // with -3 there replaces it.
                     float value = cursor.variable.values[strength];
                     if (value == currentValue) {
                        --strength;
                        continue;
                     }

                     if (value < currentValue) {
                        break;
                     }
                  }

                  continue candidates;
               }
            }

            best = index;
         }
      }

      return best == -1 ? null : this.variables[best];
   }

   public final class RowCursor {
      public RowVariable variable;

      @Override
      public final String toString() {
         RowVariable variable = this.variable;
         String text = "[ ";
         // A null variable prints only the brackets followed by its string form.
         if (variable != null) {
            for (int i = 0; i < 9; ++i) {
               text = StringBuilders.startWith(text).append(this.variable.values[i]).append(" ").toString();
            }
         }

         return StringConcat.builderOf(text, "] ").append(this.variable).toString();
      }
   }
}
