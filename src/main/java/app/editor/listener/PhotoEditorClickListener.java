package app.editor.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.bitmap.BitmapPool;
import app.binding.ActionPanelBinding;
import app.repair.task.RepairImageTask;
import misadex.repairpicture.photo.RepairPhotoEditorActivity;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;

/**
 * Click handler for RepairPhotoEditorActivity, by code: 0 exit, 1 save, 2 undo, 3 redo, 4 confirm
 * the open mode, 5 cancel it, 6-10 open a mode (crop, rotate, frame, graffiti, copy), 11 load the
 * photo again, 12/13 graffiti brush/eraser, 14/15 copy brush/eraser, 16-19 rotate left, rotate
 * right, flip vertically, flip horizontally, 20-25 crop ratio (free, original, square, 3:4, 4:3,
 * 9:16).
 */
public final class PhotoEditorClickListener implements View.OnClickListener {
    public final RepairPhotoEditorActivity activity;
    public final int code;

    public PhotoEditorClickListener(RepairPhotoEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ActionPanelBinding panel = activity.binding.actionPanel;
        BitmapPool pool = BitmapPool.getInstance();
        Bitmap bitmap;
        switch (code) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.updateViewsForMode();
                break;
            case 2:
                // Undo: the newest bitmap goes to the spares and the one before it is shown
                bitmap = pool.obtain();
                if (bitmap != null) {
                    activity.showBitmap(bitmap);
                }
                activity.refreshSelection();
                break;
            case 3:
                // Redo: the newest spare goes back into the history, as its last bitmap, and is shown
                if (!pool.spareBitmaps.isEmpty()) {
                    pool.evict(pool.spareBitmaps, false);
                    activity.showBitmap(pool.cachedBitmaps.get(pool.cachedBitmaps.size() - 1));
                }
                activity.refreshSelection();
                break;
            case 4:
                activity.closeCurrentMode();
                break;
            case 5:
                // Cancel: the mode's views close without applying anything; the picture shown when
                // the mode opened comes back, the graffiti and copy strokes are dropped and the
                // editor is back in its first mode, so Save keeps that picture
                activity.showBitmap(activity.mainBitmap);
                ((RepairGraffitiView) activity.binding.editDo.rootView).releaseBitmap();
                ((RepairDrawCopyView) activity.binding.editDo.repairVideoView).clearBitmap();
                activity.mode = 0;
                ((View) activity.binding.editDo.titleLayout).setVisibility(View.GONE);
                ((View) activity.binding.editDo.rootView).setVisibility(View.GONE);
                ((View) activity.binding.editDo.deleteImage).setVisibility(View.GONE);
                activity.binding.startCopyRecycleView.setVisibility(View.GONE);
                panel.actionPanel.setVisibility(View.GONE);
                panel.toolPanel.setVisibility(View.GONE);
                panel.recyclerView.setVisibility(View.GONE);
                panel.panelLayout.setVisibility(View.GONE);
                panel.panelRoot.setVisibility(View.GONE);
                panel.getRoot().setVisibility(View.GONE);
                activity.binding.imageActionView.setVisibility(View.GONE);
                activity.updateSelection(null, View.VISIBLE, false);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                activity.mainBitmap = activity.getDisplayBitmap();
                activity.updateSelection(view, View.GONE, true);
                activity.setMode(code - 6);
                break;
            case 11:
                activity.binding.repairEditorView.setVisibility(View.VISIBLE);
                activity.showPhotoResult(RepairImageTask.TYPE_LOAD, activity.filePath, null);
                break;
            case 12:
            case 13:
                activity.graffitiView.setEraserMode(code == 13);
                panel.brushButton.setSelected(code == 12);
                panel.eraserButton.setSelected(code == 13);
                break;
            case 14:
            case 15:
                activity.drawCopyView.setEraserMode(code == 15);
                panel.copyBrushButton.setSelected(code == 14);
                panel.copyEraserButton.setSelected(code == 15);
                break;
            case 16:
                activity.showBitmap(activity.rotateBitmap(activity.getDisplayBitmap(), 270, false, 1, 1));
                break;
            case 17:
                activity.showBitmap(activity.rotateBitmap(activity.getDisplayBitmap(), 90, false, 1, 1));
                break;
            case 18:
                activity.showBitmap(activity.rotateBitmap(activity.getDisplayBitmap(), 0, true, 1, -1));
                break;
            case 19:
                activity.showBitmap(activity.rotateBitmap(activity.getDisplayBitmap(), 0, true, -1, 1));
                break;
            default:
                // 20-25: free, original, square, 3:4, 4:3, 9:16
                activity.cropView.setCropMode(code - 20);
                break;
        }
    }
}
