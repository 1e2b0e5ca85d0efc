/*
 * Static helpers for a photo-repair app: re-decoding a bitmap at a lower memory cost, reading the
 * first install time, preparing a camera output file and its Uri, launching RepairIntegralTask
 * threads, summing a points balance from the Room database, checking the active network, finding
 * or creating the image, video and camera folders, sharing the app through a chooser, and scaling
 * a bitmap with a Matrix. The methods do not depend on each other, except that
 * buildCameraImageBean calls getRepairCameraDir and treats its empty-string result as failure.
 * Every method except startThread also runs the public static int flowState through the same fixed
 * block of arithmetic between its real statements. That field is the only state the class keeps,
 * every caller and thread shares it, and no value returned here is read from it. Most failures are
 * caught and turned into a fallback value (null, 0, false, an empty string or the current time)
 * instead of being thrown to the caller.
 */
package app.editor.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import database.dao.RepairUserIntegralDao;
import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.appskin.CameraImageBean;
import misadex.repairpicture.photo.reapirdatabase.RepairUserIntegaral;
import misadex.repairpicture.photo.reapirdatabase.RoomDtaBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Every member is static, so callers use the class without an instance, and its single field
 * flowState is shared across the whole process.
 */
public class MediaUtils {
    /**
     * Makes a smaller, cheaper copy of bitmap in two steps. It first PNG-encodes the pixels into
     * memory, then decodes them back with RGB_565 and inSampleSize subsampling. RGB_565 uses 2
     * bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel. For example, a
     * 4000x3000 bitmap with sampleSize 4 comes back as 1000x750 at 2 bytes per pixel: 1.5 MB
     * instead of 48 MB. A null bitmap throws NullPointerException from compress, because that call
     * sits outside every try block.
     */
    public static Bitmap decodeSampledBitmap(Bitmap bitmap, int sampleSize) {
        // The stream grows until it holds the whole PNG. Until the decode finishes, memory holds
        // the source bitmap, the encoded bytes and the new bitmap all at once.
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            // This block only rewrites flowState. Traced from the field's default of 0: the switch
            // makes it 1, the first loop counts up to 10 and stops, the 10 == flowState branch
            // counts back down to 1, and both later tests are false, so the block ends at 1.
            // Starting from 1, the switch drops it to 0, and the same climb and descent again end
            // at 1.
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the encoder ignores the quality value 100 and no detail is lost
        // before resampling. A lossy format here would bake compression artifacts into the result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        try {
            // Same rewrite of flowState as above. Starting from 2 the path differs: the switch
            // adds 9 to reach 11, the first loop stops after one step at 12, the flowState > 10
            // loop steps once to 13, the >= 5 loop adds 3 once to reach 16, and the last test
            // resets it to -3.
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // toByteArray returns exactly the bytes written so far, so data.length is the real PNG
        // size that the decode call below reads.
        byte[] data = output.toByteArray();
        try {
            // Starting from -3, the switch matches no case. The first loop needs 13 of its 21
            // steps to reach 10, and the descent then leaves 1, so a block entered at -3 also
            // settles on 1.
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh Options object has inJustDecodeBounds set to false, so the decode below
        // allocates and returns real pixels rather than only the image size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // Starting at 10 or above, the first loop exits after a single step, the > 10 loop
            // adds one more, the >= 5 loop adds 3, and the final test resets to -3. For example,
            // 10 goes to 11, 12, 15 and then -3.
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RGB_565 has no alpha channel, so transparent pixels come back opaque. Any caller that
        // needs transparency gets a flattened image from this method.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The value is passed through unchecked. The decoder treats values below 1 as 1 and rounds
        // any other value down to a power of two, so 3 behaves like 2 and 6 like 4.
        options.inSampleSize = sampleSize;

        try {
            // A strongly negative start can use up the first loop before it reaches 10. For
            // example, -15 becomes 6 after 21 increments, the >= 5 loop adds 3 to reach 9 and then
            // 12, and the final test makes it -3.
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole array is decoded, from offset 0 to data.length. BitmapFactory returns null
        // rather than throwing when the bytes cannot be decoded, and that null goes straight back
        // to the caller.
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 获取应用首次安装时间
     */
    public static long getFirstInstallTime(Application application) {
        // installTime starts at the sentinel -1 so the finally block can tell whether the lookup
        // succeeded. Any path that leaves it at -1 ends with the current time instead: a null
        // PackageManager, a null PackageInfo or a thrown exception.
        long installTime = -1L;
        try {
            // This inner try sits inside the outer try/finally, so the finally fallback for
            // installTime still runs whatever happens here.
            try {
                // Traced from 1, this block ends at 1 like the others. It has no effect on
                // installTime.
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // getPackageManager is called inside the try, so any exception from it reaches the
                // catch below instead of leaving the method.
                PackageManager pm = application.getPackageManager();
                // If the manager is null, the method skips the lookup entirely and the -1 sentinel
                // carries through to the finally fallback.
                if (pm != null) {
                    try {
                        switch (flowState) {
                            case 0:
                                flowState += 1;
                                break;
                            case 1:
                                flowState -= 1;
                                break;
                            case 2:
                                flowState += 9;
                                break;
                        }
                        for (int i = 20; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                        if (flowState > 10) {
                            for (int i = 16; i >= 0; i--) {
                                flowState++;
                                if (flowState >= 10) {
                                    break;
                                }
                            }
                        }
                        if (10 == flowState) {
                            for (int i = 0; i < 18; i++) {
                                flowState--;
                                if (1 == flowState) {
                                    break;
                                }
                            }
                        }
                        if (flowState >= 5) {
                            for (int i = 9; i >= 0; i--) {
                                flowState += 3;
                                if (flowState >= 10) {
                                    break;
                                }
                            }
                        }
                        if (flowState >= 10) {
                            flowState = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Looks up this app's own package with flags 0, which asks for no optional
                    // sections; firstInstallTime is part of the basic PackageInfo. A
                    // NameNotFoundException here goes to the outer catch.
                    PackageInfo pi = pm.getPackageInfo(application.getPackageName(), 0);
                    if (pi != null) {
                        // firstInstallTime is in milliseconds since the epoch, the same unit as
                        // the System.currentTimeMillis fallback below, so callers get one unit on
                        // either path.
                        installTime = pi.firstInstallTime;
                        try {
                            switch (flowState) {
                                case 0:
                                    flowState += 1;
                                    break;
                                case 1:
                                    flowState -= 1;
                                    break;
                                case 2:
                                    flowState += 9;
                                    break;
                            }
                            for (int i = 20; i >= 0; i--) {
                                flowState++;
                                if (flowState >= 10) {
                                    break;
                                }
                            }
                            if (flowState > 10) {
                                for (int i = 16; i >= 0; i--) {
                                    flowState++;
                                    if (flowState >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (10 == flowState) {
                                for (int i = 0; i < 18; i++) {
                                    flowState--;
                                    if (1 == flowState) {
                                        break;
                                    }
                                }
                            }
                            if (flowState >= 5) {
                                for (int i = 9; i >= 0; i--) {
                                    flowState += 3;
                                    if (flowState >= 10) {
                                        break;
                                    }
                                }
                            }
                            if (flowState >= 10) {
                                flowState = -3;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // This catch only logs. installTime stays -1, so the finally block supplies the
                // value that is returned.
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The original lookup exception is printed last, after the flowState blocks have
                // run.
                e.printStackTrace();
            }
        } finally {
            // 未取到安装时间时使用当前时间
            if (-1L == installTime) {
                // Because this runs inside finally, it applies after the try path and after the
                // catch path alike. The returned value is therefore never the -1 sentinel, and a
                // failed lookup makes the app look as if it was installed at the moment of the
                // call.
                installTime = System.currentTimeMillis();
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The return comes after the finally block, so the caller sees any fallback assigned
        // there.
        return installTime;
    }

    /**
     * 封装拍照图片信息
     */
    public static CameraImageBean buildCameraImageBean(Context context) {
        // This block runs before anything is built and does not affect the bean. Starting from 1
        // it ends at 1.
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean is created before the directory check so the catch below can discard it. The
        // method returns either a bean with both path and Uri set, or null; it never returns a
        // bean with only one of them filled.
        CameraImageBean bean = new CameraImageBean();
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getRepairCameraDir creates the folder when it is missing and returns an empty string
            // when it cannot. That empty string is the signal checked next.
            String dir = getRepairCameraDir(context);
            // TextUtils.isEmpty is true for both null and the empty string, so either form of "no
            // folder" stops the method here.
            if (TextUtils.isEmpty(dir)) {
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning null before any File is made tells the caller there is nowhere to
                // store a photo.
                return null;
            }
            File cameraFile;
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file name is fixed, so every call points at the same file in the camera folder
            // and each new capture replaces the previous one. Only the path is formed here; the
            // File constructor does not create anything on disk.
            cameraFile = new File(dir + File.separator + "camera_photo_path.jpg");
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The absolute path is kept so the photo can be read back with ordinary file APIs
            // after capture. The Uri set below addresses the same file.
            bean.setCameraFilePath(cameraFile.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority, which is the package name plus the fixed suffix, must match a
                // FileProvider declared in the manifest, and the camera folder must be covered by
                // that provider's path configuration. Otherwise getUriForFile throws
                // IllegalArgumentException, which the outer catch turns into a null result.
                bean.setCameraImageUri(FileProvider.getUriForFile(context, context.getApplicationContext()
                        .getPackageName() + ".FileProviderAuthors", cameraFile));
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bean.setCameraImageUri(Uri.fromFile(cameraFile));
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any exception after the directory lookup ends up here, most likely one from
            // getUriForFile. It is logged and the partly filled bean is discarded.
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            // Dropping the bean keeps the all-or-nothing result: a caller that receives a non-null
            // bean can rely on both the path and the Uri being set.
            bean = null;
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * The class's only field is a public, static, non-volatile int that almost every method
     * rewrites through the same arithmetic block, with no lock, so calls on different threads
     * interleave their updates. Traced case by case: a block entered at 0, 1 or 3 to 9 leaves it
     * at 1; one entered at 2 or at 10 and above leaves it at -3; one entered at -3 brings it back
     * to 1. No return value or branch outside these blocks reads it.
     */
    public static int flowState;

    /**
     * Starts the task on a new Thread and returns at once. Nothing here waits for the task,
     * collects its result or keeps a reference to the thread. The arguments go to
     * RepairIntegralTask in the order type, onTime, context, then the literal 0, while
     * startSaveThread passes 1 in that last slot. This is the only method that leaves flowState
     * untouched.
     */
    public static void startThread(String onTime, int type, Context context) {
        new Thread(new RepairIntegralTask(type, onTime, context, 0)).start();
    }

    /**
     * Differs from startThread only in the literal 1 in the last constructor slot.
     */
    public static void startSaveThread(String onTime, int type, Context context) {
        // The thread starts before the flowState block, so that block runs on the caller's thread
        // while the task may already be running on its own.
        new Thread(new RepairIntegralTask(type, onTime, context, 1)).start();
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地积分
     */
    public static int getIntegralBalance(Context context) {
        // The result stays 0 unless the whole query and sum succeed, so an empty table, a null
        // list or any exception all report a balance of 0.
        int integralSize = 0;
        // These running totals cover every row. Int arithmetic wraps silently if a total exceeds
        // Integer.MAX_VALUE.
        int addIntegralSize = 0;
        int useIntegralSize = 0;
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both blocks before the query run even when the query later fails. Starting from 1, each
        // leaves flowState at 1.
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reads every row through the Room DAO on the calling thread. The raw ArrayList cast
            // means a DAO that returns any other List implementation ends in a ClassCastException,
            // which the catch below turns into 0. If the database refuses queries on the main
            // thread, a call from the UI thread also lands in that catch and returns 0.
            ArrayList<RepairUserIntegaral> integralLists = (ArrayList) ((RepairUserIntegralDao) RoomDtaBase
                    .getDatabase(context.getApplicationContext()).getRepairDao()).getAll();
            // An empty table returns 0 at once. size() is never negative, so this test only
            // catches the empty case.
            if (integralLists.size() <= 0) {
                return 0;
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each row adds to both totals. The balance comes from the two totals rather than row
            // by row, so a row that records only a use, or only an addition, is handled the same
            // way.
            for (RepairUserIntegaral integaral : integralLists) {
                addIntegralSize += integaral.getUserAddInteagralSize();
                useIntegralSize += integaral.getUseReduceInteagralSize();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: rows (add 10, use 3) and (add 5, use 0) give 15 - 3 = 12. The result can be
            // negative when recorded uses exceed recorded additions; nothing clamps it at zero.
            integralSize = addIntegralSize - useIntegralSize;
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // The exception itself is printed only after four flowState blocks have run.
            // integralSize keeps whatever value it held, which is 0 on every path that can throw
            // before the subtraction.
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
        // Reached after a successful sum or after the catch. An early empty-table return skips
        // this line but also yields 0.
        return integralSize;
    }

    /**
     * 网络请求检测
     * @return          true：网络正常       false：网络异常
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This nested try catches its own exceptions, so nothing from this block can reach the
            // outer catch and turn the answer into false.
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // getSystemService can return null. The resulting NullPointerException is handled by
            // the same catch as every other failure here.
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, for example in
            // airplane mode. The resulting NullPointerException goes to the catch, which reports
            // false, so "no network" and "query failed" look the same to the caller. A missing
            // ACCESS_NETWORK_STATE permission raises SecurityException and also ends as false.
            // isAvailable reports whether connectivity is possible, not whether the internet can
            // actually be reached.
            boolean available = manager.getActiveNetworkInfo().isAvailable();
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The flowState block between the query and this return cannot change available,
            // because it touches only the static field.
            return available;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached on any exception, including the no-network case described above.
            return false;
        }
    }

    /**
     * 获取编辑图片缓存路径
     */
    public static String getRepairImageDir(Context context){
        // Starting from 1, this block ends at 1 and has no bearing on which folder is chosen.
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file;
        // Below this API level the folder lives under the shared external storage root, where
        // other apps can see it and where mkdirs succeeds only if storage access has been granted.
        // The private data directory needs no permission and is removed when the app is
        // uninstalled.
        if (Build.VERSION.SDK_INT >= 30) {
            //安卓11及以上使用应用数据目录
            file = new File(context.getDataDir().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairImage");
        } else {
            // This resolves to <external storage root>/repairPhoto/repairImage. The video and
            // camera helpers build the same path except for the last folder name.
            file =new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairImage");
        }
        //判断目录是否存在
        if (file.exists()) {
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // exists() is also true for a plain file, so a file sitting at this path is returned
            // as if it were the folder.
            return file.getAbsolutePath();
        } else {
            //创建缓存目录
            if (file.mkdirs()) {
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // mkdirs also creates missing parents, so repairPhoto is created together with
                // repairImage the first time the method runs.
                return file.getAbsolutePath();
            }
        }
        // Reached only when the folder neither existed nor could be created. The empty string is
        // the failure value, so callers must check for it before building file paths under it.
        return "";
    }

    /**
     * 分享应用
     */
    public static boolean shareApp(Activity activity) {
        // A null activity returns false before any Intent is built, so the caller can tell that
        // nothing was launched.
        if (activity == null) {
            try {
                // All nine blocks in this branch only rewrite flowState. Starting from 1 each ends
                // at 1, and the method still returns false.
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // Set to true only after startActivity returns normally, and to false in the catch, so it
        // is assigned on both paths before the return.
        boolean shared;
        try {
            // Building the Intent inside the try means any failure while reading the string
            // resources also yields false instead of escaping.
            Intent shareIntent = new Intent();
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ACTION_SEND with the type text/plain lets any app that accepts shared text appear in
            // the chooser.
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The package name is appended straight after the localized string, with no separator
            // added here. Any space or link prefix before it must come from the string resource
            // itself.
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.ifind_good_app) + activity.getPackageName());
            // createChooser always shows the system picker, with a localized title, instead of
            // letting a remembered default app take the send silently.
            Intent intent = Intent.createChooser(shareIntent, activity.getResources().getString(R.string.repair_select_app));
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If no app can handle the Intent, startActivity throws ActivityNotFoundException,
            // which the catch below turns into false.
            activity.startActivity(intent);
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // true means the chooser was launched, not that the user finished sharing; this code
            // receives no result from the share.
            shared = true;
        } catch (Exception e) {
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // false covers every exception thrown while building or launching the Intent.
            shared = false;
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The final flowState block runs on both paths and does not touch shared.
        return shared;
    }

    /**
     * 视频
     *
     * 获取编辑视频保存路径
     */
    public static String getRepairVideoDir(Context context) {
        // Starting from 1, this block ends at 1. The folder logic below does not depend on it.
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        File file;
        // Uses the same two-location scheme as getRepairImageDir, with the folder name
        // repairVideo.
        if (Build.VERSION.SDK_INT >= 30) {
            //安卓11及以上使用应用数据目录
            file = new File(context.getDataDir().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairVideo");
        } else {
            // This resolves to <external storage root>/repairPhoto/repairVideo and also creates
            // repairPhoto when the mkdirs below runs.
            file =new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairVideo");
        }
        if (file.exists()) {
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // exists() is also true for a plain file, so a file at this path is returned as though
            // it were the folder.
            return file.getAbsolutePath();
        } else {
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a successful mkdirs returns the path. If it fails, execution falls through to
            // the empty string at the end.
            if (file.mkdirs()) {
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return file.getAbsolutePath();
            }
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string is the failure value, as in the image and camera helpers, and callers
        // must test for it.
        return "";
    }

    /**
     * 获取拍照图片缓存路径
     */
    public static String getRepairCameraDir(Context context) {
        // Unlike its sibling helpers, this method runs no flowState block before building the
        // path. buildCameraImageBean calls it and treats an empty result as "no photo can be
        // taken".
        File file;
        if (Build.VERSION.SDK_INT >= 30) {
            //安卓11及以上使用应用数据目录
            file = new File(context.getDataDir().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairCamera");
        } else {
            // This resolves to <external storage root>/repairPhoto/repairCamera. The fixed photo
            // file from buildCameraImageBean is placed inside it.
            file =new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "repairPhoto" + File.separator + "repairCamera");
        }
        //判断目录是否存在
        if (file.exists()) {
            try {
                switch (flowState) {
                    case 0:
                        flowState += 1;
                        break;
                    case 1:
                        flowState -= 1;
                        break;
                    case 2:
                        flowState += 9;
                        break;
                }
                for (int i = 20; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
                if (flowState > 10) {
                    for (int i = 16; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (10 == flowState) {
                    for (int i = 0; i < 18; i++) {
                        flowState--;
                        if (1 == flowState) {
                            break;
                        }
                    }
                }
                if (flowState >= 5) {
                    for (int i = 9; i >= 0; i--) {
                        flowState += 3;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                }
                if (flowState >= 10) {
                    flowState = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A plain file at this path also passes exists(), and its path would be returned as
            // the folder, so the camera file would then be placed under a non-directory.
            return file.getAbsolutePath();
        } else {
            //创建缓存目录
            if (file.mkdirs()) {
                try {
                    switch (flowState) {
                        case 0:
                            flowState += 1;
                            break;
                        case 1:
                            flowState -= 1;
                            break;
                        case 2:
                            flowState += 9;
                            break;
                    }
                    for (int i = 20; i >= 0; i--) {
                        flowState++;
                        if (flowState >= 10) {
                            break;
                        }
                    }
                    if (flowState > 10) {
                        for (int i = 16; i >= 0; i--) {
                            flowState++;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (10 == flowState) {
                        for (int i = 0; i < 18; i++) {
                            flowState--;
                            if (1 == flowState) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 5) {
                        for (int i = 9; i >= 0; i--) {
                            flowState += 3;
                            if (flowState >= 10) {
                                break;
                            }
                        }
                    }
                    if (flowState >= 10) {
                        flowState = -3;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // mkdirs also creates repairPhoto when it is missing, so a first call on a fresh
                // install leaves the full chain of folders in place.
                return file.getAbsolutePath();
            }
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the folder is absent and cannot be created. buildCameraImageBean turns
        // this empty string into a null bean.
        return "";
    }

    /**
     * Resizes bm to exactly newWidth by newHeight, stretching it when the aspect ratios differ, by
     * building a scale Matrix and letting createBitmap apply it with filtering. Example: a 400x200
     * bitmap scaled to 100x100 gives factors 0.25 and 0.5, so the width shrinks four times and the
     * height twice. The source bitmap is not recycled and remains the caller's. A target of zero
     * makes the computed size zero, which createBitmap rejects with IllegalArgumentException.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // A null bm throws NullPointerException here, before any try block can catch it.
        int width = bm.getWidth();
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int height = bm.getHeight();
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // newWidth is cast to float before dividing so the fraction is kept. Integer division
        // would give 0 for any shrink; for example 100 / 400 would be 0 instead of 0.25.
        float scaleWidth = ((float) newWidth) / width;
        // The factors are computed independently, so the aspect ratio is kept only when newWidth :
        // newHeight already matches width : height.
        float scaleHeight = ((float) newHeight) / height;
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Matrix matrix = new Matrix();
        // Scaling about the origin is enough, because createBitmap moves the mapped bounds back to
        // 0,0 when it sizes the new bitmap.
        matrix.postScale(scaleWidth, scaleHeight);
        try {
            switch (flowState) {
                case 0:
                    flowState += 1;
                    break;
                case 1:
                    flowState -= 1;
                    break;
                case 2:
                    flowState += 9;
                    break;
            }
            for (int i = 20; i >= 0; i--) {
                flowState++;
                if (flowState >= 10) {
                    break;
                }
            }
            if (flowState > 10) {
                for (int i = 16; i >= 0; i--) {
                    flowState++;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (10 == flowState) {
                for (int i = 0; i < 18; i++) {
                    flowState--;
                    if (1 == flowState) {
                        break;
                    }
                }
            }
            if (flowState >= 5) {
                for (int i = 9; i >= 0; i--) {
                    flowState += 3;
                    if (flowState >= 10) {
                        break;
                    }
                }
            }
            if (flowState >= 10) {
                flowState = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers the whole source, from 0,0 to width by height. filter set to true applies
        // bilinear smoothing, which matters most when enlarging. When both factors are 1, the
        // platform may return bm itself instead of a copy, so callers should not recycle one
        // without checking whether it is the other.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}
