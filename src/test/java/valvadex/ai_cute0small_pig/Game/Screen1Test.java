package valvadex.ai_cute0small_pig.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {

    private final Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drops the ball onto the sprite: the sprite moves 5 right and the ball 20 down a tick. */
    private void catchBall() {
        tap(screen.Canvas1, (float) screen.ImageSprite1.X() + 20, 200);
        idle(600);
    }

    @Test
    public void startShowsTheFirstScreen() {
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
        idle(900);
        assertEquals(271.0, screen.ImageSprite1.X(), 0);
        idle(300);
        assertEquals(1.0, screen.ImageSprite1.X(), 0);
        assertEquals(245.0, screen.ImageSprite1.Y(), 0);
    }

    @Test
    public void catchingTheBallScores() {
        screen.Button1.performClick();
        catchBall();
        assertFalse(screen.Ball1.Visible());
        assertEquals("Score:1", screen.Label1.getText().toString());
        catchBall();
        assertEquals("Score:2", screen.Label1.getText().toString());
    }

    @Test
    public void missedBallIsHidden() {
        screen.Button1.performClick();
        tap(screen.Canvas1, 10, 280);
        idle(300);
        assertFalse(screen.Ball1.Visible());
        assertEquals("Score:", screen.Label1.getText().toString());
    }

    @Test
    public void roundEndsAfterThirtySeconds() {
        screen.Button1.performClick();
        catchBall();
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
    }
}
