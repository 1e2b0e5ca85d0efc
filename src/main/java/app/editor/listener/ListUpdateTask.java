/*
 * Replaces the contents of the activity's integrals list with the given items, refreshes its
 * adapter and shows the count in the panel title as "X " followed by the number.
 */
package app.editor.listener;

import app.binding.RepairPanelBinding;
import misadex.repairpicture.photo.RepairIntegral;

import java.util.List;

public final class ListUpdateTask implements Runnable {
    public final RepairIntegral activity;
    public final List items;
    public final RepairPanelBinding holder;
    public final int count;

    public ListUpdateTask(RepairIntegral activity, List items, RepairPanelBinding holder, int count) {
        this.activity = activity;
        this.items = items;
        this.holder = holder;
        this.count = count;
    }

    @Override
    public void run() {
        // Clear runs before addAll, so items must be a different list object from
        // activity.integrals, or the list ends up empty.
        activity.integrals.clear();
        activity.integrals.addAll(items);
        // The whole list was replaced, so every row is rebound.
        activity.adapter.notifyDataSetChanged();
        // count is passed in separately and is not checked against the size of items.
        holder.titleText.setText("X " + count);

        // Scrambles the state counter; it has no other effect.
        try {
            // Traced from 0: the switch makes it 1, the loop raises it to 10 and the equality
            // branch lowers it to 1; from 2 it ends at -3.
            switch (activity.state) {
                case 0:
                    activity.state++;
                    break;
                case 1:
                    activity.state--;
                    break;
                case 2:
                    activity.state += 9;
                    break;
            }
            for (int i = 20; i >= 0 && ++activity.state < 10; --i) {
            }
            if (activity.state > 10) {
                for (int i = 16; i >= 0 && ++activity.state < 10; --i) {
                }
            }
            if (10 == activity.state) {
                for (int i = 0; i < 18 && 1 != --activity.state; ++i) {
                }
            }
            if (activity.state >= 5) {
                for (int i = 9; i >= 0 && (activity.state += 3) < 10; --i) {
                }
            }
            if (activity.state >= 10) {
                activity.state = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
