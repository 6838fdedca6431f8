// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.Procedure;

import java.util.HashMap;
import java.util.Map;

public class ModuleMethod implements Procedure {
    public final ModuleBody module;
    public final int selector;
    private final Object name;
    private final int numArgs;
    private final Map<String, Object> properties = new HashMap<>();

    /** numArgs is the most arguments (-1: any) shifted left 12 bits, plus the fewest. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    @Override
    public Object applyN(Object... args) throws Throwable {
        int max = numArgs >> 12;
        if (args.length < (numArgs & 0xFFF) || (max >= 0 && args.length > max)) {
            throw new IllegalArgumentException("Wrong number of arguments (" + args.length + ") to " + this);
        }
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        // Gives the bare name or source location, where Kawa's procedures print as #<procedure
        // name>.
        return name != null ? name.toString() : String.valueOf(properties.getOrDefault("source-location", "lambda"));
    }
}
