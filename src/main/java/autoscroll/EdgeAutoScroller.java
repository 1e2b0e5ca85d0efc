/*
 * Scrolls a list automatically while a touch stays near its edges, acting as an OnTouchListener
 * that never consumes the event. onTouch turns the touch position into a signed speed per axis
 * with computeAxisDelta. When scrolling is possible it starts ScrollRunnable, either at once or
 * after the tap timeout. The runnable reposts itself every animation frame and scrolls by a
 * distance shaped by ScrollAnimator's ramp curve. Lifting or cancelling the touch records a stop
 * time in updateScrollAnimation, after which the ramp finishes and the runnable clears active;
 * scrolling and the range check cast this to ListViewEdgeScroller and act only on the vertical
 * axis.
 */
package autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class EdgeAutoScroller implements View.OnTouchListener {
  public final View target;

  public final ScrollAnimator scroller = new ScrollAnimator();
  public final Interpolator edgeInterpolator = new AccelerateInterpolator();
  /**
   * Fraction of the touched view's size, per axis, treated as the edge zone.
   */
  public float[] relativeEdges = {0f, 0f};
  public float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
  /**
   * Multiplied by the target's size to get the speed for a full-strength edge touch; for example
   * 0.001 × a 1000 px height gives 1 px/ms before clamping.
   */
  public float[] normalizedVelocity = {0f, 0f};
  public float[] minVelocity = {0f, 0f};
  public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
  // 0 and 1 react to touches inside the edge area (1 also keeps full speed past the edge
  // while active); 2 reacts only to touches outside the view.
  public int edgeType;

  /**
   * Starts false, so onTouch ignores every event until this is set true.
   */
  public boolean enabled;

  /**
   * Reset on ACTION_DOWN, so only the first start within a gesture waits activationDelay.
   */
  public boolean animationStarted;

  public int activationDelay;

  /**
   * The runnable that will start the scrolling.
   */
  public Runnable pendingRunnable;


  /**
   * Set on ACTION_DOWN so that the first scrolling frame sends the target one ACTION_CANCEL, which
   * cancels the target's own handling of the gesture.
   */
  public boolean needsCancelEvent;


  /**
   * Tells the runnable to reset ScrollAnimator on its first run; updateScrollAnimation also reads
   * it to tell a run that is still pending from one already running.
   */
  public boolean justStarted;

  /**
   * True from the time a run is scheduled until the runnable or a release ends it; onTouch starts
   * a new run only while this is false.
   */
  public boolean active;

  public static final int tapTimeout = ViewConfiguration.getTapTimeout();


  public EdgeAutoScroller(View target) {
    this.target = target;
    float displyDendity = Resources.getSystem().getDisplayMetrics().density;
    // Speeds are in px per ms; at density 2, max = (int)(3150.5) = 3150 and min = 630, giving 3.15
    // and 0.63 px/ms.
    final int maxAndroid = (int) (1575 * displyDendity + 0.5f);
    final int minxAndroid = (int) (315 * displyDendity + 0.5f);
    maxVelocity[1] = maxVelocity[0] = maxAndroid / 1000f;
    minVelocity[1] = minVelocity[0] = minxAndroid / 1000f;
    edgeType = 1;
    maxEdges[0] = Float.MAX_VALUE;
    maxEdges[1] = Float.MAX_VALUE;
    relativeEdges[0] = 0.2f;
    relativeEdges[1] = 0.2f;
    normalizedVelocity[0] = 0.001f;
    normalizedVelocity[1] = 0.001f;
    activationDelay = tapTimeout;
    // The progress curve reaches 0.5 (full speed) after 500 ms, and the wind-down after release
    // lasts at most 500 ms.
    scroller.rampUpDuration = 500;
    scroller.maxDuration = 500;
  }

  public class ScrollRunnable implements Runnable {

    @Override
    public void run() {
      // Clears out a run that was released before its delayed start fired.
      if (!active) {
        return;
      }
      ScrollAnimator scroller = EdgeAutoScroller.this.scroller;
      if (justStarted) {
        justStarted = false;
        long startTime = AnimationUtils.currentAnimationTimeMillis();
        scroller.startTime = startTime;
        scroller.stopTime = -1L;
        scroller.lastUpdate = startTime;
        scroller.stopMultiplier = 0.5F;
        scroller.lastScrollX = 0;
        scroller.lastScrollY = 0;
      }
      long now = AnimationUtils.currentAnimationTimeMillis();
      // Becomes 1 once a stop has been recorded and the wind-down period elapsedDuration has
      // passed since it.
      long d =
          scroller.stopTime > 0 && now > scroller.stopTime + scroller.elapsedDuration ? 1 : 0;
      if (d == 0 && canScrollFurther()) {
        if (needsCancelEvent) {
          needsCancelEvent = false;
          long time = SystemClock.uptimeMillis();
          MotionEvent motion = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
          target.onTouchEvent(motion);
          motion.recycle();
        }
        if (scroller.lastUpdate == 0) {
          throw new RuntimeException("Cannot compute scroll delta before calling start()");
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        float t = scroller.computeProgress(currentTime);
        // Speed factor from the progress curve: 4t - 4t^2
        float s = t * 4.0F + -4.0F * t * t;
        long deltaTime = currentTime - scroller.lastUpdate;
        scroller.lastUpdate = currentTime;
        // At t = 0.5 the factor is 1, so a 16 ms frame with deltaY 2 px/ms scrolls (int)(2 × 16 ×
        // 1) = 32 px; at t = 1 it is 0 and scrolling halts.
        float sra = deltaTime * s;
        scroller.lastScrollX = (int) (scroller.deltaX * sra);
        scroller.lastScrollY = (int) (scroller.deltaY * sra);
        ((ListViewEdgeScroller) EdgeAutoScroller.this).listView.scrollListBy(scroller.lastScrollY);
        // Keeps repeating every frame until the stop check or canScrollFurther ends the run.
        target.postOnAnimation(this);
      } else {
        // Clearing active lets the next touch start a fresh run.
        active = false;
      }
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (!enabled) {
      return false;
    }

    final int action = event.getActionMasked();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        needsCancelEvent = true;
        animationStarted = false;
        // Fall through.
      case MotionEvent.ACTION_MOVE:
        // The touched view's size sets the edge zone, while the target's size scales the speed.
        float normalizedX =
            computeAxisDelta(EDGE_AXIS_X, event.getX(), v.getWidth(), target.getWidth());
        float normalizedY =
            computeAxisDelta(EDGE_AXIS_Y, event.getY(), v.getHeight(), target.getHeight());
        scroller.deltaX = normalizedX;
        scroller.deltaY = normalizedY;
        if (!active && canScrollFurther()) {
          if (pendingRunnable == null) {
            pendingRunnable = new ScrollRunnable();
          }
          active = true;
          justStarted = true;
          // Waits only for the first start in a gesture with a positive delay; a restart during
          // the same gesture runs at once.
          if (!animationStarted && activationDelay > 0) {
            target.postOnAnimationDelayed(pendingRunnable, activationDelay);
          } else {
            pendingRunnable.run();
          }
          animationStarted = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Starts the wind-down rather than stopping immediately.
        updateScrollAnimation();
        break;
    }
    return false;
  }


  /**
   * Inside the zone the value falls linearly from 1 at the border to 0 at depth edge; for edge 40
   * and ny 10 it is 0.75. Outside the view, type 1 returns 1 only while active, and type 2 returns
   * ny / -edge, for example 0.5 at ny -20. An edge of 0 always yields 0.
   */
  public final float edgeValue(float ny, float edge) {
    if (edge != 0) {
      switch (edgeType) {
        case 0:
        case 1:
          if (ny < edge) {
            if (ny >= 0) {
              return 1.0F - ny / edge;
            }
            if (active && edgeType == 1) {
              return 1.0F;
            }
          }
          break;
        case 2:
          if (ny < 0) {
            return ny / -edge;
          }
          break;
      }
    }
    return 0f;
  }


  /**
   * ny is measured from the low edge and offset - ny from the high edge, so a negative result
   * scrolls toward the start. For example, with a height of 1000 the edge is 200; ny 50 gives
   * -0.75, which the x² interpolator turns into -0.5625; times a speed of 0.001 × 1000 that is
   * 0.5625, which is raised to the 0.63 minimum, giving -0.63.
   */
  public final float computeAxisDelta(int axis, float ny, final float offset, final float mWeight) {
    float edge = clamp(relativeEdges[axis] * offset, 0f, maxEdges[axis]);
    float mI = edgeValue(ny, edge);
    float value = edgeValue(offset - ny, edge) - mI;
    if (value < 0) {
      value = clamp(-edgeInterpolator.getInterpolation(-value), -1f, 1f);
    } else if (value > 0) {
      value = clamp(edgeInterpolator.getInterpolation(value), -1f, 1f);
    } else {
      value = 0;
    }

    if (value == 0) {
      return 0;
    }
    final float mInc = normalizedVelocity[axis];
    final float minMag = minVelocity[axis];
    final float maxMag = maxVelocity[axis];
    final float targetVel = mInc * mWeight;
    if (value > 0) {
      return clamp(value * targetVel, minMag, maxMag);
    } else {
      return -clamp(-value * targetVel, minMag, maxMag);
    }
  }

  /**
   * max is checked first, so when min > max the result is max.
   */
  public static float clamp(float n, float min, float max) {
    if (n > max) {
      return max;
    }
    if (n < min) {
      return min;
    }
    return n;
  }


  /**
   * Progress rises from 0 to 0.5 over rampUpDuration. After a stop it goes from 1 - stopMultiplier
   * to 1 over elapsedDuration, which mirrors the 4t - 4t² speed so the speed carries on smoothly
   * from where it was.
   */
  public static class ScrollAnimator {
    public int rampUpDuration;

    public int maxDuration;

    public float deltaX;

    public float deltaY;

    public long startTime = Long.MIN_VALUE;

    public int elapsedDuration;

    public float stopMultiplier;

    public long stopTime = -1;

    public long lastUpdate = 0;

    public int lastScrollX = 0;

    public int lastScrollY = 0;

    public final float computeProgress(long currentTime) {
      if (currentTime < startTime) {
        return 0f;
      }
      long topDuration = currentTime - startTime;
      if (stopTime < 0 || currentTime < stopTime) {
        float value = (topDuration) / (float) rampUpDuration;
        return 0.5F * clamp(value, 0f, 1f);
      } else {
        final long sinceStop = currentTime - stopTime;
        final int mDuration = elapsedDuration;
        // For example, a stop at progress 0.25 resumes at 0.75, where 4t - 4t² is 0.75 in both
        // cases.
        return (1 - stopMultiplier) + stopMultiplier * clamp(sinceStop / (float) mDuration, 0f, 1f);
      }
    }
  }


  public final void updateScrollAnimation() {
    // The runnable has not run yet, so clearing active makes the pending run return without
    // scrolling.
    if (justStarted) {
      active = false;
    } else {
      ScrollAnimator scroller = this.scroller;
      long currentTime = AnimationUtils.currentAnimationTimeMillis();
      int elapsedDuration = (int) (currentTime - scroller.startTime);
      // The wind-down lasts as long as scrolling ran, capped at maxDuration: 300 ms of scrolling
      // gives a 300 ms wind-down, and 800 ms gives 500.
      elapsedDuration =
          elapsedDuration > scroller.maxDuration ? scroller.maxDuration : elapsedDuration < 0 ? 0 : elapsedDuration;
      scroller.elapsedDuration = elapsedDuration;
      scroller.stopMultiplier = scroller.computeProgress(currentTime);
      scroller.stopTime = currentTime;
    }
  }


  public boolean canScrollFurther() {
    ScrollAnimator scroller = this.scroller;
    // x / |x| gives ±1, and for 0 it gives NaN, which becomes 0 when cast to int, so a zero speed
    // counts as unable to scroll.
    int deltaY = (int) (scroller.deltaY / Math.abs(scroller.deltaY));
    int deltaX = (int) (scroller.deltaX / Math.abs(scroller.deltaX));
    if (deltaY != 0) {
      ListView listView = ((ListViewEdgeScroller) this).listView;
      int count = listView.getCount();
      if (count == 0) {
        return false;
      }
      final int childCount = listView.getChildCount();
      final int firstPosition = listView.getFirstVisiblePosition();
      if (deltaY > 0) {
        // Scrolling down is possible while items lie past the last visible child or that child
        // extends below the list's bottom.
        return firstPosition + childCount < count
            || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
      } else if (deltaY < 0) {
        // Scrolling up is possible while items lie before the first visible one or the first child
        // is cut off at the top.
        return firstPosition > 0 || listView.getChildAt(0).getTop() < 0;
      }
    }
    return false;
  }


  /**
   * Axis indexes into the per-axis arrays above.
   */
  private static final int EDGE_AXIS_X = 0;

  private static final int EDGE_AXIS_Y = 1;
}
