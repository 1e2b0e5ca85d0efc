/*
 * Builds a full-window popup that cannot take focus and plays an animated GIF from a layout
 * resource, and offers calls to show it centred over a view's window or to close it. The
 * constructor inflates the layout and checks that two child views exist. It then sets size,
 * animation style and background and starts the GIF load, all before any show. Callers build it
 * once with an Activity, then call showAtCenter to display it and dismissPopup to remove it.
 * showAtCenter can be called again while the popup is visible because it closes the visible popup
 * before showing it.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import misadex.repairpicture.photo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Subclasses PopupWindow so that all window setup happens in the constructor, and the show and
 * close helpers reuse inherited state such as isShowing.
 */
public class LoadingPopupWindow extends PopupWindow {

    // Scratch value churned by filler arithmetic; it never affects the popup.
    public float progress;

    /**
     * Takes an Activity rather than a plain Context because it needs the activity's layout
     * inflater and lets Glide bind the GIF request to the activity's lifecycle. If either required
     * child view is missing from the layout, it throws NullPointerException naming that view's
     * resource, and no content view or window settings are applied.
     */
    public LoadingPopupWindow(Activity context) {
        try {
            if ((progress += 1.0f) >= 0.0f) {
                for (int step = 0; step < 23; step++) {
                    if ((progress += 1.0f) >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int step = 0; step < 10; step++) {
                    if ((progress += 1.0f) >= 5.0f) {
                        break;
                    }
                }
            }

            switch ((int) progress) {
                case 0 : {
                    progress += 1.0f;
                    break;
                }
                case 1 : {
                    progress -= 1.0f;
                    break;
                }
                case 2 : {
                    progress += 3.0f;
                    break;
                }
                case 3 : {
                    progress += 4.0f;
                    break;
                }
                case 4 : {
                    progress += 8.0f;
                    break;
                }
            }

            if (progress >= 10.0f) {
                progress = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ((progress += 1.0f) >= 0.0f) {
                for (int step = 0; step < 23; step++) {
                    if ((progress += 1.0f) >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int step = 0; step < 10; step++) {
                    if ((progress += 1.0f) >= 5.0f) {
                        break;
                    }
                }
            }

            switch ((int) progress) {
                case 0 : {
                    progress += 1.0f;
                    break;
                }
                case 1 : {
                    progress -= 1.0f;
                    break;
                }
                case 2 : {
                    progress += 3.0f;
                    break;
                }
                case 3 : {
                    progress += 4.0f;
                    break;
                }
                case 4 : {
                    progress += 8.0f;
                    break;
                }
            }

            if (progress >= 10.0f) {
                progress = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated with no parent and attachToRoot false, so the root's own layout params are not
        // applied; the popup's size comes from setWidth and setHeight further down.
        View rootView = context.getLayoutInflater().inflate(R.layout.repair_loading_popwindow, null, false);
        // missingId always holds the ID about to be looked up, so if a lookup returns null the
        // final throw names the right view. Example: if the reveal layout is found but the image
        // view is not, missingId has already moved on to repairImageLoading, and the message names
        // that ID.
        int missingId = R.id.circularRevealRelativeLayout;
        // findChildViewById searches rootView's descendants and returns null when none has the ID.
        // This layout is only checked for presence; no reference to it is kept after the check.
        CircularRevealRelativeLayout circularRevealRelativeLayout = (CircularRevealRelativeLayout) ViewBindings.findChildViewById(rootView, R.id.circularRevealRelativeLayout);
        if (circularRevealRelativeLayout != null) {
            missingId = R.id.repairImageLoading;
            AppCompatImageView repairImageLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.repairImageLoading);
            if (repairImageLoading != null) {
                // The cast requires the layout's root view to be a ConstraintLayout; any other
                // root type fails here with ClassCastException before any window setting is
                // applied.
                setContentView((ConstraintLayout) rootView);
                try {
                    if ((progress += 1.0f) >= 0.0f) {
                        for (int step = 0; step < 23; step++) {
                            if ((progress += 1.0f) >= 10.0f) {
                                break;
                            }
                        }
                    } else {
                        for (int step = 0; step < 10; step++) {
                            if ((progress += 1.0f) >= 5.0f) {
                                break;
                            }
                        }
                    }

                    switch ((int) progress) {
                        case 0 : {
                            progress += 1.0f;
                            break;
                        }
                        case 1 : {
                            progress -= 1.0f;
                            break;
                        }
                        case 2 : {
                            progress += 3.0f;
                            break;
                        }
                        case 3 : {
                            progress += 4.0f;
                            break;
                        }
                        case 4 : {
                            progress += 8.0f;
                            break;
                        }
                    }

                    if (progress >= 10.0f) {
                        progress = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both dimensions match the parent window. With the centre gravity and zero
                // offsets used in showAtCenter, the popup therefore covers the whole window of the
                // anchor view.
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                try {
                    if ((progress += 1.0f) >= 0.0f) {
                        for (int step = 0; step < 23; step++) {
                            if ((progress += 1.0f) >= 10.0f) {
                                break;
                            }
                        }
                    } else {
                        for (int step = 0; step < 10; step++) {
                            if ((progress += 1.0f) >= 5.0f) {
                                break;
                            }
                        }
                    }

                    switch ((int) progress) {
                        case 0 : {
                            progress += 1.0f;
                            break;
                        }
                        case 1 : {
                            progress -= 1.0f;
                            break;
                        }
                        case 2 : {
                            progress += 3.0f;
                            break;
                        }
                        case 3 : {
                            progress += 4.0f;
                            break;
                        }
                        case 4 : {
                            progress += 8.0f;
                            break;
                        }
                    }

                    if (progress >= 10.0f) {
                        progress = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The style supplies the enter and exit animations for showing and dismissing.
                // Setting it here, before any show, means the first show already uses it; a change
                // made while the popup is showing would only apply on the next show or update().
                setAnimationStyle(R.style.popwindow_open_close_animal);
                // Not focusable, so the popup does not take input focus. Key events such as Back
                // keep going to the activity's window and do not close the popup.
                setFocusable(false);
                try {
                    if ((progress += 1.0f) >= 0.0f) {
                        for (int step = 0; step < 23; step++) {
                            if ((progress += 1.0f) >= 10.0f) {
                                break;
                            }
                        }
                    } else {
                        for (int step = 0; step < 10; step++) {
                            if ((progress += 1.0f) >= 5.0f) {
                                break;
                            }
                        }
                    }

                    switch ((int) progress) {
                        case 0 : {
                            progress += 1.0f;
                            break;
                        }
                        case 1 : {
                            progress -= 1.0f;
                            break;
                        }
                        case 2 : {
                            progress += 3.0f;
                            break;
                        }
                        case 3 : {
                            progress += 4.0f;
                            break;
                        }
                        case 4 : {
                            progress += 8.0f;
                            break;
                        }
                    }

                    if (progress >= 10.0f) {
                        progress = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The colour resource fills the whole full-window area behind the GIF.
                // getColor(int) resolves the colour without applying a theme.
                setBackgroundDrawable(new ColorDrawable((context.getResources().getColor(R.color.window_backgourd_color))));
                try {
                    if ((progress += 1.0f) >= 0.0f) {
                        for (int step = 0; step < 23; step++) {
                            if ((progress += 1.0f) >= 10.0f) {
                                break;
                            }
                        }
                    } else {
                        for (int step = 0; step < 10; step++) {
                            if ((progress += 1.0f) >= 5.0f) {
                                break;
                            }
                        }
                    }

                    switch ((int) progress) {
                        case 0 : {
                            progress += 1.0f;
                            break;
                        }
                        case 1 : {
                            progress -= 1.0f;
                            break;
                        }
                        case 2 : {
                            progress += 3.0f;
                            break;
                        }
                        case 3 : {
                            progress += 4.0f;
                            break;
                        }
                        case 4 : {
                            progress += 8.0f;
                            break;
                        }
                    }

                    if (progress >= 10.0f) {
                        progress = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // asGif makes Glide decode the drawable as an animated GIF and play it in the
                // image view. Glide.with(context) ties the request to the activity's lifecycle, so
                // it is cleared when the activity is destroyed. A resource that is not a GIF fails
                // inside Glide's load and is not thrown here.
                Glide.with(context).asGif().load(R.drawable.loadinganimal).into(repairImageLoading);
                try {
                    if ((progress += 1.0f) >= 0.0f) {
                        for (int step = 0; step < 23; step++) {
                            if ((progress += 1.0f) >= 10.0f) {
                                break;
                            }
                        }
                    } else {
                        for (int step = 0; step < 10; step++) {
                            if ((progress += 1.0f) >= 5.0f) {
                                break;
                            }
                        }
                    }

                    switch ((int) progress) {
                        case 0 : {
                            progress += 1.0f;
                            break;
                        }
                        case 1 : {
                            progress -= 1.0f;
                            break;
                        }
                        case 2 : {
                            progress += 3.0f;
                            break;
                        }
                        case 3 : {
                            progress += 4.0f;
                            break;
                        }
                        case 4 : {
                            progress += 8.0f;
                            break;
                        }
                    }

                    if (progress >= 10.0f) {
                        progress = 0.0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning on success keeps control from reaching the throw below. The throw runs
                // only when one of the two view lookups returned null.
                return;
            }
        }
        // getResourceName turns the numeric ID held in missingId into its package:type/entry name,
        // so the exception message names the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Closes the popup and plays the exit animation from the style set in the constructor.
     * PopupWindow.dismiss returns early when the popup is not showing, so calling this twice, or
     * before any show, has no further effect.
     */
    public void dismissPopup() {
        dismiss();
        try {
            if ((progress += 1.0f) >= 0.0f) {
                for (int step = 0; step < 23; step++) {
                    if ((progress += 1.0f) >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int step = 0; step < 10; step++) {
                    if ((progress += 1.0f) >= 5.0f) {
                        break;
                    }
                }
            }

            switch ((int) progress) {
                case 0 : {
                    progress += 1.0f;
                    break;
                }
                case 1 : {
                    progress -= 1.0f;
                    break;
                }
                case 2 : {
                    progress += 3.0f;
                    break;
                }
                case 3 : {
                    progress += 4.0f;
                    break;
                }
                case 4 : {
                    progress += 8.0f;
                    break;
                }
            }

            if (progress >= 10.0f) {
                progress = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view is used only for its window token and must be attached to a window when this runs,
     * or showAtLocation fails. The popup is centred on that view's window, not on the view itself.
     */
    public void showAtCenter(View view) {
        // showAtLocation does nothing while the popup is already showing, so a visible popup is
        // dismissed first. This lets a repeated call show it again, for example over a different
        // view's window.
        if (isShowing()) {
            try {
                if ((progress += 1.0f) >= 0.0f) {
                    for (int step = 0; step < 23; step++) {
                        if ((progress += 1.0f) >= 10.0f) {
                            break;
                        }
                    }
                } else {
                    for (int step = 0; step < 10; step++) {
                        if ((progress += 1.0f) >= 5.0f) {
                            break;
                        }
                    }
                }

                switch ((int) progress) {
                    case 0 : {
                        progress += 1.0f;
                        break;
                    }
                    case 1 : {
                        progress -= 1.0f;
                        break;
                    }
                    case 2 : {
                        progress += 3.0f;
                        break;
                    }
                    case 3 : {
                        progress += 4.0f;
                        break;
                    }
                    case 4 : {
                        progress += 8.0f;
                        break;
                    }
                }

                if (progress >= 10.0f) {
                    progress = 0.0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        }
        try {
            if ((progress += 1.0f) >= 0.0f) {
                for (int step = 0; step < 23; step++) {
                    if ((progress += 1.0f) >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int step = 0; step < 10; step++) {
                    if ((progress += 1.0f) >= 5.0f) {
                        break;
                    }
                }
            }

            switch ((int) progress) {
                case 0 : {
                    progress += 1.0f;
                    break;
                }
                case 1 : {
                    progress -= 1.0f;
                    break;
                }
                case 2 : {
                    progress += 3.0f;
                    break;
                }
                case 3 : {
                    progress += 4.0f;
                    break;
                }
                case 4 : {
                    progress += 8.0f;
                    break;
                }
            }

            if (progress >= 10.0f) {
                progress = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // CENTER gravity with offsets 0,0 places the popup in the middle of the anchor's window.
        // Because the popup's size is MATCH_PARENT, the result is a full-window overlay.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        try {
            if ((progress += 1.0f) >= 0.0f) {
                for (int step = 0; step < 23; step++) {
                    if ((progress += 1.0f) >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int step = 0; step < 10; step++) {
                    if ((progress += 1.0f) >= 5.0f) {
                        break;
                    }
                }
            }

            switch ((int) progress) {
                case 0 : {
                    progress += 1.0f;
                    break;
                }
                case 1 : {
                    progress -= 1.0f;
                    break;
                }
                case 2 : {
                    progress += 3.0f;
                    break;
                }
                case 3 : {
                    progress += 4.0f;
                    break;
                }
                case 4 : {
                    progress += 8.0f;
                    break;
                }
            }

            if (progress >= 10.0f) {
                progress = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
