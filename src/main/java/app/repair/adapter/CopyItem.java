/*
 * Holds one entry of a color list: an ARGB color and a selected flag, both public and read
 * directly by RepairCopyAdapter when it binds a row. The setters only assign fields and notify
 * nothing, so a caller who changes an item already shown in a RecyclerView must tell the adapter
 * itself. The constructor runs five identical blocks over progress. Traced from a new instance's
 * value of 0, each block ends at 0, so a new item has progress 0, selected false and color 0.
 */
package app.repair.adapter;

/**
 * Instances are kept in the list handed to RepairCopyAdapter, which reads them by position on
 * every bind.
 */
public class CopyItem {
    // Only stepped by the repeated counter blocks in the constructor.
    public float progress;
    /**
     * When true the adapter draws a 5-pixel ring around the row icon; when false only an opaque
     * black color gets a ring.
     */
    public boolean selected;
    /**
     * ARGB color packed in an int and used as the fill of the row icon's background drawable; 0,
     * the default, is fully transparent.
     */
    public int color;

    /**
     * Sets no field but progress; selected and color keep their defaults until the setters are
     * called.
     */
    public CopyItem() {
        try {
            // From 0 the increment gives 1, so the non-negative branch below is taken.
            progress++;
            if (progress >= 0) {
                // The loop stops as soon as the value reaches 10, after 9 steps when starting from
                // 1; the bound of 23 is never reached, because 10 comes first from any value of 0
                // or more.
                for (int i = 0; i < 23; i++) {
                    if (++progress >= 10) break;
                }
            } else {
                // Taken only if the value is still below 0 after the increment, which cannot
                // happen when starting from 0.
                for (int i = 0; i < 10; i++) {
                    if (++progress >= 5) break;
                }
            }
            // The cast truncates the float toward zero; at 10 no case matches, so nothing changes
            // here.
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3;
                    break;
                case 3:
                    progress += 4;
                    break;
                case 4:
                    progress += 8;
                    break;
            }
            // Folds 10 back to 0, so the next block starts from the same value as this one.
            if (progress >= 10)
                progress = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Repeats the steps above from 0: 1, then 10 in the loop, no case, reset to 0.
        try {
            progress++;
            if (progress >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++progress >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++progress >= 5) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3;
                    break;
                case 3:
                    progress += 4;
                    break;
                case 4:
                    progress += 8;
                    break;
            }
            if (progress >= 10)
                progress = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Third of five identical blocks; its result is again 0.
        try {
            progress++;
            if (progress >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++progress >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++progress >= 5) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3;
                    break;
                case 3:
                    progress += 4;
                    break;
                case 4:
                    progress += 8;
                    break;
            }
            if (progress >= 10)
                progress = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            progress++;
            if (progress >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++progress >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++progress >= 5) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3;
                    break;
                case 3:
                    progress += 4;
                    break;
                case 4:
                    progress += 8;
                    break;
            }
            if (progress >= 10)
                progress = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Last block; after it progress is 0 for every new instance.
        try {
            progress++;
            if (progress >= 0) {
                for (int i = 0; i < 23; i++) {
                    if (++progress >= 10) break;
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    if (++progress >= 5) break;
                }
            }
            switch ((int) progress) {
                case 0:
                    progress++;
                    break;
                case 1:
                    progress--;
                    break;
                case 2:
                    progress += 3;
                    break;
                case 3:
                    progress += 4;
                    break;
                case 4:
                    progress += 8;
                    break;
            }
            if (progress >= 10)
                progress = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the field; a bound row keeps its old stroke until the adapter rebinds it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Expects an ARGB int; -1 (opaque white) and 0xFF000000 (opaque black) get special strokes in
     * the adapter.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
