// Stand-in for the form runtime's Canvas: a white area of the form that draws its sprites, raises
// Touched(x, y, touchedSprite) on a tap, and tells its sprites of edges and collisions.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class Canvas extends View implements Component {

    /** A size of -1 is automatic, -2 fills the parent; others are pixels. */
    private static final int AUTOMATIC = -1;
    private static final int FILL_PARENT = -2;

    final List<Sprite> sprites = new ArrayList<>();

    public Canvas(Form container) {
        super(container);
        setBackgroundColor(Color.WHITE);
        container.layout.addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void Height(int height) {
        getLayoutParams().height = layoutSize(height);
        requestLayout();
    }

    public void Width(int width) {
        getLayoutParams().width = layoutSize(width);
        requestLayout();
    }

    private static int layoutSize(int size) {
        return size == FILL_PARENT ? LayoutParams.MATCH_PARENT : size == AUTOMATIC ? LayoutParams.WRAP_CONTENT : size;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        for (Sprite sprite : sprites) {
            if (sprite.Visible()) {
                sprite.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            boolean touchedSprite = false;
            for (Sprite sprite : sprites) {
                touchedSprite |= sprite.Visible() && sprite.contains(x, y);
            }
            EventDispatcher.dispatchEvent(this, "Touched", x, y, touchedSprite);
        }
        return true;
    }

    /**
     * After a sprite moves: EdgeReached when it is not wholly inside the canvas, then CollidedWith,
     * on both, for each visible sprite that it has started to overlap.
     */
    void moved(Sprite sprite) {
        invalidate();
        int edge = sprite.edge(getWidth(), getHeight());
        if (edge != 0) {
            EventDispatcher.dispatchEvent(sprite, "EdgeReached", edge);
        }
        for (Sprite other : sprites) {
            if (other == sprite) {
                continue;
            }
            if (sprite.Visible() && other.Visible() && sprite.overlaps(other)) {
                if (sprite.colliding.add(other)) {
                    other.colliding.add(sprite);
                    EventDispatcher.dispatchEvent(sprite, "CollidedWith", other);
                    EventDispatcher.dispatchEvent(other, "CollidedWith", sprite);
                }
            } else {
                sprite.colliding.remove(other);
                other.colliding.remove(sprite);
            }
        }
    }
}
