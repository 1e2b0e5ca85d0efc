/*
 * Lets the user paint or erase strokes on an off-screen bitmap and shows that bitmap on the view.
 * initBitmap creates a screen-sized buffer and a Canvas bound to it. onTouchEvent then draws one
 * line segment into that canvas for each single-finger move, using penPaint or eraserPaint
 * depending on eraserMode, and invalidate makes onDraw copy the buffer onto the view. The paints
 * are built in the constructor through initEraserPaint and initPaints. The buffer exists from
 * initBitmap until releaseBitmap; after that, touches go to the default View handling until
 * initBitmap is called again.
 */
package misadex.repairpicture.photo.repairview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.BitmapLoader;

/**
 * The drawing state lives in public fields that outside code can read or replace. Through the
 * methods here, drawCanvas, when non-null, targets drawBuffer, and both stroke paints already
 * exist, because the constructor builds them before any touch can arrive.
 */
public class RepairGraffitiView extends View {
    /**
     * Previous touch point in view coordinates. ACTION_DOWN sets it, and each ACTION_MOVE draws
     * from it to the new point and then moves it forward, so consecutive segments share endpoints
     * and form one continuous stroke.
     */
    public float lastX, lastY;
    /**
     * Canvas bound to drawBuffer by initBitmap and set back to null by releaseBitmap; onTouchEvent
     * checks for null here to decide whether drawing is possible at all.
     */
    public Canvas drawCanvas;
    /**
     * Off-screen image that holds every stroke drawn so far. It persists between frames, so onDraw
     * only copies it instead of replaying strokes; releaseBitmap recycles it.
     */
    public Bitmap drawBuffer;
    /**
     * penPaint paints strokes, eraserPaint removes them, and bitmapPaint is passed when onDraw
     * copies drawBuffer. The init methods create each one only while it is still null, so calling
     * them again keeps settings changed since, such as the pen color.
     */
    public Paint penPaint, bitmapPaint, eraserPaint;
    // Counter stepped by the filler blocks below; it takes no part in drawing.
    public float jitter;
    /**
     * Chooses the paint for each ACTION_MOVE segment. It is read per segment, so switching in the
     * middle of a stroke affects only the segments drawn after the switch.
     */
    public boolean eraserMode;
    /**
     * Final, so the constructor must assign it exactly once on every path; it receives a new Paint
     * colored yellow there.
     */
    public final Paint highlightPaint;

    /**
     * The repeated try blocks only step jitter. Between them, eraserMode and highlightPaint are
     * set, and then the eraser, pen and bitmap paints are built. No buffer is created here; that
     * waits for initBitmap, so a freshly constructed view hands drawing gestures to the default
     * handling.
     */
    public RepairGraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Trace from the field's default of 0: the first add makes 1, which takes the non-negative
        // branch. The loop adds 1 per pass (2, 3, and so on) until it reaches 10 on the ninth pass
        // and breaks. The switch has no case for 10, and the final check resets the value to 0.
        // Any start of -1 or more ends at 0 the same way, because the loop always climbs to at
        // least 10 within its 23 passes.
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                // This branch runs only when the value after the first add is below 0, and it
                // stops at 5 or after 10 passes. For a start of -3, the add gives -2, seven passes
                // reach 5, the switch has no case 5, and the value stays at 5 because it is under
                // 10.
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            // The cast truncates toward zero, so cases 0 to 4 match only a value whose whole part
            // is 0 to 4. After the non-negative branch the value is at least 10, so no case
            // matches. A case can match after the negative branch ends on its pass limit: a start
            // of -8 gives -7, ten passes give 3, and case 3 adds 4 to leave 7.
            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            // Any value of 10 or more is folded back to 0, which is why a block entered with 0
            // leaves 0 for the next one.
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This block starts with the 0 left by the previous one, repeats the same trace and leaves
        // 0 again. Every block in this constructor therefore ends with the field at 0.
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Strokes start with the pen; a caller switches to erasing through setEraserMode.
        eraserMode = false;
        // Assigned after the leading blocks but before any use. Each block catches its own
        // failures, so control always reaches this line, which the final field's single assignment
        // requires.
        highlightPaint = new Paint();
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Yellow is opaque, so the paint's alpha is 255 after this call.
        highlightPaint.setColor(Color.YELLOW);
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both init methods are final, so a subclass cannot override them, and these calls from
        // the constructor run the code shown here rather than code in a partly built subclass.
        // They touch separate fields, so their order does not matter.
        initEraserPaint();
        initPaints();
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the drawing surface. The argument supplies only its pixel configuration; none of
     * its pixels are copied into the buffer. Repeated calls reuse the existing buffer and canvas,
     * keep earlier strokes, and request a redraw.
     */
    public void initBitmap(final Bitmap bitmap) {
        // Created only once. A later call with a bitmap of a different configuration still keeps
        // the first buffer, so to change size or format a caller must call releaseBitmap first.
        if (drawBuffer == null) {
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sized from BitmapLoader's getScreenWidth and getScreenHeight values, not from the
            // view or the argument. If the view is smaller, the part of the buffer beyond its
            // bounds is not visible after onDraw. For a 1080 by 2340 result at four bytes per
            // pixel (ARGB_8888), the buffer takes about 10.1 MB.
            drawBuffer = Bitmap.createBitmap(BitmapLoader.getScreenWidth(getContext()),
                    BitmapLoader.getScreenHeight(getContext()), bitmap.getConfig());
        }
        // The canvas is bound to whatever drawBuffer holds at this point. The two are created
        // together here and nulled together in releaseBitmap, so the canvas draws into the current
        // buffer.
        if (drawCanvas == null) {
            drawCanvas = new Canvas();
            drawCanvas.setBitmap(drawBuffer);
        }
        try {
            jitter += 1.0f;
            if (jitter >= 0) {
                for (int jj = 0; jj < 23; jj++) {
                    jitter += 1.0f;
                    if (jitter >= (10)) {
                        break;
                    } else {
                        continue;
                    }
                }
            } else {
                for (int o = 0; o < 10; o++) {
                    jitter += 1.0f;
                    if (jitter >= (5)) {
                        break;
                    }
                }
            }

            switch ((int) jitter) {
                case 0:
                    jitter += (1);
                    break;
                case 1:
                    jitter -= (1);
                    break;
                case 2:
                    jitter += (3);
                    break;
                case 3:
                    jitter += (4);
                    break;
                case 4:
                    jitter += (8);
                    break;
            }
            if (jitter >= (10)) {
                jitter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests onDraw so the buffer, including any strokes kept from before, appears without
        // waiting for a touch.
        invalidate();
    }

    /**
     * Builds the eraser only if it is missing, so a second call leaves the existing paint
     * untouched. Together its settings make each segment cut a 36-pixel-wide band of transparency
     * through drawBuffer instead of painting a color.
     */
    public final void initEraserPaint() {
        if (eraserPaint == null) {
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new Paint starts opaque black. What matters for erasing is the alpha set at the
            // end of this method, not the color.
            eraserPaint = new Paint();
            // Joins apply only where segments of one path meet. Each move draws a separate line,
            // so the round caps below are what give successive segments a smooth seam.
            eraserPaint.setStrokeJoin(Paint.Join.ROUND);
            // drawLine strokes no matter what style is set, so the band's width comes from
            // setStrokeWidth.
            eraserPaint.setStyle(Paint.Style.STROKE);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // DST_IN keeps the destination scaled by the source alpha: result = Dst × Sa. With the
            // alpha set to 0 below, each covered pixel ends with alpha 0, so a stroke clears what
            // the pen painted. With anti-aliasing, an edge pixel that is half covered keeps half
            // its alpha, which gives soft edges.
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Round caps extend each segment by half the width, 18 pixels, past both ends, so even
            // a very short move clears a full disc around each touch point.
            eraserPaint.setStrokeCap(Paint.Cap.ROUND);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Matches the pen width, so an eraser pass along the path of a pen stroke covers the
            // same width.
            eraserPaint.setStrokeWidth(36);
            // Produces the soft edges through the partial coverage described for the transfer
            // mode.
            eraserPaint.setAntiAlias(true);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dithering only matters when drawing into lower-precision pixel formats; it does not
            // change which pixels the band covers.
            eraserPaint.setDither(true);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This must come after any color change, because setColor replaces the alpha. Setting
            // an opaque color on this paint later would make each segment leave the buffer
            // unchanged, since Dst × 1 is Dst.
            eraserPaint.setAlpha(0x00);
        }
    }

    /**
     * Creates the pen and the bitmap paint, each only if null, so a color set through setPenColor
     * survives a repeat call.
     */
    public final void initPaints() {
        if (penPaint == null) {
            // The settings below make each move draw a 36-pixel white segment with round ends and
            // smooth edges into drawBuffer.
            penPaint = new Paint();
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Round caps give each segment 18-pixel half-discs at both ends, so consecutive
            // segments that share an endpoint overlap into one continuous line.
            penPaint.setStrokeCap(Paint.Cap.ROUND);
            // The default color until setPenColor changes it.
            penPaint.setColor(Color.WHITE);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Anti-aliasing blends the stroke edges. As with the eraser, the round join matters
            // only where path segments meet, and each segment here is drawn separately.
            penPaint.setAntiAlias(true);
            penPaint.setStrokeJoin(Paint.Join.ROUND);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Width in buffer pixels. The buffer is copied at 0,0 without scaling, so this is also
            // the on-screen width. Example: a move from (100,200) to (110,200) paints a
            // 36-pixel-tall band from x 82 to 128 and y 182 to 218, with rounded ends.
            penPaint.setStrokeWidth(36);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The paint for every copy of drawBuffer onto the view in onDraw.
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // drawBitmap does not stroke or fill a shape, so this style does not change how the
            // buffer is copied.
            bitmapPaint.setStyle(Paint.Style.STROKE);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frees the buffer and drops the canvas, so every stroke is lost and the view stops accepting
     * new ones. If both are already null, the only effect is a redraw request.
     */
    public void releaseBitmap() {
        // recycle frees the pixel memory, and a recycled bitmap must not be drawn afterwards,
        // which is why the field is nulled right after so onDraw skips it.
        if (drawBuffer != null) {
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawBuffer.recycle();
            // Nulling it lets a later initBitmap create a fresh buffer, since that method builds
            // one only when this field is null.
            drawBuffer = null;
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The canvas is dropped because the buffer it targeted has been recycled. While it is
        // null, onTouchEvent hands every touch to the default handling.
        if (drawCanvas != null) {
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawCanvas = null;
        }
        // Redraws so the view stops showing the old strokes; onDraw then skips the copy because
        // drawBuffer is null.
        invalidate();
    }

    /**
     * Copies the stroke buffer onto the view on each redraw. Strokes themselves are drawn only in
     * onTouchEvent, so this method just shows their accumulated result.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The base drawing runs first, so the buffer is drawn on top of it.
        super.onDraw(canvas);
        // Skipped before initBitmap and after releaseBitmap, when there is nothing to show.
        if (drawBuffer != null) {
            // Drawn at the view's top-left without scaling, so buffer pixel (x, y) appears at view
            // position (x, y). These are the same coordinates that touch events report and that
            // strokes were drawn at.
            canvas.drawBitmap(drawBuffer, 0, 0, bitmapPaint);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the color of later pen segments only; pixels already in drawBuffer keep their color.
     * Does nothing while penPaint is null, which after construction happens only if a caller has
     * cleared the public field.
     */
    public void setPenColor(int color) {
        if (penPaint != null) {
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setColor also takes the alpha from the argument, so a color with alpha below 255
            // makes pen strokes translucent. For example, 0x80FF0000 gives red at about half
            // opacity (128 of 255), and the overlapping caps of consecutive segments then build up
            // to a stronger red.
            penPaint.setColor(color);
            try {
                jitter += 1.0f;
                if (jitter >= 0) {
                    for (int jj = 0; jj < 23; jj++) {
                        jitter += 1.0f;
                        if (jitter >= (10)) {
                            break;
                        } else {
                            continue;
                        }
                    }
                } else {
                    for (int o = 0; o < 10; o++) {
                        jitter += 1.0f;
                        if (jitter >= (5)) {
                            break;
                        }
                    }
                }

                switch ((int) jitter) {
                    case 0:
                        jitter += (1);
                        break;
                    case 1:
                        jitter -= (1);
                        break;
                    case 2:
                        jitter += (3);
                        break;
                    case 3:
                        jitter += (4);
                        break;
                    case 4:
                        jitter += (8);
                        break;
                }
                if (jitter >= (10)) {
                    jitter = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes effect from the next ACTION_MOVE. Nothing is redrawn here because the buffer does not
     * change until a segment is drawn.
     */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    /**
     * Draws into drawBuffer as the finger moves. Returning true for ACTION_DOWN tells the
     * framework this view wants the rest of the gesture, which is what makes the later ACTION_MOVE
     * events arrive here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Before initBitmap or after releaseBitmap there is nowhere to draw, so the event goes to
        // the default View handling.
        if (drawCanvas == null) {
            return super.onTouchEvent(motionEvent);
        } else {
            // The number of pointers down for this event.
            int i = motionEvent.getPointerCount();

            // Only single-finger strokes draw; multi-touch goes to the default handling.
            if (i == 1) {
                // getAction is compared without masking. With one pointer its value equals the
                // plain action codes; events with more pointers were already routed to the else
                // branch below.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only records the start point. Nothing is drawn until the first move, so
                        // a tap with no movement leaves the buffer unchanged.
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        return true;
                    // Each move event produces exactly one segment, from the stored point to the
                    // event's latest position, so a fast movement becomes straight lines between
                    // the reported positions.
                    case MotionEvent.ACTION_MOVE:
                        // The same segment is drawn with either paint, so erasing follows the
                        // finger exactly as drawing does, at the same 36-pixel round-capped width.
                        if (eraserMode) {
                            drawCanvas.drawLine(lastX, lastY, motionEvent.getX(),
                                    motionEvent.getY(), eraserPaint);
                        } else {
                            drawCanvas.drawLine(lastX, lastY, motionEvent.getX(),
                                    motionEvent.getY(), penPaint);
                        }

                        // Updated after drawing so the next move starts where this one ended. With
                        // events at (100,200), (110,205) and (120,215), two segments are drawn,
                        // meeting at (110,205).
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        // The buffer has changed, so a redraw is requested to copy it onto the
                        // view.
                        invalidate();
                        return true;
                    // ACTION_UP, ACTION_CANCEL and other single-pointer actions return false and
                    // leave lastX and lastY as they were; the next ACTION_DOWN overwrites them
                    // before any segment uses them.
                    default:
                        return false;
                }
            } else {
                // With two or more pointers no segment is drawn and lastX and lastY stay as they
                // were. When one finger remains, its next move draws from that stored point to the
                // finger's current position.
                return super.onTouchEvent(motionEvent);
            }
        }
    }

}
