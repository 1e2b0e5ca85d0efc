package app.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import misadex.repairpicture.photo.R;
import misadex.repairpicture.photo.RepairIntegral;

/**
 * The rules popup of the points screen: how points are earned and spent. A touch outside it or
 * the back key closes it.
 */
public class IntegralPopup extends PopupWindow {
    public float number;

    public IntegralPopup(RepairIntegral activity) {
        super(activity.getLayoutInflater().inflate(R.layout.integral_popup_layout, null, false),
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.window_backgourd_color)));
    }
}
