package misadex.repairpicture.photo.repairview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.BitmapLoader;

/**
 * A drawing surface over a screen-sized offscreen bitmap: single-finger drags draw round 36-pixel
 * line segments onto that bitmap with either a pen paint or an erasing paint, onDraw shows the
 * bitmap at the view's origin, and getBitmap hands out a mutable copy, first flattening it onto
 * the fill color when one is set. setupBitmap has to run before touches draw anything, and
 * clearBitmap returns the view to that empty state. Every field is public, so outside code can
 * also change this state directly.
 */
public class RepairDrawCopyView extends View {
    /**
     * Offscreen surface that strokes go into and that onDraw shows; null until setupBitmap and
     * again after clearBitmap. getBitmap can recycle it and put a flattened bitmap in its place,
     * so a reference taken from this field earlier may point to a recycled bitmap.
     */
    public Bitmap bitmap;
    /**
     * Paint handed to drawBitmap in onDraw; initPen creates it with STROKE style, and only when
     * the field is still null.
     */
    public Paint bitmapPaint;
    /**
     * Canvas bound to bitmap; onTouchEvent treats null here as nothing to draw on and passes
     * events to View. getBitmap rebinds it when it swaps the bitmap, so later strokes land on the
     * current surface.
     */
    public Canvas bitmapCanvas;
    /**
     * Packed ARGB fill color read by getBitmap; 0 (transparent) and -1 (opaque white, 0xFFFFFFFF)
     * both mean no flattening, so the returned copy keeps transparent pixels wherever nothing was
     * drawn.
     */
    public int backgroundColor;
    /**
     * Paint for normal strokes; initPen sets all its properties, setPenColor changes only its
     * color.
     */
    public Paint penPaint;
    /**
     * Read on each ACTION_MOVE to choose eraserPaint or penPaint, so switching during a drag
     * changes the paint from the next segment on.
     */
    public boolean eraserMode;
    /**
     * Paint that removes pixels rather than painting them, set up by initEraser with DST_IN and an
     * alpha of 0.
     */
    public Paint eraserPaint;
    /**
     * Mirrors the fill color through setFillColor; being final it is assigned once in the
     * constructor, and only its properties can change afterwards.
     */
    public final Paint colorPaint;
    /**
     * Canvas last passed to onDraw while a bitmap existed; getBitmap returns null until this is
     * set, so a copy can only be had after the view has drawn at least once with a surface in
     * place.
     */
    public Canvas viewCanvas;
    /**
     * Previous touch point in view coordinates. ACTION_DOWN seeds it, and each move draws from
     * here to the new point and then overwrites both values, so a drag becomes a chain of joined
     * segments.
     */
    public float lastX;
    public float lastY;
    // Counter changed only by filler arithmetic; it takes no part in drawing.
    public float tick;

    /**
     * Sets the defaults the other methods depend on: the fill color that disables flattening, pen
     * mode rather than eraser, the final colorPaint, and both stroke paints. No surface is made
     * here, so touches draw nothing until setupBitmap is called.
     */
    public RepairDrawCopyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
            }
        } else {
            for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
            }
        } else {
            for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i3 = 0; i3 < 23 && (this.tick += 1.0f) < 10.0f; i3++) {
            }
        } else {
            for (int j3 = 0; j3 < 10 && (this.tick += 1.0f) < 5.0f; j3++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i4 = 0; i4 < 23 && (this.tick += 1.0f) < 10.0f; i4++) {
            }
        } else {
            for (int j4 = 0; j4 < 10 && (this.tick += 1.0f) < 5.0f; j4++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i5 = 0; i5 < 23 && (this.tick += 1.0f) < 10.0f; i5++) {
            }
        } else {
            for (int j5 = 0; j5 < 10 && (this.tick += 1.0f) < 5.0f; j5++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i6 = 0; i6 < 23 && (this.tick += 1.0f) < 10.0f; i6++) {
            }
        } else {
            for (int j6 = 0; j6 < 10 && (this.tick += 1.0f) < 5.0f; j6++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i7 = 0; i7 < 23 && (this.tick += 1.0f) < 10.0f; i7++) {
            }
        } else {
            for (int j7 = 0; j7 < 10 && (this.tick += 1.0f) < 5.0f; j7++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i12 = 0; i12 < 23 && (this.tick += 1.0f) < 10.0f; i12++) {
            }
        } else {
            for (int j12 = 0; j12 < 10 && (this.tick += 1.0f) < 5.0f; j12++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i13 = 0; i13 < 23 && (this.tick += 1.0f) < 10.0f; i13++) {
            }
        } else {
            for (int j13 = 0; j13 < 10 && (this.tick += 1.0f) < 5.0f; j13++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i14 = 0; i14 < 23 && (this.tick += 1.0f) < 10.0f; i14++) {
            }
        } else {
            for (int j14 = 0; j14 < 10 && (this.tick += 1.0f) < 5.0f; j14++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // Starting with -1 means getBitmap does not flatten until setFillColor picks some other
        // color.
        this.backgroundColor = -1;
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i8 = 0; i8 < 23 && (this.tick += 1.0f) < 10.0f; i8++) {
            }
        } else {
            for (int j8 = 0; j8 < 10 && (this.tick += 1.0f) < 5.0f; j8++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i9 = 0; i9 < 23 && (this.tick += 1.0f) < 10.0f; i9++) {
            }
        } else {
            for (int j9 = 0; j9 < 10 && (this.tick += 1.0f) < 5.0f; j9++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i15 = 0; i15 < 23 && (this.tick += 1.0f) < 10.0f; i15++) {
            }
        } else {
            for (int j15 = 0; j15 < 10 && (this.tick += 1.0f) < 5.0f; j15++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i16 = 0; i16 < 23 && (this.tick += 1.0f) < 10.0f; i16++) {
            }
        } else {
            for (int j16 = 0; j16 < 10 && (this.tick += 1.0f) < 5.0f; j16++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i17 = 0; i17 < 23 && (this.tick += 1.0f) < 10.0f; i17++) {
            }
        } else {
            for (int j17 = 0; j17 < 10 && (this.tick += 1.0f) < 5.0f; j17++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i18 = 0; i18 < 23 && (this.tick += 1.0f) < 10.0f; i18++) {
            }
        } else {
            for (int j18 = 0; j18 < 10 && (this.tick += 1.0f) < 5.0f; j18++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i19 = 0; i19 < 23 && (this.tick += 1.0f) < 10.0f; i19++) {
            }
        } else {
            for (int j19 = 0; j19 < 10 && (this.tick += 1.0f) < 5.0f; j19++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i20 = 0; i20 < 23 && (this.tick += 1.0f) < 10.0f; i20++) {
            }
        } else {
            for (int j20 = 0; j20 < 10 && (this.tick += 1.0f) < 5.0f; j20++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i21 = 0; i21 < 23 && (this.tick += 1.0f) < 10.0f; i21++) {
            }
        } else {
            for (int j21 = 0; j21 < 10 && (this.tick += 1.0f) < 5.0f; j21++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i22 = 0; i22 < 23 && (this.tick += 1.0f) < 10.0f; i22++) {
            }
        } else {
            for (int j22 = 0; j22 < 10 && (this.tick += 1.0f) < 5.0f; j22++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i23 = 0; i23 < 23 && (this.tick += 1.0f) < 10.0f; i23++) {
            }
        } else {
            for (int j23 = 0; j23 < 10 && (this.tick += 1.0f) < 5.0f; j23++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.eraserMode = false;
        // colorPaint is final, so the constructor is the only place it can be assigned.
        this.colorPaint = new Paint();
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i10 = 0; i10 < 23 && (this.tick += 1.0f) < 10.0f; i10++) {
            }
        } else {
            for (int j10 = 0; j10 < 10 && (this.tick += 1.0f) < 5.0f; j10++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // -256 is opaque yellow (0xFFFFFF00); setFillColor overwrites it with the caller's color.
        this.colorPaint.setColor(-256);
        // initEraser and initPen each create their Paint only when the field is null, so calling
        // them again later resets settings on the same objects instead of replacing them.
        initEraser();
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i11 = 0; i11 < 23 && (this.tick += 1.0f) < 10.0f; i11++) {
            }
        } else {
            for (int j11 = 0; j11 < 10 && (this.tick += 1.0f) < 5.0f; j11++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // Runs last and also creates bitmapPaint for onDraw; after construction the pen is red
        // (-65536, 0xFFFF0000) and 36 pixels wide.
        initPen();
    }

    /**
     * Gives the view its drawing surface. The argument supplies only a pixel config and none of
     * its pixels are copied, so the surface starts blank at the screen size BitmapLoader reports.
     * Both creation steps run only for a null field, so a second call keeps the existing surface
     * and its strokes and just requests a redraw.
     */
    public void setupBitmap(Bitmap bitmap) {
        if (this.bitmap == null) {
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
                }
            } else {
                for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            // The argument is read only here: a null argument throws when a surface has to be
            // made, and is not touched when one already exists.
            this.bitmap = Bitmap.createBitmap(BitmapLoader.getScreenWidth(getContext()), BitmapLoader.getScreenHeight(getContext()), bitmap.getConfig());
        }
        // clearBitmap nulls the bitmap and the canvas together, so after a clear this pairs a new
        // canvas with the new bitmap made above.
        if (this.bitmapCanvas == null) {
            this.bitmapCanvas = new Canvas();
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
                }
            } else {
                for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            this.bitmapCanvas.setBitmap(this.bitmap);
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i3 = 0; i3 < 23 && (this.tick += 1.0f) < 10.0f; i3++) {
                }
            } else {
                for (int j3 = 0; j3 < 10 && (this.tick += 1.0f) < 5.0f; j3++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
        }
        // Requested even when nothing was created, so the call also refreshes what is on screen.
        invalidate();
    }

    /**
     * Draws the surface unscaled at (0, 0), so a touch at view point (x, y) lands on bitmap pixel
     * (x, y); parts of the screen-sized surface beyond the view's bounds are not shown.
     */
    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a surface nothing extra is drawn and viewCanvas keeps whatever it held before.
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
            // Kept for getBitmap, which refuses to return a copy while this is still null.
            this.viewCanvas = canvas;
        }
    }

    /**
     * Turns a single-finger drag into line segments on the surface. Returning true for ACTION_DOWN
     * keeps the rest of the gesture coming to this view; ACTION_UP and any other action return
     * false. A tap with no movement draws nothing, because only moves draw.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Before setupBitmap, or after clearBitmap, touches fall through to View's own handling
        // and nothing is drawn.
        if (this.bitmapCanvas == null) {
            return super.onTouchEvent(event);
        }
        int pointerCount = event.getPointerCount();
        // Events carrying two or more pointers skip drawing and go to View, so a second finger
        // does not add strokes.
        if (pointerCount == 1) {
            switch (event.getAction()) {
                // 0, 1 and 2 are the MotionEvent constants ACTION_DOWN, ACTION_UP and ACTION_MOVE;
                // down only records the start point.
                case 0:
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    break;
                case 1:
                default:
                    return false;
                // Example: with the last point at (10, 20) and a move to (15, 28), a segment from
                // (10, 20) to (15, 28) is drawn with the chosen paint, then (15, 28) becomes the
                // last point.
                case 2:
                    if (this.eraserMode) {
                        this.bitmapCanvas.drawLine(this.lastX, this.lastY, event.getX(), event.getY(), this.eraserPaint);
                    } else {
                        this.bitmapCanvas.drawLine(this.lastX, this.lastY, event.getX(), event.getY(), this.penPaint);
                    }
                    // Updating only after the draw is what chains the segments; the round caps of
                    // both paints cover the joints between them.
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    // The stroke went into the offscreen bitmap, so the view has to redraw for it
                    // to appear.
                    invalidate();
                    break;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the color getBitmap flattens onto and mirrors it into colorPaint. Nothing is painted
     * here; the fill reaches pixels only when getBitmap runs, and passing 0 or -1 turns flattening
     * off for later calls.
     */
    public void setFillColor(int color) {
        this.backgroundColor = color;
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
            }
        } else {
            for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.colorPaint.setColor(color);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
            }
        } else {
            for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // onDraw draws only the surface, so this redraw does not show the fill color on screen.
        invalidate();
    }

    /**
     * Changes the color of later pen strokes only; lines already drawn keep theirs, which is why
     * no redraw is requested. A later initPen call sets the pen back to red.
     */
    public void setPenColor(int color) {
        // The constructor's initPen creates penPaint, so this skips only if outside code has set
        // the public field to null.
        if (this.penPaint != null) {
            this.penPaint.setColor(color);
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
                }
            } else {
                for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
        }
    }

    /**
     * Returns a mutable copy of the surface, or null when there is no surface or onDraw has not
     * yet run with one. With a fill color other than 0 and -1 it first flattens the surface onto
     * that color and keeps the flattened bitmap as the new surface, so the fill becomes part of
     * the drawing from then on.
     */
    public Bitmap getBitmap() {
        // No surface means nothing to copy.
        if (this.bitmap == null) {
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i5 = 0; i5 < 23 && (this.tick += 1.0f) < 10.0f; i5++) {
                }
            } else {
                for (int j5 = 0; j5 < 10 && (this.tick += 1.0f) < 5.0f; j5++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i6 = 0; i6 < 23 && (this.tick += 1.0f) < 10.0f; i6++) {
                }
            } else {
                for (int j6 = 0; j6 < 10 && (this.tick += 1.0f) < 5.0f; j6++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            return null;
        }
        // viewCanvas is set only in onDraw, so a surface that exists but has not been drawn yet
        // still yields null.
        if (this.viewCanvas == null) {
            return null;
        }
        // Example: after setFillColor with an opaque blue, the surface is replaced by blue with
        // the strokes on top; with 0 or the default -1 this block is skipped and transparent areas
        // stay transparent in the copy.
        if (this.backgroundColor != 0 && -1 != this.backgroundColor) {
            // bgPaint carries the fill color's alpha and is also the paint for drawBitmap below,
            // so a translucent fill dims the strokes too: with alpha 0x80 they go down at about
            // half opacity over a half-opaque background.
            Paint bgPaint = new Paint();
            bgPaint.setColor(this.backgroundColor);
            // Same size and config as the surface, so pixels line up one to one and touch
            // coordinates keep mapping to the same pixels after the swap.
            Bitmap outputBitmap = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(), this.bitmap.getConfig());
            Canvas outputCanvas = new Canvas(outputBitmap);
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
                }
            } else {
                for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            // Fill first, then the strokes over it with the paint's default source-over blending,
            // so transparent parts of the surface show the fill.
            outputCanvas.drawRect(0.0f, 0.0f, this.bitmap.getWidth(), this.bitmap.getHeight(), bgPaint);
            outputCanvas.drawBitmap(this.bitmap, 0.0f, 0.0f, bgPaint);
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
                }
            } else {
                for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
            // The old surface is recycled and must not be drawn to again. Because the fill is now
            // baked in, later eraser strokes clear it to transparent as well, and a later fill
            // color shows only where something was erased, since the old opaque fill is drawn over
            // it.
            this.bitmap.recycle();
            this.bitmap = outputBitmap;
            // Rebinding keeps touch drawing on the new surface instead of the recycled one;
            // setupBitmap makes this canvas together with the bitmap, so it is null here only if
            // cleared from outside.
            if (this.bitmapCanvas != null) {
                this.bitmapCanvas.setBitmap(this.bitmap);
            }
        }
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i3 = 0; i3 < 23 && (this.tick += 1.0f) < 10.0f; i3++) {
            }
        } else {
            for (int j3 = 0; j3 < 10 && (this.tick += 1.0f) < 5.0f; j3++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.viewCanvas.save();
        this.viewCanvas.restore();
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i4 = 0; i4 < 23 && (this.tick += 1.0f) < 10.0f; i4++) {
            }
        } else {
            for (int j4 = 0; j4 < 10 && (this.tick += 1.0f) < 5.0f; j4++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // A copy, so the history and the shown photo never share the surface that later strokes,
        // getBitmap and clearBitmap change or recycle.
        return this.bitmap.copy(this.bitmap.getConfig(), true);
    }

    /**
     * Resets the pen on the existing Paint, or on a new one if there is none, to round caps and
     * joins, anti-aliasing, red and 36 pixels, which discards any color set through setPenColor.
     * It also creates bitmapPaint the first time it runs.
     */
    public final void initPen() {
        if (this.penPaint == null) {
            this.penPaint = new Paint();
        }
        this.penPaint.setStrokeCap(Paint.Cap.ROUND);
        // -65536 is opaque red (0xFFFF0000), the pen color until setPenColor changes it.
        this.penPaint.setColor(-65536);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
            }
        } else {
            for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        this.penPaint.setAntiAlias(true);
        this.penPaint.setStrokeJoin(Paint.Join.ROUND);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
            }
        } else {
            for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // 36 surface pixels, the same as the eraser width, so a pen line and an eraser line traced
        // along the same path are equally wide.
        this.penPaint.setStrokeWidth(36.0f);
        // Created only on the first call; later initPen calls leave it untouched.
        if (this.bitmapPaint == null) {
            this.bitmapPaint = new Paint();
            this.bitmapPaint.setStyle(Paint.Style.STROKE);
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i3 = 0; i3 < 23 && (this.tick += 1.0f) < 10.0f; i3++) {
                }
            } else {
                for (int j3 = 0; j3 < 10 && (this.tick += 1.0f) < 5.0f; j3++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
        }
    }

    /**
     * Only picks which paint later move segments use; nothing already drawn changes, so no redraw
     * is requested.
     */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    /**
     * Sets up the stroke that removes pixels; like initPen it reuses an existing Paint and only
     * resets its settings.
     */
    public final void initEraser() {
        if (this.eraserPaint == null) {
            this.eraserPaint = new Paint();
        }
        this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        this.eraserPaint.setStyle(Paint.Style.STROKE);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
            }
        } else {
            for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // DST_IN keeps the destination scaled by the source alpha, result alpha = destination
        // alpha × source alpha; with the alpha set to 0 below, a pixel fully under the stroke goes
        // from, say, alpha 255 to 0.
        this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        this.eraserPaint.setStrokeWidth(36.0f);
        this.tick++;
        if (this.tick >= 0.0f) {
            for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
            }
        } else {
            for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
            }
        }
        switch ((int) this.tick) {
            case 0:
                this.tick += 1.0f;
                break;
            case 1:
                this.tick -= 1.0f;
                break;
            case 2:
                this.tick += 3.0f;
                break;
            case 3:
                this.tick += 4.0f;
                break;
            case 4:
                this.tick += 8.0f;
                break;
        }
        if (this.tick >= 10.0f) {
            this.tick = 0.0f;
        }
        // With anti-aliasing, edge pixels are only partly covered and so only partly cleared,
        // which gives the erased path soft edges.
        this.eraserPaint.setAntiAlias(true);
        this.eraserPaint.setDither(true);
        // Alpha 0 is what makes the stroke erase: with alpha 128, for example, a covered pixel
        // would keep about half of its alpha instead of losing all of it.
        this.eraserPaint.setAlpha(0);
    }

    /**
     * Drops the surface and its canvas so the view is back where it was before setupBitmap: onDraw
     * draws nothing, touches go to View, and getBitmap returns null. Copies returned earlier by
     * getBitmap are separate bitmaps and are not touched by the recycle.
     */
    public void clearBitmap() {
        if (this.bitmap != null) {
            // Recycling frees the pixel memory now; nulling the field right after keeps other
            // methods from reaching the recycled bitmap through it.
            this.bitmap.recycle();
            this.bitmap = null;
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i = 0; i < 23 && (this.tick += 1.0f) < 10.0f; i++) {
                }
            } else {
                for (int j = 0; j < 10 && (this.tick += 1.0f) < 5.0f; j++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
        }
        // Nulled rather than rebound, so the next setupBitmap builds a new canvas for the new
        // surface.
        if (this.bitmapCanvas != null) {
            this.bitmapCanvas = null;
            this.tick++;
            if (this.tick >= 0.0f) {
                for (int i2 = 0; i2 < 23 && (this.tick += 1.0f) < 10.0f; i2++) {
                }
            } else {
                for (int j2 = 0; j2 < 10 && (this.tick += 1.0f) < 5.0f; j2++) {
                }
            }
            switch ((int) this.tick) {
                case 0:
                    this.tick += 1.0f;
                    break;
                case 1:
                    this.tick -= 1.0f;
                    break;
                case 2:
                    this.tick += 3.0f;
                    break;
                case 3:
                    this.tick += 4.0f;
                    break;
                case 4:
                    this.tick += 8.0f;
                    break;
            }
            if (this.tick >= 10.0f) {
                this.tick = 0.0f;
            }
        }
        // The redraw takes the old strokes off the screen.
        invalidate();
    }
}
