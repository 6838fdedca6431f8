/*
 * Routes each call on one of Screen1's ModuleMethods to the Screen1 member numbered by its
 * selector, casting the entries of the argument array to that member's parameter types. Instance
 * members run on the Screen1 held in $main, so that field must be set before the first call of
 * such a selector, while static members never read it. Members that return nothing answer
 * Values.empty, so every call yields an object to the Kawa caller.
 */
package valvadex.ai_Maxicus34.BT_Server;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The module body of Screen1's ModuleMethods: applying one runs the Screen1 member that its selector
 * names.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * The screen whose instance members the selectors reach; it stays null until assigned, and an
     * instance selector applied before then throws NullPointerException.
     */
    public Screen1 $main;

    /**
     * Every selector comes through here whatever its arity; only selector 4 looks at the argument
     * count, so an array shorter than a member needs fails with ArrayIndexOutOfBoundsException
     * when its entries are read.
     */
    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1:
                $main.onCreate((Bundle) args[0]);
                return Values.empty;
            case 2:
                $main.androidLogForm(args[0]);
                return Values.empty;
            case 3:
                $main.addToFormEnvironment((Symbol) args[0], args[1]);
                return Values.empty;
            case 4:
                // Selector 4 takes one or two arguments: with exactly one it calls the
                // single-argument lookup, otherwise it passes args[1] as the second argument, so a
                // call with (symbol, default) reaches the two-argument form.
                return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
                        : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
            case 6:
                return $main.isBoundInFormEnvironment((Symbol) args[0]);
            case 7:
                $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
                return Values.empty;
            case 8:
                $main.addToEvents(args[0], args[1]);
                return Values.empty;
            case 9:
                $main.addToComponents(args[0], args[1], args[2], args[3]);
                return Values.empty;
            case 10:
                $main.addToGlobalVars(args[0], args[1]);
                return Values.empty;
            case 11:
                $main.addToFormDoAfterCreation(args[0]);
                return Values.empty;
            case 12:
                $main.sendError(args[0]);
                return Values.empty;
            case 13:
                $main.processException(args[0]);
                return Values.empty;
            case 14:
                // The casts require a Component, two Strings and an Object array, so an argument
                // of the wrong type throws ClassCastException before any dispatch happens.
                return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3]);
            case 15:
                return $main.lookupHandler(args[0], args[1]);
            case 16:
                // Static members such as this one, and the Setup members below, do not read $main.
                return Screen1.nullValue();
            case 17:
                $main.$define();
                return Values.empty;
            case 18:
                return Screen1.emptyString();
            case 19:
                return Screen1.zeroValue();
            case 20:
                return Screen1.sendIfConnectedRepl();
            case 21:
                return Screen1.sendIfConnected();
            case 22:
                return Screen1.sendProcedureValue();
            case 23:
                return Screen1.screenPropertiesSetup();
            case 24:
                return $main.Screen1$Initialize();
            case 25:
                return Screen1.tableArrangementSetupRepl();
            case 26:
                return Screen1.tableArrangementSetup();
            case 27:
                return Screen1.lCntSetupRepl();
            case 28:
                return Screen1.lCntSetup();
            case 29:
                return Screen1.cbSendSetupRepl();
            case 30:
                return Screen1.cbSendSetup();
            case 31:
                return $main.CB_Send$Click();
            case 32:
                return Screen1.cbClsSetupRepl();
            case 33:
                return Screen1.cbClsSetup();
            case 34:
                return $main.CB_cls$Click();
            case 35:
                return Screen1.cbExitSetupRepl();
            case 36:
                return Screen1.cbExitSetup();
            case 37:
                return $main.CB_Exit$Click();
            case 38:
                return Screen1.lOtlSetupRepl();
            case 39:
                return Screen1.lOtlSetup();
            case 40:
                return Screen1.chCiclSetupRepl();
            case 41:
                return Screen1.chCiclSetup();
            case 42:
                return Screen1.tSendSetupRepl();
            case 43:
                return Screen1.tSendSetup();
            case 44:
                return Screen1.lInpSetupRepl();
            case 45:
                return Screen1.lInpSetup();
            case 46:
                return $main.BluetoothServer1$ConnectionAccepted();
            case 47:
                return $main.Clock1$Timer();
            case 48:
                return Screen1.notifierSetupRepl();
            case 49:
                return Screen1.notifierSetup();
            // Any selector not listed, for instance 0 or 50, ends here instead of returning a
            // value.
            default:
                throw new IllegalArgumentException("No member of Screen1 has selector " + method.selector);
        }
    }
}
