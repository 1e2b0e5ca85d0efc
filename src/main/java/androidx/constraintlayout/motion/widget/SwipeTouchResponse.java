package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class SwipeTouchResponse {

    // anchor points, entries 5 and 6 are swapped by setRtl(boolean)
    public static final float[][] TOUCH_SIDES = {
            {0.5f, 0f},
            {0f, 0.5f},
            {1f, 0.5f},
            {0.5f, 1f},
            {0.5f, 0.5f},
            {0.0f, 0.5f},
            {1.0f, 0.5f}
    };

    // direction vectors, entries 4 and 5 are swapped by setRtl(boolean)
    public static final float[][] TOUCH_DIRECTION = {
            {0.0f, -1.0f},
            {0.0f, 1.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f}
    };

    public float touchAnchorX;
    public float touchAnchorY;
    public int touchAnchorSide = 0;
    public int dragDirection = 0;
    public int onTouchUp = 0;
    public int touchAnchorId = -1;
    public int touchRegionId = -1;
    public int limitBoundsTo = -1;
    public int rotationCenterId = -1;
    public boolean isRotateMode = false;
    public float touchDirectionX = 0.0F;
    public float touchDirectionY = 1.0F;
    public boolean k = false;
    public float[] l = new float[2];
    public int[] m = new int[2];
    public float maxVelocity = 4.0F;
    public float maxAcceleration = 1.2F;
    public boolean moveWhenScrollAtTop = true;
    public float dragScale = 1.0F;
    public int nestedScrollFlags = 0;
    public float dragThreshold = 10.0F;
    public float springDamping = 10.0F;
    public float springMass = 1.0F;
    public float springStiffness = Float.NaN;
    public float springStopThreshold = Float.NaN;
    public int springBoundary = 0;
    public int autoCompleteMode = 0;

    public final MotionLayout motionLayout;

    public SwipeTouchResponse(Context context, MotionLayout layout, XmlPullParser parser) {

        this.motionLayout = layout;
        // Only attributes present in the XML are visited. Any field whose attribute is absent
        // keeps its initializer value.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.OnSwipe);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == 16) {
                touchAnchorId = array.getResourceId(attr, touchAnchorId);
            } else if (attr == 17) {
                touchAnchorSide = array.getInt(attr, touchAnchorSide);
                this.touchAnchorX = TOUCH_SIDES[touchAnchorSide][0];
                this.touchAnchorY = TOUCH_SIDES[touchAnchorSide][1];
            } else if (attr == 1) {
                dragDirection = array.getInt(attr, dragDirection);

                // Values of dragDirection past the end of TOUCH_DIRECTION have no direction vector.
                // Both components become NaN and isRotateMode is set, which toString reports as
                // "rotation".
                if (dragDirection < TOUCH_DIRECTION.length) {
                    this.touchDirectionX = TOUCH_DIRECTION[dragDirection][0];
                    touchDirectionY = TOUCH_DIRECTION[dragDirection][1];
                } else {

                    touchDirectionY = this.touchDirectionX = Float.NaN;
                    isRotateMode = true;
                }
            } else if (attr == 6) {
                maxVelocity = array.getFloat(attr, maxVelocity);
            } else if (attr == 5) {
                maxAcceleration = array.getFloat(attr, maxAcceleration);
            } else if (attr == 7) {
                moveWhenScrollAtTop = array.getBoolean(attr, moveWhenScrollAtTop);
            } else if (attr == 2) {
                dragScale = array.getFloat(attr, dragScale);
            } else if (attr == 3) {
                dragThreshold = array.getFloat(attr, dragThreshold);
            } else if (attr == 18) {
                touchRegionId = array.getResourceId(attr, touchRegionId);
            } else if (attr == 9) {
                onTouchUp = array.getInt(attr, onTouchUp);
            } else if (attr == 8) {
                nestedScrollFlags = array.getInteger(attr, 0);
            } else if (attr == 4) {
                limitBoundsTo = array.getResourceId(attr, 0);
            } else if (attr == 10) {
                rotationCenterId = array.getResourceId(attr, rotationCenterId);
            } else if (attr == 12) {
                springDamping = array.getFloat(attr, springDamping);
            } else if (attr == 13) {
                springMass = array.getFloat(attr, springMass);
            } else if (attr == 14) {
                springStiffness = array.getFloat(attr, springStiffness);
            } else if (attr == 15) {
                springStopThreshold = array.getFloat(attr, springStopThreshold);
            } else if (attr == 11) {
                springBoundary = array.getInt(attr, springBoundary);
            } else if (attr == 0) {
                autoCompleteMode = array.getInt(attr, autoCompleteMode);
            }
        }

        // The TypedArray must not be read after recycling, so this happens only after the loop.
        array.recycle();
    }

    /**
     * Find the bounds of the view referenced by limitBoundsTo
     *
     * @param parent
     * @param rect
     * @return
     */
    public RectF getLimitBoundsTo(ViewGroup parent, RectF rect) {
        // -1 means no view is referenced. The given rect is filled and returned, so callers can
        // reuse one instance. The bounds are relative to the found view's own parent.
        if (limitBoundsTo == -1) {
            return null;
        }
        View view = parent.findViewById(limitBoundsTo);
        if (view == null) {
            return null;
        }

        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Find the bounds of the view referenced by touchRegionId
     *
     * @param parent
     * @param rect
     * @return
     */
    public RectF getTouchRegion(ViewGroup parent, RectF rect) {
        // Same contract as getLimitBoundsTo, but for the view id held in touchRegionId.
        if (touchRegionId == -1) {
            return null;
        }
        View view = parent.findViewById(touchRegionId);
        if (view == null) {
            return null;
        }

        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Swaps the mirrored entries of the direction and anchor tables
     *
     * @param flipped which way the entries are assigned
     */
    public void setRtl(boolean flipped) {
        // TOUCH_SIDES and TOUCH_DIRECTION are static, so this changes them for every instance.
        // Rows are assigned by reference: after flipping, TOUCH_DIRECTION[4] is the same array as
        // TOUCH_DIRECTION[3]. For dragDirection = 4, flipped gives touchDirectionX = 1,
        // touchDirectionY = 0; unflipped gives -1 and 0, matching the initial table.
        if (flipped) {
            TOUCH_DIRECTION[4] = TOUCH_DIRECTION[3];
            TOUCH_DIRECTION[5] = TOUCH_DIRECTION[2];
            TOUCH_SIDES[5] = TOUCH_SIDES[2];
            TOUCH_SIDES[6] = TOUCH_SIDES[1];
        } else {
            TOUCH_DIRECTION[4] = TOUCH_DIRECTION[2];
            TOUCH_DIRECTION[5] = TOUCH_DIRECTION[3];
            TOUCH_SIDES[5] = TOUCH_SIDES[1];
            TOUCH_SIDES[6] = TOUCH_SIDES[2];
        }
        touchAnchorX = TOUCH_SIDES[touchAnchorSide][0];
        touchAnchorY = TOUCH_SIDES[touchAnchorSide][1];
        // An out-of-range dragDirection keeps the NaN direction set when the attributes were read.
        if (dragDirection >= TOUCH_DIRECTION.length) {
            return;
        }
        touchDirectionX = TOUCH_DIRECTION[dragDirection][0];
        touchDirectionY = TOUCH_DIRECTION[dragDirection][1];

    }

    @Override
    public String toString() {
        // For dragDirection = 0 this prints "0.0 , -1.0".
        return Float.isNaN(touchDirectionX) ? "rotation" : touchDirectionX + " , " + touchDirectionY;
    }
}
