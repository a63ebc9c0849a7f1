// Stand-in for libGDX's Android backend (the engine is not rebuilt here): the game's View. Once it
// is attached and sized it creates the listener, then renders it every frame while attached; its
// touches go to Gdx's input and its input processor. It is Gdx's graphics too.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Unlike libGDX, whose AndroidGraphics is not itself a View but drives a GLSurfaceView on its own
 * render thread, this stub is the View. It calls create and render on the main thread every 16 ms
 * once it has a width.
 */
public class AndroidGraphics extends View implements Graphics {
    private static final long FRAME_MILLIS = 16;

    ApplicationAdapter listener;
    private boolean created;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (getWidth() > 0) {
                if (!created) {
                    created = true;
                    listener.create();
                }
                listener.render();
            }
            postDelayed(this, FRAME_MILLIS);
        }
    };

    AndroidGraphics(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        Gdx.input.touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        int first = event.findPointerIndex(0);
        if (first >= 0) {
            Gdx.input.x = (int) event.getX(first);
            Gdx.input.y = (int) event.getY(first);
        }
        GestureDetector processor = Gdx.input.processor;
        if (processor == null) {
            return true;
        }
        int index = event.getActionIndex();
        float x = event.getX(index);
        float y = event.getY(index);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, event.getPointerId(index));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged(event.getX(i), event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, event.getPointerId(index));
                break;
        }
        return true;
    }
}
