/*
 * Builds an App Inventor screen that works as a Bluetooth text server, with a counter label, three
 * buttons, a check box, an input text box and a label for received text. It accepts Bluetooth
 * connections, appends received text to the label on each Clock1 tick, and sends the text box
 * contents when asked, or on every tick while ch_cicl is checked. run declares globals, screen
 * properties, components and handlers. In the REPL it applies each one at once; otherwise it
 * queues them in lists that $define replays in order. Events reach the handler methods through
 * dispatchEvent, which finds them by name in form$Mnenvironment.
 */
package valvadex.ai_Maxicus34.BT_Server;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.BluetoothServer;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Form hosts the screen and its components. The no-argument run() wraps run(CallContext), which
 * holds the whole registration body that $define executes before it builds anything.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Holds the live form. run resets it to null and $define sets it to this only after run
     * returns, so it stays null while registration runs.
     */
    public static Screen1 Screen1;
    /**
     * Value thunk for *the-null-value*. $define queues it after run has finished, so in the queued
     * path it is evaluated after g$data, g$conn and p$send.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Component setup procedures come in pairs: the ...Init one goes to the REPL branch of run and
     * the ...Thunk one to the queued branch. They are static but assigned in the constructor, so
     * each new Screen1 replaces the previous instance's objects.
     */
    static ModuleMethod lCntInit = null;
    static ModuleMethod lCntThunk = null;
    static ModuleMethod cbSendInit = null;
    static ModuleMethod cbSendThunk = null;
    static ModuleMethod cbClsInit = null;
    static ModuleMethod cbClsThunk = null;
    static ModuleMethod cbExitInit = null;
    static ModuleMethod cbExitThunk = null;
    static ModuleMethod lOtlInit = null;
    static ModuleMethod lOtlThunk = null;
    /**
     * Queued value thunk for g$data. In the REPL branch, g$data is bound directly to the empty
     * string instead.
     */
    static ModuleMethod dataThunk = null;
    static ModuleMethod chCiclInit = null;
    static ModuleMethod chCiclThunk = null;
    static ModuleMethod tSendInit = null;
    static ModuleMethod tSendThunk = null;
    static ModuleMethod lInpInit = null;
    static ModuleMethod lInpThunk = null;
    static ModuleMethod notifierInit = null;
    static ModuleMethod notifierThunk = null;
    /**
     * Queued value thunk for g$conn. The REPL branch binds INT_0 directly, so the count starts at
     * zero on either path.
     */
    static ModuleMethod connThunk = null;
    /**
     * In the REPL branch this ModuleMethod object itself becomes the value of p$send, with no
     * thunk in between.
     */
    static ModuleMethod sendValueThunk = null;
    /**
     * Queued thunk for p$send. $define applies it once and stores its result as the value of
     * p$send.
     */
    static ModuleMethod sendProcThunk = null;
    /**
     * sendProcedureValue returns this object without calling it, so a caller gets a procedure that
     * it can apply later.
     */
    static ModuleMethod sendProcedure = null;
    /**
     * run wraps this in a Promise and queues it for the non-REPL path. $define forces it after the
     * global vars are bound and before any component is created.
     */
    static ModuleMethod screenPropsPromise = null;
    static ModuleMethod tableArrangementInit = null;
    static ModuleMethod tableArrangementThunk = null;
    /**
     * Names of the form's own runtime procedures, which the constructor passes as ModuleMethod
     * names.
     */
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    /**
     * Fully qualified component class names. $define hands the queued type to Invoke.make to
     * construct each component, and the _REPL copies go to addComponentWithinRepl instead.
     */
    static final FString CLASS_NOTIFIER;
    static final IntNum NOTIFIER_TEXT_COLOR;
    static final IntNum NOTIFIER_BACKGROUND_COLOR;
    static final FString CLASS_NOTIFIER_REPL;
    static final SimpleSymbol SYM_TIMER;
    static final SimpleSymbol SYM_CLOCK1_TIMER;
    static final SimpleSymbol SYM_TEXT_TYPE;
    /**
     * Each YAIL type list has one entry per argument of the call it accompanies. For example,
     * contains takes two text arguments.
     */
    static final PairWithPosition TYPES_CONTAINS;
    static final SimpleSymbol SYM_CHECKED;
    static final PairWithPosition TYPES_SHOW_ALERT;
    static final SimpleSymbol SYM_SHOW_ALERT;
    static final SimpleSymbol SYM_NOTIFIER1;
    static final SimpleSymbol SYM_NUMBER_TYPE;
    static final PairWithPosition TYPES_COUNT_ADD;
    static final PairWithPosition TYPES_DATA_JOIN;
    static final PairWithPosition TYPES_RECEIVE;
    static final SimpleSymbol SYM_RECEIVE_TEXT;
    static final PairWithPosition TYPES_BYTES_COMPARE;
    static final SimpleSymbol SYM_BYTES_AVAILABLE_TO_RECEIVE;
    static final FString CLASS_CLOCK;
    static final SimpleSymbol SYM_CLOCK1;
    static final FString CLASS_CLOCK_REPL;
    static final SimpleSymbol SYM_CONNECTION_ACCEPTED;
    static final SimpleSymbol SYM_BLUETOOTH_SERVER1_CONNECTION_ACCEPTED;
    static final PairWithPosition TYPES_CONNECTION_ACCEPT;
    static final PairWithPosition TYPES_CONNECTION_JOIN;
    static final PairWithPosition TYPES_CONNECTION_ADD;
    static final FString CLASS_BLUETOOTH_SERVER;
    static final FString CLASS_BLUETOOTH_SERVER_REPL;
    static final FString CLASS_LABEL_L_INP;
    static final IntNum L_INP_TEXT_COLOR;
    static final SimpleSymbol SYM_HEIGHT;
    static final IntNum L_INP_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_BACKGROUND_COLOR;
    static final FString CLASS_LABEL_L_INP_REPL;
    static final FString CLASS_TEXT_BOX;
    static final SimpleSymbol SYM_MULTI_LINE;
    static final FString CLASS_TEXT_BOX_REPL;
    static final FString CLASS_CHECK_BOX;
    static final IntNum INT_16;
    static final SimpleSymbol SYM_FONT_SIZE;
    static final IntNum INT_3;
    static final SimpleSymbol SYM_CH_CICL;
    static final FString CLASS_CHECK_BOX_REPL;
    static final FString CLASS_LABEL_L_OTL;
    static final IntNum L_OTL_TEXT_COLOR;
    static final SimpleSymbol SYM_L_OTL;
    static final FString CLASS_LABEL_L_OTL_REPL;
    static final SimpleSymbol SYM_CB_EXIT_CLICK;
    static final SimpleSymbol SYM_DISCONNECT;
    static final FString CLASS_BUTTON_CB_EXIT;
    static final IntNum INT_2;
    static final SimpleSymbol SYM_CB_EXIT;
    static final FString CLASS_BUTTON_CB_EXIT_REPL;
    static final SimpleSymbol SYM_CB_CLS_CLICK;
    static final SimpleSymbol SYM_L_INP;
    static final FString CLASS_BUTTON_CB_CLS;
    static final IntNum CB_CLS_TEXT_COLOR;
    static final SimpleSymbol SYM_TEXT_COLOR;
    static final SimpleSymbol SYM_CB_CLS;
    static final FString CLASS_BUTTON_CB_CLS_REPL;
    static final SimpleSymbol SYM_CLICK;
    static final SimpleSymbol SYM_CB_SEND_CLICK;
    static final FString CLASS_BUTTON_CB_SEND;
    static final IntNum INT_1;
    static final SimpleSymbol SYM_CB_SEND;
    static final FString CLASS_BUTTON_CB_SEND_REPL;
    static final FString CLASS_LABEL_L_CNT;
    static final SimpleSymbol SYM_ROW;
    static final SimpleSymbol SYM_FONT_BOLD;
    static final SimpleSymbol SYM_COLUMN;
    static final FString CLASS_LABEL_L_CNT_REPL;
    static final FString CLASS_TABLE_ARRANGEMENT;
    static final IntNum INT_MINUS_2;
    static final SimpleSymbol SYM_WIDTH;
    static final IntNum INT_4;
    static final SimpleSymbol SYM_COLUMNS;
    static final SimpleSymbol SYM_TABLE_ARRANGEMENT1;
    static final FString CLASS_TABLE_ARRANGEMENT_REPL;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_SCREEN1_INITIALIZE;
    static final PairWithPosition TYPES_INITIALIZE_ACCEPT;
    static final SimpleSymbol SYM_ACCEPT_CONNECTION;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_BOOLEAN_TYPE;
    static final SimpleSymbol SYM_SCROLLABLE;
    static final SimpleSymbol SYM_SCREEN_ORIENTATION;
    static final SimpleSymbol SYM_ICON;
    static final SimpleSymbol SYM_BACKGROUND_IMAGE;
    static final SimpleSymbol SYM_APP_NAME;
    static final PairWithPosition TYPES_SEND_CLS_REPL;
    static final PairWithPosition TYPES_COUNT_COMPARE_REPL;
    static final PairWithPosition TYPES_SEND_TEXT_REPL;
    static final PairWithPosition TYPES_SEND_JOIN_REPL;
    static final PairWithPosition TYPES_SEND_CLS;
    static final PairWithPosition TYPES_COUNT_COMPARE;
    static final IntNum INT_25;
    static final PairWithPosition TYPES_SEND_TEXT;
    static final PairWithPosition TYPES_SEND_JOIN;
    static final SimpleSymbol SYM_L_CNT;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_T_SEND;
    static final SimpleSymbol SYM_SEND_TEXT;
    static final SimpleSymbol SYM_IS_CONNECTED;
    static final SimpleSymbol SYM_BLUETOOTH_SERVER1;
    static final SimpleSymbol SYM_PROC_SEND;
    static final IntNum INT_0;
    static final SimpleSymbol SYM_GLOBAL_CONN;
    static final SimpleSymbol SYM_GLOBAL_DATA;
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_SCREEN1;
    /**
     * run sets this to Boolean.FALSE near its start.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Each component field has the same name as the symbol run registers for it. $define stores
     * the created object through SlotSet by that name, so renaming a field without its symbol
     * breaks creation.
     */
    public BluetoothServer BluetoothServer1;
    public Button CB_Exit;
    public Button CB_Send;
    public Button CB_cls;
    public Clock Clock1;
    public Notifier Notifier1;
    public TextBox T_Send;
    public TableArrangement TableArrangement1;
    public CheckBox ch_cicl;
    /**
     * These registration queues are built with cons, so the newest entry comes first. $define
     * reverses the component, global-var and after-creation queues so they run in registration
     * order, but walks the event queue as stored.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Binds component names, handler names such as CB_Send$Click, and Screen1 itself to their
     * objects. dispatchEvent and lookupHandler resolve everything through it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * run names this environment Screen1-global-vars. $define fills it with the values it computes
     * from the queued thunks.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    public Label l_CNT;
    public Label l_inp;
    public Label l_otl;
    /**
     * Procedure objects for the form methods and event handlers, all created in the constructor.
     * run binds the handler ones in the form environment under their symbol names.
     */
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod CB_Send$Click;
    public final ModuleMethod CB_cls$Click;
    public final ModuleMethod CB_Exit$Click;
    public final ModuleMethod BluetoothServer1$ConnectionAccepted;
    public final ModuleMethod Clock1$Timer;

    // Symbols, type lists and constants used by the YAIL runtime calls below.
    static {
        try {
            // readResolve returns the shared interned symbol, so these constants are the same
            // objects the runtime uses when it compares names.
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            CLASS_NOTIFIER = new FString("com.google.appinventor.components.runtime.Notifier");
            // NOTIFIER_TEXT_COLOR and NOTIFIER_BACKGROUND_COLOR hold the same value, and
            // notifierSetup applies both of them to Notifier1.
            NOTIFIER_TEXT_COLOR = IntNum.make(16777215);
            NOTIFIER_BACKGROUND_COLOR = IntNum.make(16777215);
            CLASS_NOTIFIER_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            SYM_TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
            SYM_CLOCK1_TIMER = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
            SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Each nested PairWithPosition builds a proper list, here (text text), and attaches
            // position data to each cell. This one goes with the contains test at the end of
            // Clock1$Timer.
            TYPES_CONTAINS = PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676835),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676829);
            SYM_CHECKED = (SimpleSymbol) new SimpleSymbol("Checked").readResolve();
            // One text argument, the empty message that Clock1$Timer passes to ShowAlert.
            TYPES_SHOW_ALERT = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676658);
            SYM_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
            SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            SYM_NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Two numbers for the + that raises l_CNT by one on each Clock1 tick.
            TYPES_COUNT_ADD = PairWithPosition.make(SYM_NUMBER_TYPE,
                    PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676568),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676560);
            // Two texts for the join of the current l_inp text and g$data.
            TYPES_DATA_JOIN = PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676420),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676414);
            // One number: the byte count passed to ReceiveText.
            TYPES_RECEIVE = PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676262);
            SYM_RECEIVE_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveText").readResolve();
            // Two numbers for the > test comparing the available bytes with 0.
            TYPES_BYTES_COMPARE = PairWithPosition.make(SYM_NUMBER_TYPE,
                    PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676055),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    676047);
            SYM_BYTES_AVAILABLE_TO_RECEIVE = (SimpleSymbol) new SimpleSymbol("BytesAvailableToReceive").readResolve();
            CLASS_CLOCK = new FString("com.google.appinventor.components.runtime.Clock");
            SYM_CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            CLASS_CLOCK_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            SYM_CONNECTION_ACCEPTED = (SimpleSymbol) new SimpleSymbol("ConnectionAccepted").readResolve();
            SYM_BLUETOOTH_SERVER1_CONNECTION_ACCEPTED = (SimpleSymbol) new SimpleSymbol("BluetoothServer1$ConnectionAccepted").readResolve();
            // One text argument, so the numeric g$conn is coerced to text before it reaches
            // AcceptConnection.
            TYPES_CONNECTION_ACCEPT = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    647535);
            // Two texts, "BT Connect - " and g$conn, joined to form the screen title.
            TYPES_CONNECTION_JOIN = PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    647416),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    647410);
            // Two numbers, g$conn and 1, for the increment in BluetoothServer1$ConnectionAccepted.
            TYPES_CONNECTION_ADD = PairWithPosition.make(SYM_NUMBER_TYPE,
                    PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    647263),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    647255);
            CLASS_BLUETOOTH_SERVER = new FString("com.google.appinventor.components.runtime.BluetoothServer");
            CLASS_BLUETOOTH_SERVER_REPL = new FString("com.google.appinventor.components.runtime.BluetoothServer");
            CLASS_LABEL_L_INP = new FString("com.google.appinventor.components.runtime.Label");
            // The second word is zero, so IntNum reads the first word as the low 32 bits of a
            // non-negative number instead of as a negative int. For example, -256 becomes
            // 4294967296 - 256 = 4294967040.
            L_INP_TEXT_COLOR = IntNum.make(new int[] {-256, 0});
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            // Built in the same two-word form as L_INP_TEXT_COLOR, so it is also read as a
            // non-negative value.
            L_INP_BACKGROUND_COLOR = IntNum.make(new int[] {-16776961, 0});
            SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            CLASS_LABEL_L_INP_REPL = new FString("com.google.appinventor.components.runtime.Label");
            CLASS_TEXT_BOX = new FString("com.google.appinventor.components.runtime.TextBox");
            SYM_MULTI_LINE = (SimpleSymbol) new SimpleSymbol("MultiLine").readResolve();
            CLASS_TEXT_BOX_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            CLASS_CHECK_BOX = new FString("com.google.appinventor.components.runtime.CheckBox");
            INT_16 = IntNum.make(16);
            SYM_FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            INT_3 = IntNum.make(3);
            SYM_CH_CICL = (SimpleSymbol) new SimpleSymbol("ch_cicl").readResolve();
            CLASS_CHECK_BOX_REPL = new FString("com.google.appinventor.components.runtime.CheckBox");
            CLASS_LABEL_L_OTL = new FString("com.google.appinventor.components.runtime.Label");
            // Built in the same two-word form. CB_CLS_TEXT_COLOR below uses the same words, so
            // CB_cls text and l_otl text get one value.
            L_OTL_TEXT_COLOR = IntNum.make(new int[] {-65536, 0});
            SYM_L_OTL = (SimpleSymbol) new SimpleSymbol("l_otl").readResolve();
            CLASS_LABEL_L_OTL_REPL = new FString("com.google.appinventor.components.runtime.Label");
            SYM_CB_EXIT_CLICK = (SimpleSymbol) new SimpleSymbol("CB_Exit$Click").readResolve();
            SYM_DISCONNECT = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
            CLASS_BUTTON_CB_EXIT = new FString("com.google.appinventor.components.runtime.Button");
            INT_2 = IntNum.make(2);
            SYM_CB_EXIT = (SimpleSymbol) new SimpleSymbol("CB_Exit").readResolve();
            CLASS_BUTTON_CB_EXIT_REPL = new FString("com.google.appinventor.components.runtime.Button");
            SYM_CB_CLS_CLICK = (SimpleSymbol) new SimpleSymbol("CB_cls$Click").readResolve();
            SYM_L_INP = (SimpleSymbol) new SimpleSymbol("l_inp").readResolve();
            CLASS_BUTTON_CB_CLS = new FString("com.google.appinventor.components.runtime.Button");
            CB_CLS_TEXT_COLOR = IntNum.make(new int[] {-65536, 0});
            SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            SYM_CB_CLS = (SimpleSymbol) new SimpleSymbol("CB_cls").readResolve();
            CLASS_BUTTON_CB_CLS_REPL = new FString("com.google.appinventor.components.runtime.Button");
            SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            SYM_CB_SEND_CLICK = (SimpleSymbol) new SimpleSymbol("CB_Send$Click").readResolve();
            CLASS_BUTTON_CB_SEND = new FString("com.google.appinventor.components.runtime.Button");
            INT_1 = IntNum.make(1);
            SYM_CB_SEND = (SimpleSymbol) new SimpleSymbol("CB_Send").readResolve();
            CLASS_BUTTON_CB_SEND_REPL = new FString("com.google.appinventor.components.runtime.Button");
            CLASS_LABEL_L_CNT = new FString("com.google.appinventor.components.runtime.Label");
            SYM_ROW = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
            SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            SYM_COLUMN = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
            CLASS_LABEL_L_CNT_REPL = new FString("com.google.appinventor.components.runtime.Label");
            CLASS_TABLE_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.TableArrangement");
            // Shared by the TableArrangement1 Width and by both the Height and Width of l_inp.
            INT_MINUS_2 = IntNum.make(-2);
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            INT_4 = IntNum.make(4);
            SYM_COLUMNS = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
            SYM_TABLE_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("TableArrangement1").readResolve();
            CLASS_TABLE_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.TableArrangement");
            SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            // One text argument, for the AcceptConnection("0") call in Screen1$Initialize.
            TYPES_INITIALIZE_ACCEPT = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    90202);
            SYM_ACCEPT_CONNECTION = (SimpleSymbol) new SimpleSymbol("AcceptConnection").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_SCROLLABLE = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
            SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            SYM_ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
            SYM_BACKGROUND_IMAGE = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            // The REPL type lists match the other lists entry for entry, positions included.
            TYPES_SEND_CLS_REPL = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41463);
            TYPES_COUNT_COMPARE_REPL = PairWithPosition.make(SYM_NUMBER_TYPE,
                    PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41362),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41354);
            TYPES_SEND_TEXT_REPL = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41267);
            TYPES_SEND_JOIN_REPL = PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41250),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41245),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41240),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41234);
            TYPES_SEND_CLS = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41463);
            TYPES_COUNT_COMPARE = PairWithPosition.make(SYM_NUMBER_TYPE,
                    PairWithPosition.make(SYM_NUMBER_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41362),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41354);
            // Serves both as the counter threshold in p$send and as the font size of l_inp.
            INT_25 = IntNum.make(25);
            TYPES_SEND_TEXT = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41267);
            // Four text entries, one for each piece of the join in p$send: " - ", the T_Send text,
            // " - " and the l_CNT text.
            TYPES_SEND_JOIN = PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE,
                    PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty,
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41250),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41245),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41240),
                    "/tmp/1556357937147_0.9378035253042639-0/youngandroidproject/../src/valvadex/ai_exampleuser/BT_Server/Screen1.yail",
                    41234);
            SYM_L_CNT = (SimpleSymbol) new SimpleSymbol("l_CNT").readResolve();
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            SYM_T_SEND = (SimpleSymbol) new SimpleSymbol("T_Send").readResolve();
            SYM_SEND_TEXT = (SimpleSymbol) new SimpleSymbol("SendText").readResolve();
            SYM_IS_CONNECTED = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
            SYM_BLUETOOTH_SERVER1 = (SimpleSymbol) new SimpleSymbol("BluetoothServer1").readResolve();
            // Global variable names: p$send holds the send procedure, g$conn counts accepted
            // connections, and g$data holds the last text received.
            SYM_PROC_SEND = (SimpleSymbol) new SimpleSymbol("p$send").readResolve();
            INT_0 = IntNum.make(0);
            SYM_GLOBAL_CONN = (SimpleSymbol) new SimpleSymbol("g$conn").readResolve();
            SYM_GLOBAL_DATA = (SimpleSymbol) new SimpleSymbol("g$data").readResolve();
            SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            // processException reads the message of the caught throwable through this named part.
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable thrown) {
            // Any failure escapes the initializer. For a non-Error throwable, Java reports
            // ExceptionInInitializerError, and the class cannot be used afterwards because its
            // static finals stay unset.
            throw rethrow(thrown);
        }
    }

    /**
     * Registration body. Every declaration step tests runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. When
     * it is not FALSE, the step takes effect at once on the current form and results go to the
     * context's consumer. Otherwise the step is queued for $define. The declaration order matters,
     * because a container must be registered before the components placed in it.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        // Loads the YAIL runtime module and runs its body before any runtime static is read. If
        // the module is not Runnable, the cast throws WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, so it is called Screen1.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN1));
        // The global environment name is the form name followed by -global-vars, which gives
        // Screen1-global-vars.
        FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN1), "-global-vars");
        global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
        Screen1 = null;
        form$Mnname$Mnsymbol = SYM_SCREEN1;
        // The queues are emptied here, so a repeated run does not replay entries left from an
        // earlier one.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // The runtime module body runs a second time, now after the environments and queues have
        // been reset.
        Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnableAgain;
        try {
            runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
        }
        runtimeRunnableAgain.run();
        // g$data starts as the empty string. Clock1$Timer later overwrites it with each chunk it
        // receives.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_DATA, ""), result);
        } else {
            addToGlobalVars(SYM_GLOBAL_DATA, dataThunk);
        }
        // g$conn starts at 0, so the first accepted connection raises it to 1.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_CONN, INT_0), result);
        } else {
            addToGlobalVars(SYM_GLOBAL_CONN, connThunk);
        }
        // In the REPL, p$send is bound to sendValueThunk itself. In the queued path, $define
        // computes its value from sendProcThunk.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_PROC_SEND, sendValueThunk), result);
        } else {
            addToGlobalVars(SYM_PROC_SEND, sendProcThunk);
        }
        // The REPL branch sets the same six properties, with the same values, that
        // screenPropertiesSetup applies in the queued path. Title comes last and its result is
        // written out.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "BT_Server", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_BACKGROUND_IMAGE, "FONE.jpg", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "bt_serv.png", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCROLLABLE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "BT_Server", SYM_TEXT_TYPE), result);
        } else {
            addToFormDoAfterCreation(new Promise(screenPropsPromise));
        }
        // The handler is stored under Screen1$Initialize, the component$event name that
        // lookupHandler builds when Screen1 fires Initialize.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_SCREEN1_INITIALIZE, Screen1$Initialize);
        } else {
            addToFormEnvironment(SYM_SCREEN1_INITIALIZE, Screen1$Initialize);
        }
        // In the queued path the pair (Screen1 . Initialize) is recorded here, and $define
        // registers it for delegation later.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            addToEvents(SYM_SCREEN1, SYM_INITIALIZE);
        }
        // TableArrangement1 is registered before its six children because $define looks up each
        // child's container in the form environment at the moment it creates that child.
        TableArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_TABLE_ARRANGEMENT_REPL, SYM_TABLE_ARRANGEMENT1,
                    tableArrangementInit), result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_TABLE_ARRANGEMENT, SYM_TABLE_ARRANGEMENT1, tableArrangementThunk);
        }
        // l_CNT is placed inside TableArrangement1. It is the counter that Clock1$Timer, p$send
        // and CB_cls$Click read and write as text.
        l_CNT = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_LABEL_L_CNT_REPL, SYM_L_CNT,
                    lCntInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_LABEL_L_CNT, SYM_L_CNT, lCntThunk);
        }
        CB_Send = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_SEND_REPL, SYM_CB_SEND,
                    cbSendInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_SEND, SYM_CB_SEND, cbSendThunk);
        }
        // Binds the Send button handler under CB_Send$Click, which dispatchEvent later finds by
        // name.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_CB_SEND_CLICK, CB_Send$Click);
        } else {
            addToFormEnvironment(SYM_CB_SEND_CLICK, CB_Send$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "CB_Send",
                    "Click");
        } else {
            addToEvents(SYM_CB_SEND, SYM_CLICK);
        }
        CB_cls = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_CLS_REPL, SYM_CB_CLS,
                    cbClsInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_CLS, SYM_CB_CLS, cbClsThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_CB_CLS_CLICK, CB_cls$Click);
        } else {
            addToFormEnvironment(SYM_CB_CLS_CLICK, CB_cls$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "CB_cls",
                    "Click");
        } else {
            addToEvents(SYM_CB_CLS, SYM_CLICK);
        }
        CB_Exit = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_EXIT_REPL, SYM_CB_EXIT,
                    cbExitInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_BUTTON_CB_EXIT, SYM_CB_EXIT, cbExitThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_CB_EXIT_CLICK, CB_Exit$Click);
        } else {
            addToFormEnvironment(SYM_CB_EXIT_CLICK, CB_Exit$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "CB_Exit",
                    "Click");
        } else {
            addToEvents(SYM_CB_EXIT, SYM_CLICK);
        }
        l_otl = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_LABEL_L_OTL_REPL, SYM_L_OTL,
                    lOtlInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_LABEL_L_OTL, SYM_L_OTL, lOtlThunk);
        }
        ch_cicl = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, CLASS_CHECK_BOX_REPL, SYM_CH_CICL,
                    chCiclInit), result);
        } else {
            addToComponents(SYM_TABLE_ARRANGEMENT1, CLASS_CHECK_BOX, SYM_CH_CICL, chCiclThunk);
        }
        // T_Send is placed directly in Screen1, outside the table. Its text is the body that
        // p$send sends.
        T_Send = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_TEXT_BOX_REPL, SYM_T_SEND, tSendInit), result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_TEXT_BOX, SYM_T_SEND, tSendThunk);
        }
        // l_inp is also placed directly in Screen1. It collects the received text.
        l_inp = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_LABEL_L_INP_REPL, SYM_L_INP, lInpInit), result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_LABEL_L_INP, SYM_L_INP, lInpThunk);
        }
        // BluetoothServer1 has FALSE in place of an init thunk. $define skips FALSE in its
        // property pass, so no properties are set on this component here.
        BluetoothServer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_BLUETOOTH_SERVER_REPL, SYM_BLUETOOTH_SERVER1,
                    Boolean.FALSE), result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_BLUETOOTH_SERVER, SYM_BLUETOOTH_SERVER1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_BLUETOOTH_SERVER1_CONNECTION_ACCEPTED, BluetoothServer1$ConnectionAccepted);
        } else {
            addToFormEnvironment(SYM_BLUETOOTH_SERVER1_CONNECTION_ACCEPTED, BluetoothServer1$ConnectionAccepted);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothServer1", "ConnectionAccepted");
        } else {
            addToEvents(SYM_BLUETOOTH_SERVER1, SYM_CONNECTION_ACCEPTED);
        }
        // Clock1 also has no init thunk. Its Timer handler is bound just below.
        Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_CLOCK_REPL, SYM_CLOCK1, Boolean.FALSE), result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_CLOCK, SYM_CLOCK1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
        } else {
            addToFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
                    "Timer");
        } else {
            addToEvents(SYM_CLOCK1, SYM_TIMER);
        }
        // Notifier1 is the last component registered, so $define creates it after every other
        // component.
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_NOTIFIER_REPL, SYM_NOTIFIER1, notifierInit),
                    result);
        } else {
            addToComponents(SYM_SCREEN1, CLASS_NOTIFIER, SYM_NOTIFIER1, notifierThunk);
        }
        // Called once, after every global, component and event has been declared.
        runtime.initRuntime();
    }

    /**
     * Returns the same empty string that the REPL branch binds to g$data.
     */
    static String emptyString() {
        return "";
    }

    /**
     * Returns INT_0, the value the REPL branch gives g$conn.
     */
    static IntNum zeroValue() {
        return INT_0;
    }

    /**
     * Does nothing unless BluetoothServer1 reports IsConnected. It sends one line built from four
     * pieces: with T_Send "Send TEXT" and l_CNT "3", the line is " - Send TEXT - 3". If l_CNT then
     * compares greater than 25, it also sends "CLS" and resets the counter. It returns the result
     * of that reset, or Values.empty when no reset happens.
     */
    static Object sendIfConnected() throws Throwable {
        Object o;
        if (runtime.getProperty$1(SYM_BLUETOOTH_SERVER1, SYM_IS_CONNECTED) != Boolean.FALSE) {
            runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_SEND_TEXT,
                    LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list4(" - ", runtime.getProperty$1(SYM_T_SEND, SYM_TEXT), " - ",
                    runtime.getProperty$1(SYM_L_CNT, SYM_TEXT)), TYPES_SEND_JOIN, "join")), TYPES_SEND_TEXT);
            // The > is strict: l_CNT "25" sends no CLS, while "26" sends CLS and restarts the
            // count.
            if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.getProperty$1(SYM_L_CNT, SYM_TEXT), INT_25),
                    TYPES_COUNT_COMPARE, ">") != Boolean.FALSE) {
                runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_SEND_TEXT, LList.list1("CLS"), TYPES_SEND_CLS);
                // INT_0 is coerced to text, so l_CNT reads "0" and the next Clock1 tick makes it
                // 1.
                o = runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT, INT_0, SYM_TEXT_TYPE);
            } else {
                o = Values.empty;
            }
        } else {
            o = Values.empty;
        }
        return o;
    }

    /**
     * Returns the send method object without calling it.
     */
    static Procedure sendProcedureValue() {
        return sendProcedure;
    }

    /**
     * This is p$send inside the REPL: the same steps as sendIfConnected, with the REPL type lists.
     * A change made to only one of the two bodies makes them behave differently.
     */
    static Object sendIfConnectedRepl() throws Throwable {
        Object o;
        if (runtime.getProperty$1(SYM_BLUETOOTH_SERVER1, SYM_IS_CONNECTED) != Boolean.FALSE) {
            runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_SEND_TEXT,
                    LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list4(" - ", runtime.getProperty$1(SYM_T_SEND, SYM_TEXT), " - ",
                    runtime.getProperty$1(SYM_L_CNT, SYM_TEXT)), TYPES_SEND_JOIN_REPL, "join")), TYPES_SEND_TEXT_REPL);
            if (runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.getProperty$1(SYM_L_CNT, SYM_TEXT), INT_25),
                    TYPES_COUNT_COMPARE_REPL, ">") != Boolean.FALSE) {
                runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_SEND_TEXT, LList.list1("CLS"), TYPES_SEND_CLS_REPL);
                o = runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT, INT_0, SYM_TEXT_TYPE);
            } else {
                o = Values.empty;
            }
        } else {
            o = Values.empty;
        }
        return o;
    }

    /**
     * Applies the six Screen1 properties that the REPL branch of run sets inline. The two lists
     * must stay equal, or the two paths build different screens. Title is last, so its result is
     * what the method returns.
     */
    static Object screenPropertiesSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "BT_Server", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_BACKGROUND_IMAGE, "FONE.jpg", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "bt_serv.png", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCROLLABLE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "BT_Server", SYM_TEXT_TYPE);
    }

    /**
     * Each handler in this form starts with runtime.setThisForm before it works with components by
     * symbol. Here the server starts with AcceptConnection and the text "0".
     * BluetoothServer1$ConnectionAccepted later makes the same call with the text of g$conn.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_ACCEPT_CONNECTION, LList.list1("0"),
                TYPES_INITIALIZE_ACCEPT);
    }

    /**
     * Four columns cover the indices 0 to 3 that the children use. Width gets INT_MINUS_2, the
     * same value l_inp uses.
     */
    static Object tableArrangementSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_COLUMNS, INT_4, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    static Object tableArrangementSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_COLUMNS, INT_4, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    /**
     * Places the counter at row 0, column 0, starting at "0". Clock1$Timer and p$send treat this
     * text as a number, so it must stay numeric.
     */
    static Object lCntSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_COLUMN, INT_0, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT, "0", SYM_TEXT_TYPE);
    }

    static Object lCntSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_COLUMN, INT_0, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT, "0", SYM_TEXT_TYPE);
    }

    /**
     * Places the Send button at row 0, column 1, next to the counter.
     */
    static Object cbSendSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_COLUMN, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_TEXT, "Send Text", SYM_TEXT_TYPE);
    }

    static Object cbSendSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_COLUMN, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_SEND, SYM_TEXT, "Send Text", SYM_TEXT_TYPE);
    }

    /**
     * Looks up p$send, falling back to the runtime null value if it is unbound, and applies it
     * with no arguments. The Send button and a checked ch_cicl on a Clock1 tick both go through
     * this same procedure.
     */
    public Object CB_Send$Click() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_PROC_SEND,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Places the CLS button at row 1, column 1, below Send, with text color CB_CLS_TEXT_COLOR.
     */
    static Object cbClsSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_COLUMN, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_ROW, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_TEXT, "CLS", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_TEXT_COLOR, CB_CLS_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    static Object cbClsSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_COLUMN, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_ROW, INT_1, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_TEXT, "CLS", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_CLS, SYM_TEXT_COLOR, CB_CLS_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    /**
     * Clears the received text in l_inp and restarts the counter. INT_0 is stored as the text "0",
     * the same reset that p$send performs.
     */
    public Object CB_cls$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT, "", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT, INT_0, SYM_TEXT_TYPE);
    }

    /**
     * Places Exit at row 1, column 2, under l_otl, which holds row 0 of that column.
     */
    static Object cbExitSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_COLUMN, INT_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_ROW, INT_1, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_TEXT, "Exit", SYM_TEXT_TYPE);
    }

    static Object cbExitSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_COLUMN, INT_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_ROW, INT_1, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CB_EXIT, SYM_TEXT, "Exit", SYM_TEXT_TYPE);
    }

    /**
     * Disconnects BluetoothServer1 before closing the application. Both calls take no arguments,
     * so both type lists are empty.
     */
    public Object CB_Exit$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_DISCONNECT, LList.Empty, LList.Empty);
        return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
    }

    /**
     * Places l_otl at row 0, column 2 with the text "0" and the color L_OTL_TEXT_COLOR.
     */
    static Object lOtlSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_COLUMN, INT_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_TEXT, "0", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_TEXT_COLOR, L_OTL_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    static Object lOtlSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_COLUMN, INT_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_TEXT, "0", SYM_TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_OTL, SYM_TEXT_COLOR, L_OTL_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    /**
     * Places ch_cicl at row 0, column 3, the last of the four columns. Its Checked property
     * decides whether each Clock1 tick also calls p$send.
     */
    static Object chCiclSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_COLUMN, INT_3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_FONT_SIZE, INT_16, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_TEXT, "Cikle", SYM_TEXT_TYPE);
    }

    static Object chCiclSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_COLUMN, INT_3, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_FONT_SIZE, INT_16, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_ROW, INT_0, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_CH_CICL, SYM_TEXT, "Cikle", SYM_TEXT_TYPE);
    }

    /**
     * Makes T_Send a bold multi-line box. Its starting text "Send TEXT" is what p$send sends until
     * the user edits it.
     */
    static Object tSendSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_MULTI_LINE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_TEXT, "Send TEXT", SYM_TEXT_TYPE);
    }

    static Object tSendSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_MULTI_LINE, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_T_SEND, SYM_TEXT, "Send TEXT", SYM_TEXT_TYPE);
    }

    /**
     * l_inp starts with the text "0", and Clock1$Timer appends received text to it. Receiving
     * "abc" therefore shows "0abc" until a CLS clears the label.
     */
    static Object lInpSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_BACKGROUND_COLOR, L_INP_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_FONT_SIZE, INT_25, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_HEIGHT, INT_MINUS_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT, "0", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT_COLOR, L_INP_TEXT_COLOR, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    static Object lInpSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_BACKGROUND_COLOR, L_INP_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_FONT_SIZE, INT_25, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_HEIGHT, INT_MINUS_2, SYM_NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT, "0", SYM_TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT_COLOR, L_INP_TEXT_COLOR, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_WIDTH, INT_MINUS_2, SYM_NUMBER_TYPE);
    }

    /**
     * Counts accepted connections and shows the count in the title. Starting from g$conn 0, the
     * first accept sets it to 1, the title to "BT Connect - 1", and calls AcceptConnection with
     * "1". The next accept gives 2 and "BT Connect - 2".
     */
    public Object BluetoothServer1$ConnectionAccepted() throws Throwable {
        runtime.setThisForm();
        // The new sum rebinds g$conn in the form's global vars. The title and AcceptConnection
        // calls below read that updated value.
        runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_CONN,
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_CONN, runtime.$Stthe$Mnnull$Mnvalue$St),
                INT_1), TYPES_CONNECTION_ADD, "+"));
        runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("BT Connect - ",
                runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_CONN, runtime.$Stthe$Mnnull$Mnvalue$St)),
                TYPES_CONNECTION_JOIN, "join"),
                SYM_TEXT_TYPE);
        // Calls AcceptConnection again with the new count, coerced to text by
        // TYPES_CONNECTION_ACCEPT.
        return runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_ACCEPT_CONNECTION,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_CONN, runtime.$Stthe$Mnnull$Mnvalue$St)),
                TYPES_CONNECTION_ACCEPT);
    }

    /**
     * Runs on each Clock1 tick, in five steps: read any pending text, bump the counter, show an
     * empty alert, send if ch_cicl is checked, then clear l_inp if it holds CLS. Example:
     * connected, "abc" pending, l_inp "0", l_CNT "4", box unchecked. Result: g$data "abc", l_inp
     * "0abc", l_CNT 5, no send, no clear.
     */
    public Object Clock1$Timer() throws Throwable {
        runtime.setThisForm();
        // && short-circuits, so BytesAvailableToReceive is only called while IsConnected is true.
        if (runtime.getProperty$1(SYM_BLUETOOTH_SERVER1, SYM_IS_CONNECTED) != Boolean.FALSE && runtime.callYailPrimitive(
                Scheme.numGrt, LList.list2(runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_BYTES_AVAILABLE_TO_RECEIVE,
                LList.Empty, LList.Empty), INT_0), TYPES_BYTES_COMPARE, ">") != Boolean.FALSE) {
            // The byte count is read a second time for the ReceiveText argument, rather than
            // reusing the value from the test above.
            runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_DATA,
                    runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_RECEIVE_TEXT,
                    LList.list1(runtime.callComponentMethod(SYM_BLUETOOTH_SERVER1, SYM_BYTES_AVAILABLE_TO_RECEIVE, LList.Empty,
                    LList.Empty)), TYPES_RECEIVE));
            // Appends g$data to whatever l_inp already shows. Text accumulates across ticks until
            // CLS or CB_cls clears it.
            runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2(runtime.getProperty$1(SYM_L_INP, SYM_TEXT),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_DATA, runtime.$Stthe$Mnnull$Mnvalue$St)),
                    TYPES_DATA_JOIN, "join"), SYM_TEXT_TYPE);
        }
        // The text of l_CNT is added to 1 as a number and stored back as text, for example "4"
        // becomes 5. This step runs whether or not anything was received.
        runtime.setAndCoerceProperty$Ex(SYM_L_CNT, SYM_TEXT,
                runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.getProperty$1(SYM_L_CNT, SYM_TEXT), INT_1),
                TYPES_COUNT_ADD, "+"), SYM_TEXT_TYPE);
        // An alert with empty text is requested on every tick.
        runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1(""), TYPES_SHOW_ALERT);
        // The send runs after the counter bump, so p$send sees the incremented count and may send
        // CLS and reset it to 0.
        if (runtime.getProperty$1(SYM_CH_CICL, SYM_CHECKED) != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_PROC_SEND,
                    runtime.$Stthe$Mnnull$Mnvalue$St));
        }
        // When l_inp contains "CLS" anywhere, for example "0abcCLS", the label is cleared.
        // Otherwise the method returns Values.empty. This check comes after the send step.
        return runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(runtime.getProperty$1(SYM_L_INP, SYM_TEXT), "CLS"), TYPES_CONTAINS, "contains") != Boolean.FALSE
                ? runtime.setAndCoerceProperty$Ex(SYM_L_INP, SYM_TEXT, "", SYM_TEXT_TYPE) : Values.empty;
    }

    /**
     * Gives Notifier1 its background and text colors, both from constants holding the same value.
     */
    static Object notifierSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_TEXT_COLOR, NOTIFIER_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    static Object notifierSetupRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_TEXT_COLOR, NOTIFIER_TEXT_COLOR, SYM_NUMBER_TYPE);
    }

    /**
     * The classic-mode flag is set before super.onCreate runs, so Form's creation already sees it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }

    // Form logging is a no-op.
    public void androidLogForm(Object message) {}

    /**
     * Binds or rebinds a name in the form environment, where a later put for the same symbol
     * replaces the earlier value. Components, handlers and Screen1 itself are all bound this way.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        // The log message is formatted even though androidLogForm discards it.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment,
                value));
        form$Mnenvironment.put(symbol, value);
    }

    public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
        // The environment is only consulted when it exists. Only an unbound symbol falls back to
        // the default. A symbol that is bound to null returns null, not the default.
        return form$Mnenvironment != null && form$Mnenvironment.isBound(symbol) ? form$Mnenvironment.get(symbol)
                : default$Mnvalue;
    }

    /**
     * dispatchEvent uses this to tell a component it knows from one it does not.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Stores one computed global value. $define calls it once for each queued variable.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
                value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Records a (component . event) pair. $define walks this queue without reversing it, so events
     * register newest first.
     */
    public void addToEvents(Object component, Object event$Mnname) {
        events$Mnto$Mnregister = lists.cons(lists.cons(component, event$Mnname), events$Mnto$Mnregister);
    }

    /**
     * Records a four-element list: container, type, name and init thunk, in that order. $define
     * reads them back with car, cadr, caddr and cadddr.
     */
    public void addToComponents(Object component$Mncontainer, Object component$Mntype, Object component$Mnname,
            Object init$Mnthunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(component$Mncontainer, component$Mntype, component$Mnname,
                init$Mnthunk), components$Mnto$Mncreate);
    }

    /**
     * Records a (var thunk) list. $define applies the thunk later and binds var to the result.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Queues a promise that $define forces after globals are bound and before components are
     * created.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's text to RetValManager; a null error is passed on as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the message through the getMessage named part and shows a runtime error alert. The
     * alert title is the error type for a YailRuntimeError and "Runtime Error" otherwise, and its
     * button text is "End Application". Any failure in doing so is rethrown unchanged.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when the handler ran without throwing. An unbound component name also
     * unregisters the event, so later events of that kind are not delegated here. A bound name
     * whose object is not this component returns false with no other effect.
     */
    @Override
    public boolean dispatchEvent(Component $component, String $componentName, String $eventName, Object[] $args) {
        boolean found = true;
        SimpleSymbol componentSymbol = misc.string$To$Symbol($componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // The test uses identity (==), so a different object registered under the same name
            // does not receive the event.
            if (lookupInFormEnvironment(componentSymbol) == $component) {
                Object handler = lookupHandler($componentName, $eventName);
                try {
                    // The argument array becomes a list, and the handler is applied to its
                    // elements. The shown handlers take no arguments.
                    Scheme.apply.apply2(handler, LList.makeList($args, 0));
                } catch (PermissionException e) {
                    e.printStackTrace();
                    boolean isThisForm = this == $component;
                    // A failure in this form's own PermissionNeeded event goes to
                    // processException. Any other permission failure raises PermissionDenied for
                    // the component and event.
                    if (!isThisForm || !IsEqual.apply($eventName, "PermissionNeeded")) {
                        PermissionDenied($component, $eventName, e.getPermissionNeeded());
                    } else {
                        processException(e);
                    }
                    found = false;
                } catch (Throwable th) {
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                    found = false;
                }
            } else {
                found = false;
            }
        } else {
            // The name is not bound in the form environment, so the delegation is removed.
            EventDispatcher.unregisterEventForDelegation(this, $componentName, $eventName);
            found = false;
        }
        return found;
    }

    /**
     * Joins the component and event names and looks up the resulting symbol. run binds handlers
     * under names of that form, such as CB_Send$Click. An unbound name yields Boolean.FALSE
     * through the one-argument lookup.
     */
    public Object lookupHandler(Object $componentName, Object $eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName($componentName == null
                ? null : $componentName.toString(), $eventName != null ? $eventName.toString() : null)));
    }

    /**
     * Builds the screen in a fixed order: run, bind Screen1, register events, bind globals, force
     * the after-creation promises, then create components. Components then go through three
     * passes: construct and bind, apply property thunks, call Initialize. Each pass walks the
     * components in registration order.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in run is reported through processException, and creation continues
                // with whatever run queued before it failed.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            Screen1 = this;
            // Screen1 is bound before the component loop, so the children whose container is
            // Screen1 can find it.
            addToFormEnvironment(SYM_SCREEN1, this);
            LList events = events$Mnto$Mnregister;
            Pair eventCell;
            // Each pair registers its component and event names for delegation, as strings.
            for (Object rest = events; rest != LList.Empty; rest = eventCell.getCdr()) {
                try {
                    eventCell = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object event$Mninfo = eventCell.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString,
                        eventName == null ? null : eventName.toString());
            }
            try {
                // Queued last, and the reverse below puts it last, so it is bound after the
                // screen's own globals.
                addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
                // Reversing the queue restores registration order: g$data, g$conn, p$send,
                // *the-null-value*.
                LList var$Mnval$Mnpairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varCell;
                for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varCell.getCdr()) {
                    try {
                        varCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object var$Mnval = varCell.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each thunk is applied once, and its result is stored under the variable's
                    // symbol.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                }
                Pair thunkCell;
                // The screen property promise is forced here, after the global vars are bound and
                // before any component is created.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = thunkCell.getCdr()) {
                    try {
                        thunkCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(thunkCell.getCar());
                }
                // The reversed list is reused by all three component passes, so all of them run in
                // registration order.
                LList component$Mndescriptors = lists.reverse(components$Mnto$Mncreate);
                Pair componentCell;
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = componentCell.getCdr()) {
                    try {
                        componentCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = componentCell.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already be bound. An unknown container name yields
                    // Boolean.FALSE from the one-argument lookup, and that is what gets passed to
                    // the constructor.
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs the component class named by the type, passing the container as
                    // the constructor argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new object in the field with the same name, such as CB_Send.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    addToFormEnvironment(componentSymbol, component$Mnobject);
                }
                Pair initCell;
                // Property thunks run only after every component exists, so each thunk sees all of
                // the screen's components already constructed.
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initCell.getCdr()) {
                    try {
                        initCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initCell.getCar();
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // FALSE marks a component with no property thunk, as with BluetoothServer1 and
                    // Clock1.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                }
                Pair initializeCell;
                // The third pass hands each component, read back from its field by name, to
                // callInitialize.
                for (Object rest = component$Mndescriptors; rest != LList.Empty; rest = initializeCell.getCdr()) {
                    try {
                        initializeCell = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component$Mninfo = initializeCell.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
                // Returning here skips the handler below. Only a YailRuntimeError is reported
                // through processException, and any other throwable reaches the outer rethrow.
                return;
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins symbols into one interned symbol, so the symbols a and b give ab. An argument that is
     * not a Symbol throws WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        LList list = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Each name is prepended, so the list is built in reverse order.
            list = Pair.make(misc.symbol$To$String(symbol), list);
        }
        // reverseInPlace restores the argument order before string-append joins the names.
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Returns Java null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Creates the procedure objects that run and $define pass around. Each one refers to the same
     * frame and carries an index that tells the frame which body to run, so each index must stay
     * unique.
     */
    public Screen1() {
        ModuleInfo.register(this);
        Screen1$frame frame = new Screen1$frame();
        // Gives the frame a reference back to this form instance.
        frame.$main = this;
        onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 15, SYM_LOOKUP_HANDLER, 8194);
        nullValueThunk = new ModuleMethod(frame, 16, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime4585868961135954872.scm:581");
        $define = new ModuleMethod(frame, 17, "$define", 0);
        dataThunk = new ModuleMethod(frame, 18, null, 0);
        connThunk = new ModuleMethod(frame, 19, null, 0);
        sendValueThunk = new ModuleMethod(frame, 20, null, 0);
        sendProcedure = new ModuleMethod(frame, 21, null, 0);
        sendProcThunk = new ModuleMethod(frame, 22, null, 0);
        screenPropsPromise = new ModuleMethod(frame, 23, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 24, SYM_SCREEN1_INITIALIZE, 0);
        tableArrangementInit = new ModuleMethod(frame, 25, null, 0);
        tableArrangementThunk = new ModuleMethod(frame, 26, null, 0);
        lCntInit = new ModuleMethod(frame, 27, null, 0);
        lCntThunk = new ModuleMethod(frame, 28, null, 0);
        cbSendInit = new ModuleMethod(frame, 29, null, 0);
        cbSendThunk = new ModuleMethod(frame, 30, null, 0);
        CB_Send$Click = new ModuleMethod(frame, 31, SYM_CB_SEND_CLICK, 0);
        cbClsInit = new ModuleMethod(frame, 32, null, 0);
        cbClsThunk = new ModuleMethod(frame, 33, null, 0);
        CB_cls$Click = new ModuleMethod(frame, 34, SYM_CB_CLS_CLICK, 0);
        cbExitInit = new ModuleMethod(frame, 35, null, 0);
        cbExitThunk = new ModuleMethod(frame, 36, null, 0);
        CB_Exit$Click = new ModuleMethod(frame, 37, SYM_CB_EXIT_CLICK, 0);
        lOtlInit = new ModuleMethod(frame, 38, null, 0);
        lOtlThunk = new ModuleMethod(frame, 39, null, 0);
        chCiclInit = new ModuleMethod(frame, 40, null, 0);
        chCiclThunk = new ModuleMethod(frame, 41, null, 0);
        tSendInit = new ModuleMethod(frame, 42, null, 0);
        tSendThunk = new ModuleMethod(frame, 43, null, 0);
        lInpInit = new ModuleMethod(frame, 44, null, 0);
        lInpThunk = new ModuleMethod(frame, 45, null, 0);
        BluetoothServer1$ConnectionAccepted = new ModuleMethod(frame, 46, SYM_BLUETOOTH_SERVER1_CONNECTION_ACCEPTED, 0);
        Clock1$Timer = new ModuleMethod(frame, 47, SYM_CLOCK1_TIMER, 0);
        notifierInit = new ModuleMethod(frame, 48, null, 0);
        notifierThunk = new ModuleMethod(frame, 49, null, 0);
    }

    /**
     * Uses Boolean.FALSE as the default, so callers get FALSE rather than null for an unbound
     * name.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Swaps the context's consumer for VoidConsumer while run executes, then passes the saved
     * consumer and any thrown error to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable thrown) {
            e = thrown;
        }
        ModuleBody.runCleanup(instance, e, consumer);
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, propagate without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e), but the method always
     * throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
