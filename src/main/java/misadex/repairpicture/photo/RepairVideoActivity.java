/*
 * Shows a video whose path arrives in the launching Intent under "repair_image_path". The video
 * plays in a VideoView sized from the screen width, and playback end is wired to
 * VideoCompletionListener. The title back view, shearImage and deleteImage are each wired to a
 * ButtonClickListener instance. onCreate inflates the binding and stores a WeakReference to
 * itself, then reads the path: it finishes at once if there is no Intent, or finishes with a toast
 * if the path is empty. The public int state is stepped by many identical try blocks in the
 * initializer, onCreate and onDestroy, and it feeds no other statement here. onDestroy clears the
 * weak reference before calling the superclass.
 */
package misadex.repairpicture.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import app.binding.RepairTitleBinding;

import app.prefs.BitmapLoader;

import java.lang.ref.WeakReference;

import app.editor.listener.VideoCompletionListener;
import app.editor.listener.ButtonClickListener;

import app.binding.RepairVideoBinding;

/**
 * 修复视频预览界面
 */
public class RepairVideoActivity extends Activity {
    static {
        // DEFAULT_CODE is a blank static final, so Java requires exactly one assignment, made here
        // in the static initializer. Because it is set in a block rather than by a constant
        // initializer at its declaration, it is not a compile-time constant, so other classes read
        // its value at run time instead of inlining it.
        DEFAULT_CODE = 0;
    }

    /**
     * Public and static, so it can be read as RepairVideoActivity.DEFAULT_CODE without an
     * instance; the static block above gives it 0.
     */
    public final static int DEFAULT_CODE;
    /**
     * Weak reference to this activity. It is created in onCreate after the layout is set, read in
     * the height calculation to get the screen width, and cleared in onDestroy; being weak, it
     * does not by itself keep the activity reachable.
     */
    public WeakReference<Activity> activityRef;
    /**
     * View binding for the screen, inflated in onCreate before setContentView. The video view, the
     * title layout and the two text views are all reached through it, so it must be assigned
     * before any of them is touched.
     */
    public RepairVideoBinding binding;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Path taken from the "repair_image_path" extra; after the empty check it is handed unchanged
     * to VideoView.setVideoPath.
     */
    public String imagePath;
    // 状态计数，仅在下列循环中变动
    public int state;

    {
        // Loop bounds for the four blocks below: i8 allows up to 21 upward passes and i7 up to 17.
        // i6 starts a countdown of up to 18 passes, and i10 allows up to 10 additions of 3. state
        // still holds its default 0 when this initializer runs, because the field has no
        // initializer of its own.
        int i6 = 0;
        int i7 = 16;
        int i8 = 20;
        int i10 = 9;
        try {
            // Worked trace from 0: the switch makes it 1, and the upward loop adds 1 per pass,
            // stopping at 10 after 9 passes. The state > 10 branch is skipped, the equality branch
            // counts back down to 1 in 9 passes, and both later tests fail, so the block leaves
            // state at 1.
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            // Stops as soon as the value reaches 10. An entry value below -11 uses up all 21
            // passes first: -30, for example, ends at -9 and then skips every later branch.
            for (int k = i8; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            // Taken when the block was entered with 2 or with 10 or more. From 2, the switch gives
            // 11, the first loop 12 and this loop 13. The state >= 5 loop then adds 3 once to
            // reach 16, and the last test resets it to -3.
            if (state > 10) {
                for (int k = i7; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            // Runs only when the value is exactly 10 and counts it down until it equals 1. Nine
            // passes suffice from 10, well within the 18 allowed from i6 up to 17.
            if (10 == state) {
                for (int k = i6; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            // At this point the value is either 1 after the countdown, a negative leftover from an
            // exhausted first loop, or above 10. The branch runs only in the last case, where a
            // single pass adds 3 and stops.
            if (state >= 5) {
                for (int k = i10; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            // Any value of 10 or more becomes -3 here. A block entered with -3 climbs back to 10
            // in 13 upward passes and counts down to 1, so the next block restores the usual
            // value.
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            // Each block has its own try, so an exception in one block prints its stack trace and
            // the statement after the block still runs. Only Exception and its subclasses are
            // caught, not Errors.
            e.printStackTrace();
        }

        // The second block enters with 1: the switch lowers it to 0, the first loop needs 10
        // passes to reach 10, and the countdown returns it to 1. From here on, each block that
        // starts at 1 also ends at 1.
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            for (int k = i8; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i7; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i6; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i10; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The third block follows the same steps; entered with 1, it ends with 1.
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            for (int k = i8; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i7; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i6; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i10; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is the last block of the initializer. Instance initializers run before the
        // constructor body and so before onCreate, which means onCreate's first block starts from
        // the 1 left here.
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            for (int k = i8; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i7; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i6; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i10; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen from the Intent, after first setting the layout and storing the weak
     * reference. A null Intent leads to the final finish(), and an empty path shows a toast and
     * finishes. Otherwise the video view is resized, given the path, started and wired to its
     * listeners, and the method returns without finishing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same four loop bounds as the initializer under other names: i5 for 21 upward passes,
        // i4 for 17, i3 as the start of the 18-pass countdown, and i6 for the additions of 3.
        int i3 = 0;
        int i4 = 16;
        int i5 = 20;
        int i6 = 9;
        // Activity requires super.onCreate to be called, or the framework throws
        // SuperNotCalledException; here it runs before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Starts from the 1 left by the initializer. Like every later block in this method, it
        // ends at 1 when entered with 1.
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }

            for (int k = i5; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i4; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i3; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i6; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflation must come before setContentView and before any binding field is read further
        // down.
        binding = RepairVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            for (int k = i5; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i4; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i3; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i6; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created after the layout is in place and before its first read in the height
        // calculation, so get() returns this running activity there.
        activityRef = new WeakReference<>(this);
        try {
            switch (state) {
                case 0:
                    state++;
                    break;
                case 1:
                    state--;
                    break;
                case 2:
                    state += 9;
                    break;
                default:
                    break;
            }
            for (int k = i5; k >= 0; k--) {
                state++;
                if (!(state < 10))
                    break;
            }
            if (state > 10) {
                for (int k = i4; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
            }
            if (10 == state) {
                for (int k = i3; k < 18; k++) {
                    state--;
                    if (!(1 != state))
                        break;
                }
            }
            if (state >= 5) {
                for (int k = i6; k >= 0; k--) {
                    state += 3;
                    if (!(state < 10))
                        break;
                }
            }
            if (state >= 10) {
                state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getIntent returns the Intent that started the activity. If it is null, all view setup
        // below is skipped.
        final Intent intent = getIntent();
        // Only this branch returns early. When the Intent is null, control goes to the else block
        // and then to finish(), with the layout inflated but the video never configured.
        if (null != intent) {
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getStringExtra returns null when the key is missing, so a missing extra and an empty
            // string take the same path below.
            imagePath = intent.getStringExtra("repair_image_path");
            // TextUtils.isEmpty is true for both null and "", for example when the Intent was sent
            // without the extra.
            if (TextUtils.isEmpty(imagePath)) {
                try {
                    switch (state) {
                        case 0:
                            state++;
                            break;
                        case 1:
                            state--;
                            break;
                        case 2:
                            state += 9;
                            break;
                        default:
                            break;
                    }
                    for (int k = i5; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                    if (state > 10) {
                        for (int k = i4; k >= 0; k--) {
                            state++;
                            if (!(state < 10))
                                break;
                        }
                    }
                    if (10 == state) {
                        for (int k = i3; k < 18; k++) {
                            state--;
                            if (!(1 != state))
                                break;
                        }
                    }
                    if (state >= 5) {
                        for (int k = i6; k >= 0; k--) {
                            state += 3;
                            if (!(state < 10))
                                break;
                        }
                    }
                    if (state >= 10) {
                        state = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message comes from the string resource image_path_empty and is shown for
                // Toast.LENGTH_SHORT. finish() only asks for the activity to close.
                Toast.makeText(this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                finish();
                try {
                    switch (state) {
                        case 0:
                            state++;
                            break;
                        case 1:
                            state--;
                            break;
                        case 2:
                            state += 9;
                            break;
                        default:
                            break;
                    }
                    for (int k = i5; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                    if (state > 10) {
                        for (int k = i4; k >= 0; k--) {
                            state++;
                            if (!(state < 10))
                                break;
                        }
                    }
                    if (10 == state) {
                        for (int k = i3; k < 18; k++) {
                            state--;
                            if (!(1 != state))
                                break;
                        }
                    }
                    if (state >= 5) {
                        for (int k = i6; k >= 0; k--) {
                            state += 3;
                            if (!(state < 10))
                                break;
                        }
                    }
                    if (state >= 10) {
                        state = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Needed because finish() does not end onCreate. Without this return, the method
                // would go on to call setVideoPath with the empty path.
                return;
            }
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 按16:9比例设置视频高度
            final ViewGroup.LayoutParams layoutParams = ((VideoView) binding.repairVideoView).getLayoutParams();
            // Divides the screen width by 1.77 and truncates to int; a width of 1080 gives 1080 /
            // 1.77 = 610.17, stored as 610. The params object is changed in place and passed back
            // through setLayoutParams after the next block, so the view lays out again with the
            // new height.
            layoutParams.height = (int) (BitmapLoader.getScreenWidth(activityRef.get()) / 1.77);
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((VideoView) binding.repairVideoView).setLayoutParams(layoutParams);
            ((RepairTitleBinding) binding.titleLayout).titleText.setVisibility(View.GONE);
            // Just above, the updated params were set on the VideoView, which then requests a new
            // layout. The title text was set to GONE, so it takes no space in the title layout.
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置播放地址
            ((VideoView) binding.repairVideoView).setVideoPath(imagePath);
            // 开始播放
            try {
                // setVideoPath has just been given imagePath, which is known to be non-empty by
                // this point; playback starts after this block.
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((VideoView) binding.repairVideoView).start();//VideoView调用start()播放视频
            // start() has just been called on the VideoView; the completion listener and the three
            // click listeners are attached after this block.
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((VideoView) binding.repairVideoView).setOnCompletionListener(new VideoCompletionListener(this));
            ((RepairTitleBinding) binding.titleLayout).titleBack.setOnClickListener(new ButtonClickListener(this, 0));
            ((AppCompatTextView) binding.shearImage).setOnClickListener(new ButtonClickListener(this, 1));
            ((AppCompatTextView) binding.deleteImage).setOnClickListener(new ButtonClickListener(this, 2));
            // Each of the four listeners just attached receives this activity. The three
            // ButtonClickListener instances differ only in the index they get: 0 for the title
            // back view, 1 for shearImage and 2 for deleteImage.
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Two blocks run back to back here; with the value at 1, each ends at 1.
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns so the normal path never reaches the finish() after the if-else, which
            // leaves the activity open while the video plays.
            return;
        } else {
            // Taken only when getIntent returned null; after this block the method falls through
            // to finish().
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only from the null-Intent branch, because both outcomes of the non-null branch
        // return earlier.
        finish();
    }

    /**
     * Clears the weak reference if one was created, then lets the superclass finish its teardown.
     */
    @Override
    public void onDestroy() {
        // Guards the clear() call for the case where activityRef was never assigned; the two
        // blocks inside run only when the reference exists.
        if (null != this.activityRef) {
            // The same bounds as in onCreate, under the same names.
            int i3 = 0;
            int i4 = 16;
            int i5 = 20;
            int i6 = 9;
            // Enters with the value left by onCreate, which is 1 when every earlier block began at
            // 0 or 1, so both blocks here end at 1.
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (state) {
                    case 0:
                        state++;
                        break;
                    case 1:
                        state--;
                        break;
                    case 2:
                        state += 9;
                        break;
                    default:
                        break;
                }
                for (int k = i5; k >= 0; k--) {
                    state++;
                    if (!(state < 10))
                        break;
                }
                if (state > 10) {
                    for (int k = i4; k >= 0; k--) {
                        state++;
                        if (!(state < 10))
                            break;
                    }
                }
                if (10 == state) {
                    for (int k = i3; k < 18; k++) {
                        state--;
                        if (!(1 != state))
                            break;
                    }
                }
                if (state >= 5) {
                    for (int k = i6; k >= 0; k--) {
                        state += 3;
                        if (!(state < 10))
                            break;
                    }
                }
                if (state >= 10) {
                    state = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // clear() empties the reference, so any later get() on this WeakReference returns
            // null.
            activityRef.clear();
        }
        // Called last, after the reference is cleared; Activity requires this super call as well,
        // or the framework throws SuperNotCalledException.
        super.onDestroy();
    }
}
