package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.repair.adapter.CopyItem;
import app.repair.adapter.LayeredBitmapBuilder;
import app.repair.adapter.RepairAdapter;
import app.repair.adapter.RepairCopyAdapter;
import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import misadex.repairpicture.photo.repairview.RepairCropView;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import app.popup.LoadingPopupWindow;
import app.repair.task.RepairImageTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives list-item click events on the main thread and updates the frame, pen colors and copy
 * selection from them.
 */
public class RepairPhotoEditorActivity extends Activity {

    public static final int FLAG_NONE = 0;

    public RepairEditorBinding binding;
    public RepairDrawCopyView drawCopyView;
    public LinearLayoutManager drawCopyLayoutManager;
    public LinearLayoutManager startCopyLayoutManager;
    public int guardCounter;
    public ArrayList<CopyItem> itemList;
    public RepairAdapter adapter;
    public int selectedIndex, mode;

    public int[] frameDrawables;

    public LayeredBitmapBuilder renderer;
    public ArrayList<Integer> items;
    public LinearLayoutManager frameLayoutManager;
    public ArrayList<ColorItem> copyItems;
    //Used to display effect drawing color selection
    public ColorAdapter copyAdapter;
    public RepairCopyAdapter copyAdapter1;
    public LinearLayoutManager colorLayoutManager;
    public ArrayList<ColorItem> colorItems;
    public RepairGraffitiView graffitiView;
    public ColorAdapter colorAdapter;
    // Popup showing a loading indicator while the image is processed
    public LoadingPopupWindow editor;
    public RepairCropView cropView;
    public RecyclerView recyclerView;
    public Bitmap mainBitmap;
    public TranslateAnimation enterAnimation;
    public TranslateAnimation exitAnimation;
    public ActionPanelBinding menuBinding;
    public String filePath;
    public WeakReference<Activity> activityRef;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFrameRecycleItemClickEventBus(RepairAdapterItemClickBean item) {
        // A null event is ignored.
        if (item == null) {
            return;
        }
        advanceGuardCounter();

        // This comparison calls equals on the type itself, so a null type throws here; the later
        // branches compare from the constant side.
        if (item.getItemTargetType().equals("RepairPhotoEditorActivityFrame")) {
            if (renderer == null) {
                renderer = new LayeredBitmapBuilder(activityRef.get());
            }
            advanceGuardCounter();
            // The composed image is always built from mainBitmap, with the newly chosen frame set
            // before compose.
            renderer.bitmap = mainBitmap;
            renderer.frameResId = getFrameDrawable(item.getSelectPosition());
            binding.appImage.setImageBitmap(renderer.compose());
            advanceGuardCounter();
        }  else if("RepairPhotoEditorActivityColor".equals(item.getItemTargetType())){
                // The position must be a valid index into colorItems, or get throws.
                ColorItem colorSelectItem = colorItems.get(item.getSelectPosition());

                //Only the chosen color stays selected
                for (ColorItem data : colorItems) {
                    // Selection is matched by id, so items sharing the clicked id all stay
                    // selected.
                    data.selected = data.id == colorSelectItem.id;
                }
                advanceGuardCounter();

                //Set the color to draw
                graffitiView.setPenColor(colorSelectItem.color);
                // The whole range is refreshed because the previously selected row is not tracked.
                colorAdapter.notifyItemRangeChanged(0, colorItems.size());
        }else if ("RepairPhotoEditorActivityCopy".equals(item.getItemTargetType())) {
            advanceGuardCounter();
            ColorItem colorSelectItem = copyItems.get(item.getSelectPosition());
            for (ColorItem data : copyItems) {
                data.selected = data.id == colorSelectItem.id;
            }
            advanceGuardCounter();
            //Set the color to draw
            drawCopyView.setPenColor(colorSelectItem.color);
            copyAdapter.notifyItemRangeChanged(0, copyItems.size());
        } else if ("RepairPhotoEditorActivityStartCopy".equals(item.getItemTargetType())) {
            CopyItem copyItem = itemList.get(item.getSelectPosition());
            advanceGuardCounter();
            for (CopyItem data : itemList) {
                // Items are matched by color, not by position, so every item sharing the clicked
                // color becomes selected.
                if (data.color == copyItem.color){
                    data.selected = true;
                    // This stores the color value, not a list index.
                    selectedIndex = copyItem.color;
                } else {
                    data.selected = false;
                }
                advanceGuardCounter();
            }
            copyAdapter1.notifyItemRangeChanged(0, itemList.size());
            advanceGuardCounter();
        }
    }

    /**
     * The loading popup appears only when a bitmap is given, and the task starts whether or not it
     * is.
     */
    public final void showPhotoResult(int mode, String filePath, Bitmap bitmap) {
        if (bitmap != null) {
            advanceGuardCounter();
            if (editor == null) {
                advanceGuardCounter();
                editor = new LoadingPopupWindow(activityRef.get());
            }
            editor.showAtCenter(binding.root);
            advanceGuardCounter();
        }
        // Mode 0 hides the loading image and shows the main image before processing starts.
        if (mode == 0) {
            binding.loadAnimalImage.setVisibility(View.GONE);
            advanceGuardCounter();
            binding.appImage.setVisibility(View.VISIBLE);
            advanceGuardCounter();
            binding.loadingText.setText(R.string.repair_loading);
            advanceGuardCounter();
        }
        // The repair work runs on a new thread so the main thread is not blocked.
        new Thread(new RepairImageTask(activityRef.get(),mode, filePath, bitmap)).start();
        advanceGuardCounter();
    }

    // Steps guardCounter through a fixed sequence of values
    private void advanceGuardCounter() {
        try {
            // Starting at 0, 1 or -3 the value ends at 1, so repeated calls keep it at 1; starting
            // at 2 it ends at -3.
            int current = guardCounter;
            if (current == 0) {
                guardCounter = current + 1;
            } else if (current == 1) {
                guardCounter = current - 1;
            } else if (current == 2) {
                guardCounter = current + 9;
            }
            for (int step = 20; step >= 0 && ++guardCounter < 10; step--) {}
            if (guardCounter > 10) {
                for (int step = 16; step >= 0 && ++guardCounter < 10; step--) {}
            }
            if (10 == guardCounter) {
                for (int step = 0; step < 18 && 1 != --guardCounter; step++) {}
            }
            if (guardCounter >= 5) {
                for (int step = 9; step >= 0 && (guardCounter += 3) < 10; step--) {}
            }
            if (guardCounter >= 10) {
                guardCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
