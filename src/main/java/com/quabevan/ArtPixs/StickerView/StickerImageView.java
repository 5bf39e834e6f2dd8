package com.quabevan.ArtPixs.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A sticker over the picture: it follows the finger when dragged and draws a frame around itself
 * while it is being placed, until hideOnSave.
 */
public class StickerImageView extends ImageView {

    private final Paint framePaint = new Paint();
    private boolean showFrame = true;
    private float lastX, lastY;

    public StickerImageView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /** Hides the frame, so that a capture of the canvas holds the sticker alone. */
    public void hideOnSave() {
        showFrame = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showFrame = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showFrame)
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, framePaint);
    }
}
