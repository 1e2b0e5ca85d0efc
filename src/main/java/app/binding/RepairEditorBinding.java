/*
 * Inflates the repair editor layout and gathers its views into one immutable holder, grouping two
 * containers into nested bindings. inflate walks a fixed sequence of ID lookups. Top-level views
 * are searched under the root, while the views of editDoView and reapirActionView are searched
 * only inside that container and packed into a RepairVideoBinding and an ActionPanelBinding before
 * the outer lookups resume. Any missing view stops the walk with a NullPointerException naming
 * that ID, resolved through the resources of the view it was searched in. The constructor runs
 * only once every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import androidx.viewbinding.ViewBindings;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import misadex.repairpicture.photo.repairview.RepairPhotoView;

// 修复编辑页（reapir_editor_layout）的视图绑定，含编辑图层区与动作面板
public final class RepairEditorBinding {
    /**
     * The Image* IDs start with a capital letter while the fields do not, so lookups use
     * R.id.ImageCutting and so on, and the field names alone do not give the resource names.
     */
    public final AppCompatTextView imageCutting;

    public final AppCompatImageView imageExit;

    public final AppCompatTextView imageFrame;

    public final AppCompatTextView imageGraff;

    public final FrameLayout imageMainView;

    public final AppCompatTextView imageRotate;

    public final AppCompatTextView imageTrace;

    /**
     * Sub-binding for the editDoView container. Its five views were found inside that container
     * rather than across the whole screen, so they are held by this object and have no fields of
     * their own in this class.
     */
    public final RepairVideoBinding editDo;

    public final AppCompatImageView editorSave;

    public final AppCompatImageView endIcon;

    public final CircularRevealRelativeLayout imageActionView;

    public final AppCompatImageView imageCloseView;

    public final AppCompatImageView imageOpenView;

    public final AppCompatImageView loadAnimalImage;

    public final AppCompatTextView loadingTextview;

    /**
     * Sub-binding for the reapirActionView container, holding that container and the 25 views
     * found inside it. None of those views has a direct field in this class.
     */
    public final ActionPanelBinding actionPanel;

    public final RepairPhotoView reparAppImage;

    // The tools column, hidden with the photo when no image could be loaded
    public final LinearLayoutCompat repairEditorView;

    /**
     * Found under the root. It is distinct from copyRecycleView, which sits inside the action
     * panel and is reached through actionPanel.
     */
    public final RecyclerView startCopyRecycleView;

    public final AppCompatImageView startIcon;

    public final FrameLayout viewRepairBotView;

    /**
     * The inflated top-level view, cast to CircularRevealRelativeLayout in inflate's final step.
     * getRoot hands out this same reference.
     */
    public final CircularRevealRelativeLayout root;

    /**
     * Stores each argument as given, with no null or type checks, so inflate is the path that
     * guarantees a complete set. Arguments are positional and many share a type: imageCutting,
     * imageFrame, imageGraff, imageRotate and imageTrace are all AppCompatTextView, so swapping
     * two of them in a call compiles but binds the wrong views. The parameter order also differs
     * from the field order, with repairEditorView coming before reparAppImage here.
     */
    public RepairEditorBinding(CircularRevealRelativeLayout root, AppCompatTextView imageCutting,
            AppCompatImageView imageExit, AppCompatTextView imageFrame, AppCompatTextView imageGraff, FrameLayout imageMainView,
            AppCompatTextView imageRotate, AppCompatTextView imageTrace, RepairVideoBinding editDo,
            AppCompatImageView editorSave, AppCompatImageView endIcon,
            CircularRevealRelativeLayout imageActionView, AppCompatImageView imageCloseView, AppCompatImageView imageOpenView,
            AppCompatImageView loadAnimalImage, AppCompatTextView loadingTextview, ActionPanelBinding actionPanel,
            LinearLayoutCompat repairEditorView, RepairPhotoView reparAppImage, RecyclerView startCopyRecycleView,
            AppCompatImageView startIcon, FrameLayout viewRepairBotView) {
        this.root = root;
        this.imageCutting = imageCutting;
        this.imageExit = imageExit;
        this.imageFrame = imageFrame;
        this.imageGraff = imageGraff;
        this.imageMainView = imageMainView;
        this.imageRotate = imageRotate;
        this.imageTrace = imageTrace;
        this.editDo = editDo;
        this.editorSave = editorSave;
        this.endIcon = endIcon;
        this.imageActionView = imageActionView;
        this.imageCloseView = imageCloseView;
        this.imageOpenView = imageOpenView;
        this.loadAnimalImage = loadAnimalImage;
        this.loadingTextview = loadingTextview;
        this.actionPanel = actionPanel;
        this.repairEditorView = repairEditorView;
        this.reparAppImage = reparAppImage;
        this.startCopyRecycleView = startCopyRecycleView;
        this.startIcon = startIcon;
        this.viewRepairBotView = viewRepairBotView;
    }

    /**
     * Returns the view to attach to a window or parent, since inflate leaves the tree detached.
     */
    public CircularRevealRelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Each lookup nests inside the success branch of the one before, so every found view is still
     * in scope for the constructor call at the innermost level. The only ways out without a
     * binding are the three throws, one per search scope.
     */
    public static RepairEditorBinding inflate(LayoutInflater inflater) {
        // Unlike the main screen binding, both the layout and the IDs here come from the same R
        // class. The tree is inflated with no parent and not attached, so the root tag's layout_
        // attributes are not resolved against any container.
        View root = inflater.inflate(R.layout.reapir_editor_layout, null, false);
        // Tracks the root-level ID being looked up. It is set just before each root lookup and not
        // changed on success until the next one, so when a lookup returns null it still names the
        // missing view. It is declared before the labeled block so the report after the block can
        // read it.
        int id;
        // The labeled block's exits decide which report runs. Falling out of it or breaking out of
        // it leads to the root-level report at the end, while failures inside the two containers
        // throw from within it using their own ID variables. For example, a missing ImageExit
        // drops out of the nested ifs to the end of the block with id equal to R.id.ImageExit.
        missingId: {
            id = R.id.ImageCutting;
            // Lookups run in a fixed order, and when several views are absent only the first in
            // this order is reported. Reordering these blocks changes which ID an error names, not
            // whether one is raised.
            AppCompatTextView imageCutting = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ImageCutting);
            if (imageCutting != null) {
                id = R.id.ImageExit;
                AppCompatImageView imageExit = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ImageExit);
                if (imageExit != null) {
                    id = R.id.ImageFrame;
                    AppCompatTextView imageFrame = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ImageFrame);
                    if (imageFrame != null) {
                        id = R.id.ImageGraff;
                        AppCompatTextView imageGraff = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ImageGraff);
                        if (imageGraff != null) {
                            id = R.id.ImageMainView;
                            // A view with this ID that is not a FrameLayout fails the cast with
                            // ClassCastException rather than the missing-view error. The same
                            // holds for every cast lookup here.
                            FrameLayout imageMainView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ImageMainView);
                            if (imageMainView != null) {
                                id = R.id.ImageRotate;
                                AppCompatTextView imageRotate = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ImageRotate);
                                if (imageRotate != null) {
                                    id = R.id.ImageTrace;
                                    AppCompatTextView imageTrace = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ImageTrace);
                                    if (imageTrace != null) {
                                        id = R.id.editDoView;
                                        // Fetched as a plain View because it is only searched from
                                        // inside here. Its concrete type is checked later, when it
                                        // is cast to LinearLayoutCompat for the sub-binding.
                                        View editDoView = ViewBindings.findChildViewById(root, R.id.editDoView);
                                        if (editDoView != null) {
                                            // A separate ID tracker for the lookups inside
                                            // editDoView, used by the throw that closes this
                                            // group. Meanwhile the outer id keeps R.id.editDoView,
                                            // so neither report depends on the other's progress.
                                            int editDoId = R.id.ReapGraffitiView;
                                            // Searched under editDoView, not root, so only views
                                            // inside that container match. A view with the same ID
                                            // elsewhere on the screen is not picked up.
                                            RepairGraffitiView reapGraffitiView = (RepairGraffitiView) ViewBindings.findChildViewById(editDoView, R.id.ReapGraffitiView);
                                            if (reapGraffitiView != null) {
                                                editDoId = R.id.ReapTraceView;
                                                FrameLayout reapTraceView = (FrameLayout) ViewBindings.findChildViewById(editDoView, R.id.ReapTraceView);
                                                if (reapTraceView != null) {
                                                    editDoId = R.id.copyBackGroundView;
                                                    // Kept as a plain View with no cast, so any view
                                                    // class with this ID is accepted.
                                                    View copyBackGroundView = ViewBindings.findChildViewById(editDoView, R.id.copyBackGroundView);
                                                    if (copyBackGroundView != null) {
                                                        editDoId = R.id.copyView;
                                                        // The last two inner lookups cast to
                                                        // RepairDrawCopyView and RepairCropView. Each cast
                                                        // succeeds only if the layout declares that class or
                                                        // a subclass of it.
                                                        RepairDrawCopyView copyView = (RepairDrawCopyView) ViewBindings.findChildViewById(editDoView, R.id.copyView);
                                                        if (copyView != null) {
                                                            editDoId = R.id.cropImageView;
                                                            RepairCropView cropImageView = (RepairCropView) ViewBindings.findChildViewById(editDoView, R.id.cropImageView);
                                                            if (cropImageView != null) {
                                                                // Built only after all five inner views exist. The
                                                                // cast of editDoView to LinearLayoutCompat happens
                                                                // here, so a container of another class fails with
                                                                // ClassCastException at this point even though every
                                                                // inner lookup succeeded.
                                                                RepairVideoBinding editDo = new RepairVideoBinding((LinearLayoutCompat) editDoView, reapGraffitiView, reapTraceView, copyBackGroundView, copyView, cropImageView);
                                                                // Root-level tracking resumes: id moves on from
                                                                // R.id.editDoView to the next view under root. A
                                                                // failure from here up to reapirActionView is
                                                                // reported through the break that closes this
                                                                // branch.
                                                                id = R.id.editorSave;
                                                                AppCompatImageView editorSave = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.editorSave);
                                                                if (editorSave != null) {
                                                                    id = R.id.endIcon;
                                                                    AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.endIcon);
                                                                    if (endIcon != null) {
                                                                        id = R.id.imageActionView;
                                                                        // imageActionView has the same class as the root,
                                                                        // CircularRevealRelativeLayout, but it is a separate
                                                                        // view found by its own ID.
                                                                        CircularRevealRelativeLayout imageActionView = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(root, R.id.imageActionView);
                                                                        if (imageActionView != null) {
                                                                            id = R.id.imageCloseView;
                                                                            AppCompatImageView imageCloseView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageCloseView);
                                                                            if (imageCloseView != null) {
                                                                                id = R.id.imageOpenView;
                                                                                AppCompatImageView imageOpenView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageOpenView);
                                                                                if (imageOpenView != null) {
                                                                                    id = R.id.loadAnimalImage;
                                                                                    AppCompatImageView loadAnimalImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.loadAnimalImage);
                                                                                    if (loadAnimalImage != null) {
                                                                                        id = R.id.loading_textview;
                                                                                        // Found by R.id.loading_textview, whose snake-case
                                                                                        // name differs from the field loadingTextview.
                                                                                        // Renaming the ID in the layout means changing it
                                                                                        // here too.
                                                                                        AppCompatTextView loadingTextview = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.loading_textview);
                                                                                        if (loadingTextview != null) {
                                                                                            id = R.id.reapirActionView;
                                                                                            // The second container, again fetched as a plain
                                                                                            // View and searched from inside for the action
                                                                                            // panel's views. reapirActionView is the ID's actual
                                                                                            // spelling and must match the layout.
                                                                                            View repairActionView = ViewBindings.findChildViewById(root, R.id.reapirActionView);
                                                                                            if (repairActionView != null) {
                                                                                                // The panel-level counterpart of editDoId. It tracks
                                                                                                // the panel lookup in progress, so a missing view
                                                                                                // inside the panel is named by its own ID. For
                                                                                                // example, it names R.id.ActionFree when
                                                                                                // ActionCropActionView and ActionFor exist but
                                                                                                // ActionFree does not.
                                                                                                int actionPanelId;
                                                                                                actionPanelId = R.id.ActionCropActionView;
                                                                                                // The first panel lookup. Like every panel lookup it
                                                                                                // searches under repairActionView, so the panel's
                                                                                                // views must be descendants of that container.
                                                                                                LinearLayoutCompat actionCropActionView = (LinearLayoutCompat) ViewBindings.findChildViewById(repairActionView, R.id.ActionCropActionView);
                                                                                                if (actionCropActionView != null) {
                                                                                                    actionPanelId = R.id.ActionFor;
                                                                                                    AppCompatTextView actionFor = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionFor);
                                                                                                    if (actionFor != null) {
                                                                                                        actionPanelId = R.id.ActionFree;
                                                                                                        AppCompatTextView actionFree = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionFree);
                                                                                                        if (actionFree != null) {
                                                                                                            actionPanelId = R.id.ActionOriginal;
                                                                                                            AppCompatTextView actionOriginal = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionOriginal);
                                                                                                            if (actionOriginal != null) {
                                                                                                                actionPanelId = R.id.ActionSquare;
                                                                                                                AppCompatTextView actionSquare = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionSquare);
                                                                                                                if (actionSquare != null) {
                                                                                                                    actionPanelId = R.id.ActionThree;
                                                                                                                    AppCompatTextView actionThree = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionThree);
                                                                                                                    if (actionThree != null) {
                                                                                                                        actionPanelId = R.id.ActionWallpaper;
                                                                                                                        AppCompatTextView actionWallpaper = (AppCompatTextView) ViewBindings.findChildViewById(repairActionView, R.id.ActionWallpaper);
                                                                                                                        if (actionWallpaper != null) {
                                                                                                                            actionPanelId = R.id.ImageFrameRecycleView;
                                                                                                                            // The frame list is a RecyclerView inside the panel.
                                                                                                                            // Nothing in inflate sets an adapter or layout
                                                                                                                            // manager on it, or on any other RecyclerView found
                                                                                                                            // here.
                                                                                                                            RecyclerView imageFrameRecycleView = (RecyclerView) ViewBindings.findChildViewById(repairActionView, R.id.ImageFrameRecycleView);
                                                                                                                            if (imageFrameRecycleView != null) {
                                                                                                                                actionPanelId = R.id.ImageRotateView;
                                                                                                                                // The local is named imageRotateViewLayout to keep
                                                                                                                                // it apart from imageRotate, the root-level text
                                                                                                                                // view found through R.id.ImageRotate. The two IDs
                                                                                                                                // refer to different views.
                                                                                                                                LinearLayoutCompat imageRotateViewLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(repairActionView, R.id.ImageRotateView);
                                                                                                                                if (imageRotateViewLayout != null) {
                                                                                                                                    actionPanelId = R.id.RotateSpinEnd;
                                                                                                                                    // Four rotate image views follow. Their order
                                                                                                                                    // decides which one is named if several are missing,
                                                                                                                                    // with RotateSpinEnd checked first.
                                                                                                                                    AppCompatImageView rotateSpinEnd = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.RotateSpinEnd);
                                                                                                                                    if (rotateSpinEnd != null) {
                                                                                                                                        actionPanelId = R.id.RotateSpinOther;
                                                                                                                                        AppCompatImageView rotateSpinOther = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.RotateSpinOther);
                                                                                                                                        if (rotateSpinOther != null) {
                                                                                                                                            actionPanelId = R.id.RotateSpinStart;
                                                                                                                                            AppCompatImageView rotateSpinStart = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.RotateSpinStart);
                                                                                                                                            if (rotateSpinStart != null) {
                                                                                                                                                actionPanelId = R.id.RotateSpinTop;
                                                                                                                                                AppCompatImageView rotateSpinTop = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.RotateSpinTop);
                                                                                                                                                if (rotateSpinTop != null) {
                                                                                                                                                    actionPanelId = R.id.checkPaintOrEraser;
                                                                                                                                                    // checkPaintOrEraser and checkcopyPaintOrEraser are
                                                                                                                                                    // looked up separately, as are drawPaint/drawEraser
                                                                                                                                                    // and copydrawPaint/copydrawEraser further down. The
                                                                                                                                                    // layout must therefore contain both the plain and
                                                                                                                                                    // the copy form of each.
                                                                                                                                                    LinearLayoutCompat checkPaintOrEraser = (LinearLayoutCompat) ViewBindings.findChildViewById(repairActionView, R.id.checkPaintOrEraser);
                                                                                                                                                    if (checkPaintOrEraser != null) {
                                                                                                                                                        actionPanelId = R.id.checkcopyPaintOrEraser;
                                                                                                                                                        LinearLayoutCompat checkcopyPaintOrEraser = (LinearLayoutCompat) ViewBindings.findChildViewById(repairActionView, R.id.checkcopyPaintOrEraser);
                                                                                                                                                        if (checkcopyPaintOrEraser != null) {
                                                                                                                                                            actionPanelId = R.id.colorActionView;
                                                                                                                                                            // colorActionView and copyActionView are cast to
                                                                                                                                                            // RelativeLayout, unlike the LinearLayoutCompat
                                                                                                                                                            // containers above, so the layout must use matching
                                                                                                                                                            // classes for these casts to pass.
                                                                                                                                                            RelativeLayout colorActionView = (RelativeLayout) ViewBindings.findChildViewById(repairActionView, R.id.colorActionView);
                                                                                                                                                            if (colorActionView != null) {
                                                                                                                                                                actionPanelId = R.id.colorRecycleView;
                                                                                                                                                                RecyclerView colorRecycleView = (RecyclerView) ViewBindings.findChildViewById(repairActionView, R.id.colorRecycleView);
                                                                                                                                                                if (colorRecycleView != null) {
                                                                                                                                                                    actionPanelId = R.id.copyActionView;
                                                                                                                                                                    RelativeLayout copyActionView = (RelativeLayout) ViewBindings.findChildViewById(repairActionView, R.id.copyActionView);
                                                                                                                                                                    if (copyActionView != null) {
                                                                                                                                                                        actionPanelId = R.id.copyRecycleView;
                                                                                                                                                                        RecyclerView copyRecycleView = (RecyclerView) ViewBindings.findChildViewById(repairActionView, R.id.copyRecycleView);
                                                                                                                                                                        if (copyRecycleView != null) {
                                                                                                                                                                            actionPanelId = R.id.copydrawEraser;
                                                                                                                                                                            AppCompatImageView copydrawEraser = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.copydrawEraser);
                                                                                                                                                                            if (copydrawEraser != null) {
                                                                                                                                                                                actionPanelId = R.id.copydrawPaint;
                                                                                                                                                                                AppCompatImageView copydrawPaint = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.copydrawPaint);
                                                                                                                                                                                if (copydrawPaint != null) {
                                                                                                                                                                                    actionPanelId = R.id.copyrepairColorEraserBar;
                                                                                                                                                                                    // copyrepairColorEraserBar and repairColorEraserBar
                                                                                                                                                                                    // are both AppCompatSeekBar, looked up by separate
                                                                                                                                                                                    // IDs. repairColorEraserBar is the last panel
                                                                                                                                                                                    // lookup, so its success is what lets the panel
                                                                                                                                                                                    // binding be built.
                                                                                                                                                                                    AppCompatSeekBar copyrepairColorEraserBar = (AppCompatSeekBar) ViewBindings.findChildViewById(repairActionView, R.id.copyrepairColorEraserBar);
                                                                                                                                                                                    if (copyrepairColorEraserBar != null) {
                                                                                                                                                                                        actionPanelId = R.id.drawEraser;
                                                                                                                                                                                        AppCompatImageView drawEraser = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.drawEraser);
                                                                                                                                                                                        if (drawEraser != null) {
                                                                                                                                                                                            actionPanelId = R.id.drawPaint;
                                                                                                                                                                                            AppCompatImageView drawPaint = (AppCompatImageView) ViewBindings.findChildViewById(repairActionView, R.id.drawPaint);
                                                                                                                                                                                            if (drawPaint != null) {
                                                                                                                                                                                                actionPanelId = R.id.repairColorEraserBar;
                                                                                                                                                                                                AppCompatSeekBar repairColorEraserBar = (AppCompatSeekBar) ViewBindings.findChildViewById(repairActionView, R.id.repairColorEraserBar);
                                                                                                                                                                                                if (repairColorEraserBar != null) {
                                                                                                                                                                                                    // All 25 panel views have been found. The panel
                                                                                                                                                                                                    // binding takes the container, cast to
                                                                                                                                                                                                    // LinearLayoutCompat, as its first argument and the
                                                                                                                                                                                                    // views in the order they were looked up. A
                                                                                                                                                                                                    // container of another class throws
                                                                                                                                                                                                    // ClassCastException here.
                                                                                                                                                                                                    ActionPanelBinding actionPanel = new ActionPanelBinding((LinearLayoutCompat) repairActionView, actionCropActionView, actionFor, actionFree, actionOriginal, actionSquare, actionThree, actionWallpaper, imageFrameRecycleView, imageRotateViewLayout, rotateSpinEnd, rotateSpinOther, rotateSpinStart, rotateSpinTop, checkPaintOrEraser, checkcopyPaintOrEraser, colorActionView, colorRecycleView, copyActionView, copyRecycleView, copydrawEraser, copydrawPaint, copyrepairColorEraserBar, drawEraser, drawPaint, repairColorEraserBar);
                                                                                                                                                                                                    // Back to root-level tracking for the last five
                                                                                                                                                                                                    // views. A failure among them is reported through
                                                                                                                                                                                                    // the break further down.
                                                                                                                                                                                                    id = R.id.repairEditorView;
                                                                                                                                                                                                    LinearLayoutCompat repairEditorView = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.repairEditorView);
                                                                                                                                                                                                    if (repairEditorView != null) {
                                                                                                                                                                                                        id = R.id.reparAppImage;
                                                                                                                                                                                                        RepairPhotoView reparAppImage = (RepairPhotoView) ViewBindings.findChildViewById(root, R.id.reparAppImage);
                                                                                                                                                                                                        if (reparAppImage != null) {
                                                                                                                                                                                                            id = R.id.startCopyRecycleView;
                                                                                                                                                                                                            RecyclerView startCopyRecycleView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.startCopyRecycleView);
                                                                                                                                                                                                            if (startCopyRecycleView != null) {
                                                                                                                                                                                                                id = R.id.startIcon;
                                                                                                                                                                                                                AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.startIcon);
                                                                                                                                                                                                                if (startIcon != null) {
                                                                                                                                                                                                                    id = R.id.viewRepairBotView;
                                                                                                                                                                                                                    // The last root lookup: once viewRepairBotView
                                                                                                                                                                                                                    // exists, every required view has been found.
                                                                                                                                                                                                                    FrameLayout viewRepairBotView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.viewRepairBotView);
                                                                                                                                                                                                                    if (viewRepairBotView != null) {
                                                                                                                                                                                                                        // The innermost success point. The root is cast to
                                                                                                                                                                                                                        // CircularRevealRelativeLayout only here, after
                                                                                                                                                                                                                        // every lookup, and the two sub-bindings are passed
                                                                                                                                                                                                                        // in place of their containers.
                                                                                                                                                                                                                        return new RepairEditorBinding((CircularRevealRelativeLayout) root, imageCutting, imageExit, imageFrame, imageGraff, imageMainView, imageRotate, imageTrace, editDo, editorSave, endIcon, imageActionView, imageCloseView, imageOpenView, loadAnimalImage, loadingTextview, actionPanel, repairEditorView, reparAppImage, startCopyRecycleView, startIcon, viewRepairBotView);
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Reached when one of the last five root lookups
                                                                                                                                                                                                    // fails. Breaking out skips the panel throw below,
                                                                                                                                                                                                    // which would otherwise run with actionPanelId still
                                                                                                                                                                                                    // set to R.id.repairColorEraserBar and name a view
                                                                                                                                                                                                    // that was in fact found.
                                                                                                                                                                                                    break missingId;
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // 动作面板内部缺少视图时，按面板自身的资源报告
                                                                                                String missingId = repairActionView.getResources().getResourceName(actionPanelId);
                                                                                                // The name is resolved through the panel container's
                                                                                                // resources, so the message ends with the full
                                                                                                // resource name in package:type/entry form, for
                                                                                                // example ending in id/ActionFree for the case
                                                                                                // traced above.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when a root lookup between editorSave and
                                                                // reapirActionView fails. The break avoids falling
                                                                // into the editDo throw below, which would otherwise
                                                                // report R.id.cropImageView, the last inner ID set,
                                                                // although the inner group was complete.
                                                                break missingId;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // 编辑图层区内部缺少视图时，按图层区自身的资源报告
                                            String missingId = editDoView.getResources().getResourceName(editDoId);
                                            // Thrown only when editDoView exists but one of its
                                            // five inner views does not. editDoId names the first
                                            // one missing, for example R.id.copyView when the
                                            // graffiti, trace and background views were all found.
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs when a lookup up to editDoView fails, or
        // through one of the two breaks. In each case id holds the root-level ID whose lookup
        // returned null. Example: if editorSave is missing, id was set to R.id.editorSave at the
        // resume step, the break exits the block, and the name is resolved through root's
        // resources.
        String missingId = root.getResources().getResourceName(id);
        // Raised in place of returning a binding with a null field, so the failure shows up at
        // inflation with the missing ID in its message, not at the first use of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
