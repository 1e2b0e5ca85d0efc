package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class b_2 {

    // anchor points, entries 5 and 6 are swapped by c(boolean)
    public static final float[][] C = {
            {0.5f, 0f},
            {0f, 0.5f},
            {1f, 0.5f},
            {0.5f, 1f},
            {0.5f, 0.5f},
            {0.0f, 0.5f},
            {1.0f, 0.5f}
    };

    // direction vectors, entries 4 and 5 are swapped by c(boolean)
    public static final float[][] D = {
            {0.0f, -1.0f},
            {0.0f, 1.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f}
    };

    public float n;
    public float o;
    public int a = 0;
    public int b = 0;
    public int c = 0;
    public int d = -1;
    public int e = -1;
    public int f = -1;
    public int g = -1;
    public boolean h = false;
    public float i = 0.0F;
    public float j = 1.0F;
    public boolean k = false;
    public float[] l = new float[2];
    public int[] m = new int[2];
    public float q = 4.0F;
    public float r = 1.2F;
    public boolean s = true;
    public float t = 1.0F;
    public int u = 0;
    public float v = 10.0F;
    public float w = 10.0F;
    public float x = 1.0F;
    public float y = Float.NaN;
    public float z = Float.NaN;
    public int A = 0;
    public int B = 0;

    public final MotionLayout p;

    public b_2(Context context, MotionLayout layout, XmlPullParser parser) {

        this.p = layout;
        // Only attributes present in the XML are visited. Any field whose attribute is absent
        // keeps its initializer value.
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.OnSwipe);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == 16) {
                d = array.getResourceId(attr, d);
            } else if (attr == 17) {
                a = array.getInt(attr, a);
                this.n = C[a][0];
                this.o = C[a][1];
            } else if (attr == 1) {
                b = array.getInt(attr, b);

                // Values of b past the end of D have no direction vector. Both components become
                // NaN and h is set, which toString reports as "rotation".
                if (b < D.length) {
                    this.i = D[b][0];
                    j = D[b][1];
                } else {

                    j = this.i = Float.NaN;
                    h = true;
                }
            } else if (attr == 6) {
                q = array.getFloat(attr, q);
            } else if (attr == 5) {
                r = array.getFloat(attr, r);
            } else if (attr == 7) {
                s = array.getBoolean(attr, s);
            } else if (attr == 2) {
                t = array.getFloat(attr, t);
            } else if (attr == 3) {
                v = array.getFloat(attr, v);
            } else if (attr == 18) {
                e = array.getResourceId(attr, e);
            } else if (attr == 9) {
                c = array.getInt(attr, c);
            } else if (attr == 8) {
                u = array.getInteger(attr, 0);
            } else if (attr == 4) {
                f = array.getResourceId(attr, 0);
            } else if (attr == 10) {
                g = array.getResourceId(attr, g);
            } else if (attr == 12) {
                w = array.getFloat(attr, w);
            } else if (attr == 13) {
                x = array.getFloat(attr, x);
            } else if (attr == 14) {
                y = array.getFloat(attr, y);
            } else if (attr == 15) {
                z = array.getFloat(attr, z);
            } else if (attr == 11) {
                A = array.getInt(attr, A);
            } else if (attr == 0) {
                B = array.getInt(attr, B);
            }
        }

        // The TypedArray must not be read after recycling, so this happens only after the loop.
        array.recycle();
    }

    /**
     * Find the bounds of the view referenced by f
     *
     * @param parent
     * @param rect
     * @return
     */
    public RectF a(ViewGroup parent, RectF rect) {
        // -1 means no view is referenced. The given rect is filled and returned, so callers can
        // reuse one instance. The bounds are relative to the found view's own parent.
        if (f == -1) {
            return null;
        }
        View view = parent.findViewById(f);
        if (view == null) {
            return null;
        }

        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Find the bounds of the view referenced by e
     *
     * @param parent
     * @param rect
     * @return
     */
    public RectF b(ViewGroup parent, RectF rect) {
        // Same contract as a, but for the view id held in e.
        if (e == -1) {
            return null;
        }
        View view = parent.findViewById(e);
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
    public void c(boolean flipped) {
        // C and D are static, so this changes them for every instance. Rows are assigned by
        // reference: after flipping, D[4] is the same array as D[3]. For b = 4, flipped gives i =
        // 1, j = 0; unflipped gives i = -1, j = 0, matching the initial table.
        if (flipped) {
            D[4] = D[3];
            D[5] = D[2];
            C[5] = C[2];
            C[6] = C[1];
        } else {
            D[4] = D[2];
            D[5] = D[3];
            C[5] = C[1];
            C[6] = C[2];
        }
        n = C[a][0];
        o = C[a][1];
        // An out-of-range b keeps the NaN direction set when the attributes were read.
        if (b >= D.length) {
            return;
        }
        i = D[b][0];
        j = D[b][1];

    }

    @Override
    public String toString() {
        // For b = 0 this prints "0.0 , -1.0".
        return Float.isNaN(i) ? "rotation" : i + " , " + j;
    }
}
