package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import misadex.repairpicture.photo.R;

/**
 * The app's own binding of the title bar (repair_title_layout) that the video, result and my-works
 * screens include: its back button and its title.
 */
public final class RepairTitleBinding {
    public final View root;
    public final AppCompatImageView titleBack;
    public final AppCompatTextView titleText;

    public RepairTitleBinding(View root, AppCompatImageView titleBack, AppCompatTextView titleText) {
        this.root = root;
        this.titleBack = titleBack;
        this.titleText = titleText;
    }

    public static RepairTitleBinding bind(View view) {
        AppCompatImageView back = view.findViewById(R.id.titleBack);
        AppCompatTextView title = view.findViewById(R.id.titleText);
        if (back == null || title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(back == null ? R.id.titleBack : R.id.titleText)));
        }
        return new RepairTitleBinding(view, back, title);
    }
}
