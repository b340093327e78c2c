// Stand-in for the form runtime's sprites: what ImageSprite and Ball share, a shape at (X, Y) on
// a Canvas, its upper left corner, that moves and can be hidden.
package com.google.devtools.simple.runtime.components.android;

import com.google.devtools.simple.runtime.components.Component;

import java.util.HashSet;
import java.util.Set;

public abstract class Sprite implements Component {

    /** Edges, as EdgeReached reports them: a corner is the sum of its two edges. */
    private static final int NORTH = 1;
    private static final int SOUTH = -1;
    private static final int EAST = 3;
    private static final int WEST = -3;

    protected final Canvas canvas;
    private double x;
    private double y;
    private boolean visible = true;
    /** The sprites that this one overlaps now. */
    final Set<Sprite> colliding = new HashSet<>();

    protected Sprite(Canvas container) {
        canvas = container;
        canvas.sprites.add(this);
    }

    public abstract int Width();

    public abstract int Height();

    abstract void draw(android.graphics.Canvas drawing);

    public double X() {
        return x;
    }

    public void X(double x) {
        this.x = x;
        canvas.invalidate();
    }

    public double Y() {
        return y;
    }

    public void Y(double y) {
        this.y = y;
        canvas.invalidate();
    }

    public boolean Visible() {
        return visible;
    }

    public void Visible(boolean visible) {
        this.visible = visible;
        canvas.invalidate();
    }

    public void MoveTo(double x, double y) {
        this.x = x;
        this.y = y;
        canvas.moved(this);
    }

    boolean contains(double pointX, double pointY) {
        return pointX >= x && pointX <= x + Width() && pointY >= y && pointY <= y + Height();
    }

    boolean overlaps(Sprite other) {
        return x < other.x + other.Width() && other.x < x + Width() && y < other.y + other.Height()
                && other.y < y + Height();
    }

    /** The edge that the sprite is out of a width by height canvas at, or 0 when wholly inside. */
    int edge(int canvasWidth, int canvasHeight) {
        int vertical = y < 0 ? NORTH : y + Height() > canvasHeight ? SOUTH : 0;
        int horizontal = x < 0 ? WEST : x + Width() > canvasWidth ? EAST : 0;
        return vertical + horizontal;
    }
}
