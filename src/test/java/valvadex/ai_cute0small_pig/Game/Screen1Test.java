package valvadex.ai_cute0small_pig.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {

    private Screen1 start() {
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void startShowsTheFirstScreen() {
        Screen1 screen = start();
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
}
