/*
 * Shows the image whose file path arrives in the starting Intent and offers back, edit, delete,
 * set-as and share actions on it. onCreate reads the "repair_image_path" extra and finishes early
 * if it is empty. Otherwise it inflates the layout, checks that each required child view exists,
 * wraps them in RepairImagedBinding, loads the image with Glide, registers with EventBus and
 * attaches the click listeners. onDestroy clears the weak reference and unregisters.
 * ShareImageRunnable builds an ACTION_SEND intent for an existing file and hands it to a
 * BitmapSaveRunnable on the UI thread, while onEventContactsOrWallpaperRun receives
 * RepairContactOrWallBean events on the main thread and either opens a chooser or shows a failure
 * toast. The constructor, onCreate, onDestroy and the event method also step a counter field
 * through a fixed run of branches and loops.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import app.binding.RepairTitleBinding;

import c0.BitmapSaveRunnable;

import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import misadex.repairpicture.photo.repairthread.RepairContactOrWallBean;
import misadex.repairpicture.photo.repairview.RepairPhotoView;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.editor.listener.RepairButtonClickListener;
import app.editor.listener.RepairClickListener;

import app.binding.RepairImagedBinding;

/**
 * 智能修复图片选项界面
 */

public class RepairImagedActivity extends Activity {

    public AlertDialog.Builder dialogBuilder;
    /**
     * Set from the intent in onCreate. It may be null or empty when the extra was missing, in
     * which case onCreate finishes the activity and returns before any further setup.
     */
    public String imagePath;
    /**
     * Assigned near the top of onCreate before the intent is checked, so it is set on every path
     * through onCreate. The layout inflater takes its context from it, and onDestroy clears it.
     */
    public WeakReference<Activity> activityRef;// 当前活动的弱引用
    /**
     * Holds the intent from the most recent successful RepairContactOrWallBean event. It stays
     * null until the first success, is overwritten on each later success, and is read at once to
     * build the chooser.
     */
    public Intent contactIntent;
    public static final int DEFAULT_VALUE = 0;
    // 计数器，只在下列计数循环中读写
    public int stepCounter;


    /**
     * onCreate ends in one of three ways. With no intent it reaches the trailing counter block and
     * finish(). With an intent whose repair_image_path extra is null or zero-length it shows a
     * toast, calls finish() and returns. Otherwise it builds the view tree, loads the image,
     * registers with EventBus and attaches the listeners, then returns before the trailing
     * finish(). Only this third path sets a content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call in onCreate, and here it comes before any view work.
        super.onCreate(savedInstanceState);
        // The constructor has already left stepCounter at 1, so this block starts from 1. The
        // first branch makes it 0, the counting loop climbs ten steps to 10, and the equals-10
        // loop walks it back down to 1. The two later checks are then skipped, so the block leaves
        // 1 again. It writes only stepCounter, and the catch only prints a stack trace.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            // Runs at most 21 increments and stops as soon as the value reaches 10. A value below
            // -11 cannot reach 10 within the 21 steps; for example, -20 ends at 1.
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            // Reached only when the value is already above 10, as happens from a start of 2 (2
            // becomes 11, then the loop makes it 12). The first increment meets the >= 10 test, so
            // this adds exactly 1.
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            // From exactly 10, nine decrements reach 1, so the bound of 18 is never used up.
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            // Adds 3 until the value is at least 10; from 13 one step gives 16. After the
            // equals-10 branch the value is 1, so this step is skipped on that path.
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            // Any value of 10 or more is reset to -3, so a start of 2 ends at -3 (2, 11, 12, 13,
            // 16, -3). A following block that starts from -3 climbs 13 steps to 10 and then comes
            // back down to 1.
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取当前活动的弱引用
        activityRef = new WeakReference<>(this);
        // A null intent skips all view setup and drops to the else branch. That path then runs the
        // trailing block and finish(), leaving the activity with no content view.
        Intent intent = getIntent();
        if (intent != null) {
            // Runs the same counter sequence as the first block of onCreate; from 1 it ends at 1.
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getStringExtra yields null when the key is absent, and TextUtils.isEmpty accepts
            // both null and a zero-length string, so either one takes the early exit below. Any
            // other string passes this check, even one naming a file that does not exist, and
            // Glide then receives that path as it is.
            imagePath = intent.getStringExtra("repair_image_path");
            if (TextUtils.isEmpty(imagePath)) {
                // The toast is shown before finish() and, being a toast, stays on screen after the
                // activity has closed.
                Toast.makeText(this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                // finish() only asks for the activity to close and does not leave onCreate, so
                // the return after the block below skips the layout, the image load, the event
                // subscription and all click listeners.
                finish();
                // Counter block on the early-exit path; it writes only stepCounter and, starting
                // from 1, leaves it at 1.
                try {
                    int current = stepCounter;
                    if (current == 0) {
                        stepCounter = current + 1;
                    } else if (current == 1) {
                        stepCounter = current - 1;
                    } else if (current == 2) {
                        stepCounter = current + 9;
                    }
                    for (int counter = 20; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                    if (stepCounter > 10) {
                        for (int counter = 16; counter >= 0; counter--) {
                            stepCounter++;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == stepCounter) {
                        for (int counter = 0; counter < 18; counter++) {
                            stepCounter--;
                            if (1 == stepCounter) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 5) {
                        for (int counter = 9; counter >= 0; counter--) {
                            stepCounter += 3;
                            if (stepCounter >= 10) {
                                break;
                            }
                        }
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // 加载布局并逐个查找其中的视图，缺少任何一个都抛出异常
            View rootView = LayoutInflater.from(activityRef.get()).inflate(R.layout.repair_image_layout, null, false);
            // Each lookup uses ViewBindings.findChildViewById, which returns null when the
            // inflated tree has no view with that ID. The check after each lookup turns that null
            // into a NullPointerException naming the resource through getResourceName. A layout
            // missing any of the seven IDs therefore fails here, before any listener is attached.
            // Each cast also assumes the view has that type; a different view class raises
            // ClassCastException.
            LinearLayoutCompat bottomMenuLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bottomMenuLayout);
            if (bottomMenuLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.bottomMenuLayout)));
            }
            AppCompatTextView deleteImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.delete_image);
            if (deleteImage == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.delete_image)));
            }
            AppCompatTextView edits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.edits);
            if (edits == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.edits)));
            }
            RepairPhotoView repImages = (RepairPhotoView) ViewBindings.findChildViewById(rootView, R.id.repimages);
            if (repImages == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.repimages)));
            }
            AppCompatTextView setWap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.set_wap);
            if (setWap == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.set_wap)));
            }
            AppCompatTextView shearImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.shear_image);
            if (shearImage == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.shear_image)));
            }
            View titleLayout = ViewBindings.findChildViewById(rootView, R.id.titleLayout);
            if (titleLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.titleLayout)));
            }
            // The title area has its own RepairTitleBinding bound to the found titleLayout view.
            // The titleText and titleBack fields used below come from it.
            RepairTitleBinding titleBinding = RepairTitleBinding.bind(titleLayout);
            // The root element of repair_image_layout must be a CircularRevealRelativeLayout; any
            // other root type makes this cast throw ClassCastException.
            CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) rootView;
            // The binding holds the views in the order root, bottom menu, delete, edit, repair
            // image, wallpaper, share, title. The set-as listener receives the whole binding, and
            // the other listeners are attached through its fields.
            RepairImagedBinding binding = new RepairImagedBinding(root, bottomMenuLayout, deleteImage, edits,
                    repImages, setWap, shearImage, titleBinding);
            // Installs the inflated tree as the window content. The binding fields point into this
            // same tree, so the later visibility change, image load and listeners act on the views
            // that are on screen.
            setContentView(root);
            // Counter block between setContentView and the view changes; it writes only
            // stepCounter and, from 1, leaves it at 1.
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Hides the title text of the included title layout. The back view in the same layout
            // stays visible and gets a listener below.
            binding.titleBinding.titleText.setVisibility(View.GONE);
            //设置修复图片
            Glide.with(this).load(imagePath).into(binding.repImages);
            // Counter block after the Glide request; it writes only stepCounter, mapping 1 back to
            // 1.
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //回退
            binding.titleBinding.titleBack.setOnClickListener(new RepairButtonClickListener(this, 0));
            // Counter block after the back listener; it writes only stepCounter, mapping 1 back to
            // 1.
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 订阅事件
            EventBus.getDefault().register(this);
            //设置编辑
            binding.edits.setOnClickListener(new RepairButtonClickListener(this, 3));
            //设置删除
            binding.deleteImage.setOnClickListener(new RepairButtonClickListener(this, 2));
            //设置壁纸
            binding.setWap.setOnClickListener(new RepairClickListener(this, binding));
            //设置分享
            binding.shearImage.setOnClickListener(new RepairButtonClickListener(this, 1));
            // Returning here skips the trailing counter block and the finish() at the end of
            // onCreate; without it the activity would close right after setup. EventBus
            // registration happens only on this path, before the edit, delete, set-as and share
            // listeners are attached, so events reach only an activity whose views are ready.
            return;
        } else {
            // Null-intent branch. Only the counter changes here, and then control falls through to
            // the trailing block and finish().
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only on the null-intent path, because the other two paths return earlier.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ends the activity that had no intent and never had a content view set.
        finish();
    }

    /**
     * Runs before onCreate, while stepCounter still holds its default 0. Its eight counter blocks
     * write only that field. The first turns 0 into 1, and each later block maps 1 back to 1, so
     * onCreate starts with stepCounter at 1.
     */
    public RepairImagedActivity() {
        // From 0, the branch gives 1 and the loop adds nine to reach 10. The equals-10 loop then
        // subtracts nine to reach 1, and the >= 5 and >= 10 checks are skipped.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                // A start of 2 jumps straight to 11. That skips the climb to 10 and sends the
                // value through the above-10 step, the add-3 step and the reset, ending at -3.
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            // Only a value of 10 or more reaches this reset. From the constructor's starting 0 the
            // value never gets here, because the equals-10 loop has already brought it down to 1.
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From 1, the branch gives 0 and the loop needs ten increments to reach 10. The equals-10
        // loop then returns it to 1.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sequence again, 1 in and 1 out.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sequence, 1 in and 1 out; the >= 5 loop is skipped because the value is 1 when that
        // check runs.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sequence, 1 in and 1 out.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sequence, 1 in and 1 out.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same sequence, 1 in and 1 out.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Last constructor block, 1 in and 1 out, which fixes the value onCreate begins with.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the activity is torn down, including after either finish() call in onCreate. The
     * two counter blocks after super.onDestroy() write only stepCounter, each mapping 1 to 1.
     */
    @Override
    public void onDestroy() {
        // activityRef is cleared, and the object subscribed in onCreate is handed to EventBus.unregister,
        // both before super.onDestroy(). This call is also reached when onCreate took the
        // null-intent path and the subscribing call was never made.
        if (activityRef != null) {
            // activityRef is assigned near the top of onCreate, before any branch, so it is
            // non-null here once onCreate has run. After clear(), activityRef.get() returns null.
            activityRef.clear();
        }
        // 取消订阅事件
        EventBus.getDefault().unregister(this);
        // The framework requires the super call in onDestroy. Here it follows the cleanup, so the
        // weak reference and the EventBus registration are gone before the superclass teardown
        // runs.
        super.onDestroy();
        // Counter block after teardown; it writes only stepCounter.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second counter block after teardown; from 1 it again leaves 1.
        try {
            int current = stepCounter;
            if (current == 0) {
                stepCounter = current + 1;
            } else if (current == 1) {
                stepCounter = current - 1;
            } else if (current == 2) {
                stepCounter = current + 9;
            }
            for (int counter = 20; counter >= 0; counter--) {
                stepCounter++;
                if (stepCounter >= 10) {
                    break;
                }
            }
            if (stepCounter > 10) {
                for (int counter = 16; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (10 == stepCounter) {
                for (int counter = 0; counter < 18; counter++) {
                    stepCounter--;
                    if (1 == stepCounter) {
                        break;
                    }
                }
            }
            if (stepCounter >= 5) {
                for (int counter = 9; counter >= 0; counter--) {
                    stepCounter += 3;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享图片
     */
    public static class ShareImageRunnable implements Runnable {
        /**
         * Path of the file to offer. run reads it once to build a File.
         */
        public final String imagePath;
        /**
         * Must be an Activity, because run casts it to Activity to reach runOnUiThread. Any other
         * Context makes that cast throw ClassCastException, which the catch prints, and the share
         * is dropped without a message.
         */
        public final Context context;

        /**
         * Stores both arguments without checks. A null path makes new File throw
         * NullPointerException inside run, and the catch there prints it.
         */
        public ShareImageRunnable(String imagePath, Context context) {
            this.imagePath = imagePath;
            this.context = context;
        }

        /**
         * The existence check and the URI building happen on whichever thread calls run. Only the
         * finished intent, together with this runnable, goes to a BitmapSaveRunnable run on the UI
         * thread. A path with no file on disk produces no intent and no message.
         */
        @Override
        public void run() {
            try {
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The wildcard image MIME type lets any app that accepts images appear as a
                    // target.
                    shareIntent.setType("image/*");
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(context,
                                context.getPackageName() + ".FileProviderAuthors", imageFile);
                        // EXTRA_STREAM carries the content URI to the receiving app.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // Without this flag the receiving app could not open the content URI,
                        // since it has no read access to this app's provider.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    }
                    ((Activity) context).runOnUiThread(new BitmapSaveRunnable(this, shareIntent));
                }
            } catch (Exception e) {
                // Catches failures from building the File, from FileProvider and from the Activity
                // cast. Each is only printed, and the user gets no feedback.
                e.printStackTrace();
            }
        }
    }

    //获取联系设置事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContactsOrWallpaperRun(RepairContactOrWallBean repairContactOrWallBean) {
        // Called by EventBus on the main thread, as the annotation requests, so startActivity and
        // Toast run on the UI thread. Events arrive only between the register call in onCreate's
        // full-setup path and unregister in onDestroy. A non-null bean whose isRequestSuccess() is
        // true opens the chooser and returns. A null bean or a failing bean ends at the failure
        // toast, and the null case first passes through the counter block.
        if (null != repairContactOrWallBean) {
            // A non-null bean that reports failure skips the counter block and goes straight to
            // the failure toast.
            if (repairContactOrWallBean.isRequestSuccess()) {
                // Each success replaces the stored intent, so the field always holds the intent
                // from the latest successful event.
                this.contactIntent = repairContactOrWallBean.getSetIntent();
                //跳转至联系人选择页面
                startActivity(Intent.createChooser(contactIntent,
                        getString(R.string.repair_select_contact)));
                // The return keeps the failure toast from appearing after a successful event.
                return;
            }
        } else {
            // Counter block for a null event; it writes only stepCounter before the failure toast.
            try {
                int current = stepCounter;
                if (current == 0) {
                    stepCounter = current + 1;
                } else if (current == 1) {
                    stepCounter = current - 1;
                } else if (current == 2) {
                    stepCounter = current + 9;
                }
                for (int counter = 20; counter >= 0; counter--) {
                    stepCounter++;
                    if (stepCounter >= 10) {
                        break;
                    }
                }
                if (stepCounter > 10) {
                    for (int counter = 16; counter >= 0; counter--) {
                        stepCounter++;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (10 == stepCounter) {
                    for (int counter = 0; counter < 18; counter++) {
                        stepCounter--;
                        if (1 == stepCounter) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 5) {
                    for (int counter = 9; counter >= 0; counter--) {
                        stepCounter += 3;
                        if (stepCounter >= 10) {
                            break;
                        }
                    }
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for a null bean or a bean whose isRequestSuccess() is false.
        Toast.makeText(this, R.string.repair_set_fail, Toast.LENGTH_SHORT).show();
    }


}
