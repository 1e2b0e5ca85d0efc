/*
 * Declares a Service that refuses binding by returning null from onBind.
 */
package misadex.repairpicture.photo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RepairService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
