// Stand-in for Kawa 1.x's gnu.kawa.functions.AddOp: Scheme's +.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class AddOp {
    /** The sum stays exact while every addend is an integer. */
    public static final Procedure $Pl = args -> {
        long exact = 0;
        double inexact = 0;
        boolean isExact = true;
        for (Object arg : args) {
            Number number = (Number) arg;
            if (number instanceof IntNum || number instanceof Integer || number instanceof Long) {
                // The long wraps on overflow, unlike Kawa's +, whose exact integers never
                // overflow.
                exact += number.longValue();
            } else {
                inexact += number.doubleValue();
                isExact = false;
            }
        }
        return isExact ? IntNum.make(exact) : (Object) (exact + inexact);
    };
}
