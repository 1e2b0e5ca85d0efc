package misadex.repairpicture.photo.repairview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import app.repair.adapter.CropTask;

/**
 * Crop view: shows a bitmap fitted to the view with a crop frame over it. The frame keeps the
 * ratio chosen with setCropMode; dragging moves it, and in free mode dragging its bottom-right
 * corner resizes it.
 * cropImage(CropCallback) crops on a worker thread (CropTask) and reports on the main thread.
 */
public class RepairCropView extends View {
    // Set while a CropTask runs
    public final AtomicBoolean cropping = new AtomicBoolean(false);
    // Main-thread handler the crop results are posted through
    public final Handler handler = new Handler(Looper.getMainLooper());
    // When set, the crop is cut from this image instead of the shown bitmap
    public Uri cropUri;
    // Redraw the view once a crop result has been delivered
    public boolean redrawAfterCrop;

    public Bitmap bitmap;
    // Crop frame in bitmap pixels
    public final RectF frame = new RectF();
    // 0 free, 1 original, 2 square, 3 for 3:4, 4 for 4:3, 5 for 9:16
    public int cropMode;

    private final Paint framePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private float scale = 1f, left, top;
    private float lastX, lastY;
    private boolean resizing;

    public RepairCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    /**
     * Chooses the frame ratio: 0 free, 1 the image's own, 2 square, 3 for 3:4, 4 for 4:3, 5 for
     * 9:16. The frame is reset to the largest centred rectangle of that ratio.
     */
    public void setCropMode(int cropMode) {
        this.cropMode = cropMode;
        resetFrame();
    }

    /**
     * Crops the current frame on a worker thread; callback gets the result or the error on the
     * main thread.
     */
    public void cropImage(CropCallback callback) {
        new Thread(new CropTask(this, null, callback)).start();
    }

    /**
     * Cuts the frame out of cropUri's image when set, else out of the shown bitmap. Throws when
     * there is nothing to crop.
     */
    public static Bitmap cropImage(RepairCropView view) throws Exception {
        Bitmap shown = view.bitmap;
        if (shown == null || shown.isRecycled() || view.frame.isEmpty()) {
            throw new IllegalStateException("No image to crop");
        }
        Bitmap source = shown;
        if (view.cropUri != null) {
            try (InputStream in = view.getContext().getContentResolver().openInputStream(view.cropUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalStateException("Cannot read " + view.cropUri);
            }
        }
        // The frame is in shown-bitmap pixels; a source of another size is cut at the same place.
        float sx = (float) source.getWidth() / shown.getWidth();
        float sy = (float) source.getHeight() / shown.getHeight();
        int x = Math.max(0, Math.round(view.frame.left * sx));
        int y = Math.max(0, Math.round(view.frame.top * sy));
        int w = Math.min(source.getWidth() - x, Math.round(view.frame.width() * sx));
        int h = Math.min(source.getHeight() - y, Math.round(view.frame.height() * sy));
        return Bitmap.createBitmap(source, x, y, Math.max(1, w), Math.max(1, h));
    }

    private void resetFrame() {
        if (bitmap == null) {
            frame.setEmpty();
        } else {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight();
            float ratio;
            switch (cropMode) {
                case 2: ratio = 1f; break;
                case 3: ratio = 3f / 4f; break;
                case 4: ratio = 4f / 3f; break;
                case 5: ratio = 9f / 16f; break;
                // free and original start from the whole image
                default: ratio = bw / bh; break;
            }
            float w = bw, h = bw / ratio;
            if (h > bh) {
                h = bh;
                w = bh * ratio;
            }
            frame.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Fit the bitmap into the view, centred
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        left = (getWidth() - bitmap.getWidth() * scale) / 2;
        top = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // Shade outside the frame
        canvas.drawRect(0, 0, bw, frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, bw, bh, shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, bw, frame.bottom, shadePaint);
        framePaint.setStrokeWidth(4 / scale);
        canvas.drawRect(frame, framePaint);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || frame.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Touch point in bitmap pixels
        float x = (event.getX() - left) / scale;
        float y = (event.getY() - top) / scale;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 48 / scale;
                // In free mode a touch near the bottom-right corner resizes, anywhere else moves
                resizing = cropMode == 0 && Math.abs(x - frame.right) < slop && Math.abs(y - frame.bottom) < slop;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float bw = bitmap.getWidth(), bh = bitmap.getHeight();
                if (resizing) {
                    frame.right = Math.max(frame.left + 32, Math.min(bw, x));
                    frame.bottom = Math.max(frame.top + 32, Math.min(bh, y));
                } else {
                    float dx = Math.max(-frame.left, Math.min(bw - frame.right, x - lastX));
                    float dy = Math.max(-frame.top, Math.min(bh - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
