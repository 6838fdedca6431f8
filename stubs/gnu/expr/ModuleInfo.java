// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: the module instances, by class name.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    static final Map<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass().getName(), instance);
    }

    /** The registered instance of the class, or a new one that is registered. */
    public static Object find(String className) throws ReflectiveOperationException {
        Object instance = instances.get(className);
        if (instance == null) {
            instance = Class.forName(className).getDeclaredConstructor().newInstance();
            register(instance);
        }
        return instance;
    }
}
