package misadex.repairpicture.photo;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import app.editor.listener.AttributionListener;

/**
 * The application: starts AppsFlyer attribution with AttributionListener.
 */
public class PhotoApplication extends Application {
    /**
     * True until the first deferred app link of this process has been handled by MainActivity.
     */
    public static boolean firstLaunch = true;

    public final String logTag = "PhotoApplication";
    public int counter;

    public static void incrementCounter(PhotoApplication application) {
        application.counter++;
    }

    public static void decrementCounter(PhotoApplication application) {
        application.counter--;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), new AttributionListener(this), this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * The one-time step for an install that came with a deferred app link.
     */
    public void doTaskOT() {
        Log.i(logTag, "doTaskOT");
    }
}
