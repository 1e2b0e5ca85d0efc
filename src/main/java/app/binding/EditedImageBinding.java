/*
 * Keeps the cell's layout and its picture view as fixed references set once by the constructor, so
 * an adapter can reach the picture without looking it up again.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One cell of the my-works image grid (edited_image_layout).
 */
public final class EditedImageBinding {
    public final LinearLayout root;
    public final AppCompatImageView editedImage;

    public EditedImageBinding(LinearLayout root, AppCompatImageView editedImage) {
        this.root = root;
        this.editedImage = editedImage;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
