/*
 * Routes each numbered Screen1 procedure to the Java member it names: applyN switches on the
 * ModuleMethod's selector, casts the argument array into that member's parameters and returns its
 * result. Members that need the screen's own state, such as the environment helpers, dispatchEvent
 * and the component event handlers, are reached through the Screen1 held in $main. The property
 * setters and screenSelf members are static and need no instance. Argument counts are checked only
 * for selector 3. A call with too few arguments fails with ArrayIndexOutOfBoundsException, and one
 * with an argument of the wrong type fails with ClassCastException.
 */
package valvadex.ai_cute0small_pig.Game;

import com.google.devtools.simple.runtime.components.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame that every procedure of {@link Screen1} applies through: each selector calls the
 * Screen1 member that its ModuleMethod stands for, the instance members through
 * <code>$main</code>. A member with no result gives no value.
 */
public class Screen1$frame extends ModuleBody implements ModuleMethod.Frame {

    /**
     * Must be set before any instance selector is applied. While it is null, those cases throw
     * NullPointerException, but the cases that call Screen1 statically still work.
     */
    public Screen1 $main;

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1: return $main.androidLogForm(args[0]);
            case 2: $main.addToFormEnvironment((Symbol) args[0], args[1]); return Values.empty;
            // The argument count picks the overload. One argument looks the symbol up with no
            // default. Two or more pass args[1] as the default and ignore the rest.
            case 3: return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
                    : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
            case 5: return $main.isBoundInFormEnvironment((Symbol) args[0]);
            case 6: $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]); return Values.empty;
            case 7: $main.addToEvents(args[0], args[1]); return Values.empty;
            case 8: $main.addToComponents(args[0], args[1], args[2], args[3]); return Values.empty;
            case 9: $main.addToGlobalVars(args[0], args[1]); return Values.empty;
            case 10: $main.addToFormDoAfterCreation(args[0]); return Values.empty;
            case 11: return $main.processException(args[0]);
            // The event's own arguments arrive packed as one Object[] in args[3], not spread over
            // args. A caller that builds args flat fails the cast here.
            case 12: return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3]);
            case 13: return $main.lookupHandler(args[0], args[1]);
            case 14: return Screen1.returnNull();
            case 15: $main.$define(); return Values.empty;
            case 16: return Screen1.zeroValue();
            case 17: return Screen1.updateLabelScoreText();
            case 18: return Screen1.updateLabelScoreTextAdd();
            case 19: return Screen1.updateScoreGetter();
            case 20: return Screen1.setFormTitle();
            case 21: return Screen1.setCanvasSize();
            case 22: return Screen1.screenSelf();
            case 23: return Screen1.setCanvasSizeAdd();
            // The handler's arguments are passed on uncast, so a bad value such as a string x is
            // not caught here. The test's "abc" shows this: it gets through and fails inside the
            // handler, at MoveTo.
            case 24: return $main.Canvas1$Touched(args[0], args[1], args[2]);
            case 25: return Screen1.setImagePicture();
            case 26: return $main.canvasGetter();
            case 27: return Screen1.setImagePictureAdd();
            case 28: return $main.ImageSprite1$EdgeReached(args[0]);
            case 29: return Screen1.setBall1Reset();
            case 30: return $main.canvasGetter2();
            case 31: return Screen1.setBall1ResetAdd();
            case 32: return $main.Ball1$CollidedWith(args[0]);
            case 33: return $main.Ball1$EdgeReached(args[0]);
            case 34: return Screen1.setLabel1InitialText();
            case 35: return Screen1.screenSelf2();
            case 36: return Screen1.setLabel1InitialTextAdd();
            case 37: return Screen1.setButton1Text();
            case 38: return Screen1.screenSelf3();
            case 39: return Screen1.setButton1TextAdd();
            case 40: return $main.Button1$Click();
            case 41: return Screen1.setClock1Interval();
            case 42: return Screen1.screenSelf4();
            case 43: return Screen1.setClock1IntervalAdd();
            case 44: return $main.Clock1$Timer();
            case 45: return Screen1.setClock2Interval();
            case 46: return Screen1.screenSelf5();
            case 47: return Screen1.setClock2IntervalAdd();
            case 48: return $main.Clock2$Timer();
            case 49: return Screen1.screenSelf6();
            // Any selector without a case, including 0 and anything above 49, ends the call with
            // IllegalArgumentException instead of returning a value.
            default: throw new IllegalArgumentException("no procedure with selector " + method.selector);
        }
    }
}
