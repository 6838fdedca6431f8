// Stand-in for App Inventor's YAIL runtime (runtime.scm): the calls that compiled blocks make on the
// current form and its components, coercing each value to the type that the call names.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.IntNum;
import kawa.standard.Scheme;

import java.math.BigDecimal;

public class runtime implements Runnable {
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;
    public static final Procedure string$Mncontains = args -> args[0].toString().contains(args[1].toString());
    /**
     * Finishes only this form's activity, unlike App Inventor's close application block, which
     * ends the whole app rather than the current screen.
     */
    public static final Procedure close$Mnapplication = args -> {
        form().finish();
        return null;
    };

    /** The module body: defines the runtime's globals. This app never runs in the REPL. */
    @Override
    public void run() {
        $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        $Stthe$Mnnull$Mnvalue$St = null;
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    private static Form form() {
        return (Form) $Stthis$Mnform$St;
    }

    /** The component bound to a name in the form, or the component itself. */
    private static Object component(Object component) {
        return component instanceof Symbol ? form().lookupInFormEnvironment((Symbol) component, null) : component;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        form().addToGlobalVarEnvironment(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = (Environment) SlotGet.field.apply2(form(), "global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        form().addToFormEnvironment(name, value);
    }

    /** Makes a component in its container, sets its properties and initializes it, as the form does. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
            throws Throwable {
        Object component = Invoke.make.apply2(type, component(containerName));
        SlotSet.set$Mnfield$Ex.apply3(form(), name, component);
        form().addToFormEnvironment((Symbol) name, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        form().callInitialize(component);
        return null;
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        return Invoke.invokeMethod(component(component), property.toString(), coerce(value, type, property.toString()));
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return Invoke.invokeMethod(component(component), property.toString());
    }

    public static Object callComponentMethod(Object component, Object method, LList args, Object types)
            throws Throwable {
        return Invoke.invokeMethod(component(component), method.toString(), coerceArgs(args, types, method.toString()));
    }

    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
        return ((Procedure) primitive).applyN(coerceArgs((LList) args, types, name.toString()));
    }

    private static Object[] coerceArgs(LList args, Object types, String operation) {
        Object[] values = args.toArray();
        Object rest = types;
        // Types pair with arguments by position and the counts are never compared: extra arguments
        // pass uncoerced and extra types throw ArrayIndexOutOfBoundsException, unlike App
        // Inventor's runtime, which reports a wrong number of arguments as a runtime error.
        for (int i = 0; rest instanceof Pair; i++, rest = ((Pair) rest).getCdr()) {
            values[i] = coerce(values[i], ((Pair) rest).getCar(), operation);
        }
        return values;
    }

    /** The value as text, number or boolean; any other type takes the value as it is. */
    private static Object coerce(Object value, Object type, String operation) {
        switch (type.toString()) {
            // Lists and other values fail as text here, unlike App Inventor's runtime, which turns
            // any value into its text.
            case "text":
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    return value.toString();
                }
                break;
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                if (value instanceof CharSequence) {
                    try {
                        return IntNum.make(Long.parseLong(value.toString()));
                    } catch (NumberFormatException notInteger) {
                        try {
                            return new BigDecimal(value.toString()).doubleValue();
                        } catch (NumberFormatException notNumber) {
                            break;
                        }
                    }
                }
                break;
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("The operation " + operation + " cannot take \"" + value + "\" as " + type,
                "Bad argument to " + operation);
    }
}
