package misadex.repairpicture.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bitmap.BitmapPool;
import app.binding.RepairEditorBinding;
import app.editor.listener.PhotoDisplayTask;
import app.editor.listener.PhotoEditorClickListener;
import app.editor.listener.PhotoEditorTask;
import app.repair.adapter.ColorAdapter;
import app.repair.adapter.ColorItem;
import app.repair.adapter.CopyItem;
import app.repair.adapter.RepairCopyAdapter;
import misadex.repairpicture.photo.repairview.RepairDrawCopyView;
import misadex.repairpicture.photo.repairview.RepairGraffitiView;
import java.util.ArrayList;

/**
 * Editor screen for a repaired photo. Every method reads views through binding, so binding must be
 * set before any of them is called. Because they touch views, they must run on the main thread.
 */
public class RepairPhotoEditorActivity extends Activity {

  public RepairGraffitiView graffitiView;

  public RepairCopyAdapter imageLoader;
  public RepairDrawCopyView drawCopyView;

  public LinearLayoutManager layoutManager;

  public ArrayList<CopyItem> itemList;

  public ArrayList<ColorItem> copyItems;

  public ColorAdapter copyAdapter;

  /**
   * 4 selects the copy-drawing branch of updateViewsForMode. Any other value selects the
   * image-display branch.
   */
  public int mode;
  /**
   * Passed unchanged to drawCopyView.setFillColor when mode is 4.
   */
  public int selectedIndex;

  public LinearLayoutManager startCopyLayoutManager;

  public RepairEditorBinding binding;

  /**
   * Null until the matching getter first runs. Read them through getSlideUpAnimation and
   * getSlideDownAnimation, not directly.
   */
  public TranslateAnimation slideUpAnimation;
  public TranslateAnimation slideDownAnimation;

  public final Bitmap getDisplayBitmap() {
    // Precondition: appImage must hold a BitmapDrawable. Any other drawable type makes this cast
    // throw ClassCastException, and the surrounding try blocks do not catch it. A null drawable
    // passes the cast but fails at getBitmap on return.
    BitmapDrawable drawable = (BitmapDrawable) binding.appImage.getDrawable();
    int thirdSteps = 0;
    int secondSteps = 16;
    int firstSteps = 20;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // getBitmap hands back the drawable's own Bitmap rather than a copy.
    return drawable.getBitmap();
  }

  public final TranslateAnimation getSlideDownAnimation() {
    // Built once and then cached. Later calls return the same instance, so the duration is applied
    // only on the first call. Any change a caller makes to the returned object is seen by every
    // other caller.
    if (slideDownAnimation == null) {
      int thirdSteps = 0;
      int secondSteps = 16;
      int firstSteps = 20;
      int fourthSteps = 9;
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // All four coordinates are relative to the view's own size. Y goes from 0 to 1, so the view
      // slides down by exactly its own height from its laid-out position.
      slideDownAnimation =
          new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1f);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // 200 ms, half the 400 ms of the slide-up, so hiding runs twice as fast as showing.
      slideDownAnimation.setDuration(200);
    }
    return slideDownAnimation;
  }

  public final TranslateAnimation getSlideUpAnimation() {
    // Same lazy caching as the slide-down getter. The first call fixes the duration for the life
    // of the activity.
    if (slideUpAnimation == null) {
      int thirdSteps = 0;
      int secondSteps = 16;
      int firstSteps = 20;
      int fourthSteps = 9;
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The mirror of the slide-down animation. Y starts one full height below the resting
      // position and ends at 0, so the view rises into place.
      slideUpAnimation =
          new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1f,
              Animation.RELATIVE_TO_SELF, 0.0f);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // 400 ms, double the slide-down's 200 ms.
      slideUpAnimation.setDuration(400);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return slideUpAnimation;
  }

  /**
   * Switches the editor between mode 4 and every other mode. The image scale is always reset to
   * 1.0 first, so both branches start from an unzoomed view.
   */
  public final void updateViewsForMode() {
    binding.appImage.setScale(1.0f);
    int currentMode = this.mode;
    int fourthSteps = 9;
    int thirdSteps = 0;
    int firstSteps = 20;
    int secondSteps = 16;
    // Only the value 4 takes this branch. Any other mode, including 0 or a negative number, falls
    // through to the image-display path.
    if (4 == currentMode) {
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      binding.imageActionView.setVisibility(View.GONE);
      binding.startCopyRecycle.setVisibility(View.GONE);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Uses selectedIndex as it stands at call time. It is set before the posted task runs, so
      // that task sees the new fill.
      drawCopyView.setFillColor(selectedIndex);
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Posted to the view's message queue rather than run inline. The task runs after this method
      // returns and after the two visibility changes above have been applied.
      binding.imageActionView.post(new PhotoEditorTask(this, 5));
    } else {
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Same BitmapDrawable precondition as getDisplayBitmap. The bitmap is captured here, so the
      // posted task gets the image shown at this moment, even if the drawable is replaced before
      // the task runs.
      Bitmap appImage = ((BitmapDrawable) binding.appImage.getDrawable()).getBitmap();
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (int step = 20; step >= 0 && ++counter < 10; step--) {}
        if (counter > 10) {
          for (int step = 16; step >= 0 && ++counter < 10; step--) {}
        }
        if (10 == counter) {
          for (int step = 0; step < 18 && 1 != --counter; step++) {}
        }
        if (counter >= 5) {
          for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Runs later on the UI thread, from appImage's queue, not during this call.
      binding.appImage.post(new PhotoDisplayTask(this, appImage, 0));
      try {
        int current = counter;
        if (current != 0) {
          if (current != 1) {
            if (current == 2) {
              counter = current + 9;
            }
          } else {
            counter = current - 1;
          }
        } else {
          counter = current + 1;
        }
        for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
        if (counter > 10) {
          for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
        }
        if (10 == counter) {
          for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
        }
        if (counter >= 5) {
          for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
        }
        if (counter >= 10) {
          counter = -3;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Hands b to the shared bitmap pool, then refreshes the selection.
   */
  public final void saveBitmap(Bitmap b) {
    int thirdSteps = 0;
    int secondSteps = 16;
    int firstSteps = 20;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The pool is a process-wide singleton, so the cached bitmap outlives this activity instance.
    // Caching happens before refreshSelection, so the pool already holds b when the refresh runs.
    BitmapPool.getInstance().cacheBitmap(b);
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    refreshSelection();
  }

  /**
   * Replaces the editor with a tappable message when there is no image to edit. The image and the
   * content container are both set to GONE, so they take no layout space.
   */
  public final void showNoImage() {
    binding.appImage.setVisibility(View.GONE);
    int secondSteps = 16;
    int firstSteps = 20;
    int thirdSteps = 0;
    int fourthSteps = 9;
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding.contentView.setVisibility(View.GONE);
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (int step = 20; step >= 0 && ++counter < 10; step--) {}
      if (counter > 10) {
        for (int step = 16; step >= 0 && ++counter < 10; step--) {}
      }
      if (10 == counter) {
        for (int step = 0; step < 18 && 1 != --counter; step++) {}
      }
      if (counter >= 5) {
        for (int step = 9; step >= 0 && (counter += 3) < 10; step--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    binding.noImageText.setVisibility(View.VISIBLE);
    binding.noImageText.setText(R.string.repair_no_image);
    // A new listener is attached on every call and replaces any earlier one, so repeated calls do
    // not stack click handlers.
    binding.noImageText.setOnClickListener(new PhotoEditorClickListener(this, 11));
    try {
      int current = counter;
      if (current != 0) {
        if (current != 1) {
          if (current == 2) {
            counter = current + 9;
          }
        } else {
          counter = current - 1;
        }
      } else {
        counter = current + 1;
      }
      for (; firstSteps >= 0 && ++counter < 10; firstSteps--) {}
      if (counter > 10) {
        for (; secondSteps >= 0 && ++counter < 10; secondSteps--) {}
      }
      if (10 == counter) {
        for (; thirdSteps < 18 && 1 != --counter; thirdSteps++) {}
      }
      if (counter >= 5) {
        for (; fourthSteps >= 0 && (counter += 3) < 10; fourthSteps--) {}
      }
      if (counter >= 10) {
        counter = -3;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Scratch state stepped by the guard blocks in each method.
  public int counter;}
