package misadex.repairpicture.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import app.binding.ActivityMainBinding;
import app.editor.listener.ActivityTaskRunnable;
import app.editor.listener.MainActionListener;
import app.editor.listener.MediaUtils;
import app.editor.listener.VideoCompletionListener;
import app.prefs.RepairImagePrefs;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;

import misadex.repairpicture.photo.appskin.CameraImageBean;

/**
 * Home screen of the app. It plays a looping intro video, wires the main buttons to
 * MainActionListener by index, launches the image picker, routes picker and camera results to the
 * repair screens by request code, and grants a share reward at most about once per day.
 */
public class MainActivity extends Activity {

    public static final int DEFAULT_ZERO = 0;

    // Counter mutated by the filler blocks throughout this class.
    public int stepCounter;

    public ActivityMainBinding binding;
    public Intent pickImageIntent;
    public Intent galleryIntent;
    public Intent cameraIntent;
    /**
     * Must be set before the camera request returns. A result for request code 1 reads the file
     * path from it, and shows the empty-path toast if it is null.
     */
    public CameraImageBean cameraImage;
    /**
     * Set in onStop, read and cleared in onResume. The share check therefore only runs once the
     * activity has actually left the foreground, not after a dialog or a brief pause.
     */
    public boolean stopped;
    public Intent resultIntent;
    /**
     * Is set outside this class before the share flow starts. onResume clears it on every path, so
     * one share attempt is evaluated at most once.
     */
    public boolean shearPending;
    /**
     * Created once and reused, so every editor launch sends the same Intent instance with its
     * "repair_image_path" extra overwritten.
     */
    public Intent editorIntent;


    /**
     * Starts Facebook SDK initialisation and the deferred app link lookup, but only while the
     * "af_config" preference is still false. The configured state is only recorded inside the
     * callback, so a launch that receives no deferred link repeats all of this on the next
     * onCreate.
     */
    public final void initAttribution() {
        final SharedPreferences sharedPreferences = RepairImagePrefs.getInstance(this).prefs;
        // A missing key reads as false, so a fresh install always enters this block.
        boolean configured = sharedPreferences.getBoolean("af_config", false);
        if (!configured) {
            // Auto-init has to be enabled before fullyInitialize, so the SDK starts with auto-init
            // already on.
            FacebookSdk.setAutoInitEnabled(true);
            try {
                switch (this.stepCounter) {
                    case 0:
                        ++this.stepCounter;
                        break;
                    case 1:
                        --this.stepCounter;
                        break;
                    case 2:
                        this.stepCounter += 9;
                        break;
                }

                for (int i = 0; i <= 20; i++) {
                    this.stepCounter++;
                    if (this.stepCounter >= 10) break;
                }
                if (this.stepCounter > 10) for (int i = 0; i <= 16; i++) {
                    this.stepCounter++;
                    if (this.stepCounter >= 10) break;
                }

                if (10 == this.stepCounter) {
                    for (int i = 0; i < 18; i++) {
                        this.stepCounter--;
                        if (1 == this.stepCounter) break;
                    }
                }

                if (this.stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                    this.stepCounter += 3;
                    if (this.stepCounter >= 10) break;
                }
                if (this.stepCounter >= 10) {
                    this.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FacebookSdk.fullyInitialize();

            try {
                switch (this.stepCounter) {
                    case 0:
                        ++this.stepCounter;
                        break;
                    case 1:
                        --this.stepCounter;
                        break;
                    case 2:
                        this.stepCounter += 9;
                        break;
                }

                for (int i = 0; i <= 20; i++) {
                    this.stepCounter++;
                    if (this.stepCounter >= 10) break;
                }
                if (this.stepCounter > 10) for (int i = 0; i <= 16; i++) {
                    this.stepCounter++;
                    if (this.stepCounter >= 10) break;
                }

                if (10 == this.stepCounter) {
                    for (int i = 0; i < 18; i++) {
                        this.stepCounter--;
                        if (1 == this.stepCounter) break;
                    }
                }

                if (this.stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                    this.stepCounter += 3;
                    if (this.stepCounter >= 10) break;
                }
                if (this.stepCounter >= 10) {
                    this.stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The handler is an anonymous inner class. Every field it touches, such as
            // stepCounter, belongs to this MainActivity instance, so it keeps that instance
            // reachable until the callback fires.
            AppLinkData.fetchDeferredAppLinkData(
                    this,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                            try {
                                switch (stepCounter) {
                                    case 0:
                                        ++stepCounter;
                                        break;
                                    case 1:
                                        --stepCounter;
                                        break;
                                    case 2:
                                        stepCounter += 9;
                                        break;
                                }

                                for (int i = 0; i <= 20; i++) {
                                    stepCounter++;
                                    if (stepCounter >= 10) break;
                                }
                                if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                    stepCounter++;
                                    if (stepCounter >= 10) break;
                                }

                                if (10 == stepCounter) {
                                    for (int i = 0; i < 18; i++) {
                                        stepCounter--;
                                        if (1 == stepCounter) break;
                                    }
                                }

                                if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                    stepCounter += 3;
                                    if (stepCounter >= 10) break;
                                }
                                if (stepCounter >= 10) {
                                    stepCounter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A null result means no deferred link was found. Nothing is logged or
                            // persisted in that case, which is why the lookup runs again on a
                            // later launch.
                            if (null != appLinkData) {
                                try {
                                    switch (stepCounter) {
                                        case 0:
                                            ++stepCounter;
                                            break;
                                        case 1:
                                            --stepCounter;
                                            break;
                                        case 2:
                                            stepCounter += 9;
                                            break;
                                    }

                                    for (int i = 0; i <= 20; i++) {
                                        stepCounter++;
                                        if (stepCounter >= 10) break;
                                    }
                                    if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                        stepCounter++;
                                        if (stepCounter >= 10) break;
                                    }

                                    if (10 == stepCounter) {
                                        for (int i = 0; i < 18; i++) {
                                            stepCounter--;
                                            if (1 == stepCounter) break;
                                        }
                                    }

                                    if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                        stepCounter += 3;
                                        if (stepCounter >= 10) break;
                                    }
                                    if (stepCounter >= 10) {
                                        stepCounter = -3;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A static flag shared across the process, cleared below. A second
                                // callback in the same process, for example from a recreated
                                // activity, skips the application task and the "load_f_b" event.
                                if (PhotoApplication.firstLaunch) {
                                    final PhotoApplication application = (PhotoApplication)
                                            getApplication();
                                    // The application-level task runs before the event is logged
                                    // and before the configured flag is stored. If it throws,
                                    // neither of the later two steps happens.
                                    application.doTaskOT();
                                    try {
                                        switch (stepCounter) {
                                            case 0:
                                                ++stepCounter;
                                                break;
                                            case 1:
                                                --stepCounter;
                                                break;
                                            case 2:
                                                stepCounter += 9;
                                                break;
                                        }

                                        for (int i = 0; i <= 20; i++) {
                                            stepCounter++;
                                            if (stepCounter >= 10) break;
                                        }
                                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                            stepCounter++;
                                            if (stepCounter >= 10) break;
                                        }

                                        if (10 == stepCounter) {
                                            for (int i = 0; i < 18; i++) {
                                                stepCounter--;
                                                if (1 == stepCounter) break;
                                            }
                                        }

                                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                            stepCounter += 3;
                                            if (stepCounter >= 10) break;
                                        }
                                        if (stepCounter >= 10) {
                                            stepCounter = -3;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppsFlyerLib.getInstance().logEvent(
                                            MainActivity.this, "load_f_b", null);
                                    try {
                                        switch (stepCounter) {
                                            case 0:
                                                ++stepCounter;
                                                break;
                                            case 1:
                                                --stepCounter;
                                                break;
                                            case 2:
                                                stepCounter += 9;
                                                break;
                                        }

                                        for (int i = 0; i <= 20; i++) {
                                            stepCounter++;
                                            if (stepCounter >= 10) break;
                                        }
                                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                            stepCounter++;
                                            if (stepCounter >= 10) break;
                                        }

                                        if (10 == stepCounter) {
                                            for (int i = 0; i < 18; i++) {
                                                stepCounter--;
                                                if (1 == stepCounter) break;
                                            }
                                        }

                                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                            stepCounter += 3;
                                            if (stepCounter >= 10) break;
                                        }
                                        if (stepCounter >= 10) {
                                            stepCounter = -3;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The prefs singleton is fetched through MainActivity.this
                                    // because a plain this here would be the anonymous handler,
                                    // not a Context.
                                    RepairImagePrefs
                                            .getInstance(MainActivity.this)
                                            .markConfigured();
                                    // Cleared only after markConfigured, so the guard above stays
                                    // open until every step of this branch has run.
                                    PhotoApplication.firstLaunch = false;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the home screen. The order of the steps matters: the window feature, then the
     * binding, then the content view, then the listeners and media. Attribution starts last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Calling this after the content
        // is set throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated before setContentView because the root view passed there comes from this
        // binding. Every later binding.* access needs it non-null.
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(binding.getRoot());

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Index 0 of the shared MainActionListener. Each clickable view gets its own index from 0
        // to 7, and the listener branches on that number.
        binding.imageDiamond.setOnClickListener(new MainActionListener(
                this, 0));
        // The same hoticon drawable is loaded into two separate views, here and for hotTwoIcon
        // below.
        Glide.with(this)
                .as(Drawable.class)
                .load(R.drawable.hoticon)
                .into(binding.hotImageIcon);

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this)
                .as(Drawable.class)
                .load(R.drawable.hoticon)
                .into(binding.hotTwoIcon);
        final SharedPreferences prefs = RepairImagePrefs.getInstance(this).prefs;
        // Defaults to true, so the task below runs on the very first launch and on any launch
        // before markFirstOpenDone has been stored.
        if (prefs.getBoolean("first_open_app", true)) {
            try {
                switch (stepCounter) {
                    case 0:
                        ++stepCounter;
                        break;
                    case 1:
                        --stepCounter;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }

                for (int i = 0; i <= 20; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }

                if (10 == stepCounter) {
                    for (int i = 0; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) break;
                    }
                }

                if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                    stepCounter += 3;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted to the root view's queue, so ActivityTaskRunnable runs after onCreate returns
            // instead of inside it.
            binding.getRoot().post(new ActivityTaskRunnable(this));
            // Recorded right after posting, before the runnable has executed. Even if the runnable
            // later fails, it is not scheduled again on the next launch.
            RepairImagePrefs.getInstance(this).markFirstOpenDone();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.videoViewPlayer.setVideoURI(Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getPackageName() + "/" + R.raw.home_video));
        // Completion is delegated to VideoCompletionListener, which receives this activity.
        binding.videoViewPlayer.setOnCompletionListener(new VideoCompletionListener(this));

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.imageFlow.setOnClickListener(new MainActionListener(
                this, 1));

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Indices 2 to 7 continue the mapping started with imageDiamond (0) and imageFlow (1).
        // Reordering these numbers changes which action each view triggers.
        binding.videoViewPlayer.setOnClickListener(new MainActionListener(this, 2));
        binding.repairAlbum.setOnClickListener(new MainActionListener(this, 3));
        binding.meEdited.setOnClickListener(new MainActionListener(this, 4));
        binding.imageCamera.setOnClickListener(new MainActionListener(this, 5));
        binding.imageOldPhotoView.setOnClickListener(new MainActionListener(this, 6));
        binding.shareImage.setOnClickListener(new MainActionListener(this, 7));
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the whole UI is set up, so a slow or failing SDK call cannot leave the layout
        // half built.
        initAttribution();
    }

    /**
     * Restarts the intro video. If the user has just come back after leaving the activity during a
     * share, it also decides whether to grant the daily share reward.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.videoViewPlayer.start();
        // Both flags are needed. A share was started, and the activity really went through onStop
        // while the user was away.
        if (shearPending && stopped) {
            final long shareTime = RepairImagePrefs.getInstance(
                    this).prefs.getLong("shear_time", -1);
            if (-1 != shareTime) {
                // Milliseconds since the last recorded share. It is negative if the device clock
                // was set back, and that case falls into the "not due" branch below.
                final long timeSplit = System.currentTimeMillis() - shareTime;
                // Whole days elapsed. A day is 24 * 60 * 60 * 1000 = 86,400,000 ms, which still
                // fits in an int before being widened for the long division.
                long days = timeSplit / (24 * 60 * 60 * 1000);
                try {
                    switch (MediaUtils.flowState) {
                        case 0:
                            ++MediaUtils.flowState;
                            break;
                        case 1:
                            --MediaUtils.flowState;
                            break;
                        case 2:
                            MediaUtils.flowState += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState > 10) for (int i = 0; i <= 16; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }

                    if (10 == MediaUtils.flowState) {
                        for (int i = 0; i < 18; i++) {
                            MediaUtils.flowState--;
                            if (1 == MediaUtils.flowState) break;
                        }
                    }

                    if (MediaUtils.flowState >= 5) for (int i = 0; i <= 9; i++) {
                        MediaUtils.flowState += 3;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState >= 10) {
                        MediaUtils.flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    switch (MediaUtils.flowState) {
                        case 0:
                            ++MediaUtils.flowState;
                            break;
                        case 1:
                            --MediaUtils.flowState;
                            break;
                        case 2:
                            MediaUtils.flowState += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState > 10) for (int i = 0; i <= 16; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }

                    if (10 == MediaUtils.flowState) {
                        for (int i = 0; i < 18; i++) {
                            MediaUtils.flowState--;
                            if (1 == MediaUtils.flowState) break;
                        }
                    }

                    if (MediaUtils.flowState >= 5) for (int i = 0; i <= 9; i++) {
                        MediaUtils.flowState += 3;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState >= 10) {
                        MediaUtils.flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Whole hours left over after removing full days. For example, 30 h elapsed gives
                // days = 1 and hours = 6, while 22 h 59 m gives days = 0 and hours = 22.
                long hours = (timeSplit % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                try {
                    switch (MediaUtils.flowState) {
                        case 0:
                            ++MediaUtils.flowState;
                            break;
                        case 1:
                            --MediaUtils.flowState;
                            break;
                        case 2:
                            MediaUtils.flowState += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState > 10) for (int i = 0; i <= 16; i++) {
                        MediaUtils.flowState++;
                        if (MediaUtils.flowState >= 10) break;
                    }

                    if (10 == MediaUtils.flowState) {
                        for (int i = 0; i < 18; i++) {
                            MediaUtils.flowState--;
                            if (1 == MediaUtils.flowState) break;
                        }
                    }

                    if (MediaUtils.flowState >= 5) for (int i = 0; i <= 9; i++) {
                        MediaUtils.flowState += 3;
                        if (MediaUtils.flowState >= 10) break;
                    }
                    if (MediaUtils.flowState >= 10) {
                        MediaUtils.flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Due once at least 23 hours have passed. The hours part reaches 23 before a full
                // day, and any value of 24 hours or more already has days > 0. For example,
                // exactly 23 h gives days = 0 and hours = 23, so it is due.
                boolean timesShare = days > 0L || hours >= 23L;
                // Not due yet. The user gets the shear_suuccess toast, the pending flag is cleared
                // and the method returns early, leaving shear_time unchanged so the 23-hour window
                // is still measured from the earlier share.
                if (!timesShare) {
                    Toast.makeText(this, R.string.shear_suuccess, Toast.LENGTH_LONG).show();
                    shearPending = false;
                    stopped = false;
                    return;
                }
            }
            // Reached on the first ever share, or once the window has passed. The save thread
            // starts before the new timestamp is written.
            MediaUtils.startSaveThread(
                    getResources().getString(R.string.share_two_type), 189, this);
            Toast.makeText(this, R.string.shear_success, Toast.LENGTH_LONG).show();
            final RepairImagePrefs prefsHelper = RepairImagePrefs.getInstance(this);
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = prefsHelper.prefs.edit();
            // Stores the time of this reward. The next share is measured against it.
            editor.putLong("shear_time", currentTimeMillis);
            try {
                if ((prefsHelper.state += 1.0F) >= 0.0F) {
                    for (int i = 0; i < 23; i++) {
                        prefsHelper.state += 1.0F;
                        if (prefsHelper.state >= 10.0F) break;
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        prefsHelper.state += 1.0F;
                        if (prefsHelper.state >= 5.0F) break;
                    }
                }
                float value = prefsHelper.state;
                switch ((int) value) {
                    case 0:
                        prefsHelper.state = value + 1.0F;
                        break;
                    case 1:
                        prefsHelper.state = value - 1.0F;
                        break;
                    case 2:
                        prefsHelper.state = value + 3.0F;
                        break;
                    case 3:
                        prefsHelper.state = value + 4.0F;
                        break;
                    case 4:
                        prefsHelper.state = value + 8.0F;
                        break;
                }
                if (prefsHelper.state >= 10.0F) {
                    prefsHelper.state = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // apply writes asynchronously. The in-memory preferences show the new shear_time at
            // once, but the write to disk can finish after onResume returns.
            editor.apply();
        }

        // Both cleared even when the outer condition was false, so a stale request or an earlier
        // stop cannot fire on a later resume.
        shearPending = false;
        stopped = false;
    }

    /**
     * Opens the system image picker and returns the result through onActivityResult with the given
     * request code. The Intent is built once per activity and reused for every later request code.
     */
    @SuppressLint("IntentReset")
    public final void pickImage(int requestCode) {
        // On API 30 and above the intent carries only the Images content URI. Below that it is
        // built with the URI first and the MIME type set afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (null == pickImageIntent) {
                pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        } else {
            if (null == pickImageIntent) {
                try {
                    switch (stepCounter) {
                        case 0:
                            ++stepCounter;
                            break;
                        case 1:
                            --stepCounter;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }

                    if (10 == stepCounter) {
                        for (int i = 0; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) break;
                        }
                    }

                    if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                        stepCounter += 3;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickImageIntent.setType("image/*");
                try {
                    switch (stepCounter) {
                        case 0:
                            ++stepCounter;
                            break;
                        case 1:
                            --stepCounter;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }

                    if (10 == stepCounter) {
                        for (int i = 0; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) break;
                        }
                    }

                    if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                        stepCounter += 3;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Uses the cached intent, so whichever form was built on the first call is reused for
        // every request code passed here.
        startActivityForResult(pickImageIntent, requestCode);
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts RepairPhotoEditorActivity for the given path. The path is passed as is, so callers
     * must reject empty paths before calling, as the request-0 branch of onActivityResult does.
     */
    public final void openEditor(String path) {
        if (null == editorIntent) {
            try {
                switch (stepCounter) {
                    case 0:
                        ++stepCounter;
                        break;
                    case 1:
                        --stepCounter;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }

                for (int i = 0; i <= 20; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }

                if (10 == stepCounter) {
                    for (int i = 0; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) break;
                    }
                }

                if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                    stepCounter += 3;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editorIntent = new Intent(
                    MainActivity.this,
                    RepairPhotoEditorActivity.class);
            try {
                switch (stepCounter) {
                    case 0:
                        ++stepCounter;
                        break;
                    case 1:
                        --stepCounter;
                        break;
                    case 2:
                        stepCounter += 9;
                        break;
                }

                for (int i = 0; i <= 20; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                    stepCounter++;
                    if (stepCounter >= 10) break;
                }

                if (10 == stepCounter) {
                    for (int i = 0; i < 18; i++) {
                        stepCounter--;
                        if (1 == stepCounter) break;
                    }
                }

                if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                    stepCounter += 3;
                    if (stepCounter >= 10) break;
                }
                if (stepCounter >= 10) {
                    stepCounter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Overwrites the extra from any previous call, because the same Intent object is reused.
        editorIntent.putExtra("repair_image_path", path);
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(editorIntent);
    }

    public MainActivity() {
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles picker and camera results. Only RESULT_OK is acted on. Request 1 comes from the
     * camera, request 0 opens the editor, and requests 3 and 4 open the two repair screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The empty string means "no path found". It stays empty when data is null, when the
            // URI is null, when the cursor has no rows, or when the lookup throws.
            String path = "";
            Cursor cursor = null;

            // Request 1 is the camera result. Its path comes from cameraImage rather than from the
            // returned data, so the MediaStore lookup is skipped.
            if (requestCode != 1 && null != data) {
                try {
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final Uri uri = data.getData();
                    if (null != uri) {
                        try {
                            switch (stepCounter) {
                                case 0:
                                    ++stepCounter;
                                    break;
                                case 1:
                                    --stepCounter;
                                    break;
                                case 2:
                                    stepCounter += 9;
                                    break;
                            }

                            for (int i = 0; i <= 20; i++) {
                                stepCounter++;
                                if (stepCounter >= 10) break;
                            }
                            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                stepCounter++;
                                if (stepCounter >= 10) break;
                            }

                            if (10 == stepCounter) {
                                for (int i = 0; i < 18; i++) {
                                    stepCounter--;
                                    if (1 == stepCounter) break;
                                }
                            }

                            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                stepCounter += 3;
                                if (stepCounter >= 10) break;
                            }
                            if (stepCounter >= 10) {
                                stepCounter = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The path is read from the MediaStore DATA column of the returned URI. A
                        // provider that returns no rows leaves path empty.
                        cursor = getContentResolver().query(uri, null, null, null, null);
                        if (null != cursor && cursor.moveToFirst()) {
                            // Throws IllegalArgumentException if the provider has no DATA column.
                            // The outer catch absorbs it, so path stays empty.
                            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            path = cursor.getString(pathIndex);
                            try {
                                switch (stepCounter) {
                                    case 0:
                                        ++stepCounter;
                                        break;
                                    case 1:
                                        --stepCounter;
                                        break;
                                    case 2:
                                        stepCounter += 9;
                                        break;
                                }

                                for (int i = 0; i <= 20; i++) {
                                    stepCounter++;
                                    if (stepCounter >= 10) break;
                                }
                                if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                                    stepCounter++;
                                    if (stepCounter >= 10) break;
                                }

                                if (10 == stepCounter) {
                                    for (int i = 0; i < 18; i++) {
                                        stepCounter--;
                                        if (1 == stepCounter) break;
                                    }
                                }

                                if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                                    stepCounter += 3;
                                    if (stepCounter >= 10) break;
                                }
                                if (stepCounter >= 10) {
                                    stepCounter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Any failure while looking up the path ends here. The request-code branches
                    // below still run, with path still empty.
                    e.printStackTrace();
                }
            }

            if (null != cursor && (3 == requestCode || 4 == requestCode)) {
                cursor.close();
            }

            // Requests 3 and 4 forward the path without checking it, so the target screen may
            // receive an empty string.
            if (3 == requestCode) {
                Intent repairIntent = new Intent(MainActivity.this, RepairFlowImageActivity.class);
                repairIntent.putExtra("repair_image_path", path);
                startActivity(repairIntent);
            } else if (4 == requestCode) {
                Intent repairIntent = new Intent(MainActivity.this, RepairOldPhotoActivity.class);
                repairIntent.putExtra("repair_image_path", path);
                startActivity(repairIntent);
            } else if (requestCode == 0) {
                try {
                    switch (stepCounter) {
                        case 0:
                            ++stepCounter;
                            break;
                        case 1:
                            --stepCounter;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }

                    if (10 == stepCounter) {
                        for (int i = 0; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) break;
                        }
                    }

                    if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                        stepCounter += 3;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cursor is only non-null if the query ran, so this close is skipped when data
                // or its URI was null.
                if (null != cursor) {
                    cursor.close();
                }
                try {
                    switch (stepCounter) {
                        case 0:
                            ++stepCounter;
                            break;
                        case 1:
                            --stepCounter;
                            break;
                        case 2:
                            stepCounter += 9;
                            break;
                    }

                    for (int i = 0; i <= 20; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                        stepCounter++;
                        if (stepCounter >= 10) break;
                    }

                    if (10 == stepCounter) {
                        for (int i = 0; i < 18; i++) {
                            stepCounter--;
                            if (1 == stepCounter) break;
                        }
                    }

                    if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                        stepCounter += 3;
                        if (stepCounter >= 10) break;
                    }
                    if (stepCounter >= 10) {
                        stepCounter = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The editor is opened only with a non-empty path. Otherwise the user sees
                // image_path_empty instead.
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                } else {
                    openEditor(path);
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (1 == requestCode) {
                // cameraImage must have been set before the camera was launched. Without it there
                // is no file path, so the same empty-path toast is shown.
                if (null != cameraImage) {
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openEditor(cameraImage.getCameraFilePath());
                } else {
                    Toast.makeText(this, R.string.image_path_empty, Toast.LENGTH_SHORT).show();
                    try {
                        switch (stepCounter) {
                            case 0:
                                ++stepCounter;
                                break;
                            case 1:
                                --stepCounter;
                                break;
                            case 2:
                                stepCounter += 9;
                                break;
                        }

                        for (int i = 0; i <= 20; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                            stepCounter++;
                            if (stepCounter >= 10) break;
                        }

                        if (10 == stepCounter) {
                            for (int i = 0; i < 18; i++) {
                                stepCounter--;
                                if (1 == stepCounter) break;
                            }
                        }

                        if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                            stepCounter += 3;
                            if (stepCounter >= 10) break;
                        }
                        if (stepCounter >= 10) {
                            stepCounter = -3;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The video player is released when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already run, but binding is still non-null because nothing here
        // clears it.
        binding.videoViewPlayer.stopPlayback();
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the intro video while another activity or dialog covers this one. onResume restarts
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.videoViewPlayer.pause();
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            switch (stepCounter) {
                case 0:
                    ++stepCounter;
                    break;
                case 1:
                    --stepCounter;
                    break;
                case 2:
                    stepCounter += 9;
                    break;
            }

            for (int i = 0; i <= 20; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }
            if (stepCounter > 10) for (int i = 0; i <= 16; i++) {
                stepCounter++;
                if (stepCounter >= 10) break;
            }

            if (10 == stepCounter) {
                for (int i = 0; i < 18; i++) {
                    stepCounter--;
                    if (1 == stepCounter) break;
                }
            }

            if (stepCounter >= 5) for (int i = 0; i <= 9; i++) {
                stepCounter += 3;
                if (stepCounter >= 10) break;
            }
            if (stepCounter >= 10) {
                stepCounter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks that the activity has really left the foreground. onResume uses this to tell a return
     * from a share apart from a short pause.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        // Frees the player as soon as the screen is no longer visible, rather than waiting for
        // onDestroy.
        binding.videoViewPlayer.stopPlayback();
    }
}
