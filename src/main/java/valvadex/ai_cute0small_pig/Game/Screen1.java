/*
 * Builds and runs one game screen on a Scheme-based component runtime: a ball dropped onto a
 * canvas by touch, a picture sprite that drifts sideways, a score label, a start button, two
 * clocks and a notifier. run(CallContext) walks each declaration in order and either applies it to
 * the live form when the runtime reports a REPL, or queues it on four lists for later. $define
 * then drains those lists in declaration order: it registers events, binds globals, forces
 * after-creation thunks, builds each component in its container, runs initializers and calls
 * callInitialize. dispatchEvent then routes each delegated event by name to a handler bound in the
 * form environment.
 */
package valvadex.ai_cute0small_pig.Game;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.Ball;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Canvas;
import com.google.devtools.simple.runtime.components.android.Clock;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.ImageSprite;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.Notifier;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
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
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.DynamicLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import gnu.mapping.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The <code>Screen1</code> class implements the form of this
 * application, built from its <code>Screen1.yail</code> source.
 */
public class Screen1 extends Form implements Runnable {

    // Instance variables for each component declared in the
    // <code>.yail</code> file. They are set by name when the
    // components are created.
    public Ball Ball1;
    /**
     * Starts a round: its Click handler enables both clocks and hides the ball.
     */
    public Button Button1;
    /**
     * Container of ImageSprite1 and Ball1: canvasGetter and canvasGetter2 return this field, so it
     * must be assigned before those two components are constructed in $define.
     */
    public Canvas Canvas1;
    /**
     * Drives motion: each tick moves the ball down 20 and the sprite right 5. Its initializer
     * leaves it disabled until Button1$Click enables it.
     */
    public Clock Clock1;
    /**
     * Times the round with interval 30000; its Timer handler ends the round and disables both
     * clocks again.
     */
    public Clock Clock2;
    /**
     * Shows the end-of-round dialog; it is queued with FALSE in place of an init thunk, so the
     * initializer pass in $define skips it.
     */
    public Notifier Notifier1;
    /**
     * The picture sprite that drifts across the canvas; Ball1$CollidedWith scores a point for any
     * collision, whatever the other sprite is.
     */
    public ImageSprite ImageSprite1;
    /**
     * Shows "Score:" followed by the score; its text is rewritten by whatever procedure the
     * UpdateScore global holds.
     */
    public Label Label1;

    // Used to refer to this Form, determined at runtime
    public static Screen1 Screen1;

    // Form Environment
    public Environment form$Mnenvironment;
    /**
     * Filled by addToGlobalVarEnvironment in $define with the value each queued global thunk
     * returns, e.g. score bound to 0.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Set to the Screen1 symbol in run(CallContext).
     */
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Each list is built by prepending, so it holds entries newest first. $define reverses the
     * globals, after-creation and component lists to replay them in declaration order, but walks
     * events$Mnto$Mnregister as built.
     */
    public LList events$Mnto$Mnregister, components$Mnto$Mncreate, global$Mnvars$Mnto$Mncreate, form$Mndo$Mnafter$Mncreation;

    /**
     * Switch read by androidLogForm; run(CallContext) binds it to FALSE, so logging stays off
     * unless something rebinds it.
     */
    public final Location $Stdebug$Mnform$St;

    // Procedures of the form, dispatched through Screen1$frame
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    /**
     * The seven handler procedures are bound in the form environment under names such as
     * Canvas1$Touched, which is how lookupHandler finds them when an event arrives.
     */
    public final ModuleMethod Canvas1$Touched;
    public final ModuleMethod ImageSprite1$EdgeReached;
    public final ModuleMethod Ball1$CollidedWith;
    public final ModuleMethod Ball1$EdgeReached;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Clock1$Timer;
    public final ModuleMethod Clock2$Timer;

    // Thunks and procedures for the global variables and the
    // component initialization
    static ModuleMethod nullValueProc = null;
    static ModuleMethod zeroValueProc = null;
    static ModuleMethod updateLabelScoreTextProc = null;
    static ModuleMethod updateScoreGetterProc = null;
    static ModuleMethod updateLabelScoreTextAddProc = null;
    static ModuleMethod setFormTitleProc = null;
    static ModuleMethod setCanvasSizeProc = null;
    static ModuleMethod screenSelfProc = null;
    static ModuleMethod setCanvasSizeAddProc = null;
    static ModuleMethod setImagePictureProc = null;
    /**
     * Instance fields, unlike their neighbours, because they read this form's Canvas1; they become
     * the container promises of ImageSprite1 and Ball1.
     */
    final ModuleMethod canvasGetterProc;
    static ModuleMethod setImagePictureAddProc = null;
    static ModuleMethod setBall1ResetProc = null;
    final ModuleMethod canvasGetter2Proc;
    static ModuleMethod setBall1ResetAddProc = null;
    static ModuleMethod setLabel1InitialTextProc = null;
    static ModuleMethod screenSelf2Proc = null;
    static ModuleMethod setLabel1InitialTextAddProc = null;
    static ModuleMethod setButton1TextProc = null;
    static ModuleMethod screenSelf3Proc = null;
    static ModuleMethod setButton1TextAddProc = null;
    static ModuleMethod setClock1IntervalProc = null;
    static ModuleMethod screenSelf4Proc = null;
    static ModuleMethod setClock1IntervalAddProc = null;
    static ModuleMethod setClock2IntervalProc = null;
    static ModuleMethod screenSelf5Proc = null;
    static ModuleMethod setClock2IntervalAddProc = null;
    static ModuleMethod screenSelf6Proc = null;

    // Symbols, type names and constants used by the form
    static final SimpleSymbol lookupHandlerSymbol = SimpleSymbol.valueOf("lookup-handler");
    static final SimpleSymbol dispatchEventSymbol = SimpleSymbol.valueOf("dispatchEvent");
    static final SimpleSymbol processExceptionSymbol = SimpleSymbol.valueOf("process-exception");
    static final SimpleSymbol addToFormDoAfterCreationSymbol = SimpleSymbol.valueOf("add-to-form-do-after-creation");
    static final SimpleSymbol addToGlobalVarsSymbol = SimpleSymbol.valueOf("add-to-global-vars");
    static final SimpleSymbol addToComponentsSymbol = SimpleSymbol.valueOf("add-to-components");
    static final SimpleSymbol addToEventsSymbol = SimpleSymbol.valueOf("add-to-events");
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol = SimpleSymbol.valueOf("add-to-global-var-environment");
    static final SimpleSymbol isBoundInFormEnvironmentSymbol = SimpleSymbol.valueOf("is-bound-in-form-environment");
    static final SimpleSymbol lookupInFormEnvironmentSymbol = SimpleSymbol.valueOf("lookup-in-form-environment");
    static final SimpleSymbol addToFormEnvironmentSymbol = SimpleSymbol.valueOf("add-to-form-environment");
    static final SimpleSymbol androidLogFormSymbol = SimpleSymbol.valueOf("android-log-form");
    static final SimpleSymbol debugFormSymbol = SimpleSymbol.valueOf("*debug-form*");
    static final SimpleSymbol closeBracketSymbol = SimpleSymbol.valueOf("*close-bracket*");
    static final SimpleSymbol resultIndicatorSymbol = SimpleSymbol.valueOf("*result-indicator*");
    static final SimpleSymbol failureSymbol = SimpleSymbol.valueOf("*failure*");
    static final SimpleSymbol returnTagEnderSymbol = SimpleSymbol.valueOf("*return-tag-ender*");
    static final SimpleSymbol blockIdIndicatorSymbol = SimpleSymbol.valueOf("*block-id-indicator*");
    static final SimpleSymbol openBracketSymbol = SimpleSymbol.valueOf("*open-bracket*");
    static final FString notifierClassName1$Str = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    static final FString notifierClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    /**
     * Names under which the three timer and click handlers are bound in the form environment.
     */
    static final SimpleSymbol clock2TimerName = SimpleSymbol.valueOf("Clock2$Timer");
    static final SimpleSymbol textType = SimpleSymbol.valueOf("text");
    /**
     * Type list (text text text) for the three ShowMessageDialog arguments, carrying source
     * positions used in error reports.
     */
    static final PairWithPosition showMessageDialogPosition = PairWithPosition.make(textType, PairWithPosition.make(textType, PairWithPosition.make(textType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 507919), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 507914), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 507907);
    /**
     * Type list (text text) for joining the game-over score text with the score value.
     */
    static final PairWithPosition scoreMessageJoinPosition = PairWithPosition.make(textType, PairWithPosition.make(textType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 495626), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 495619);
    static final SimpleSymbol showMessageDialogSymbol = SimpleSymbol.valueOf("ShowMessageDialog");
    static final SimpleSymbol notifier1Symbol = SimpleSymbol.valueOf("Notifier1");
    static final FString clockTypeName1$Str = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    /**
     * Clock2 TimerInterval; since Clock1 uses 300, one round spans the time of 100 Clock1
     * intervals (30000 / 300).
     */
    static final IntNum clock2Interval = IntNum.make(30000);
    static final FString clockTypeName$Str = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    static final SimpleSymbol timerSymbol = SimpleSymbol.valueOf("Timer");
    static final SimpleSymbol clock1TimerSymbol = SimpleSymbol.valueOf("Clock1$Timer");
    static final SimpleSymbol numberType = SimpleSymbol.valueOf("number");
    /**
     * Type lists (number number) for the MoveTo calls and the + additions made by the handlers.
     */
    static final PairWithPosition spriteMoveToPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 450572), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 450563);
    static final PairWithPosition spriteXAddPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 434188), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 434179);
    static final PairWithPosition ballMoveToPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 413708), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 413699);
    static final PairWithPosition ballYAddPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 401420), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 401411);
    /**
     * Distance Ball1 moves down on each Clock1 tick, e.g. Y 40 becomes 60.
     */
    static final IntNum ballYStep = IntNum.make(20);
    static final FString clockTypeName2$Str = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    static final SimpleSymbol timerIntervalSymbol = SimpleSymbol.valueOf("TimerInterval");
    static final FString clockTypeName3$Str = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    static final SimpleSymbol clickSymbol = SimpleSymbol.valueOf("Click");
    static final SimpleSymbol button1ClickName = SimpleSymbol.valueOf("Button1$Click");
    static final SimpleSymbol timerAlwaysFiresSymbol = SimpleSymbol.valueOf("TimerAlwaysFires");
    static final SimpleSymbol clock2Symbol = SimpleSymbol.valueOf("Clock2");
    static final SimpleSymbol timerEnabledSymbol = SimpleSymbol.valueOf("TimerEnabled");
    static final SimpleSymbol clock1Symbol = SimpleSymbol.valueOf("Clock1");
    static final FString buttonTypeName$Str = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol button1Symbol = SimpleSymbol.valueOf("Button1");
    static final FString buttonClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final FString labelTypeName$Str = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final FString labelClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol ball1EdgeReachedName = SimpleSymbol.valueOf("Ball1$EdgeReached");
    static final SimpleSymbol collidedWithSymbol = SimpleSymbol.valueOf("CollidedWith");
    static final SimpleSymbol ball1CollidedWithSymbol = SimpleSymbol.valueOf("Ball1$CollidedWith");
    static final PairWithPosition scoreAddPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 241676), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 241667);
    static final FString ballTypeName1$Str = new FString("com.google.devtools.simple.runtime.components.android.Ball");
    /**
     * Ball1 reset position set by its initializer, X 19 and Y 8, while it is hidden.
     */
    static final IntNum ballStartY = IntNum.make(8);
    static final IntNum ballStartX = IntNum.make(19);
    static final FString ballClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.Ball");
    static final SimpleSymbol edgeReachedSymbol = SimpleSymbol.valueOf("EdgeReached");
    static final SimpleSymbol imageSprite1EdgeReachedSymbol = SimpleSymbol.valueOf("ImageSprite1$EdgeReached");
    static final PairWithPosition spriteEdgeMoveToPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 180236), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 180227);
    /**
     * Used both as the score increment and as the X to which the sprite returns on EdgeReached.
     */
    static final IntNum one = IntNum.make(1);
    static final FString imageSpriteTypeName$Str = new FString("com.google.devtools.simple.runtime.components.android.ImageSprite");
    /**
     * ImageSprite1 start position, X 256 and Y 245, set by its initializer.
     */
    static final IntNum spriteStartY = IntNum.make(245);
    static final SimpleSymbol ySymbol = SimpleSymbol.valueOf("Y");
    static final IntNum spriteStartX = IntNum.make(256);
    static final SimpleSymbol xSymbol = SimpleSymbol.valueOf("X");
    static final SimpleSymbol pictureSymbol = SimpleSymbol.valueOf("Picture");
    static final SimpleSymbol imageSprite1Symbol = SimpleSymbol.valueOf("ImageSprite1");
    static final FString imageSpriteClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.ImageSprite");
    static final SimpleSymbol touchedSymbol = SimpleSymbol.valueOf("Touched");
    static final SimpleSymbol canvas1TouchedName = SimpleSymbol.valueOf("Canvas1$Touched");
    static final PairWithPosition canvasTouchedCallPosition = PairWithPosition.make(numberType, PairWithPosition.make(numberType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 126988), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 126979);
    static final SimpleSymbol moveToSymbol = SimpleSymbol.valueOf("MoveTo");
    static final SimpleSymbol booleanType = SimpleSymbol.valueOf("boolean");
    static final SimpleSymbol visibleSymbol = SimpleSymbol.valueOf("Visible");
    static final SimpleSymbol ball1Symbol = SimpleSymbol.valueOf("Ball1");
    static final FString canvasTypeName$Str = new FString("com.google.devtools.simple.runtime.components.android.Canvas");
    /**
     * Width value given to Canvas1; it is passed through unchanged as a number, so its meaning
     * rests with the Canvas Width property.
     */
    static final IntNum fillParent = IntNum.make(-2);
    static final SimpleSymbol widthSymbol = SimpleSymbol.valueOf("Width");
    /**
     * Used twice: as Canvas1 Height and as Clock1 TimerInterval.
     */
    static final IntNum threeHundred = IntNum.make(300);
    static final SimpleSymbol heightSymbol = SimpleSymbol.valueOf("Height");
    static final SimpleSymbol canvas1Symbol = SimpleSymbol.valueOf("Canvas1");
    static final FString canvasClassName$Str = new FString("com.google.devtools.simple.runtime.components.android.Canvas");
    static final SimpleSymbol titleSymbol = SimpleSymbol.valueOf("Title");
    static final PairWithPosition label1TextJoinPosition = PairWithPosition.make(textType, PairWithPosition.make(textType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 49162), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 49155);
    static final PairWithPosition updateScoreJoinPosition = PairWithPosition.make(textType, PairWithPosition.make(textType, LList.Empty, "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 49162), "/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 49155);
    static final SimpleSymbol textSymbol = SimpleSymbol.valueOf("Text");
    static final SimpleSymbol label1Symbol = SimpleSymbol.valueOf("Label1");
    static final SimpleSymbol updateScoreSymbol = SimpleSymbol.valueOf("UpdateScore");
    /**
     * Initial value of score and the value Clock2$Timer resets it to.
     */
    static final IntNum zero = IntNum.make(0);
    static final SimpleSymbol scoreSymbol = SimpleSymbol.valueOf("score");
    static final SimpleSymbol theNullValueSymbol = SimpleSymbol.valueOf("*the-null-value*");
    static final SimpleSymbol getSymbol = SimpleSymbol.valueOf("get");
    static final SimpleSymbol showSymbol = SimpleSymbol.valueOf("show");
    /**
     * Used as the sprite X step per Clock1 tick and as the third argument to Toast.makeText in
     * processException.
     */
    static final IntNum five = IntNum.make(5);
    static final SimpleSymbol getMessageSymbol = SimpleSymbol.valueOf("getMessage");
    static final SimpleSymbol makeTextSymbol = SimpleSymbol.valueOf("makeText");
    static final Class toastClass = Toast.class;
    /**
     * Key of the REPL flag in the form environment; run(CallContext) binds it to FALSE and
     * processException tests it to choose its report.
     */
    static final SimpleSymbol replSymbol = SimpleSymbol.valueOf("repl");
    static final SimpleSymbol screenName = SimpleSymbol.valueOf("Screen1");
    /**
     * Dynamic locations of the markers that frame the REPL error report in processException;
     * reading an unbound one throws UnboundLocationException.
     */
    static final Location lookup$openBracket = DynamicLocation.getInstance(openBracketSymbol, null);
    static final Location lookup$blockIdIndicator = DynamicLocation.getInstance(blockIdIndicatorSymbol, null);
    static final Location lookup$returnTagEnder = DynamicLocation.getInstance(returnTagEnderSymbol, null);
    static final Location lookup$failure = DynamicLocation.getInstance(failureSymbol, null);
    static final Location lookup$resultIndicator = DynamicLocation.getInstance(resultIndicatorSymbol, null);
    static final Location lookup$closeBracket = DynamicLocation.getInstance(closeBracketSymbol, null);
    /** Scheme's string-append, which Kawa 3 holds in a field whose name Java cannot spell. */
    static final Procedure string$Mnappend = (Procedure) Scheme.getInstance().lookup("string-append");

    /**
     * Creates the <code>Form</code> and the procedures it hosts.
     */
    public Screen1() {
        // Registers this module instance with Kawa before any of its procedures is made.
        ModuleInfo.register(this);
        // The location is created here but only given a value in run(CallContext).
        $Stdebug$Mnform$St = Location.make(debugFormSymbol);
        // Every ModuleMethod below shares this one frame, and $main links the frame back to this
        // form; the integer after the frame is the selector the frame receives when that procedure
        // is called.
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // The last argument encodes the minimum and maximum argument count.
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
        // Worked example of the count: 8193 is 2 * 4096 + 1, so one or two arguments, matching
        // lookupInFormEnvironment with its optional default; 4097 allows exactly one and 0 marks a
        // thunk.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
        // 16388 is 4 * 4096 + 4, exactly four arguments, matching addToComponents and
        // dispatchEvent.
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 11, processExceptionSymbol, 4097);
        dispatchEvent = new ModuleMethod(frame, 12, dispatchEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 13, lookupHandlerSymbol, 8194);
        // Value thunk for *the-null-value*, queued by $define after all other globals.
        nullValueProc = new ModuleMethod(frame, 14, null, 0);
        nullValueProc.setProperty("source-location", "/tmp/runtime5058211271152144297.scm:524");
        $define = new ModuleMethod(frame, 15, "$define", 0);
        zeroValueProc = new ModuleMethod(frame, 16, null, 0);
        updateLabelScoreTextProc = new ModuleMethod(frame, 17, null, 0);
        updateLabelScoreTextAddProc = new ModuleMethod(frame, 18, null, 0);
        updateScoreGetterProc = new ModuleMethod(frame, 19, null, 0);
        setFormTitleProc = new ModuleMethod(frame, 20, null, 0);
        setCanvasSizeProc = new ModuleMethod(frame, 21, null, 0);
        screenSelfProc = new ModuleMethod(frame, 22, null, 0);
        setCanvasSizeAddProc = new ModuleMethod(frame, 23, null, 0);
        // 12291 is 3 * 4096 + 3, exactly three arguments: the touch x, y and touched sprite.
        Canvas1$Touched = new ModuleMethod(frame, 24, canvas1TouchedName, 12291);
        setImagePictureProc = new ModuleMethod(frame, 25, null, 0);
        canvasGetterProc = new ModuleMethod(frame, 26, null, 0);
        setImagePictureAddProc = new ModuleMethod(frame, 27, null, 0);
        ImageSprite1$EdgeReached = new ModuleMethod(frame, 28, imageSprite1EdgeReachedSymbol, 4097);
        setBall1ResetProc = new ModuleMethod(frame, 29, null, 0);
        canvasGetter2Proc = new ModuleMethod(frame, 30, null, 0);
        setBall1ResetAddProc = new ModuleMethod(frame, 31, null, 0);
        Ball1$CollidedWith = new ModuleMethod(frame, 32, ball1CollidedWithSymbol, 4097);
        Ball1$EdgeReached = new ModuleMethod(frame, 33, ball1EdgeReachedName, 4097);
        setLabel1InitialTextProc = new ModuleMethod(frame, 34, null, 0);
        screenSelf2Proc = new ModuleMethod(frame, 35, null, 0);
        setLabel1InitialTextAddProc = new ModuleMethod(frame, 36, null, 0);
        setButton1TextProc = new ModuleMethod(frame, 37, null, 0);
        screenSelf3Proc = new ModuleMethod(frame, 38, null, 0);
        setButton1TextAddProc = new ModuleMethod(frame, 39, null, 0);
        // The click and timer handlers take no arguments, so their count is 0 like the thunks.
        Button1$Click = new ModuleMethod(frame, 40, button1ClickName, 0);
        setClock1IntervalProc = new ModuleMethod(frame, 41, null, 0);
        screenSelf4Proc = new ModuleMethod(frame, 42, null, 0);
        setClock1IntervalAddProc = new ModuleMethod(frame, 43, null, 0);
        Clock1$Timer = new ModuleMethod(frame, 44, clock1TimerSymbol, 0);
        setClock2IntervalProc = new ModuleMethod(frame, 45, null, 0);
        screenSelf5Proc = new ModuleMethod(frame, 46, null, 0);
        setClock2IntervalAddProc = new ModuleMethod(frame, 47, null, 0);
        Clock2$Timer = new ModuleMethod(frame, 48, clock2TimerName, 0);
        screenSelf6Proc = new ModuleMethod(frame, 49, null, 0);
    }

    /**
     * Scheme body of the form. It loads the runtime, resets the form state, then walks each
     * declaration: for each it reads runtime.*this-is-the-repl*, and if that is true applies the
     * declaration to the live form at once, otherwise queues it for $define. Values written to
     * $result go to whatever consumer the caller set; run() sets a VoidConsumer.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        // The runtime module must be Runnable; otherwise a WrongType names Runnable.run() as the
        // failing call.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        // Runs the runtime module's body before any of its locations are read below.
        runtimeRunnable.run();
        // Logging is off by default; androidLogForm checks this.
        $Stdebug$Mnform$St.set(Boolean.FALSE);
        // Both environments are named from the screen symbol, the second with -global-vars
        // appended: Screen1 and Screen1-global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(screenName).toString());
        global$Mnvar$Mnenvironment = Environment.make(mstrings.stringAppend(misc.symbol$To$String(screenName),
                "-global-vars").toString());
        // Clears the static form reference; $define sets it again before component containers are
        // resolved.
        Screen1 = null;
        form$Mnname$Mnsymbol = screenName;
        // Resets the four queues so a second run starts empty instead of appending to old entries.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // With the flag FALSE, processException takes its alert branch unless something rebinds
        // it.
        addToFormEnvironment(replSymbol, Boolean.FALSE);
        // Runs the runtime body a second time, now that the environments and the repl binding
        // exist.
        runtimeModule = require.find("com.google.youngandroid.runtime");
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();

        Object isRepl;
        Object thisForm;

        // global score
        try {
            // Each section below repeats this read; an unbound flag is reported with the
            // declaration's source line and rethrown, so nothing of that declaration is applied.
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 7, 1);
            throw e;
        }
        // Any value other than Boolean.FALSE counts as true, following Scheme, so even null takes
        // the REPL branch.
        if (isRepl != Boolean.FALSE) {
            // In the REPL score is bound to 0 at once; otherwise (score zeroValueProc) is queued
            // and $define binds score to that thunk's result.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol, zero), $result);
        } else {
            addToGlobalVars(scoreSymbol, zeroValueProc);
        }

        // procedure UpdateScore
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 9, 1);
            throw e;
        }
        // The REPL branch binds UpdateScore straight to updateLabelScoreTextProc; the queued
        // branch stores updateScoreGetterProc, whose result, updateLabelScoreTextAddProc, becomes
        // the value. Either way UpdateScore holds a procedure the handlers call with no arguments.
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(updateScoreSymbol, updateLabelScoreTextProc), $result);
        } else {
            addToGlobalVars(updateScoreSymbol, updateScoreGetterProc);
        }

        // form title
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 18, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenName), titleSymbol,
                    "TUZKI takes the ball", textType), $result);
        } else {
            // Queued as a promise so the Title is set only when $define forces it, after the
            // globals are bound and before components are built.
            addToFormDoAfterCreation(new Promise(setFormTitleProc));
        }

        // Canvas1
        Canvas1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 21, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // The REPL creates the component in the screen now and runs setCanvasSizeProc; the
            // queued entry holds a container promise, the class name, the component name and the
            // init thunk, the order addToComponents stores them in.
            Values.writeValues(runtime.addComponentWithinRepl(screenName, canvasClassName$Str, canvas1Symbol, setCanvasSizeProc), $result);
        } else {
            addToComponents(new Promise(screenSelfProc), canvasTypeName$Str, canvas1Symbol, setCanvasSizeAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 24, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // Binds the handler under its full event name, Canvas1$Touched, which lookupHandler
            // later resolves.
            runtime.addToCurrentFormEnvironment(canvas1TouchedName, Canvas1$Touched);
        } else {
            addToFormEnvironment(canvas1TouchedName, Canvas1$Touched);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 24, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            // The REPL registers delegation on the live form at once; otherwise the (component .
            // event) pair waits for $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Canvas1", "Touched");
        } else {
            addToEvents(canvas1Symbol, touchedSymbol);
        }

        // ImageSprite1
        ImageSprite1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 36, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(canvas1Symbol, imageSpriteClassName$Str, imageSprite1Symbol, setImagePictureProc), $result);
        } else {
            // The container is a promise over canvasGetterProc, read only when $define forces it.
            // By then Canvas1 is built, because it was queued earlier and the list is replayed in
            // declaration order.
            addToComponents(new Promise(canvasGetterProc), imageSpriteTypeName$Str, imageSprite1Symbol, setImagePictureAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 40, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(imageSprite1EdgeReachedSymbol, ImageSprite1$EdgeReached);
        } else {
            addToFormEnvironment(imageSprite1EdgeReachedSymbol, ImageSprite1$EdgeReached);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 40, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "ImageSprite1", "EdgeReached");
        } else {
            addToEvents(imageSprite1Symbol, edgeReachedSymbol);
        }

        // Ball1
        Ball1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 49, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(canvas1Symbol, ballClassName$Str, ball1Symbol, setBall1ResetProc), $result);
        } else {
            // Same pattern as ImageSprite1: the container promise resolves to the already built
            // Canvas1.
            addToComponents(new Promise(canvasGetter2Proc), ballTypeName1$Str, ball1Symbol, setBall1ResetAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 53, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ball1CollidedWithSymbol, Ball1$CollidedWith);
        } else {
            addToFormEnvironment(ball1CollidedWithSymbol, Ball1$CollidedWith);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 53, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Ball1", "CollidedWith");
        } else {
            addToEvents(ball1Symbol, collidedWithSymbol);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 66, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ball1EdgeReachedName, Ball1$EdgeReached);
        } else {
            addToFormEnvironment(ball1EdgeReachedName, Ball1$EdgeReached);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 66, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Ball1", "EdgeReached");
        } else {
            addToEvents(ball1Symbol, edgeReachedSymbol);
        }

        // Label1
        Label1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 72, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // Label1 sits directly in the screen, so its container promise returns the form
            // itself.
            Values.writeValues(runtime.addComponentWithinRepl(screenName, labelClassName$Str, label1Symbol, setLabel1InitialTextProc), $result);
        } else {
            addToComponents(new Promise(screenSelf2Proc), labelTypeName$Str, label1Symbol, setLabel1InitialTextAddProc);
        }

        // Button1
        Button1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 75, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screenName, buttonClassName$Str, button1Symbol, setButton1TextProc), $result);
        } else {
            addToComponents(new Promise(screenSelf3Proc), buttonTypeName$Str, button1Symbol, setButton1TextAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 77, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickName, Button1$Click);
        } else {
            addToFormEnvironment(button1ClickName, Button1$Click);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 77, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button1", "Click");
        } else {
            addToEvents(button1Symbol, clickSymbol);
        }

        // Clock1
        Clock1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 89, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screenName, clockTypeName3$Str, clock1Symbol, setClock1IntervalProc), $result);
        } else {
            addToComponents(new Promise(screenSelf4Proc), clockTypeName2$Str, clock1Symbol, setClock1IntervalAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 93, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(clock1TimerSymbol, Clock1$Timer);
        } else {
            addToFormEnvironment(clock1TimerSymbol, Clock1$Timer);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 93, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Clock1", "Timer");
        } else {
            addToEvents(clock1Symbol, timerSymbol);
        }

        // Clock2
        Clock2 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 115, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screenName, clockTypeName$Str, clock2Symbol, setClock2IntervalProc), $result);
        } else {
            addToComponents(new Promise(screenSelf5Proc), clockTypeName1$Str, clock2Symbol, setClock2IntervalAddProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 117, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(clock2TimerName, Clock2$Timer);
        } else {
            addToFormEnvironment(clock2TimerName, Clock2$Timer);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 117, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime5058211271152144297.scm", 607, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Clock2", "Timer");
        } else {
            addToEvents(clock2Symbol, timerSymbol);
        }

        // Notifier1
        Notifier1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1310629285160_886410066570_1255088-0/youngandroidproject/../src/valvadex/ai_cute0small_pig/Game/Screen1.yail", 139, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(screenName, notifierClassName$Str, notifier1Symbol, Boolean.FALSE), $result);
        } else {
            // FALSE stands in the init-thunk slot; the initializer pass in $define skips FALSE
            // entries.
            addToComponents(new Promise(screenSelf6Proc), notifierClassName1$Str, notifier1Symbol, Boolean.FALSE);
        }
        // Called last, after every declaration has been applied or queued.
        runtime.initRuntime(Boolean.FALSE);
    }

    /**
     * Logs the message at info level under a fixed tag only while *debug-form* is not FALSE,
     * returning Log.i's int wrapped as an IntNum; otherwise logs nothing and returns the empty
     * Values. A null message is passed on as null.
     */
    public Object androidLogForm(Object message) {
        Object debug;
        try {
            // An unbound location gets a source line and is rethrown; run(CallContext) binds it,
            // so this only happens if called before that.
            debug = $Stdebug$Mnform$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 278, 10);
            throw e;
        }
        return debug != Boolean.FALSE ? IntNum.make(Log.i("YAIL", message == null ? null : message.toString()))
                : Values.empty;
    }

    /**
     * Logs first, then binds; a later put with the same name replaces the earlier value, so
     * rebinding a handler or component name overrides it.
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        // With FALSE as destination the formatted text is returned as a string instead of being
        // written out.
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment,
                object));
        form$Mnenvironment.put(name, object);
    }

    /**
     * Returns defaultValue when the environment is null or the name is unbound; e.g. looking up a
     * handler that was never declared through the one-argument overload yields FALSE.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Without an environment the default value is returned.
        return form$Mnenvironment == null || !form$Mnenvironment.isBound(name) ? defaultValue : form$Mnenvironment.get(name);
    }

    /**
     * No null check here, unlike lookupInFormEnvironment, so the form environment must already
     * exist, as run(CallContext) creates it.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Called by $define once per queued global, with the value its thunk produced.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", name,
                global$Mnvar$Mnenvironment, object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Stores (component . event) pairs newest first; $define reads the car as the component name
     * and the cdr as the event name.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Each entry is a four-element list (container promise, type name, component name, init thunk
     * or FALSE); $define reads it by car, cadr, caddr and cadddr, so this order is fixed.
     */
    public void addToComponents(Object containerPromise, Object componentType, Object componentName,
            Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, componentType, componentName,
                initThunk), components$Mnto$Mncreate);
    }

    /**
     * Each entry is (symbol thunk); $define applies the thunk and binds the symbol to its result.
     */
    public void addToGlobalVars(Object var, Object valThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Entries are promises; $define forces them in declaration order, once each.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Two routes. If the repl flag is anything but FALSE it may show a toast of the message, then
     * prints a bracketed report to the current output port. Otherwise it opens the runtime error
     * alert with the message, YailRuntimeError's error type or "Runtime Error" as title, and "End
     * Application" as last argument. A throwable raised while reporting escapes unchanged through
     * rethrow.
     */
    public Object processException(Object ex) {
        try {
            // The one-argument lookup reads an unbound flag as FALSE, so the alert branch is taken
            // in that case.
            if (lookupInFormEnvironment(replSymbol) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // Calls Toast.makeText(this, ex.getMessage(), five) through Kawa's dynamic
                    // invocation and then show() on the returned toast.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{toastClass,
                            makeTextSymbol, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol)), five}),
                            showSymbol));
                    // Report the failure to the REPL in its bracketed format
                    Object[] parts = new Object[9];
                    Object marker;
                    try {
                        marker = lookup$openBracket.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 369, 33);
                        throw e;
                    }
                    // The report joins nine parts in this order: open bracket, Problem, block-id
                    // marker, "0", return-tag ender, failure marker, result indicator, the message
                    // and close bracket; each marker is obtained by calling get on its location's
                    // value.
                    parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    parts[1] = "Problem";
                    try {
                        marker = lookup$blockIdIndicator.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 371, 33);
                        throw e;
                    }
                    parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    parts[3] = "0";
                    try {
                        marker = lookup$returnTagEnder.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 373, 33);
                        throw e;
                    }
                    parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    try {
                        marker = lookup$failure.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 374, 33);
                        throw e;
                    }
                    parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    try {
                        marker = lookup$resultIndicator.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 375, 33);
                        throw e;
                    }
                    parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                    try {
                        marker = lookup$closeBracket.get();
                    } catch (UnboundLocationException e) {
                        e.setLine("/tmp/runtime5058211271152144297.scm", 377, 33);
                        throw e;
                    }
                    parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(marker, getSymbol));
                    // string-append joins the nine parts; forceOutput flushes the port so the
                    // report is not left buffered.
                    ports.display(string$Mnappend.applyN(parts));
                    ports.forceOutput();
                }
            } else {
                // A null message is passed to the alert as null instead of being converted to
                // text.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                        "End Application");
            }
            return Values.empty;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true only when a handler ran without throwing. If the component name is unbound,
     * delegation for that name and event is dropped; if it is bound to a different object, the
     * event is ignored; otherwise the handler is applied to args. A missing handler looks up as
     * FALSE, applying it throws, and that error goes through processException with false returned.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        SimpleSymbol componentNameSymbol = misc.string$To$Symbol(registeredComponentName);
        boolean handled;
        if (isBoundInFormEnvironment(componentNameSymbol)) {
            // Identity comparison, so an event from any object other than the one created under
            // this name is not handled.
            if (lookupInFormEnvironment(componentNameSymbol) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // LList.makeList(args, 0) turns the whole array into the argument list; e.g.
                    // Canvas1 Touched delivers its three values as x, y and the touched-sprite
                    // argument.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable exception) {
                    // Logged only while *debug-form* is on; processException then reports it and
                    // the event counts as unhandled.
                    androidLogForm(exception.getMessage());
                    processException(exception);
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            // No component of that name is bound in the form, so the delegation for this name and
            // event is dropped.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName,
                    eventName);
            handled = false;
        }
        return handled;
    }

    /**
     * Joins both names with EventDispatcher.makeFullEventName and looks the resulting symbol up
     * with FALSE as default; it finds a handler only if that full name matches the binding, e.g.
     * Ball1$EdgeReached. Null arguments are passed on as null.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen from the queues run(CallContext) filled. Order matters: the static Screen1
     * is set before any container promise is forced, globals exist before after-creation thunks
     * and handlers use them, every component exists before any initializer looks components up by
     * name, and callInitialize comes last. Only YailRuntimeError is caught around the build steps.
     */
    public void $define() throws Throwable {
        // Makes Scheme the default language before the form body runs.
        Language.setDefaults(Scheme.getInstance());
        try {
            // Fills the queues; an Exception here is logged and reported, and building continues
            // with whatever was queued.
            run();
        } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        // Must precede the component loop, because the screenSelf promises return this static
        // field as the container.
        Screen1 = this;
        addToFormEnvironment(screenName, this);
        Pair eventPair;
        // Events are registered newest first, since this list is not reversed; e.g. Clock2 Timer
        // is registered before Canvas1 Touched.
        for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
                eventPair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, (String) null, -4, rest);
            }
            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameString,
                    eventName == null ? null : eventName.toString());
        }
        try {
            // Added after run(), so after reversal it is the last global bound, following score
            // and UpdateScore.
            addToGlobalVars(theNullValueSymbol, nullValueProc);
            // Global variables, in the order they were declared
            Pair varPair;
            // Reversal restores declaration order: score gets 0 from zeroValueProc, then
            // UpdateScore gets updateLabelScoreTextAddProc from updateScoreGetterProc.
            for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varPair.getCdr()) {
                try {
                    varPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, (String) null, -4, rest);
                }
                Object varVal = varPair.getCar();
                Object var = lists.car.apply1(varVal);
                Object valThunk = lists.cadr.apply1(varVal);
                Symbol symbol;
                // A name that is not a Symbol raises WrongType naming
                // add-to-global-var-environment.
                try {
                    symbol = (Symbol) var;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 0, var);
                }
                addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
            }
            Pair thunkPair;
            for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                try {
                    thunkPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, (String) null, -4, rest);
                }
                // Forcing runs the promise's thunk once; here that sets the form Title.
                misc.force(thunkPair.getCar());
            }
            // Create the components, then run their initializers, then initialize them
            LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
            Pair componentPair;
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = componentPair.getCdr()) {
                try {
                    componentPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, (String) null, -4, rest);
                }
                Object componentInfo = componentPair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                // Constructs the component from its type name (cadr) with the forced container
                // promise (car) as constructor argument; for Ball1 the container is Canvas1, built
                // earlier in this same loop.
                Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo),
                        misc.force(lists.car.apply1(componentInfo)));
                // Stores the component in the Java field of the same name, e.g. Ball1, which the
                // canvas getters and later lookups read.
                SlotSet.setField.apply3(this, componentName, componentObject);
                Symbol componentSymbol;
                try {
                    componentSymbol = (Symbol) componentName;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 0, componentName);
                }
                // Also binds it in the form environment, where dispatchEvent compares it with each
                // event's source.
                addToFormEnvironment(componentSymbol, componentObject);
            }
            Pair initPair;
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
                try {
                    initPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, (String) null, -4, rest);
                }
                Object componentInfo = initPair.getCar();
                Object initThunk = lists.cadddr.apply1(componentInfo);
                // FALSE marks no initializer, as for Notifier1; other entries run their property
                // setters, e.g. Ball1 becomes hidden at X 19, Y 8.
                if (initThunk != Boolean.FALSE) {
                    Scheme.applyToArgs.apply1(initThunk);
                }
            }
            Pair callPair;
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
                try {
                    callPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, (String) null, -4, rest);
                }
                Object componentInfo = callPair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                // Runs after every property initializer, on the object read back from the field by
                // name.
                callInitialize(SlotGet.field.apply2(this, componentName));
            }
        } catch (YailRuntimeError exception) {
            // Only YailRuntimeError is reported here; any other throwable from these loops
            // propagates out of $define.
            processException(exception);
        }
    }

    /**
     * Concatenates the names of the given symbols into one new symbol, e.g. Clock1 and Timer give
     * Clock1Timer. Names are collected reversed by prepending, then reverseInPlace restores
     * argument order before string-append. A non-symbol argument raises WrongType naming
     * symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(argsArray, 0);
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, (String) null, -4, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object returnNull() {
        return null;
    }

    static IntNum zeroValue() {
        return zero;
    }

    /**
     * Sets Label1 Text to "Score:" joined with the current score, e.g. score 3 gives Score:3, and
     * returns the result of the property set. An unbound score falls back to *the-null-value*, and
     * the join goes through the runtime primitive with a (text text) type list.
     */
    static Object updateLabelScoreText() throws Throwable {
        Object label = runtime.lookupAndVerifyComponent(label1Symbol);
        Object nullValue;
        try {
            // Read afresh each call; an unbound location gets a source line and is rethrown.
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        return runtime.$PcSetAndCoerceProperty$Ex(label, textSymbol,
                runtime.callYailPrimitive(string$Mnappend,
                LList.list2("Score:", runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, nullValue)), updateScoreJoinPosition, "join"),
                textType);
    }

    /**
     * Returns the procedure itself, not its result, so the queued UpdateScore thunk leaves
     * UpdateScore bound to a procedure.
     */
    static Procedure updateScoreGetter() {
        return updateLabelScoreTextAddProc;
    }

    /**
     * Same body as updateLabelScoreText with a different type-list object; this is the procedure
     * UpdateScore holds outside the REPL.
     */
    static Object updateLabelScoreTextAdd() throws Throwable {
        Object label = runtime.lookupAndVerifyComponent(label1Symbol);
        Object nullValue;
        try {
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        return runtime.$PcSetAndCoerceProperty$Ex(label, textSymbol,
                runtime.callYailPrimitive(string$Mnappend,
                LList.list2("Score:", runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, nullValue)), label1TextJoinPosition, "join"),
                textType);
    }

    /**
     * Sets the screen Title to its fixed text, run either directly in the REPL or through the
     * queued promise.
     */
    static Object setFormTitle() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(screenName), titleSymbol, "TUZKI takes the ball",
                textType);
    }

    /**
     * Height 300 first, then Width to fillParent; the Width setting is what is returned.
     */
    static Object setCanvasSize() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(canvas1Symbol)), heightSymbol, threeHundred, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(canvas1Symbol)), widthSymbol, fillParent, numberType);
    }

    /**
     * Container thunk for Canvas1; it returns null unless $define has already set the static
     * field.
     */
    static Screen1 screenSelf() {
        return Screen1;
    }

    /**
     * Same settings as setCanvasSize, used as the queued initializer.
     */
    static Object setCanvasSizeAdd() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(canvas1Symbol)), heightSymbol, threeHundred, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(canvas1Symbol)), widthSymbol, fillParent, numberType);
    }

    /**
     * A touch on the canvas shows the ball and moves it to the touch point, e.g. a touch at (120,
     * 40) places Ball1 there, and Clock1 then moves it down 20 per tick. The touched-sprite
     * argument is sanitized but not used.
     */
    public Object Canvas1$Touched(Object x, Object y, Object touchedSprite) throws Throwable {
        Object sanitizedX = runtime.sanitizeComponentData(x);
        Object sanitizedY = runtime.sanitizeComponentData(y);
        runtime.sanitizeComponentData(touchedSprite);
        // Called before the component lookups, as in every handler here.
        runtime.setThisForm();
        // Visible is set before MoveTo, so the ball shows at once at its new place.
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ball1Symbol), visibleSymbol, Boolean.TRUE, booleanType);
        return runtime.callComponentMethod(ball1Symbol, moveToSymbol, LList.list2(sanitizedX, sanitizedY), canvasTouchedCallPosition);
    }

    /**
     * Initial sprite state: picture, then X 256 and Y 245; the Y setting is what is returned.
     */
    static Object setImagePicture() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), pictureSymbol, "003.gif", textType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), xSymbol, spriteStartX, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), ySymbol, spriteStartY, numberType);
    }

    /**
     * Same settings as setImagePicture, used as the queued initializer.
     */
    static Object setImagePictureAdd() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), pictureSymbol, "003.gif", textType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), xSymbol, spriteStartX, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(imageSprite1Symbol)), ySymbol, spriteStartY, numberType);
    }

    /**
     * Container thunk for ImageSprite1, forced in $define after Canvas1 has been assigned.
     */
    Canvas canvasGetter() {
        return Canvas1;
    }

    /**
     * On reaching an edge the sprite moves to X 1 with its current Y, e.g. Y 245 stays 245, so
     * with Clock1 adding 5 to X each tick it restarts from the left. The edge argument is
     * sanitized but not used.
     */
    public Object ImageSprite1$EdgeReached(Object edge) throws Throwable {
        runtime.sanitizeComponentData(edge);
        runtime.setThisForm();
        return runtime.callComponentMethod(imageSprite1Symbol, moveToSymbol,
                LList.list2(one,
                runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(imageSprite1Symbol), ySymbol))),
                spriteEdgeMoveToPosition);
    }

    /**
     * Ball1 starts hidden at X 19, Y 8; Canvas1$Touched is what makes it visible.
     */
    static Object setBall1Reset() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), visibleSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), xSymbol, ballStartX, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), ySymbol, ballStartY, numberType);
    }

    /**
     * Same settings as setBall1Reset, used as the queued initializer.
     */
    static Object setBall1ResetAdd() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), visibleSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), xSymbol, ballStartX, numberType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(ball1Symbol)), ySymbol, ballStartY, numberType);
    }

    /**
     * Container thunk for Ball1, resolving to the Canvas1 built earlier in the creation loop.
     */
    Canvas canvasGetter2() {
        return Canvas1;
    }

    /**
     * On a collision the ball is hidden, score rises by one and UpdateScore runs, e.g. score 4
     * becomes 5 and the label reads Score:5. The other sprite is sanitized but ignored, so any
     * collision counts.
     */
    public Object Ball1$CollidedWith(Object other) throws Throwable {
        runtime.sanitizeComponentData(other);
        runtime.setThisForm();
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ball1Symbol), visibleSymbol, Boolean.FALSE, booleanType);
        Object nullValue;
        try {
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        // An unbound score falls back to *the-null-value* before + is applied; the sum replaces
        // score in the current form environment.
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol,
                runtime.callYailPrimitive(AddOp.PLUS,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, nullValue), one), scoreAddPosition, "+"));
        try {
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        // UpdateScore holds a procedure; applyToArgs calls it with no arguments, and its result is
        // the handler's result.
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol, nullValue));
    }

    /**
     * Hides the ball when it reaches any edge, ending that drop without a point.
     */
    public Object Ball1$EdgeReached(Object edge) throws Throwable {
        runtime.sanitizeComponentData(edge);
        runtime.setThisForm();
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ball1Symbol), visibleSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Initial label text, before any score is shown.
     */
    static Object setLabel1InitialText() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(label1Symbol)), textSymbol, "Score:", textType);
    }

    /**
     * Container thunk for Label1, returning the form.
     */
    static Screen1 screenSelf2() {
        return Screen1;
    }

    static Object setLabel1InitialTextAdd() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(label1Symbol)), textSymbol, "Score:", textType);
    }

    /**
     * Initial button caption.
     */
    static Object setButton1Text() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(button1Symbol)), textSymbol, "Start", textType);
    }

    /**
     * Container thunk for Button1, returning the form.
     */
    static Screen1 screenSelf3() {
        return Screen1;
    }

    static Object setButton1TextAdd() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(button1Symbol)), textSymbol, "Start", textType);
    }

    /**
     * Starts a round: enables both clocks, turns on Clock1 TimerAlwaysFires and hides the ball
     * until the next canvas touch. Score is not reset here; Clock2$Timer resets it when a round
     * ends.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(clock1Symbol), timerEnabledSymbol, Boolean.TRUE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(clock2Symbol), timerEnabledSymbol, Boolean.TRUE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(clock1Symbol), timerAlwaysFiresSymbol, Boolean.TRUE, booleanType);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ball1Symbol), visibleSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Clock1 starts with TimerAlwaysFires off, disabled and with interval 300, so nothing moves
     * until Button1$Click.
     */
    static Object setClock1Interval() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerAlwaysFiresSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerEnabledSymbol, Boolean.FALSE, booleanType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerIntervalSymbol, threeHundred, numberType);
    }

    /**
     * Container thunk for Clock1, returning the form.
     */
    static Screen1 screenSelf4() {
        return Screen1;
    }

    static Object setClock1IntervalAdd() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerAlwaysFiresSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerEnabledSymbol, Boolean.FALSE, booleanType);
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock1Symbol)), timerIntervalSymbol, threeHundred, numberType);
    }

    /**
     * Each tick moves Ball1 to (X, Y + 20) and ImageSprite1 to (X + 5, Y), e.g. ball (120, 40) to
     * (120, 60) and sprite (256, 245) to (261, 245). Positions are read fresh from the components;
     * the ball moves even while hidden, and the sprite MoveTo result is returned.
     */
    public Object Clock1$Timer() throws Throwable {
        runtime.setThisForm();
        // The ball falls, the sprite moves to the right
        runtime.callComponentMethod(ball1Symbol, moveToSymbol,
                LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(ball1Symbol),
                xSymbol)),
                runtime.callYailPrimitive(AddOp.PLUS,
                LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(ball1Symbol),
                ySymbol)), ballYStep), ballYAddPosition, "+")), ballMoveToPosition);
        return runtime.callComponentMethod(imageSprite1Symbol, moveToSymbol,
                LList.list2(runtime.callYailPrimitive(AddOp.PLUS,
                LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(imageSprite1Symbol),
                xSymbol)), five), spriteXAddPosition, "+"),
                runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupAndVerifyComponent(imageSprite1Symbol), ySymbol))),
                spriteMoveToPosition);
    }

    /**
     * Sets only the interval; Clock2's enabled state is left to its default until Button1$Click
     * enables it.
     */
    static Object setClock2Interval() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock2Symbol)), timerIntervalSymbol, clock2Interval, numberType);
    }

    /**
     * Container thunk for Clock2, returning the form.
     */
    static Screen1 screenSelf5() {
        return Screen1;
    }

    static Object setClock2IntervalAdd() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex((runtime.lookupAndVerifyComponent(clock2Symbol)), timerIntervalSymbol, clock2Interval, numberType);
    }

    /**
     * Ends a round: shows a dialog with the fixed line, "You're score:" joined with the score and
     * "OK", disables both clocks, hides the ball, resets score to 0 and runs UpdateScore. E.g.
     * score 7 shows You're score:7 and the label then reads Score:0.
     */
    public Object Clock2$Timer() throws Throwable {
        runtime.setThisForm();
        Object nullValue;
        try {
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        // Game over: show the score, stop the clocks and reset the score
        runtime.callComponentMethod(notifier1Symbol, showMessageDialogSymbol,
                LList.list3("You can do better next time",
                runtime.callYailPrimitive(string$Mnappend,
                LList.list2("You're score:", runtime.lookupGlobalVarInCurrentFormEnvironment(scoreSymbol, nullValue)), scoreMessageJoinPosition,
                "join"), "OK"), showMessageDialogPosition);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(clock1Symbol), timerEnabledSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(clock2Symbol), timerEnabledSymbol, Boolean.FALSE, booleanType);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupAndVerifyComponent(ball1Symbol), visibleSymbol, Boolean.FALSE, booleanType);
        // The reset follows the dialog call, whose text was built first, so the dialog shows the
        // final score.
        runtime.addGlobalVarToCurrentFormEnvironment(scoreSymbol, zero);
        try {
            nullValue = runtime.$Stthe$Mnnull$Mnvalue$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime5058211271152144297.scm", 218, 63);
            throw e;
        }
        // Refreshes Label1 with the reset score.
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(updateScoreSymbol, nullValue));
    }

    /**
     * Container thunk for Notifier1, returning the form.
     */
    static Screen1 screenSelf6() {
        return Screen1;
    }

    /**
     * One-argument form with FALSE as default; processException and lookupHandler rely on an
     * unbound name reading as FALSE.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry used by $define: runs the Scheme body with output sent to VoidConsumer, so
     * values written by REPL branches are discarded, then hands the original consumer and any
     * caught throwable to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable exception;
        try {
            run($ctx);
            exception = null;
        } catch (Throwable ex) {
            exception = ex;
        }
        ModuleBody.runCleanup($ctx, exception, $result);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave processException, which declares
        // none; the RuntimeException return type allows "throw rethrow(x)", and the method never
        // returns normally.
        throw (T) thrown;
    }
}
