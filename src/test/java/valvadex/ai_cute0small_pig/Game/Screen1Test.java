/*
 * Plays Screen1 as a Robolectric activity over the stubbed form runtime. Each test gets a freshly
 * built screen, drives it with button clicks, canvas taps and main-looper time, and checks the
 * component properties, score label, toasts and dialogs that follow. Time moves only through idle,
 * so once a clock is started its ticks land at exact multiples of its interval. The repl flag in
 * runtime and the default output port outlive a single screen, so the tests that change them put
 * them back in finally. EventDispatcher registrations and the static Screen1.Screen1 also outlive
 * a screen.
 */
package valvadex.ai_cute0small_pig.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.kawa.io.OutPort;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.io.StringWriter;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {

    /**
     * JUnit makes a new test instance for each test, so every test starts from its own screen.
     * setup runs create, start and resume, so $define has already built the components and the
     * form counts as in the foreground.
     */
    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    private void idle(long millis) {
        // Runs every main-looper task that falls due within the given time, clock ticks included.
        // With a 300 ms clock, idle(299) fires nothing and idle(300) fires one tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sends a down and then an up at the same point, because the stub canvas raises Touched only
     * when the finger lifts.
     */
    private void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drops the ball onto the sprite: the sprite moves 5 right and the ball 20 down a tick. */
    private void catchBall() {
        // Two ticks take the ball from y 200 to y 240, where its 10-pixel disc first overlaps the
        // 48-pixel sprite that starts at y 245. The +20 keeps the ball inside the sprite's width
        // after the sprite has moved 10 to the right. This only works right after a click or a
        // previous catch, when two ticks fall within the 600 ms.
        tap(screen.Canvas1, (float) screen.ImageSprite1.X() + 20, 200);
        idle(600);
    }

    @Test
    public void startShowsTheFirstScreen() {
        // Runs whatever setup left queued before the sizes and positions are read. Clock2's
        // enabled state is not checked here, only its interval.
        idle(0);
        assertEquals("TUZKI takes the ball", screen.getTitle().toString());
        assertEquals("Score:", screen.Label1.getText().toString());
        assertEquals("Start", screen.Button1.getText().toString());
        assertEquals(300, screen.Canvas1.getHeight());
        assertEquals(screen.getWindow().getDecorView().getWidth(), screen.Canvas1.getWidth());
        assertEquals(256.0, screen.ImageSprite1.X(), 0);
        assertEquals(245.0, screen.ImageSprite1.Y(), 0);
        assertEquals(48, screen.ImageSprite1.Width());
        assertEquals(48, screen.ImageSprite1.Height());
        assertFalse(screen.Ball1.Visible());
        assertEquals(19.0, screen.Ball1.X(), 0);
        assertEquals(8.0, screen.Ball1.Y(), 0);
        assertFalse(screen.Clock1.TimerEnabled());
        assertEquals(300, screen.Clock1.TimerInterval());
        assertEquals(30000, screen.Clock2.TimerInterval());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startButtonStartsARound() {
        // Turns Clock2 off and shows the ball first, so the click is seen to change both rather
        // than the test relying on their starting values.
        screen.Clock2.TimerEnabled(false);
        screen.Ball1.Visible(true);
        screen.Button1.performClick();
        assertTrue(screen.Clock1.TimerEnabled());
        assertTrue(screen.Clock2.TimerEnabled());
        assertTrue(screen.Clock1.TimerAlwaysFires());
        assertFalse(screen.Ball1.Visible());
    }

    @Test
    public void touchThrowsTheBall() {
        tap(screen.Canvas1, 100, 50);
        assertTrue(screen.Ball1.Visible());
        assertEquals(100.0, screen.Ball1.X(), 0);
        assertEquals(50.0, screen.Ball1.Y(), 0);
    }

    @Test
    public void eachTickMovesBallDownAndSpriteRight() {
        screen.Button1.performClick();
        // One ms short of the first tick, nothing has moved. At 300 ms the ball goes from y 8 to
        // 28 (+20) and the sprite from x 256 to 261 (+5). Neither moves along its other axis.
        idle(299);
        assertEquals(8.0, screen.Ball1.Y(), 0);
        idle(1);
        assertEquals(19.0, screen.Ball1.X(), 0);
        assertEquals(28.0, screen.Ball1.Y(), 0);
        assertEquals(261.0, screen.ImageSprite1.X(), 0);
        assertEquals(245.0, screen.ImageSprite1.Y(), 0);
    }

    @Test
    public void spriteWrapsAtTheEdge() {
        screen.Button1.performClick();
        // Three ticks put the sprite at 256 + 15 = 271. The fourth would carry it past the
        // canvas's right edge, so the edge handler puts it back at x 1 with y unchanged.
        idle(900);
        assertEquals(271.0, screen.ImageSprite1.X(), 0);
        idle(300);
        assertEquals(1.0, screen.ImageSprite1.X(), 0);
        assertEquals(245.0, screen.ImageSprite1.Y(), 0);
    }

    @Test
    public void catchingTheBallScores() {
        screen.Button1.performClick();
        // The first catch takes the label from "Score:" to "Score:1". Catching also hides the
        // ball.
        catchBall();
        assertFalse(screen.Ball1.Visible());
        assertEquals("Score:1", screen.Label1.getText().toString());
        catchBall();
        assertEquals("Score:2", screen.Label1.getText().toString());
    }

    @Test
    public void missedBallIsHidden() {
        screen.Button1.performClick();
        // At y 280 one tick takes the 10-pixel ball to y 300, so its bottom is past the 300-pixel
        // canvas and its edge handler hides it. The ball is at x 10, far from the sprite, so there
        // is no collision and the label never gets a number.
        tap(screen.Canvas1, 10, 280);
        idle(300);
        assertFalse(screen.Ball1.Visible());
        assertEquals("Score:", screen.Label1.getText().toString());
    }

    @Test
    public void roundEndsAfterThirtySeconds() {
        screen.Button1.performClick();
        catchBall();
        // After the 600 ms spent in catchBall, this brings Clock2 to 1 ms short of its 30000 ms
        // interval, so no dialog yet. The next millisecond ends the round: the alert shows the
        // score, both clocks stop, the ball is hidden and the label is reset to Score:0.
        idle(30000 - 600 - 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can do better next time", shadowOf(dialog).getMessage().toString());
        assertEquals("You're score:1", shadowOf(dialog).getTitle().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertFalse(screen.Clock1.TimerEnabled());
        assertFalse(screen.Clock2.TimerEnabled());
        assertFalse(screen.Ball1.Visible());
        assertEquals("Score:0", screen.Label1.getText().toString());
        // A screen that is gone ends no round.
        ActivityController<Screen1> left = Robolectric.buildActivity(Screen1.class).setup();
        left.get().Button1.performClick();
        left.pause().stop().destroy();
        idle(30000);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failingHandlerIsReportedInAnAlertThatEndsTheScreen() {
        // The string x makes the Touched handler fail at MoveTo. The failure is caught and shown
        // in an alert, dispatch reports the event as not handled, and the ball keeps its x of 19.
        assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Touched", "abc", 10f, false));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("MoveTo cannot take abc as a number", shadowOf(dialog).getMessage().toString());
        assertEquals("Bad value for MoveTo", shadowOf(dialog).getTitle().toString());
        assertEquals(19.0, screen.Ball1.X(), 0);
        // The alert's only button finishes the screen. idle lets the click's work run before
        // isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownComponentIsAYailRuntimeError() {
        // With Ball1 no longer bound in the form environment, the Touched handler's lookup of
        // Ball1 fails. That failure is reported by its error type as the dialog title.
        screen.form$Mnenvironment.remove(SimpleSymbol.valueOf("Ball1"));
        tap(screen.Canvas1, 100, 50);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There is no component named Ball1", shadowOf(dialog).getMessage().toString());
        assertEquals("No such component", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void failureWhileDeclaringIsReportedAndCreationGoesOn() {
        // Leaves the repl flag without a value, so declaring the new screen fails. The test shows
        // the failure is reported in a Runtime Error alert and that the screen still becomes
        // Screen1.Screen1. finally sets the flag back to FALSE, since later screens read it too.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.undefine();
        try {
            Screen1 failed = Robolectric.buildActivity(Screen1.class).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
            assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
            assertSame(failed, Screen1.Screen1);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
        }
    }

    @Test
    public void dispatchRunsOnlyTheBoundSendersHandler() {
        // The sender is the component bound to Button1, so its Click handler runs and true comes
        // back. That click also turns Clock1 on, which is why the next line turns it off again.
        assertTrue(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));
        screen.Clock1.TimerEnabled(false);
        // Clock2 is not the component bound to Clock1, so Clock1's Timer handler does not run. The
        // ball stays at y 8.
        assertFalse(screen.dispatchEvent(screen.Clock2, "Clock1", "Timer", new Object[0]));
        assertEquals(8.0, screen.Ball1.Y(), 0);
        // A name that is not bound in the form is unregistered: its events no longer reach it.
        SimpleSymbol button1 = SimpleSymbol.valueOf("Button1");
        screen.form$Mnenvironment.remove(button1);
        assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));
        // Putting the button back into the environment does not register it again. The click goes
        // unhandled and Clock1 stays off.
        screen.form$Mnenvironment.put(button1, screen.Button1);
        screen.Button1.performClick();
        assertFalse(screen.Clock1.TimerEnabled());
    }

    @Test
    public void replBuildsAndPlaysTheSameScreenAndReportsFailuresToTheCompanion() {
        // With the flag set to TRUE, the screen is built through the repl path. The first checks
        // show it gets the same properties and scores in the same way as a normal screen.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
        OutPort out = OutPort.outDefault();
        StringWriter record = new StringWriter();
        try {
            Screen1 live = Robolectric.buildActivity(Screen1.class).setup().get();
            assertEquals("TUZKI takes the ball", live.getTitle().toString());
            assertEquals("Start", live.Button1.getText().toString());
            assertEquals(256.0, live.ImageSprite1.X(), 0);
            assertFalse(live.Ball1.Visible());
            assertEquals(8.0, live.Ball1.Y(), 0);
            assertEquals(300, live.Clock1.TimerInterval());
            assertEquals(30000, live.Clock2.TimerInterval());
            live.Button1.performClick();
            tap(live.Canvas1, (float) live.ImageSprite1.X() + 20, 200);
            idle(600);
            assertEquals("Score:1", live.Label1.getText().toString());

            // Binding repl in the form and defining the marker variables makes a failing handler
            // report to output as well: a toast, plus a bracketed FAIL line built from these
            // markers. The output goes to record through the default OutPort, which finally
            // restores along with the flag.
            live.addToFormEnvironment(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
            String[][] markers = {{"*open-bracket*", "<<"}, {"*block-id-indicator*", " block="},
                    {"*return-tag-ender*", "> "}, {"*failure*", "FAIL"}, {"*result-indicator*", " result="},
                    {"*close-bracket*", ">>"}};
            for (String[] marker : markers) {
                Environment.getCurrent().put(SimpleSymbol.valueOf(marker[0]), new AtomicReference<>(marker[1]));
            }
            OutPort.setOutDefault(new OutPort(record));
            EventDispatcher.dispatchEvent(live.Canvas1, "Touched", "abc", 10f, false);
            assertEquals("MoveTo cannot take abc as a number", ShadowToast.getTextOfLatestToast());
            assertEquals("<<Problem block=0> FAIL result=MoveTo cannot take abc as a number>>", record.toString());
        } finally {
            OutPort.setOutDefault(out);
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
        }
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // The joined symbol is the same instance as SimpleSymbol.valueOf of the joined name. An
        // argument that is a plain String instead of a symbol fails with WrongType.
        assertSame(SimpleSymbol.valueOf("Clock1Timer"),
                Screen1.symbolAppend(new Object[]{SimpleSymbol.valueOf("Clock1"), SimpleSymbol.valueOf("Timer")}));
        assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[]{SimpleSymbol.valueOf("Clock1"), "Timer"}));
    }
}
