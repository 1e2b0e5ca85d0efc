package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the editor's action panel (reapirActionView): one option row per editing mode. The
 * graffiti and copy panels each keep their own brush, eraser and size views.
 */
public final class ActionPanelBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    // crop: the ratio row and its six buttons (codes 20-25)
    @NonNull
    public final LinearLayoutCompat actionPanel;
    @NonNull
    public final AppCompatTextView actionButton20;
    @NonNull
    public final AppCompatTextView actionButton21;
    @NonNull
    public final AppCompatTextView actionButton22;
    @NonNull
    public final AppCompatTextView actionButton23;
    @NonNull
    public final AppCompatTextView actionButton24;
    @NonNull
    public final AppCompatTextView actionButton25;

    // frame: the frame thumbnail list
    @NonNull
    public final RecyclerView recyclerView;

    // rotate: the tool row and its four buttons (codes 16-19)
    @NonNull
    public final LinearLayoutCompat toolPanel;
    @NonNull
    public final AppCompatImageView firstToolButton;
    @NonNull
    public final AppCompatImageView secondToolButton;
    @NonNull
    public final AppCompatImageView thirdToolButton;
    @NonNull
    public final AppCompatImageView fourthToolButton;

    // graffiti: colours, brush, eraser and stroke size
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final AppCompatImageView brushButton;
    @NonNull
    public final AppCompatImageView eraserButton;
    @NonNull
    public final AppCompatSeekBar sizeSeekBar;

    // copy: pen colours, brush, eraser and stroke size
    @NonNull
    public final RelativeLayout panelRoot;
    @NonNull
    public final RecyclerView colorRecycler;
    @NonNull
    public final AppCompatImageView copyBrushButton;
    @NonNull
    public final AppCompatImageView copyEraserButton;
    @NonNull
    public final AppCompatSeekBar copySizeSeekBar;

    /**
     * Takes every view RepairEditorBinding found in the panel; the two brush/eraser rows
     * (checkPaintOrEraser, checkcopyPaintOrEraser) are only containers and are not kept.
     */
    public ActionPanelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat actionCropActionView, @NonNull AppCompatTextView actionFor,
            @NonNull AppCompatTextView actionFree, @NonNull AppCompatTextView actionOriginal,
            @NonNull AppCompatTextView actionSquare, @NonNull AppCompatTextView actionThree,
            @NonNull AppCompatTextView actionWallpaper, @NonNull RecyclerView imageFrameRecycleView,
            @NonNull LinearLayoutCompat imageRotateView, @NonNull AppCompatImageView rotateSpinEnd,
            @NonNull AppCompatImageView rotateSpinOther, @NonNull AppCompatImageView rotateSpinStart,
            @NonNull AppCompatImageView rotateSpinTop, @NonNull LinearLayoutCompat checkPaintOrEraser,
            @NonNull LinearLayoutCompat checkcopyPaintOrEraser, @NonNull RelativeLayout colorActionView,
            @NonNull RecyclerView colorRecycleView, @NonNull RelativeLayout copyActionView,
            @NonNull RecyclerView copyRecycleView, @NonNull AppCompatImageView copydrawEraser,
            @NonNull AppCompatImageView copydrawPaint, @NonNull AppCompatSeekBar copyrepairColorEraserBar,
            @NonNull AppCompatImageView drawEraser, @NonNull AppCompatImageView drawPaint,
            @NonNull AppCompatSeekBar repairColorEraserBar) {
        this.rootView = rootView;
        this.actionPanel = actionCropActionView;
        // free, original, square, 3:4, 4:3, 9:16
        this.actionButton20 = actionFree;
        this.actionButton21 = actionOriginal;
        this.actionButton22 = actionSquare;
        this.actionButton23 = actionThree;
        this.actionButton24 = actionFor;
        this.actionButton25 = actionWallpaper;
        this.recyclerView = imageFrameRecycleView;
        this.toolPanel = imageRotateView;
        // rotate left, rotate right, flip vertically, flip horizontally
        this.firstToolButton = rotateSpinStart;
        this.secondToolButton = rotateSpinEnd;
        this.thirdToolButton = rotateSpinTop;
        this.fourthToolButton = rotateSpinOther;
        this.panelLayout = colorActionView;
        this.colorList = colorRecycleView;
        this.brushButton = drawPaint;
        this.eraserButton = drawEraser;
        this.sizeSeekBar = repairColorEraserBar;
        this.panelRoot = copyActionView;
        this.colorRecycler = copyRecycleView;
        this.copyBrushButton = copydrawPaint;
        this.copyEraserButton = copydrawEraser;
        this.copySizeSeekBar = copyrepairColorEraserBar;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
