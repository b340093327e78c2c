// Stand-in for the form runtime's ImageSprite: a sprite that shows a picture from the assets,
// as large as the picture.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageSprite extends Sprite {

    private Bitmap picture;

    public ImageSprite(Canvas container) {
        super(container);
    }

    public void Picture(String path) throws IOException {
        try (InputStream in = canvas.getContext().getAssets().open(path)) {
            picture = BitmapFactory.decodeStream(in);
        }
        canvas.invalidate();
    }

    @Override
    public int Width() {
        return picture == null ? 0 : picture.getWidth();
    }

    @Override
    public int Height() {
        return picture == null ? 0 : picture.getHeight();
    }

    @Override
    void draw(android.graphics.Canvas drawing) {
        if (picture != null) {
            drawing.drawBitmap(picture, (float) X(), (float) Y(), null);
        }
    }
}
