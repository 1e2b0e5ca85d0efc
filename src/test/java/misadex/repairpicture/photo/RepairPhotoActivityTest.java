/*
 * Fills Robolectric's MediaStore with fake image rows and drives RepairPhotoActivity, whose grid
 * loads the gallery newest first in pages of 40 as its scroll view reaches the bottom. While more
 * may follow, a NO_TYPE footer cell sits after the photos; a short page, or an empty page after a
 * full one, ends the grid and removes it. Tests read the activity's loading flag and photos list
 * directly and wait on loading before checking.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import misadex.repairpicture.photo.imagephotos.LocalImagePhotoBean;

/** The local photo grid: pages read from the gallery as it is scrolled, and back. */
public class RepairPhotoActivityTest extends RepairTestBase {

    /** Puts photos p0 .. p(count-1) into the device's gallery, p0 the oldest. */
    private void gallery(int count) {
        // Only the DATA column is set, and rows are inserted in order, so a higher index is a
        // newer photo.
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, "/sdcard/DCIM/p" + i + ".jpg");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private RepairPhotoActivity open() {
        RepairPhotoActivity grid = start(RepairPhotoActivity.class, new Intent(app, RepairPhotoActivity.class));
        // The page loads asynchronously; once loading clears, idling the main looper runs the
        // posted adapter update.
        waitUntil("the first page", () -> !grid.loading);
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    private static void scrollToEnd(RepairPhotoActivity grid) {
        // Scrolling by the content's full height reaches the bottom, which starts the next page.
        View content = grid.scrollView.getChildAt(0);
        grid.scrollView.scrollTo(0, content.getHeight());
        waitUntil("the next page", () -> !grid.loading);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RepairPhotoActivity grid, int position) {
        RecyclerView.ViewHolder holder = grid.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private static String path(RepairPhotoActivity grid, int position) {
        LocalImagePhotoBean bean = grid.photos.get(position);
        return bean.getLocalImagePath();
    }

    @Test
    public void firstPageThenTheNextWhenScrolledToTheEnd() {
        gallery(50);
        RepairPhotoActivity grid = open();
        // 50 photos give a first page of 40, newest first: position k holds p(49 - k), so 0 is p49
        // and 39 is p10, and position 40 is the footer, a LinearLayoutCompat rather than a photo
        // cell.
        assertEquals(41, grid.recyclerView.getAdapter().getItemCount());
        assertEquals("/sdcard/DCIM/p49.jpg", path(grid, 0));
        assertEquals("/sdcard/DCIM/p10.jpg", path(grid, 39));
        assertNotNull(cell(grid, 39).findViewById(R.id.appCompatImageView));
        assertTrue(cell(grid, 40) instanceof LinearLayoutCompat);

        scrollToEnd(grid);
        // The second page holds only the 10 remaining photos, p9 to p0; being short, it ends the
        // grid, so no footer follows and the count is exactly 50.
        assertEquals(50, grid.recyclerView.getAdapter().getItemCount());
        assertEquals("/sdcard/DCIM/p9.jpg", path(grid, 40));
        assertEquals("/sdcard/DCIM/p0.jpg", path(grid, 49));
        assertNotNull(cell(grid, 49).findViewById(R.id.appCompatImageView));

        // A tapped photo goes back to the screen that opened the grid.
        cell(grid, 45).findViewById(R.id.appCompatImageView).performClick();
        // Position 45 holds p(49 - 45) = p4, returned with RESULT_OK under repair_image_path.
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals("/sdcard/DCIM/p4.jpg", shadowOf(grid).getResultIntent().getStringExtra("repair_image_path"));
    }

    @Test
    public void backClosesTheGrid() {
        RepairPhotoActivity grid = open();
        grid.findViewById(R.id.titleBack).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void onlyTheEndLoadsAndLoadingStopsAfterTheLastPage() {
        // Two full pages: the second is followed by an empty one that ends the grid.
        gallery(80);
        RepairPhotoActivity grid = open();
        // Scrolling 10 px does not reach the bottom, so no load starts and the list stays at 40
        // photos plus the footer.
        grid.scrollView.scrollTo(0, 10);
        assertFalse(grid.loading);
        assertEquals(41, grid.photos.size());

        scrollToEnd(grid);
        // A full second page keeps the footer, now at 80, since more may follow.
        assertEquals(81, grid.photos.size());
        assertEquals(RepairPhotoActivity.NO_TYPE, grid.photos.get(80).getItemType());
        scrollToEnd(grid);
        // The third page is empty, so the footer is removed and the list ends at 80 with p0 last.
        assertEquals(80, grid.photos.size());
        assertEquals("/sdcard/DCIM/p0.jpg", path(grid, 79));

        // Once the grid has ended, reaching the bottom again starts no load.
        grid.scrollView.scrollTo(0, 0);
        grid.scrollView.scrollTo(0, grid.scrollView.getChildAt(0).getHeight());
        assertFalse(grid.loading);
    }
}
