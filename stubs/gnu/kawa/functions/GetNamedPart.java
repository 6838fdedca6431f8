// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: object:name, a method bound to its object.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
    public static final Procedure getNamedPart =
            part -> (Procedure) args -> Invoke.invokeMethod(part[0], part[1].toString(), args);
}
