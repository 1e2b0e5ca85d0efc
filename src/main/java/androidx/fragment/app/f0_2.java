package androidx.fragment.app;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import misadex.repairpicture.photo.R;

/**
 * The app's own binding of the title bar (repair_title_layout) that the video, result and my-works
 * screens include: d is the back button, e the title.
 */
public final class f0_2 {
    public final View root;
    public final AppCompatImageView d;
    public final AppCompatTextView e;

    public f0_2(View root, AppCompatImageView d, AppCompatTextView e) {
        this.root = root;
        this.d = d;
        this.e = e;
    }

    public static f0_2 c(View view) {
        AppCompatImageView back = view.findViewById(R.id.titleBack);
        AppCompatTextView title = view.findViewById(R.id.titleText);
        if (back == null || title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(back == null ? R.id.titleBack : R.id.titleText)));
        }
        return new f0_2(view, back, title);
    }
}
