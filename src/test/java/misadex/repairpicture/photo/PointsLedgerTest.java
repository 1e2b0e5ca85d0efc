/*
 * Runs MainActivity, RepairImagePrefs and the MediaUtils ledger writers under Robolectric to check
 * how points enter and leave the ledger. The first-open bonus comes from a popup claimed once, the
 * share reward depends on the activity passing through a full stop and restart after the share
 * chooser, and the balance is the added rows minus the used rows. Tests that must not see the
 * bonus popup call markFirstOpenDone before the home screen starts.
 */
package misadex.repairpicture.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.editor.listener.MediaUtils;
import app.prefs.RepairImagePrefs;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;

/** The points ledger: the first-open bonus, the share reward, the balance, attribution. */
public class PointsLedgerTest extends RepairTestBase {

    /**
     * Popups appear after an asynchronous step, so this polls until the latest popup exists and is
     * showing, then returns it.
     */
    private PopupWindow shownPopup() {
        waitUntil("the popup", () -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Claiming dismisses the popup and adds one 186-point row on integer_one_type; a second
     * MainActivity, after the looper has run, must leave the very same popup instance as the
     * latest one.
     */
    @Test
    public void firstOpenBonusIsGivenOnce() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        PopupWindow popup = shownPopup();
        popup.getContentView().findViewById(R.id.firstAddClaim).performClick();
        assertFalse(popup.isShowing());
        List<RepairUserIntegaral> rows = waitForLedger(1);
        assertTrue(rows.get(0).isAddInteagral());
        assertEquals(186, rows.get(0).getUserAddInteagralSize());
        assertEquals(app.getString(R.string.integer_one_type), rows.get(0).getChannel());

        home.finish();
        start(MainActivity.class, new Intent(app, MainActivity.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No second popup was made.
        assertTrue(shadowOf(app).getLatestPopupWindow() == popup);
    }

    @Test
    public void shareRewardAtMostOncePer23Hours() {
        // With first open marked done, no bonus popup shows and no bonus row is written, so the
        // ledger starts empty.
        RepairImagePrefs.getInstance(app).markFirstOpenDone();
        ActivityController<MainActivity> home = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // Back from another screen, the user opens the chooser and backs out of it: no reward.
        home.pause().stop().restart().start().resume();
        home.get().binding.shareImage.performClick();
        // A pause and resume with no stop counts as backing out of the chooser: no toast and no
        // row.
        home.pause().resume();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ledger().size());

        home.get().binding.shareImage.performClick();
        // The click wraps a send intent in ACTION_CHOOSER, and the shared text ends with the
        // package name.
        Intent chooser = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));

        // The user shares in another app and comes back.
        home.pause().stop().restart().start().resume();
        // Only the full stop and restart after a share pays: one row of 189 on share_two_type with
        // the shear_success toast.
        assertEquals(app.getString(R.string.shear_success), ShadowToast.getTextOfLatestToast());
        List<RepairUserIntegaral> rows = waitForLedger(1);
        assertEquals(189, rows.get(0).getUserAddInteagralSize());
        assertEquals(app.getString(R.string.share_two_type), rows.get(0).getChannel());

        // A second share right after the first shows the shear_suuccess toast instead and adds no
        // row.
        home.get().binding.shareImage.performClick();
        home.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.shear_suuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ledger().size());
    }

    @Test
    public void balanceIsAddedMinusUsed() {
        assertEquals(0, balance());
        // The writes finish asynchronously, so each waits for the row count before the next; 186 -
        // 46 - 73 leaves a balance of 67.
        MediaUtils.startSaveThread("bonus", 186, app);
        waitForLedger(1);
        MediaUtils.startThread("old photo", 46, app);
        waitForLedger(2);
        MediaUtils.startThread("video", 73, app);
        waitForLedger(3);
        assertEquals(186 - 46 - 73, balance());
    }

    @Test
    public void attributionWithoutNetworkIsTheOrganicPath() {
        // With first open done, the home screen stays open, af_config stays false and
        // PhotoApplication.firstLaunch is true.
        RepairImagePrefs.getInstance(app).markFirstOpenDone();
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertFalse(RepairImagePrefs.getInstance(app).prefs.getBoolean("af_config", false));
        assertTrue(PhotoApplication.firstLaunch);
    }
}
