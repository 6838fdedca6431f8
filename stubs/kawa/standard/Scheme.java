// Stand-in for Kawa 1.x's kawa.standard.Scheme: the Scheme language and its apply and > procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();
    /** (apply procedure list) */
    public static final Procedure apply = args -> ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
    /** (procedure args...) */
    public static final Procedure applyToArgs =
            args -> ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
    /**
     * Compares just two arguments, as doubles; Kawa's > takes any number and compares exactly.
     */
    public static final Procedure numGrt = args -> ((Number) args[0]).doubleValue() > ((Number) args[1]).doubleValue();

    public static Scheme getInstance() {
        return instance;
    }
}
