// Stand-in for Kawa 1.x's gnu.expr.ModuleBody: a module whose ModuleMethods it runs by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** Runs the member that the method's selector names. */
    public abstract Object applyN(ModuleMethod method, Object[] args) throws Throwable;

    /** Ends a module run: gives the context its consumer back and rethrows what the run threw. */
    public static void runCleanup(CallContext context, Throwable thrown, Consumer saved) {
        context.consumer = saved;
        if (thrown instanceof RuntimeException) {
            throw (RuntimeException) thrown;
        }
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        if (thrown != null) {
            // Wraps in a plain RuntimeException, where Kawa wraps in its WrappedException.
            throw new RuntimeException(thrown);
        }
    }
}
