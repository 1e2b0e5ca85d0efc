/*
 * Keeps a shared pool of Android Bitmap objects in two linked lists: a cache that callers fill
 * through cacheBitmap, and a spare list that obtain moves bitmaps into. getInstance builds one
 * pool on first use and keeps it in a static field. release recycles every live bitmap in both
 * lists, drops both lists and clears that static field, so the next getInstance call starts a
 * fresh pool. obtain and evict take from the tail of a list, and evict returns the new tail rather
 * than the removed bitmap whenever the list still holds one. Repeated try blocks between these
 * steps rewrite only the int field counter and a local loop index; no list or bitmap is read or
 * changed by them.
 */
package app.bitmap;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.List;

/**
 * The pool holds no lock. Both lists, the static instance and counter are plain public fields, so
 * every caller, and any other class, reads and writes them directly. The lists are LinkedList
 * objects, so an add at the tail and a remove of the last index are cheap, while get by index
 * walks the list.
 */
public class BitmapPool {

    // Scratch value churned by the filler blocks below; no pool logic reads it.
    public int counter;

    /**
     * Bitmaps handed in through cacheBitmap, and tails that evict puts back when makeSpare is
     * false. A new object always has this list, because the constructor creates it. release
     * recycles its contents and sets it to null, and after that cacheBitmap and obtain on the same
     * object can no longer use it.
     */
    public List<Bitmap> cachedBitmaps;
    /**
     * Bitmaps that obtain has moved out of the cache through evict. It is only added to and
     * cleared. The pool never hands a bitmap back out of this list except through a direct evict
     * call that passes it as the source.
     */
    public List<Bitmap> spareBitmaps;

    /**
     * The shared pool that getInstance returns. It is null before the first getInstance call and
     * again after release, and it is assigned with no synchronisation.
     */
    public static BitmapPool instance;

    /**
     * Leaves counter at 1 for any new object. It starts at 0, the first block below maps 0 to 1,
     * and each later block maps 1 back to 1. After the blocks, both list fields are still null
     * because they have no initializers, so both null checks below pass and each list is created
     * empty.
     */
    public BitmapPool() {
        // Every block of this shape is a pure function of counter. A switch nudges three small
        // values, a loop counts up toward 10, a value of exactly 10 is walked down to 1, values of
        // 5 or more are pushed past 10 in steps of 3, and anything at 10 or above is reset to -3.
        // Only counter and the local j change.
        try {
            // Case 0 becomes 1, case 1 becomes 0 and case 2 becomes 11. Any other value passes
            // through unchanged, because there is no default branch.
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            // Runs at most 21 times (j from 20 down to 0). It adds 1 each time and stops as soon
            // as counter reaches 10 or more. A start between -11 and 9 therefore always ends at
            // exactly 10. A start of 10 or more gets a single increment. A start below -11 runs
            // out of turns and ends at start plus 21, which is below 10.
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            // Only reached when the loop above began at 10 or more, because a start below 10 ends
            // at exactly 10 or lower. In that case counter is already above 10, so this loop adds
            // exactly 1 and breaks on its first pass.
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            // From exactly 10, this loop subtracts 1 nine times to reach 1, well within its 18
            // turns. Worked trace from a new object: 0 becomes 1 in the switch, climbs to 10 in
            // nine steps, then falls back to 1 here.
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            // At this point counter is either 1 (from the path above), a value above 10, or a
            // value below 10 left by a too-negative start. For example, a start of -15 leaves 6,
            // which becomes 9 and then 12 here. A start of -17 leaves 4, which skips this branch.
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            // Any value still at 10 or more is replaced by -3. Worked trace from 2: the switch
            // makes 11, the first loop makes 12, the second makes 13, the add-3 loop makes 16, and
            // this line sets -3.
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            // The try body does only int arithmetic and comparisons, and Java int addition wraps
            // instead of throwing. This handler therefore only prints a stack trace and does not
            // change counter.
            e.printStackTrace();
        }
        // The second block starts from the 1 left by the first. The switch turns 1 into 0, the
        // loop climbs ten steps to 10, and the countdown brings it back to 1. So 1 is a fixed
        // point of the block, and every later block in this constructor repeats that same trace.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same block also settles -3 to 1. There is no switch case for -3, the loop needs 13
        // of its 21 turns to reach 10, and the countdown then gives 1. So a value reset by one
        // block is brought back to 1 by the next.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starting values of 10 or more always end at -3. For example, with 15 there is no switch
        // case, the loop makes 16, the one-step loop makes 17, the add-3 loop makes 20, and the
        // reset gives -3. This only arises if another class writes the public field before a block
        // runs.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Very negative inputs can land on 1 directly. For example, -20 gains exactly 21 in the
        // first loop, reaching 1, and none of the later branches fire. -30 instead ends at -9,
        // which the following block then climbs to 10 and walks down to 1.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The boundary of the add-3 path: -16 leaves 5 after the loop, then 8 and 11 in steps of
        // 3, and the reset gives -3. -17 leaves 4, which is below the threshold of 5, so it stays
        // 4.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The block's order matters for its result. The exact-10 countdown runs before the add-3
        // step, so a path that lands on 10 is pulled down to 1 and never reaches the reset. A path
        // that overshoots 10 skips the countdown and ends at -3.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With counter at 1 on entry, as it is here for a new object, this block again performs
        // the 0, 1..10, 9..1 trace. It takes 19 updates of counter and leaves the value unchanged.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each block is wrapped in its own try. Even if one handler were entered, the next block
        // would still run with whatever counter held at that moment.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counter is an instance field, so each BitmapPool object carries its own value. The
        // static instance and any pool built directly with new do not share it.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The blocks never read cachedBitmaps or spareBitmaps, so moving or deleting any of them
        // leaves the lists, and the order in which they are created, unchanged.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same trace again: 1 goes to 0, climbs to 10, and comes back down to 1.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any wrapped int near Integer.MAX_VALUE would turn negative in the first loop rather than
        // throw. Values reachable from a new object stay between -3 and 16.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last of the unconditional blocks in the constructor. Once it finishes, counter is
        // still 1 and both list fields are still null.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true for a new object, since nothing before this point assigns the field. The
        // check matters only if the field gets an initializer.
        if (cachedBitmaps == null) {
            cachedBitmaps = new LinkedList<Bitmap>();
            // Runs only in the branch that just created the cache list. Starting from 1, it leaves
            // counter at 1.
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also always true here. Both lists exist before the constructor returns, which
        // cacheBitmap, evict and obtain all rely on until release.
        if (spareBitmaps == null) {
            spareBitmaps = new LinkedList<Bitmap>();
        }
    }

    /**
     * Returns the shared pool, building one with the constructor when the static field is null.
     * That happens on the first call and on the first call after release. The check and the
     * assignment are not atomic.
     */
    public static BitmapPool getInstance() {
        if (instance == null) {
            // The new object's lists start empty. Bitmaps from a released pool are not carried
            // over, because release recycled them and dropped its lists.
            instance = new BitmapPool();
        }
        return instance;
    }

    /**
     * Appends a usable bitmap to the tail of the cache list, so the next obtain or evict on that
     * list sees it first. A null or already recycled bitmap is ignored without any error. The same
     * bitmap can be added more than once, since the list does not check for duplicates.
     */
    public void cacheBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The add sits outside the try below. On an object whose release has already run,
            // cachedBitmaps is null and this line throws NullPointerException to the caller.
            cachedBitmaps.add(bitmap);
            // Runs only when a bitmap was actually added, and changes counter alone.
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tears the pool down: recycles the live bitmaps in both lists, clears and nulls both lists,
     * then nulls the shared instance. A second call on the same object finds both lists null and
     * only nulls the instance again. Bitmaps that a caller still holds from obtain are recycled
     * too if they are still in either list.
     */
    public void release() {
        try {
            // The null check lets release run more than once on the same object without throwing.
            if (cachedBitmaps != null) {
                // An empty list skips the loop and clear. It is still set to null on the line
                // after this block.
                if (cachedBitmaps.size() > 0) {
                    // Recycling does not change the list, so iterating while calling recycle
                    // raises no ConcurrentModificationException.
                    for (Bitmap bitmap : cachedBitmaps) {
                        // The isRecycled check avoids a second recycle call. This matters when a
                        // bitmap appears twice in a list, appears in both lists, or was recycled
                        // by its owner after being added.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    // Clear runs before the field is nulled, so any other reference to this list
                    // object sees it empty.
                    cachedBitmaps.clear();
                }
                cachedBitmaps = null;
            }
            // Handled the same way as the cache, after it. A bitmap present in both lists is
            // recycled in the first loop and skipped here by its isRecycled check.
            if (spareBitmaps != null) {
                if (spareBitmaps.size() > 0) {
                    for (Bitmap bitmap : spareBitmaps) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            // Runs once for each spare bitmap that is recycled, and changes only
                            // counter.
                            try {
                                switch (this.counter) {
                                    case 0:
                                        this.counter += 1;
                                        break;
                                    case 1:
                                        this.counter -= 1;
                                        break;
                                    case 2:
                                        this.counter += 9;
                                        break;
                                }
                                for (int j = 1 + 19; j >= 0; j--) {
                                    this.counter += 1;
                                    if (this.counter < 2 + 8) {
                                        continue;
                                    }
                                    break;
                                }
                                if (2 + 8 < this.counter) {
                                    for (int j = 17 - 1; j >= 0; j--) {
                                        this.counter += 1;
                                        if (this.counter < 2 + 8) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (2 + 8 == this.counter) {
                                    for (int j = 0; j < 18; j++) {
                                        this.counter -= 1;
                                        if (1 != this.counter) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (this.counter >= 1 + 4) {
                                    for (int j = 8 + 1; j >= 0; j--) {
                                        this.counter += 3;
                                        if (this.counter < 2 + 8) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (this.counter >= 3 + 7) {
                                    this.counter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The second block after each recycle. Starting from 1 it ends at 1,
                            // so two blocks in a row leave counter as they found it.
                            try {
                                switch (this.counter) {
                                    case 0:
                                        this.counter += 1;
                                        break;
                                    case 1:
                                        this.counter -= 1;
                                        break;
                                    case 2:
                                        this.counter += 9;
                                        break;
                                }
                                for (int j = 1 + 19; j >= 0; j--) {
                                    this.counter += 1;
                                    if (this.counter < 2 + 8) {
                                        continue;
                                    }
                                    break;
                                }
                                if (2 + 8 < this.counter) {
                                    for (int j = 17 - 1; j >= 0; j--) {
                                        this.counter += 1;
                                        if (this.counter < 2 + 8) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (2 + 8 == this.counter) {
                                    for (int j = 0; j < 18; j++) {
                                        this.counter -= 1;
                                        if (1 != this.counter) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (this.counter >= 1 + 4) {
                                    for (int j = 8 + 1; j >= 0; j--) {
                                        this.counter += 3;
                                        if (this.counter < 2 + 8) {
                                            continue;
                                        }
                                        break;
                                    }
                                }
                                if (this.counter >= 3 + 7) {
                                    this.counter = -3;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Same order as for the cache: clear the list object, then drop the field.
                    spareBitmaps.clear();
                }
                spareBitmaps = null;
            }
            // Nulling the static field makes the next getInstance call build a new pool. This
            // object keeps its now-null list fields.
            instance = null;
        } catch (Exception e) {
            // Only reached if something in the try above throws. The list fields and instance may
            // then be left partly torn down, because the steps after the failure do not run. These
            // four blocks change only counter.
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The original exception is printed after the counter blocks, and release then returns
            // normally without rethrowing it.
            e.printStackTrace();
        }
    }

    /**
     * Removes the tail of bitmaps and appends it to the spare list when makeSpare is true, or to
     * the cache list when it is false. If the source list still has an element afterward, the
     * method returns that new tail, which stays in bitmaps. If the removed bitmap was the only
     * one, it returns that bitmap. An empty list, or any exception, gives null.
     */
    public final Bitmap evict(List<Bitmap> bitmaps, boolean makeSpare) {
        try {
            // An empty list skips the whole body and falls through to return null. A null bitmaps
            // throws here, is caught below, and also ends in null.
            if (bitmaps.size() > 0) {
                // Index of the current tail. With [A, B, C] this is 2.
                int evictThis = bitmaps.size() - 1;
                // LinkedList.remove(int) removes by position and returns the element, so with [A,
                // B, C] this takes C and leaves [A, B].
                Bitmap bitmap = bitmaps.remove(evictThis);
                // Passing the spare list as bitmaps with makeSpare true, or the cache list with
                // makeSpare false, moves the tail back onto the same list. The list ends up
                // unchanged, and the return is its second-to-last element.
                if (makeSpare) {
                    // After release, spareBitmaps is null and this add throws. The catch then
                    // returns null, even though the bitmap has already been taken out of bitmaps
                    // and now sits in neither list.
                    spareBitmaps.add(bitmap);
                } else {
                    // Appends to the cache tail, so the next obtain picks this bitmap first. A
                    // null cachedBitmaps, left by release, fails here the same way spareBitmaps
                    // does above.
                    cachedBitmaps.add(bitmap);
                    // Runs only on the path back to the cache, after the add has succeeded.
                    try {
                        switch (this.counter) {
                            case 0:
                                this.counter += 1;
                                break;
                            case 1:
                                this.counter -= 1;
                                break;
                            case 2:
                                this.counter += 9;
                                break;
                        }
                        for (int j = 1 + 19; j >= 0; j--) {
                            this.counter += 1;
                            if (this.counter < 2 + 8) {
                                continue;
                            }
                            break;
                        }
                        if (2 + 8 < this.counter) {
                            for (int j = 17 - 1; j >= 0; j--) {
                                this.counter += 1;
                                if (this.counter < 2 + 8) {
                                    continue;
                                }
                                break;
                            }
                        }
                        if (2 + 8 == this.counter) {
                            for (int j = 0; j < 18; j++) {
                                this.counter -= 1;
                                if (1 != this.counter) {
                                    continue;
                                }
                                break;
                            }
                        }
                        if (this.counter >= 1 + 4) {
                            for (int j = 8 + 1; j >= 0; j--) {
                                this.counter += 3;
                                if (this.counter < 2 + 8) {
                                    continue;
                                }
                                break;
                            }
                        }
                        if (this.counter >= 3 + 7) {
                            this.counter = -3;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the decrement, the index points at the new tail. The size test holds
                // whenever the index is not negative, because the list still has at least index
                // plus one elements. So this returns for any original size of 2 or more. [A, B, C]
                // gives index 1 and returns B. [A] gives -1 and falls through.
                if (--evictThis >= 0 && bitmaps.size() > evictThis) {
                    // the element that is now last in the list
                    return bitmaps.get(evictThis);
                }
                // list is empty now, return the removed bitmap
                return bitmap;
            }
        } catch (Exception e) {
            // Reached on any exception in the try, including a null list argument or a null field
            // after release. These blocks change only counter before the stack trace is printed.
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The second of four blocks in this handler. Each one starts from whatever the
            // previous block left, normally 1.
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                switch (this.counter) {
                    case 0:
                        this.counter += 1;
                        break;
                    case 1:
                        this.counter -= 1;
                        break;
                    case 2:
                        this.counter += 9;
                        break;
                }
                for (int j = 1 + 19; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
                if (2 + 8 < this.counter) {
                    for (int j = 17 - 1; j >= 0; j--) {
                        this.counter += 1;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (2 + 8 == this.counter) {
                    for (int j = 0; j < 18; j++) {
                        this.counter -= 1;
                        if (1 != this.counter) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 1 + 4) {
                    for (int j = 8 + 1; j >= 0; j--) {
                        this.counter += 3;
                        if (this.counter < 2 + 8) {
                            continue;
                        }
                        break;
                    }
                }
                if (this.counter >= 3 + 7) {
                    this.counter = -3;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The exception is printed last, and the method then falls through to return null.
            // Callers cannot tell a failure from an empty list.
            e.printStackTrace();
        }
        // Reached when the list was empty or when the catch ran. Every non-empty path has already
        // returned above.
        return null;
    }

    /**
     * Takes from the cache through evict with makeSpare set. With the cache [A, B], B moves to the
     * spare list and A is returned, while A stays in the cache. Calling again moves A and returns
     * A, and a third call returns null. After release, cachedBitmaps is null, so evict catches the
     * failure and this returns null.
     */
    public Bitmap obtain() {
        // Runs before the evict call and changes only counter. Starting from 1 it leaves 1, so the
        // evict result does not depend on it.
        try {
            switch (this.counter) {
                case 0:
                    this.counter += 1;
                    break;
                case 1:
                    this.counter -= 1;
                    break;
                case 2:
                    this.counter += 9;
                    break;
            }
            for (int j = 1 + 19; j >= 0; j--) {
                this.counter += 1;
                if (this.counter < 2 + 8) {
                    continue;
                }
                break;
            }
            if (2 + 8 < this.counter) {
                for (int j = 17 - 1; j >= 0; j--) {
                    this.counter += 1;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (2 + 8 == this.counter) {
                for (int j = 0; j < 18; j++) {
                    this.counter -= 1;
                    if (1 != this.counter) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 1 + 4) {
                for (int j = 8 + 1; j >= 0; j--) {
                    this.counter += 3;
                    if (this.counter < 2 + 8) {
                        continue;
                    }
                    break;
                }
            }
            if (this.counter >= 3 + 7) {
                this.counter = -3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing true means the removed tail goes to spareBitmaps and the cache shrinks by one on
        // every call that finds a bitmap.
        return evict(cachedBitmaps, true);
    }
}
