// Stand-in for Kawa 1.x's gnu.mapping.Procedure: something that can be applied to arguments.
package gnu.mapping;

public interface Procedure {
    Object applyN(Object... args) throws Throwable;

    default Object apply1(Object arg) throws Throwable {
        return applyN(arg);
    }

    default Object apply2(Object arg1, Object arg2) throws Throwable {
        return applyN(arg1, arg2);
    }

    default Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
        return applyN(arg1, arg2, arg3);
    }
}
