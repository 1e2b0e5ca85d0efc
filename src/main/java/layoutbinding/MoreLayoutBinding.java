package layoutbinding;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The "more" cell at the end of the local photo grid (recycleviewlocalmorlayout).
 */
public final class MoreLayoutBinding {
    public final LinearLayoutCompat root;

    public MoreLayoutBinding(LinearLayoutCompat root) {
        this.root = root;
    }
}
