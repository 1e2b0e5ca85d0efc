/*
 * Checks RepairIntegral, the screen that lists ledger rows and the balance, with rows written
 * either through the home screen's bonus and share flows or straight through MediaUtils. The list
 * is measured and laid out by hand at 320 by 400 px so the RecyclerView binds rows that the row
 * helper can read. The rules popup is the activity's presenter field, read directly to check that
 * it opens, stays open on a second tap and closes on an outside touch.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.editor.listener.MediaUtils;

/** The points screen: history, balance, rules popup and back. */
public class PointsScreenTest extends RepairTestBase {

    /**
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, so callers
     * must measure and lay out the list first.
     */
    private String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyAndBalanceFromTheStart() {
        grant("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
        ActivityController<MainActivity> home = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitUntil("the bonus popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.firstAddClaim).performClick();
        waitForLedger(1);
        // Share, then a full stop and restart, earns the share reward as the second ledger row.
        home.get().binding.shareImage.performClick();
        home.pause().stop().restart().start().resume();
        waitForLedger(2);

        home.get().binding.imageDiamond.performClick();
        RepairIntegral points = follow(home.get(), RepairIntegral.class);
        // The title shows X followed by the balance: 186 + 189 = 375.
        waitUntil("the balance", () -> "X 375".equals(points.binding.titleText.getText().toString()));
        RecyclerView list = points.binding.recyclerView1;
        // An exact 320 by 400 px measure and layout make the RecyclerView bind its rows so their
        // views can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        // Rows appear oldest first, the bonus at 0 and the share reward at 1, each dated today in
        // yyyy-MM-dd.
        assertEquals(2, list.getAdapter().getItemCount());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, row(list, 0, R.id.datas));
        assertEquals(app.getString(R.string.integer_one_type), row(list, 0, R.id.channel));
        assertEquals("+186", row(list, 0, R.id.quantify));
        assertEquals(app.getString(R.string.share_two_type), row(list, 1, R.id.channel));
        assertEquals("+189", row(list, 1, R.id.quantify));
        // Each row is 40dp high, its columns under the header's.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // 40 dp equals 40 px only at a density of 1, so the row height is compared in pixels
        // directly.
        assertEquals(40, first.getHeight());
        int[] header = {R.id.pickDate, R.id.changeList, R.id.cancelText};
        int[] columns = {R.id.datas, R.id.channel, R.id.quantify};
        // Each cell's left edge must match the header column above it: date, channel, amount.
        for (int i = 0; i < 3; i++) {
            assertEquals(points.findViewById(header[i]).getLeft(), first.findViewById(columns[i]).getLeft());
        }
    }

    @Test
    public void usedPointsShowWithMinus() {
        // One 186 gain and one 46 use give a balance of 140, and the use row shows its amount with
        // a minus sign.
        MediaUtils.startSaveThread(app.getString(R.string.integer_one_type), 186, app);
        waitForLedger(1);
        MediaUtils.startThread(app.getString(R.string.integer_ref_two_type), 46, app);
        waitForLedger(2);
        RepairIntegral points = start(RepairIntegral.class, new Intent(app, RepairIntegral.class));
        waitUntil("the balance", () -> "X 140".equals(points.binding.titleText.getText().toString()));
        RecyclerView list = points.binding.recyclerView1;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        assertEquals("-46", row(list, 1, R.id.quantify));
    }

    @Test
    public void rulesPopupOpensAndClosesAndBackReturns() {
        RepairIntegral points = start(RepairIntegral.class, new Intent(app, RepairIntegral.class));
        points.binding.panelImage.performClick();
        // A second tap on the panel must keep the same popup instance showing rather than toggling
        // it or making another.
        PopupWindow rules = points.presenter;
        assertTrue(rules.isShowing());
        points.binding.panelImage.performClick();
        assertTrue(points.presenter == rules && rules.isShowing());
        // A touch outside the popup closes it.
        rules.getContentView().getRootView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(rules.isShowing());

        // The back image finishes the screen.
        points.binding.panelBackImage.performClick();
        assertTrue(points.isFinishing());
    }
}
