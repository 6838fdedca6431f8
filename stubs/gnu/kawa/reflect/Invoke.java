// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: making objects and calling their methods by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
    /** (make class-name args...): a new instance of the named class. */
    public static final Procedure make = args -> {
        Object[] rest = Arrays.copyOfRange(args, 1, args.length);
        for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
            if (constructor.getParameterCount() == rest.length) {
                try {
                    return constructor.newInstance(convert(rest, constructor.getParameterTypes()));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(args[0] + " has no constructor for " + rest.length + " arguments");
    };

    /** Calls the target's public method of this name that takes as many arguments. */
    public static Object invokeMethod(Object target, String name, Object... args) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            // Takes the first public method of this count in getMethods' unspecified order, unlike
            // Kawa, which chooses among overloads by argument types.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    Object result = method.invoke(target, convert(args, method.getParameterTypes()));
                    // A boolean comes back as Boolean.TRUE or Boolean.FALSE, which callers compare by identity.
                    return result instanceof Boolean ? Boolean.valueOf((Boolean) result) : result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name + " for " + args.length + " arguments");
    }

    /** Numbers become the int or float that a parameter asks for, and strings become String. */
    private static Object[] convert(Object[] args, Class<?>[] types) {
        Object[] converted = args.clone();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) {
                Number number = (Number) args[i];
                // Only int, float and String targets convert; a number for a long or double
                // parameter passes unchanged, unlike Kawa.
                if (types[i] == int.class) {
                    converted[i] = number.intValue();
                } else if (types[i] == float.class) {
                    converted[i] = number.floatValue();
                }
            } else if (args[i] instanceof CharSequence && types[i] == String.class) {
                converted[i] = args[i].toString();
            }
        }
        return converted;
    }
}
