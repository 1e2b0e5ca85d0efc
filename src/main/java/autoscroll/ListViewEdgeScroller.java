/*
 * Supplies the ListView that EdgeAutoScroller casts to for scrolling and range checks.
 */
package autoscroll;

import android.widget.ListView;

public class ListViewEdgeScroller extends EdgeAutoScroller {
  public final ListView listView;

  public ListViewEdgeScroller(ListView listView) {
    super(listView);
    this.listView = listView;
  }
}
