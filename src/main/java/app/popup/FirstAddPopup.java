/*
 * Builds a full-screen popup from its layout and gives the claim button a DispatchClickListener
 * that holds this popup; the constructor does not show it.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.editor.listener.DispatchClickListener;
import misadex.repairpicture.photo.MainActivity;
import misadex.repairpicture.photo.R;

/**
 * The first-open bonus popup of the home screen. Its claim button (DispatchClickListener type 2)
 * stores the bonus points and closes it.
 */
public class FirstAddPopup extends PopupWindow {
    public final Context context;
    public float counter;

    public FirstAddPopup(MainActivity activity) {
        context = activity;
        View rootView = activity.getLayoutInflater().inflate(R.layout.first_add_popup_layout, null, false);
        rootView.findViewById(R.id.firstAddClaim).setOnClickListener(new DispatchClickListener(this));
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup receive the back key, which closes it.
        setFocusable(true);
        // The colour covers the whole screen because width and height match the parent.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.window_backgourd_color)));
    }
}
