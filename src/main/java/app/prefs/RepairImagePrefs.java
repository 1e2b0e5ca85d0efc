/*
 * Keeps a private SharedPreferences file named "repairImage" behind a lazily created shared object
 * and offers two methods that each store one boolean flag in it. getInstance builds the object
 * once from the application context and returns that same object on every later call. The
 * constructor runs a series of float arithmetic blocks on the public state field and only then
 * opens the preferences file. Each write method opens an editor, stages its flag, runs the same
 * arithmetic block on state, and then applies the edit. The state field is shared by the
 * constructor and both writers, but no stored preference value is read from it or written from it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * getInstance caches the first object built here in instance; calling the public constructor
 * directly gives a separate object with its own state, though getSharedPreferences with the same
 * name returns the same underlying preferences.
 */
public class RepairImagePrefs {
    // Counter churned by filler code; it does not affect the stored preferences.
    public float state;
    /**
     * Starts null and is filled on the first getInstance call; from then on getInstance returns
     * this object whatever Context is passed.
     */
    public static RepairImagePrefs instance;
    /**
     * Final, so it is assigned exactly once, as the constructor's last statement; both write
     * methods create their editors from it.
     */
    public final SharedPreferences prefs;

    /**
     * Runs the state arithmetic in repeated try blocks before opening the preferences file. Each
     * block catches Exception itself, so a failure in one block neither skips the next nor stops
     * prefs from being assigned.
     */
    public RepairImagePrefs(Context context) {
        // Trace on a new object, where state is 0: a becomes 1, the loop raises state through 2, 3
        // and on to 10 and breaks, k is 10 so no case matches, and the final check resets state to
        // 0. Each later block in this constructor therefore starts at 0 and ends at 0 the same
        // way.
        try {
            // Reads the field rather than a local copy, so each block continues from the value the
            // previous block left in state.
            float a = state + 1.0f;
            state = a;
            // Picks the branch from the incremented value. From any a of zero or more, the loop
            // below ends with state at 10 or above, so this path always finishes with state reset
            // to 0.
            if (a >= 0.0f) {
                // Allows at most 23 steps, but from an a of zero or more the break at 10 comes
                // within 10 steps; if a is already 10 or more, one step runs and the loop breaks
                // at once.
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    // Tests the new value: from an entry of 0, a is 1 and the loop stops on its
                    // ninth step, when b reaches 10.
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                // Taken only when state was below -1 on entry. The loop adds 1 up to 10 times and
                // stops early once state reaches 5. Example: an entry of -11 gives a = -10, and
                // ten steps leave state at 0.
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    // The threshold here is 5 rather than 10, so a large negative start stays
                    // negative. An entry of -20 gives a = -19, which ends at -9 after ten steps,
                    // matches no case and is kept.
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            // The cast truncates toward zero, so 0.9 and -0.9 both give k = 0. Any k outside 0 to
            // 4 leaves state unchanged.
            int k = (int) d;
            // Continuing the -11 example, k is 0, so state becomes 1 and stays 1 because it is
            // under 10. From an entry of -10, a = -9 and ten steps give 1; then k = 1 and state
            // drops back to 0.
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                // k = 3 gives 7, which survives the check below, while k = 4 jumps to 12, which
                // the check then resets to 0.
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            // Any value of 10 or more, including the 12 from k = 4, is set back to 0. Negative
            // values and values from 0 to 9 pass through unchanged.
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            // Prints the trace and falls through to the next block, so construction carries on to
            // the prefs assignment.
            e.printStackTrace();
        }
        // The block above left state at 0, so this one repeats the same trace, 1 through 10 and
        // back to 0. Any change to the arithmetic there would change the value this block starts
        // from.
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Last block before the file is opened. Like the earlier blocks it ends with state at 0,
        // so a new object reaches the write methods with state 0.
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mode 0 is Context.MODE_PRIVATE. Both write methods store into this file, so a different
        // name would send new writes to a file that lacks the values already saved under this one.
        prefs = context.getSharedPreferences("repairImage", 0);
    }

    /**
     * Creates the object only on the first call; every later call skips construction and ignores
     * the Context argument.
     */
    public static RepairImagePrefs getInstance(Context context) {
        if (instance == null) {
            // Passes the application context rather than the caller's, so the cached object does
            // not keep an Activity or other short-lived Context reachable.
            instance = new RepairImagePrefs(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores true under af_config. The value is only staged in the editor until apply runs at the
     * end, after the state arithmetic.
     */
    public void markConfigured() {
        SharedPreferences.Editor editor = prefs.edit();
        // Staged only; readers of prefs keep seeing the old value until apply below runs.
        editor.putBoolean("af_config", true);
        // Unlike the constructor's blocks, this one starts from whatever state currently holds,
        // and callers can change that public field. From any value of -1 or more it still ends at
        // 0, by the same trace as in the constructor.
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply returns without waiting for the disk write and reports no failure. The new value
        // is visible through prefs as soon as the call returns.
        editor.apply();
    }

    /**
     * Records that the first open is done by storing false under first_open_app. A repeat call
     * just stores false again, so calling it more than once is harmless.
     */
    public void markFirstOpenDone() {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores false rather than true, the opposite sense to af_config in markConfigured.
        editor.putBoolean("first_open_app", false);
        // Same arithmetic as in markConfigured, run between staging and applying; it never touches
        // the editor, so the staged value is unaffected.
        try {
            float a = state + 1.0f;
            state = a;
            if (a >= 0.0f) {
                for (int i = 0; i < 23; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 10.0f) {
                        break;
                    }
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    float b = state + 1.0f;
                    state = b;
                    if (b >= 5.0f) {
                        break;
                    }
                }
            }
            float d = state;
            int k = (int) d;
            if (k == 0) {
                state = d + 1.0f;
            } else if (k == 1) {
                state = d - 1.0f;
            } else if (k == 2) {
                state = d + 3.0f;
            } else if (k == 3) {
                state = d + 4.0f;
            } else if (k == 4) {
                state = d + 8.0f;
            }
            if (state >= 10.0f) {
                state = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applies the staged false asynchronously, the same way markConfigured applies its flag.
        editor.apply();
    }
}
