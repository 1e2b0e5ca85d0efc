package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the descendants of a bound root, for the hand-written bindings.
 */
public class ViewLookup {

    /**
     * Returns the first descendant of root (not root itself) whose id is id, or null.
     */
    public static View findChildView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
