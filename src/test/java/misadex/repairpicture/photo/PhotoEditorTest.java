/*
 * Robolectric checks of RepairPhotoEditorActivity, opened from the home screen with a 200x100 JPEG
 * that is red on its left half and blue on its right. The album path feeds a pick result (request
 * 0) back to the home screen, and the camera path copies the photo into the file the home screen
 * named (request 1). Each check picks a tool, acts on its panel, then confirms with imageOpenView
 * or cancels with imageCloseView. It reads the bitmap shown in reparAppImage and checks where red
 * and blue landed. startIcon and endIcon step back and forward through the edit history by bitmap
 * identity. save() follows the editor to the result screen and decodes the JPEG it was given.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.editor.listener.MediaUtils;

/** The photo editor, opened from the home screen: crop, rotate, frames, graffiti, copy, undo/redo, save. */
public class PhotoEditorTest extends RepairTestBase {

    /** A 200x100 photo, red on the left half and blue on the right, so turns and flips show. */
    private File twoColourPhoto(String name) throws Exception {
        // 200x100 ARGB bitmap, first filled red over its whole area.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas right = new Canvas(bitmap);
        // The clip limits drawColor to x 100 to 199, so only the right half turns blue.
        right.clipRect(100, 0, 200, 100);
        right.drawColor(Color.BLUE);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 shifts colours slightly, which is why isRed and isBlue use
            // thresholds rather than exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The home album button, the device's picker returning the photo, then the editor it opens. */
    private RepairPhotoEditorActivity openFromAlbum(File photo) {
        grant("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        home.binding.repairAlbum.performClick();
        // The album button starts a pick for result with request code 0.
        assertEquals(0, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        // Hands the picked photo back as the gallery would; the home screen then starts the
        // editor.
        home.onActivityResult(0, Activity.RESULT_OK, pickedFromGallery(photo));
        return follow(home, RepairPhotoEditorActivity.class);
    }

    private RepairPhotoEditorActivity openLoaded(File photo) {
        RepairPhotoEditorActivity editor = openFromAlbum(photo);
        // Waits for the decode to finish before any tool is used.
        waitUntil("the photo", () -> editor.binding.reparAppImage.getDrawable() != null);
        return editor;
    }

    /**
     * Casts to BitmapDrawable, so calling it before a bitmap is shown throws.
     */
    private static Bitmap shown(RepairPhotoEditorActivity editor) {
        return ((BitmapDrawable) editor.binding.reparAppImage.getDrawable()).getBitmap();
    }

    /**
     * Accepts JPEG-shifted red such as (250, 5, 3); a mix such as (128, 0, 128) passes neither
     * this nor isBlue.
     */
    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 180 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 180 && Color.red(pixel) < 80 && Color.green(pixel) < 80;
    }

    /** A stroke across the middle of the view. */
    private static void stroke(View view) {
        // A horizontal stroke at half height, 5 px in from each side.
        float y = view.getHeight() / 2f;
        stroke(view, 5, y, view.getWidth() - 5, y);
    }

    private static View item(RecyclerView list, int position) {
        // Only laid-out positions have a view holder, so the list is scrolled there and the looper
        // idled first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void albumPhotoOpensAndExitCloses() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("album.jpg"));
        // The album photo is shown at its own 200x100 size.
        assertEquals(200, shown(editor).getWidth());
        assertEquals(100, shown(editor).getHeight());
        assertEquals(View.GONE, editor.binding.loadingTextview.getVisibility());
        editor.binding.imageExit.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cameraPhotoOpens() throws Exception {
        grant("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        home.binding.imageCamera.performClick();
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivity().getAction());
        // The camera writes its picture into the file the app named.
        File captured = new File(home.cameraImage.getCameraFilePath());
        // Puts the photo where the camera would have written it.
        Files.copy(twoColourPhoto("camera.jpg").toPath(), captured.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // No data intent: the home screen finds the picture by the path it named itself.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        RepairPhotoEditorActivity editor = follow(home, RepairPhotoEditorActivity.class);
        // The editor works on the camera file's own path.
        assertEquals(captured.getAbsolutePath(), editor.filePath);
        waitUntil("the photo", () -> editor.binding.reparAppImage.getDrawable() != null);
        assertEquals(200, shown(editor).getWidth());
    }

    @Test
    public void failedLoadShowsNoImageAndTapLoadsAgain() throws Exception {
        // Named in the cache folder but not written yet, so the load fails.
        File later = new File(app.getCacheDir(), "later.jpg");
        RepairPhotoEditorActivity editor = openFromAlbum(later);
        waitUntil("the no-image text", () -> app.getString(R.string.repair_no_image).contentEquals(editor.binding.loadingTextview.getText()));
        assertEquals(View.GONE, editor.binding.reparAppImage.getVisibility());
        // Nothing to save: Save hides with the editor, and Exit still closes.
        assertFalse(editor.binding.editorSave.isShown());
        assertTrue(editor.binding.imageExit.isShown());

        // Writes the photo to the very path the editor failed on, so a tap can load it.
        twoColourPhoto("later.jpg");
        editor.binding.loadingTextview.performClick();
        waitUntil("the photo", () -> editor.binding.reparAppImage.getDrawable() != null);
        assertEquals(View.VISIBLE, editor.binding.reparAppImage.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.repairEditorView.getVisibility());
    }

    @Test
    public void cropToSquare() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("crop.jpg"));
        // Crop mode shows cropView; actionButton22 is the 1:1 ratio and imageOpenView confirms.
        editor.binding.imageCutting.performClick();
        assertEquals(View.VISIBLE, editor.cropView.getVisibility());
        editor.binding.actionPanel.actionButton22.performClick();
        editor.binding.imageOpenView.performClick();
        // The middle square of 200x100 spans x 50 to 149, so crop x 25 is original x 75 (red) and
        // crop x 75 is original x 125 (blue).
        waitUntil("the square crop", () -> shown(editor).getWidth() == 100);
        assertEquals(100, shown(editor).getHeight());
        // The square is cut from the middle: half red, half blue.
        assertTrue(isRed(shown(editor).getPixel(25, 50)));
        assertTrue(isBlue(shown(editor).getPixel(75, 50)));
        assertEquals(View.GONE, editor.cropView.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.viewRepairBotView.getVisibility());
        // A selected startIcon means there is a step to undo.
        assertTrue(editor.binding.startIcon.isSelected());
    }

    @Test
    public void cropWithoutImageToastsFailure() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("nocrop.jpg"));
        editor.binding.imageCutting.performClick();
        // With no bitmap in the crop view, confirming has nothing to cut and only toasts.
        editor.cropView.setImageBitmap(null);
        editor.binding.imageOpenView.performClick();
        waitUntil("the failure toast", () -> app.getString(R.string.repair_set_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The shown photo keeps its 200 px width.
        assertEquals(200, shown(editor).getWidth());
    }

    @Test
    public void rotateTurnsAndFlips() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("rotate.jpg"));
        // Opens the rotate panel, whose second tool turns right.
        editor.binding.imageRotate.performClick();
        // Turned right: the red left half is now on top.
        editor.binding.actionPanel.secondToolButton.performClick();
        Bitmap turned = shown(editor);
        // A quarter turn swaps the sides: 200x100 becomes 100x200.
        assertEquals(100, turned.getWidth());
        assertEquals(200, turned.getHeight());
        assertTrue(isRed(turned.getPixel(50, 20)));
        assertTrue(isBlue(turned.getPixel(50, 180)));
        // Flipped vertically: blue on top.
        editor.binding.actionPanel.thirdToolButton.performClick();
        // (50, 20) was red at the top and turns blue after the vertical flip.
        assertTrue(isBlue(shown(editor).getPixel(50, 20)));
        editor.binding.imageOpenView.performClick();
        // Confirming hides the tool panel and keeps the turned 100x200 bitmap.
        assertEquals(View.GONE, editor.binding.actionPanel.toolPanel.getVisibility());
        assertEquals(100, shown(editor).getWidth());
    }

    @Test
    public void frameLaysOverThePhoto() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("frame.jpg"));
        editor.binding.imageFrame.performClick();
        // The 19 frames are filled in after the panel opens, so their count is polled.
        waitUntil("19 frames", () -> editor.items.size() == 19);
        RecyclerView frames = editor.binding.actionPanel.recyclerView;
        assertEquals(19, frames.getAdapter().getItemCount());
        item(frames, 0).performClick();
        Bitmap framed = shown(editor);
        assertEquals(200, framed.getWidth());
        // repairframedraw1's border is red-orange; inside it the blue half shows through.
        int border = framed.getPixel(199, 50);
        // x 199 is the photo's right edge, where the frame's border lies.
        assertTrue(Color.red(border) > 200 && Color.blue(border) < 80);
        // (150, 50) lies inside the border on the blue half.
        assertTrue(isBlue(framed.getPixel(150, 50)));
    }

    @Test
    public void frameKeepsEarlierEdits() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("cropframe.jpg"));
        editor.binding.imageCutting.performClick();
        editor.binding.actionPanel.actionButton22.performClick();
        editor.binding.imageOpenView.performClick();
        // The crop must land first, so the frame is laid over the 100x100 square.
        waitUntil("the square crop", () -> shown(editor).getWidth() == 100);

        editor.binding.imageFrame.performClick();
        waitUntil("19 frames", () -> editor.items.size() == 19);
        item(editor.binding.actionPanel.recyclerView, 0).performClick();
        // Laid over the cropped photo, not over the photo as first loaded.
        Bitmap framed = shown(editor);
        // The frame keeps the cropped size, not the loaded 200x100.
        assertEquals(100, framed.getWidth());
        assertEquals(100, framed.getHeight());
        // Crop x 75 is original x 125, on the blue half.
        assertTrue(isBlue(framed.getPixel(75, 50)));
    }

    @Test
    public void graffitiStrokeChangesThePhoto() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("graffiti.jpg"));
        editor.binding.imageGraff.performClick();
        // The 24 swatches are filled in after the panel opens.
        waitUntil("24 swatches", () -> editor.colorItems.size() == 24);
        // The palette's sixth swatch is black.
        item(editor.binding.actionPanel.colorList, 5).performClick();
        assertEquals(Color.BLACK, editor.graffitiView.penPaint.getColor());
        // A black stroke along the middle, which crosses both halves.
        stroke(editor.graffitiView);
        editor.binding.imageOpenView.performClick();
        // The red channel under 60 at (50, 50) shows the black line now covers the red half.
        waitUntil("the drawn photo", () -> Color.red(shown(editor).getPixel(50, 50)) < 60);
        Bitmap drawn = shown(editor);
        assertEquals(200, drawn.getWidth());
        int middle = drawn.getPixel(150, 50);
        // The same line darkens the blue half at (150, 50).
        assertTrue(Color.blue(middle) < 60);
        // Near the top edge, away from the stroke, the photo stays red.
        assertTrue(isRed(drawn.getPixel(50, 5)));
        // Confirming hides the graffiti view.
        assertEquals(View.GONE, editor.graffitiView.getVisibility());
    }

    @Test
    public void swatchTapSelectsOnlyThatSwatch() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("swatch.jpg"));
        editor.binding.imageGraff.performClick();
        waitUntil("24 swatches", () -> editor.colorItems.size() == 24);
        item(editor.binding.actionPanel.colorList, 8).performClick();
        for (int i = 0; i < editor.colorItems.size(); i++) {
            // Only swatch 8 may be selected; the message names the swatch that fails.
            assertEquals("swatch " + i, i == 8, editor.colorItems.get(i).selected);
        }
        // Swatch 8 sets a pure green pen.
        assertEquals(Color.GREEN, editor.graffitiView.penPaint.getColor());
    }

    @Test
    public void erasedStrokeLeavesThePhoto() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("erase.jpg"));
        editor.binding.imageGraff.performClick();
        waitUntil("24 swatches", () -> editor.colorItems.size() == 24);
        item(editor.binding.actionPanel.colorList, 5).performClick();
        stroke(editor.graffitiView);
        // The second stroke, with the eraser on, goes over the first one's path.
        editor.binding.actionPanel.eraserButton.performClick();
        assertTrue(editor.binding.actionPanel.eraserButton.isSelected());
        stroke(editor.graffitiView);
        editor.binding.imageOpenView.performClick();
        waitUntil("the reloaded photo", () -> editor.graffitiView.getVisibility() == View.GONE);
        // With the stroke erased, the photo's colours come back on both halves.
        assertTrue(isRed(shown(editor).getPixel(50, 50)));
        assertTrue(isBlue(shown(editor).getPixel(150, 50)));
    }

    @Test
    public void copyDrawingBecomesThePhoto() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("copy.jpg"));
        editor.binding.imageTrace.performClick();
        // The 24 pen colours are filled in after trace mode opens.
        waitUntil("24 pen colours", () -> editor.copyItems.size() == 24);
        // The second pen colour; the checks below expect its stroke as exact Color.RED.
        item(editor.binding.actionPanel.colorRecycler, 1).performClick();
        // Background colour: the first of the list (tomato) instead of the default none.
        RecyclerView backgrounds = editor.binding.startCopyRecycleView;
        // Nine background colours.
        assertEquals(9, backgrounds.getAdapter().getItemCount());
        item(backgrounds, 0).performClick();
        // Tapping one background selects it and clears the one selected before.
        assertTrue(editor.itemList.get(0).selected);
        assertFalse(editor.itemList.get(1).selected);
        stroke(editor.drawCopyView);
        drawScreen(editor);
        Bitmap before = shown(editor);
        editor.binding.imageOpenView.performClick();
        Bitmap copy = shown(editor);
        // Confirming a trace replaces the shown bitmap with a new one.
        assertNotSame(before, copy);
        int tomato = app.getResources().getColor(R.color.reapir_tomato);
        // Exact equality works here because the in-memory bitmap has not been through JPEG; the
        // top row is background.
        assertEquals(tomato, copy.getPixel(copy.getWidth() / 2, 5));
        // The stroke's row in drawCopyView is the same row in the copy, so its middle reads the
        // pen colour.
        assertEquals(Color.RED, copy.getPixel(copy.getWidth() / 2, editor.drawCopyView.getHeight() / 2));
        assertEquals(View.GONE, editor.binding.startCopyRecycleView.getVisibility());

        // Trace again: a second stroke, lower down, joins the first on the same background.
        editor.binding.imageTrace.performClick();
        // Three quarters down the view; a 800 px high view gives row 600.
        int lower = editor.drawCopyView.getHeight() * 3 / 4;
        stroke(editor.drawCopyView, 5, lower, editor.drawCopyView.getWidth() - 5, lower);
        drawScreen(editor);
        editor.binding.imageOpenView.performClick();
        Bitmap twice = shown(editor);
        assertEquals(Color.RED, twice.getPixel(twice.getWidth() / 2, lower));
        // The first stroke is still there beside the second.
        assertEquals(Color.RED, twice.getPixel(twice.getWidth() / 2, editor.drawCopyView.getHeight() / 2));
        // The first drawing is still whole in the history.
        editor.binding.startIcon.performClick();
        // Undo brings back the very bitmap object stored, not a copy.
        assertSame(copy, shown(editor));
        drawScreen(editor);
        // Redo returns to the two-stroke drawing.
        editor.binding.endIcon.performClick();
        // A third trace, cancelled, leaves that drawing, and Save writes it.
        editor.binding.imageTrace.performClick();
        editor.binding.imageCloseView.performClick();
        // Cancelling a trace keeps the shown bitmap object.
        assertSame(twice, shown(editor));
        // The saved JPEG is checked by width and thresholded colour, since compression changes
        // exact values.
        Bitmap jpeg = save(editor);
        assertEquals(twice.getWidth(), jpeg.getWidth());
        assertTrue(isRed(jpeg.getPixel(jpeg.getWidth() / 2, lower)));
    }

    @Test
    public void undoAndRedoStepThroughTheHistory() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("undo.jpg"));
        // Nothing to redo before any edit.
        assertFalse(editor.binding.endIcon.isSelected());
        // Crops 4:3, 1:1 and 9:16, each confirmed: the photo and three steps.
        View[] ratios = {editor.binding.actionPanel.actionButton24, editor.binding.actionPanel.actionButton22,
                editor.binding.actionPanel.actionButton25};
        // history[0] is the loaded photo; each confirmed crop fills the next slot.
        Bitmap[] history = {shown(editor), null, null, null};
        for (int step = 1; step <= 3; step++) {
            editor.binding.imageCutting.performClick();
            ratios[step - 1].performClick();
            editor.binding.imageOpenView.performClick();
            Bitmap before = history[step - 1];
            // Waits for a different bitmap object; before is a fresh local so the lambda can use
            // it.
            waitUntil("crop " + step, () -> shown(editor) != before);
            history[step] = shown(editor);
        }
        // Three undos step back to history[2], [1] and [0] in turn.
        for (int step = 2; step >= 0; step--) {
            editor.binding.startIcon.performClick();
            assertSame("undo to " + step, history[step], shown(editor));
        }
        // After undoing everything, endIcon is selected: a redo is available.
        assertTrue(editor.binding.endIcon.isSelected());
        for (int step = 1; step <= 3; step++) {
            editor.binding.endIcon.performClick();
            assertSame("redo to " + step, history[step], shown(editor));
        }
        // Once redone to the end, endIcon is cleared.
        assertFalse(editor.binding.endIcon.isSelected());
        // Nothing left to redo: the picture stays, and Save writes it.
        editor.binding.endIcon.performClick();
        // Redo past the end leaves the same bitmap shown.
        assertSame(history[3], shown(editor));
        Bitmap jpeg = save(editor);
        assertEquals(history[3].getWidth(), jpeg.getWidth());
        assertEquals(history[3].getHeight(), jpeg.getHeight());
    }

    @Test
    public void cancelLeavesThePhotoAsItWas() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("cancel.jpg"));
        // Kept to check by identity that each cancel leaves this bitmap shown.
        Bitmap photo = shown(editor);
        editor.binding.imageRotate.performClick();
        editor.binding.actionPanel.secondToolButton.performClick();
        editor.binding.imageCloseView.performClick();
        // Cancelling the rotate keeps the very same bitmap.
        assertSame("rotate", photo, shown(editor));

        editor.binding.imageFrame.performClick();
        waitUntil("19 frames", () -> editor.items.size() == 19);
        item(editor.binding.actionPanel.recyclerView, 0).performClick();
        editor.binding.imageCloseView.performClick();
        assertSame("frame", photo, shown(editor));

        // A black graffiti stroke, cancelled, is not there at the next graffiti Done.
        editor.binding.imageGraff.performClick();
        waitUntil("24 swatches", () -> editor.colorItems.size() == 24);
        item(editor.binding.actionPanel.colorList, 5).performClick();
        stroke(editor.graffitiView);
        editor.binding.imageCloseView.performClick();
        assertSame("graffiti", photo, shown(editor));

        // A trace stroke, cancelled, is gone when trace opens again.
        editor.binding.imageTrace.performClick();
        waitUntil("24 pen colours", () -> editor.copyItems.size() == 24);
        item(editor.binding.actionPanel.colorRecycler, 1).performClick();
        stroke(editor.drawCopyView);
        editor.binding.imageCloseView.performClick();
        assertSame("trace", photo, shown(editor));
        editor.binding.imageTrace.performClick();
        // Pixel value 0 is fully transparent: the cancelled stroke is gone from the trace view's
        // bitmap.
        assertEquals(0, editor.drawCopyView.bitmap.getPixel(editor.drawCopyView.getWidth() / 2, editor.drawCopyView.getHeight() / 2));
        editor.binding.imageCloseView.performClick();

        editor.binding.imageGraff.performClick();
        // Graffiti Done with no new stroke still produces a new bitmap, so the wait is on object
        // identity.
        editor.binding.imageOpenView.performClick();
        waitUntil("the reloaded photo", () -> shown(editor) != photo);
        Bitmap jpeg = save(editor);
        assertEquals(200, jpeg.getWidth());
        assertEquals(100, jpeg.getHeight());
        // The new bitmap holds no black: the cancelled stroke was not kept.
        assertTrue(isRed(jpeg.getPixel(50, 50)));
        assertTrue(isBlue(jpeg.getPixel(150, 50)));
    }

    /** Save, then the JPEG that the result screen it opens shows. */
    private Bitmap save(RepairPhotoEditorActivity editor) {
        editor.binding.editorSave.performClick();
        // peek does not consume the started intent, so follow() can still read it.
        waitUntil("the result screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        // Decodes the file the result screen was given as its image path.
        return BitmapFactory.decodeFile(follow(editor, RepairImagedActivity.class).imagePath);
    }

    @Test
    public void saveWritesTheEditAndOpensTheResult() throws Exception {
        RepairPhotoEditorActivity editor = openLoaded(twoColourPhoto("save.jpg"));
        editor.binding.imageRotate.performClick();
        // The first tool turns left.
        editor.binding.actionPanel.firstToolButton.performClick();
        editor.binding.imageOpenView.performClick();
        editor.binding.editorSave.performClick();
        waitUntil("the result screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        // Saving shows the success toast and finishes the editor.
        assertEquals(app.getString(R.string.repair_success), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        RepairImagedActivity result = follow(editor, RepairImagedActivity.class);
        File saved = new File(result.imagePath);
        // The edit is saved in the repair image folder, where My works lists it.
        assertEquals(MediaUtils.getRepairImageDir(app), saved.getParent());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(100, jpeg.getWidth());
        // The left turn gives 100x200.
        assertEquals(200, jpeg.getHeight());
        // Turned left: the blue right half is now on top.
        assertTrue(isBlue(jpeg.getPixel(50, 20)));
    }
}
