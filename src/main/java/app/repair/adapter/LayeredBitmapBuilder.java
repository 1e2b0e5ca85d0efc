/*
 * Builds a new bitmap by stacking a drawable resource, stretched to the exact pixel size of a
 * background bitmap, on top of that background. The caller creates the builder with a Context,
 * assigns the public fields bitmap and resId, then calls compose(), which decodes the resource,
 * scales it, wraps both images in a two-layer LayerDrawable and renders that into a freshly
 * allocated bitmap. The float field progress is changed by a repeated block between the steps of
 * both the constructor and compose(). Each run of that block leaves it at 0 whenever it starts
 * from an integer value of at least -1, and nothing in the drawing reads it.
 */
package app.repair.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * @desc : 将背景Bitmap与按其尺寸缩放后的资源图叠加，生成一张新的Bitmap
 */
public class LayeredBitmapBuilder {

    // 只在各步骤之间反复累加，不影响生成结果
    public float progress;

    /**
     * Background image and size reference. It must be non-null before compose(), whose width and
     * height become the target size for the scaled resource, and it is drawn as the bottom layer.
     */
    public Bitmap bitmap;
    /**
     * Drawable resource id to decode and stretch over the background. The constructor sets it to
     * 0, so callers must assign a real bitmap resource before compose(). Otherwise decodeResource
     * returns null and cover.getWidth() throws.
     */
    public int resId;
    /**
     * Supplies the Resources used both to decode resId and to give each BitmapDrawable its display
     * density. It is assigned as the constructor's last statement.
     */
    public final Context context;
    
    /**
     * Returns a new bitmap; neither input bitmap is drawn into. Steps must run in this order:
     * decode, scale to the background size, layer, allocate from the layer's intrinsic size, set
     * bounds, draw.
     */
    public Bitmap compose() {
        // Trace from progress = 0: adding 1 gives 1, the non-negative branch adds 1 per pass until
        // it reaches 10, no case matches 10, and the final check resets it to 0.
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                // Reached only when progress + 1 is negative. Starting from -8, the value is -7
                // after the first add, and ten passes give 3 because it never reaches 5 to break
                // early.
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            // The cases only fire for an integer part of 0 to 4, which needs the negative branch.
            // Continuing the -8 trace, case 3 adds 4 to give 7, so the reset below is skipped and
            // the next block takes 8 up to 10 and back to 0.
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Decodes the resource at its stored pixel size; this is the top layer before scaling.
        final Bitmap cover = BitmapFactory.decodeResource(context.getResources(), resId);
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Index order is draw order: layer 0 is painted first, so layer 1 covers it wherever the
        // top image is opaque.
        final Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(context.getResources(), bitmap);
        // Target dimensions come from the background bitmap's pixels, not from its drawable's
        // density-adjusted size.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int srcWidth = cover.getWidth();
        final int srcHeight = cover.getHeight();
        final Matrix matrix = new Matrix();
        // Separate x and y factors stretch the cover to the background's aspect ratio without
        // preserving its own. For a 400x300 background and an 800x200 cover, the factors are 0.5
        // and 1.5. The float cast matters, because integer division would turn 400/800 into 0.
        matrix.postScale((float)width/srcWidth,(float)height/srcHeight);
        // With filter set to true, bilinear filtering smooths the resampling. For the example
        // above, the result is a 400x300 bitmap matching the background.
        final Bitmap bm = Bitmap.createBitmap(cover,0,0,srcWidth,srcHeight,matrix,true);
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        layers[1] =  new BitmapDrawable(context.getResources(), bm);
        // The LayerDrawable's intrinsic size is the larger of its layers' intrinsic sizes. Both
        // layers now share the same pixel size, so it follows the background.
        final LayerDrawable layerDrawable = new LayerDrawable(layers);
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Uses the layered drawable's combined opacity to pick the pixel format. If any layer can
        // be translucent, the result is not OPAQUE and ARGB_8888 keeps the alpha. Only a fully
        // opaque stack gets RGB_565, which has no alpha channel and uses 16 bits per pixel.
        final Bitmap output = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), layerDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // The canvas writes straight into output, so the draw call below fills the returned
        // bitmap.
        final Canvas canvas = new Canvas(output);
        // A Drawable draws only inside its bounds, which start empty. Without this call the output
        // would stay blank; the bounds match the output so the layers fill it exactly.
        layerDrawable.setBounds(0,0,layerDrawable.getIntrinsicWidth(),layerDrawable.getIntrinsicHeight());
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Draws layer 0 and then layer 1, with each BitmapDrawable stretched to the bounds set
        // above.
        layerDrawable.draw(canvas);
        // The caller owns the returned bitmap.
        return output;
    }

    /**
     * Each block below leaves progress at 0: it starts at the float default 0 and every pass goes
     * 1, then up to 10, then back to 0.
     */
    public LayeredBitmapBuilder(Context context) {
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Zero is never a valid resource id, so compose() cannot succeed until the caller replaces
        // it.
        resId = 0;
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Same pattern as before. A non-integer start such as 0.5 becomes 1.5, climbs to 10.5,
        // casts to 10, matches no case and is reset to 0.
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // A start of 9 becomes 10 after the first add. The loop still adds once before its check
        // breaks, giving 11, which is then reset to 0.
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // None of these blocks reads or writes bitmap, resId or context, so their number does not
        // change the builder's visible state.
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // The catch clauses only print a stack trace and never stop construction, so the
        // assignments that follow always run.
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        try {
            progress += 1;
            if(progress>=0){
                for(int i=0;i<23;i++) { progress+=1; if(progress>=10){ break; } }
            }else {
                for(int i=0;i<10;i++) { progress+=1; if(progress>=5) { break; }  }
            }
            switch ((int)progress){
                case 0 : progress+=1; break;
                case 1 : progress-=1; break;
                case 2 : progress+=3; break;
                case 3 : progress+=4; break;
                case 4 : progress+=8; break;
            }
            if(progress>=10) progress =0;
        } catch (Exception e) { e.printStackTrace(); }
        // Assigned once as a final field. Every earlier statement in the constructor leaves it
        // untouched, and compose() relies on it being non-null.
        this.context = context;
    }
}
