// Stand-in for the form runtime's Ball: a sprite that is a black disc of radius 5.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Color;
import android.graphics.Paint;

public class Ball extends Sprite {

    /**
     * The radius is fixed at 5 here, whereas the form runtime's Ball lets it be set as a property.
     */
    private static final int RADIUS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Ball(Canvas container) {
        super(container);
        paint.setColor(Color.BLACK);
    }

    @Override
    public int Width() {
        return 2 * RADIUS;
    }

    @Override
    public int Height() {
        return 2 * RADIUS;
    }

    @Override
    void draw(android.graphics.Canvas drawing) {
        drawing.drawCircle((float) X() + RADIUS, (float) Y() + RADIUS, RADIUS, paint);
    }
}
