package misadex.repairpicture.photo;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.repair.adapter.RepairAdapter;
import app.repair.adapter.RepairCopyAdapter;
import app.binding.ActionPanelBinding;
import app.binding.RepairEditorBinding;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import java.util.ArrayList;
import app.editor.listener.PhotoEditorClickListener;
import app.editor.listener.PhotoEditorTask;

/**
 * Activity for the photo repair editor. The color panel shown here draws onto
 * binding.editDo.content, which must be a RepairGraffitiView, or the casts throw
 * ClassCastException.
 */
public class RepairPhotoEditorActivity extends Activity {

    public int mode;

    public int counter;

    // 父窗口视图binding
    public RepairEditorBinding binding;

    // 菜单View
    public ActionPanelBinding menuBinding;

    public String filePath;

    public RepairGraffitiView graffitiView;

    // 颜色列表控件
    public RecyclerView recyclerView;
    public LinearLayoutManager colorLayoutManager;
    public ColorAdapter colorAdapter;
    public ArrayList<ColorItem> colorItems;

    public RepairDrawCopyView drawCopyView;

    public RepairAdapter repairAdapter;
    public LinearLayoutManager frameLayoutManager;
    public RepairCopyAdapter imageLoader;
    public ArrayList<ColorItem> copyItems;

    /**
     * Opens the brush panel with the brush selected and the eraser cleared. The layout manager,
     * the button and seek bar listeners, the color list and its adapter are each created only
     * while still null, so calling this again reuses them. The visibility, selection, bitmap and
     * scale steps run on every call.
     */
    public final void showColorPanel(ActionPanelBinding actionPanel) {
        // 显示画笔控件
        (graffitiView = (RepairGraffitiView) binding.editDo.content).setVisibility(View.VISIBLE);
        // Any exception in this block is printed and swallowed, so the rest of the panel setup
        // still runs.
        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The color list is taken from the actionPanel argument. The buttons and seek bar further
        // down are taken from binding.actionPanel instead.
        binding.actionPanel.panelLayout.setVisibility(View.VISIBLE);
        recyclerView = actionPanel.colorList;

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView.setVisibility(View.VISIBLE);

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 选中画笔
        ((RepairGraffitiView)binding.editDo.content).setEraserMode(false);
        // Brush and eraser selection are set together, so only the brush button shows as selected.
        binding.actionPanel.brushButton.setSelected(true);
        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 橡皮擦取消选中状态
        binding.actionPanel.eraserButton.setSelected(false);
        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs on every open, not only on first setup, so the drawing surface is rebuilt from
        // getDisplayBitmap() each time the panel is shown.
        graffitiView.initBitmap(getDisplayBitmap());

        // 重置主图片缩放比例为一倍
        binding.appImage.setScale(1f);

        // A null colorLayoutManager marks the first call. Everything inside this block (layout
        // manager and listeners) is attached once only. If a later call passes a different
        // actionPanel, its colorList gets no new layout manager from here.
        if (colorLayoutManager == null) {
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The color swatches scroll horizontally in a single row.
            colorLayoutManager = new LinearLayoutManager(this);
            colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(colorLayoutManager);

            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 按下笔刷
            binding.actionPanel.brushButton.setOnClickListener(new PhotoEditorClickListener(this, 12));

            // 按下橡皮擦
            binding.actionPanel.eraserButton.setOnClickListener(new PhotoEditorClickListener(this, 13));

            // 为画笔大小调整初始化
            binding.actionPanel.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // This fires for both user drags and programmatic progress changes, since fromUser
                // is never checked. The progress value goes straight to setStrokeWidth, so the
                // bar's range sets the width range in pixels.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only one paint is updated per change: the eraser paint in eraser mode,
                    // otherwise the pen paint. Because of the else-if, a null eraserPaint in
                    // eraser mode leaves the pen paint untouched.
                    if (((RepairGraffitiView) binding.editDo.content).eraserMode) {
                        // A paint that is still null is skipped without error, so size changes
                        // made before the view creates its paints are lost.
                        if (((RepairGraffitiView) binding.editDo.content).eraserPaint != null) {
                            ((RepairGraffitiView) binding.editDo.content).eraserPaint.setStrokeWidth(progress);
                            // Exceptions here are printed and ignored, so the stroke width set
                            // above stays in place.
                            try {
                                ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                                if (((RepairGraffitiView) binding.editDo.content).jitter >= 0) {
                                    int i;
                                    for (i = 0; i < 23; i++) {
                                        ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                                        if (((RepairGraffitiView) binding.editDo.content).jitter >= 10) {
                                            break;
                                        }
                                    }
                                } else {
                                    int i;
                                    for (i = 0; i < 10; i++) {
                                        ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                                        if (((RepairGraffitiView) binding.editDo.content).jitter >= 5) {
                                            break;
                                        }
                                    }
                                }
                                switch ((int)((RepairGraffitiView) binding.editDo.content).jitter) {
                                    case 0: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1; break;
                                    case 1: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter - 1; break;
                                    case 2: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 3; break;
                                    case 3: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 4; break;
                                    case 4: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 8; break;
                                }
                                if (((RepairGraffitiView) binding.editDo.content).jitter >= 10) {
                                    ((RepairGraffitiView) binding.editDo.content).jitter = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (((RepairGraffitiView) binding.editDo.content).penPaint != null) {
                        ((RepairGraffitiView) binding.editDo.content).penPaint.setStrokeWidth(progress);
                        try {
                            ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                            if (((RepairGraffitiView) binding.editDo.content).jitter >= 0) {
                                int i;
                                for (i = 0; i < 23; i++) {
                                    ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                                    if (((RepairGraffitiView) binding.editDo.content).jitter >= 10) {
                                        break;
                                    }
                                }
                            } else {
                                int i;
                                for (i = 0; i < 10; i++) {
                                    ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1;
                                    if (((RepairGraffitiView) binding.editDo.content).jitter >= 5) {
                                        break;
                                    }
                                }
                            }
                            switch ((int)((RepairGraffitiView) binding.editDo.content).jitter) {
                                case 0: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 1; break;
                                case 1: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter - 1; break;
                                case 2: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 3; break;
                                case 3: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 4; break;
                                case 4: ((RepairGraffitiView) binding.editDo.content).jitter = ((RepairGraffitiView) binding.editDo.content).jitter + 8; break;
                            }
                            if (((RepairGraffitiView) binding.editDo.content).jitter >= 10) {
                                ((RepairGraffitiView) binding.editDo.content).jitter = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        switch (counter) {
                            case 0: counter = counter + 1; break;
                            case 1: counter = counter - 1; break;
                            case 2: counter = counter + 9; break;
                        }
                        int steps = 20;
                        while (steps >= 0) {
                            counter = counter + 1;
                            if (counter < 10) {

                            } else {
                                break;
                            }
                            steps--;
                        }
                        if (counter > 10) {
                            int moreSteps = 16;
                            while (moreSteps >= 0) {
                                counter = counter + 1;
                                if (counter < 10) {

                                } else {
                                    break;
                                }
                                moreSteps--;
                            }
                        }
                        if (10 == counter) {
                            for (int i = 0; i < 18; i++) {
                                counter = counter - 1;
                                if (1 == counter) {
                                    break;
                                }
                            }
                        }
                        if (counter >= 5) {
                            int jumps = 9;
                            while (jumps >= 0) {
                                counter = counter + 3;
                                if (counter < 10) {

                                } else {
                                    break;
                                }
                                jumps--;
                            }
                        }
                        if (counter >= 10) {
                            counter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing happens at the start or end of a drag. All width changes are handled in
                // onProgressChanged.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        }

        try {
            switch (counter) {
                case 0: counter = counter + 1; break;
                case 1: counter = counter - 1; break;
                case 2: counter = counter + 9; break;
            }
            int steps = 20;
            while (steps >= 0) {
                counter = counter + 1;
                if (counter < 10) {

                } else {
                    break;
                }
                steps--;
            }
            if (counter > 10) {
                int moreSteps = 16;
                while (moreSteps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    moreSteps--;
                }
            }
            if (10 == counter) {
                for (int i = 0; i < 18; i++) {
                    counter = counter - 1;
                    if (1 == counter) {
                        break;
                    }
                }
            }
            if (counter >= 5) {
                int jumps = 9;
                while (jumps >= 0) {
                    counter = counter + 3;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    jumps--;
                }
            }
            if (counter >= 10) {
                counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化颜色列表
        if (colorItems == null) {
            colorItems = new ArrayList<>();
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // colorItems is never null here, because the block above creates it first. The adapter is
        // built once around that same list instance and attached to the current recyclerView.
        if (colorAdapter == null) {
            colorAdapter = new ColorAdapter(colorItems, "RepairPhotoEditorActivityColor");
            recyclerView.setAdapter(colorAdapter);
            try {
                switch (counter) {
                    case 0: counter = counter + 1; break;
                    case 1: counter = counter - 1; break;
                    case 2: counter = counter + 9; break;
                }
                int steps = 20;
                while (steps >= 0) {
                    counter = counter + 1;
                    if (counter < 10) {

                    } else {
                        break;
                    }
                    steps--;
                }
                if (counter > 10) {
                    int moreSteps = 16;
                    while (moreSteps >= 0) {
                        counter = counter + 1;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        moreSteps--;
                    }
                }
                if (10 == counter) {
                    for (int i = 0; i < 18; i++) {
                        counter = counter - 1;
                        if (1 == counter) {
                            break;
                        }
                    }
                }
                if (counter >= 5) {
                    int jumps = 9;
                    while (jumps >= 0) {
                        counter = counter + 3;
                        if (counter < 10) {

                        } else {
                            break;
                        }
                        jumps--;
                    }
                }
                if (counter >= 10) {
                    counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty list starts PhotoEditorTask on a new background thread. Each call made while
        // the list is still empty starts another thread.
        if (colorItems.size() == 0) {
            new Thread(new PhotoEditorTask(this,0)).start();
        } else {
            colorAdapter.notifyItemChanged(colorItems.size());
        }
    }
}
