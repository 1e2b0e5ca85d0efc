package misadex.repairpicture.photo.repairview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The zoomable image view of the repair, result and editor screens.
 */
public class RepairPhotoView extends PhotoView {

    public RepairPhotoView(Context context) {
        super(context);
    }

    public RepairPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
