/*
 * A text view that paints its text with a horizontal two-colour gradient taken from color
 * resources. The gradient spans from the left edge to the full view width. It is rebuilt in
 * onSizeChanged whenever the size changes and installed as the paint's shader, which replaces the
 * plain text colour when text is drawn. The gradientOffset field only passes through counter
 * blocks in the constructor and on each size change, and none of them feed into the gradient.
 */
package misadex.repairpicture.photo.repairview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import misadex.repairpicture.photo.R;

//封裝好了一個漸變的TextVIew
public class RepairFlowGradientTextView extends AppCompatTextView {
    /**
     * Public float: each counter block returns it to 0 when it starts from a value from 0 to 9, so
     * it reads 0 after construction and after each size change unless other code changes it.
     */
    public float gradientOffset = 0.0f;

    /**
     * No shader is set here, so the gradient first appears when layout gives the view a size.
     */
    public RepairFlowGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Repeated counter updates on gradientOffset
        try {
            // From the initial 0, the value goes up to 1, then the loop raises it to 10 in nine
            // passes. No switch case matches 10, and it is reset to 0. The next two blocks repeat
            // this from 0.
            gradientOffset++;
            if (gradientOffset >= 0) {
                for (int i = 0; i < 23; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 10) {
                        break;
                    }
                }
            } else {
                // Reached only when the value is negative after the increment. For example, -3
                // becomes -2 and then 5 after seven passes, which no case matches and which stays
                // below 10.
                for (int i = 0; i < 10; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 5) {
                        break;
                    }
                }
            }
            switch ((int) gradientOffset) {
                case 0:
                    gradientOffset++;
                    break;
                case 1:
                    gradientOffset--;
                    break;
                case 2:
                    gradientOffset += 3;
                    break;
                case 3:
                    gradientOffset += 4;
                    break;
                case 4:
                    gradientOffset += 8;
                    break;
            }
            if (gradientOffset >= 10) {
                gradientOffset = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            gradientOffset++;
            if (gradientOffset >= 0) {
                for (int i = 0; i < 23; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 5) {
                        break;
                    }
                }
            }
            switch ((int) gradientOffset) {
                case 0:
                    gradientOffset++;
                    break;
                case 1:
                    gradientOffset--;
                    break;
                case 2:
                    gradientOffset += 3;
                    break;
                case 3:
                    gradientOffset += 4;
                    break;
                case 4:
                    gradientOffset += 8;
                    break;
            }
            if (gradientOffset >= 10) {
                gradientOffset = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            gradientOffset++;
            if (gradientOffset >= 0) {
                for (int i = 0; i < 23; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 5) {
                        break;
                    }
                }
            }
            switch ((int) gradientOffset) {
                case 0:
                    gradientOffset++;
                    break;
                case 1:
                    gradientOffset--;
                    break;
                case 2:
                    gradientOffset += 3;
                    break;
                case 3:
                    gradientOffset += 4;
                    break;
                case 4:
                    gradientOffset += 8;
                    break;
            }
            if (gradientOffset >= 10) {
                gradientOffset = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The framework calls this when the view's size changes, including the first layout, with w as
     * the new width in pixels.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x=0 to x=w with both y values 0, so colour changes only across
        // the width, and CLAMP repeats the edge colours beyond those bounds. With w=400, a glyph
        // near x=200 gets roughly the midpoint colour.
        Shader shader = new LinearGradient(0, 0, w, 0, getResources().getColor(R.color.reapir_flow_one_text_color), getResources().getColor(R.color.reapir_flow_two_text_color), Shader.TileMode.CLAMP);
        // A new shader is made on every size change because the previous one is fixed to the old
        // width.
        getPaint().setShader(shader);
        // Runs after the shader is set and does not touch it; starting from 0, each block ends at
        // 0 again, as in the constructor.
        try {
            gradientOffset++;
            if (gradientOffset >= 0) {
                for (int i = 0; i < 23; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 5) {
                        break;
                    }
                }
            }
            switch ((int) gradientOffset) {
                case 0:
                    gradientOffset++;
                    break;
                case 1:
                    gradientOffset--;
                    break;
                case 2:
                    gradientOffset += 3;
                    break;
                case 3:
                    gradientOffset += 4;
                    break;
                case 4:
                    gradientOffset += 8;
                    break;
            }
            if (gradientOffset >= 10) {
                gradientOffset = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            gradientOffset++;
            if (gradientOffset >= 0) {
                for (int i = 0; i < 23; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 10) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    gradientOffset++;
                    if (gradientOffset >= 5) {
                        break;
                    }
                }
            }
            switch ((int) gradientOffset) {
                case 0:
                    gradientOffset++;
                    break;
                case 1:
                    gradientOffset--;
                    break;
                case 2:
                    gradientOffset += 3;
                    break;
                case 3:
                    gradientOffset += 4;
                    break;
                case 4:
                    gradientOffset += 8;
                    break;
            }
            if (gradientOffset >= 10) {
                gradientOffset = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
