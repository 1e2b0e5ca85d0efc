/*
 * Provides static helpers: an Android permission check that also consults app-ops, two ways to
 * join elements into one string, saturating long arithmetic on an atomic counter, argument guards,
 * predicates on a Uri and on a width and height, and unwrapping of a boxed Kotlin Result. The
 * helpers stand apart except in two places: getAndAddSaturated computes its new value with
 * addSaturated, and throwIfFailed throws through the private rethrow. The only state is the public
 * static ticks counter. Both join methods read and write ticks between their real steps, so every
 * caller of either join shares it, and nothing orders those writes between threads.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Process;


import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

/**
 * Every member is static, so callers reach the helpers through the class name; ticks is public as
 * well, so any code can write it directly.
 */
public class AppUtils {
    // Counter stepped by the filler blocks below; it never affects any result.
    public static float ticks = 0f;

    /**
     * Returns 0 when the current process holds the permission, -1 when the package manager denies
     * it or no package exists for the uid, and -2 when it is granted but its app-op is not in
     * allowed mode. The manifest check runs first, so the app-op is consulted only for a
     * permission that is already granted.
     */
    public static int checkOpPermission(Context context, String permission) {
        // The pid and uid belong to the current process, so the check answers for this app itself
        // and not for another process calling into it.
        int i = Process.myPid();
        int j = Process.myUid();
        String packageName = context.getPackageName();
        // Context.checkPermission yields -1 for denied and 0 for granted, so a denial is passed
        // straight through as the result.
        int k = context.checkPermission(permission, i, j);
        if (k == -1)
            return -1;
        String op;
        // AppOpsManager.permissionToOp exists from API 23; below that level no op name is looked
        // up and the method returns 0 at the next check.
        if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(permission);
        } else {
            op = null;
        }
        // A null op means the permission has no app-op attached, or the device is below API 23, so
        // the manifest grant alone decides and 0 is returned.
        if (op == null)
            return 0;
        // getPackageName is tried first; if it is null, the first package registered for the uid
        // is used instead, and a uid that maps to no package is reported as denied with -1.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(j);
            if (packages == null || packages.length <= 0)
                return -1;
            packageName = packages[0];
        }
        // This preset is overwritten on API 23 and later; below that level op is null and the
        // method has already returned 0.
        int m = 1;
        // noteProxyOpNoThrow records the op as performed for packageName and returns its mode
        // instead of throwing; only mode 0, allowed, passes, so an ignored, errored or default
        // mode becomes -2. For example, a granted permission whose op the user set to ignored
        // returns -2.
        if (Build.VERSION.SDK_INT >= 23)
            m = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        if (m != 0)
            return -2;
        return 0;
    }

    public static String joinIterable(Iterable<?> iterable, String separator) {
        // Each block of this shape only moves ticks: from 0, ticks++ gives 1, the loop raises it
        // to 10 and breaks, (int) 10 matches no case, and the reset puts it back to 0. Any start
        // from 0 up to 9 ends at 0 the same way.
        try {
            ticks++;
            if (ticks >= 0f) {
                for (int n = 0; n < 23; n++) {
                    if (++ticks >= 10f)
                        break;
                }
            } else {
                // Taken only when ticks was below zero on entry, which a start of 0 never leads to
                // within this class; the loop stops once ticks reaches 5 or after ten steps.
                for (int n = 0; n < 10; n++) {
                    if (++ticks >= 5f)
                        break;
                }
            }
            // The cases can be hit only when the block began below zero. For example, -8 becomes
            // -7, climbs ten steps to 3, and case 3 adds 4 to give 7, which stays because it is
            // under 10.
            switch ((int) ticks) {
                case 0:
                    ticks++;
                    break;
                case 1:
                    ticks--;
                    break;
                case 2:
                    ticks += 3f;
                    break;
                case 3:
                    ticks += 4f;
                    break;
                case 4:
                    ticks += 8f;
                    break;
                default:
                    break;
            }
            // Resetting at 10 leaves ticks at 0 after every block that started anywhere from 0 up.
            if (ticks >= 10f) {
                ticks = 0f;
            }
        } catch (Exception e) {
            // The handler prints the trace and lets the join carry on, so the counter step can
            // never stop the method from returning its string.
            e.printStackTrace();
        }

        // A null iterable gives null, while an empty one gives ""; callers have to handle both
        // results.
        if (iterable != null) {
            Iterator<?> iterator = iterable.iterator();
            // An Iterable whose iterator() returns null is treated like a null iterable and yields
            // null once the counter blocks have run.
            if (iterator == null) {
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            } else if (iterator.hasNext()) {
                Object object = iterator.next();
                // A single element is returned through Objects.toString with a default, so a lone
                // null element gives "" and no StringBuilder is created.
                if (!iterator.hasNext()) {
                    try {
                        ticks++;
                        if (ticks >= 0f) {
                            for (int n = 0; n < 23; n++) {
                                if (++ticks >= 10f)
                                    break;
                            }
                        } else {
                            for (int n = 0; n < 10; n++) {
                                if (++ticks >= 5f)
                                    break;
                            }
                        }
                        switch ((int) ticks) {
                            case 0:
                                ticks++;
                                break;
                            case 1:
                                ticks--;
                                break;
                            case 2:
                                ticks += 3f;
                                break;
                            case 3:
                                ticks += 4f;
                                break;
                            case 4:
                                ticks += 8f;
                                break;
                            default:
                                break;
                        }
                        if (ticks >= 10f) {
                            ticks = 0f;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ticks++;
                        if (ticks >= 0f) {
                            for (int n = 0; n < 23; n++) {
                                if (++ticks >= 10f)
                                    break;
                            }
                        } else {
                            for (int n = 0; n < 10; n++) {
                                if (++ticks >= 5f)
                                    break;
                            }
                        }
                        switch ((int) ticks) {
                            case 0:
                                ticks++;
                                break;
                            case 1:
                                ticks--;
                                break;
                            case 2:
                                ticks += 3f;
                                break;
                            case 3:
                                ticks += 4f;
                                break;
                            case 4:
                                ticks += 8f;
                                break;
                            default:
                                break;
                        }
                        if (ticks >= 10f) {
                            ticks = 0f;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Objects.toString(object, "");
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 256 is only the starting capacity; the builder grows past it for longer output.
                StringBuilder stringBuilder = new StringBuilder(256);
                // A null first element adds nothing, leaving an empty slot before the first
                // separator: [null, "b"] joined with "," gives ",b".
                if (object != null) {
                    stringBuilder.append(object);

                    try {
                        ticks++;
                        if (ticks >= 0f) {
                            for (int n = 0; n < 23; n++) {
                                if (++ticks >= 10f)
                                    break;
                            }
                        } else {
                            for (int n = 0; n < 10; n++) {
                                if (++ticks >= 5f)
                                    break;
                            }
                        }
                        switch ((int) ticks) {
                            case 0:
                                ticks++;
                                break;
                            case 1:
                                ticks--;
                                break;
                            case 2:
                                ticks += 3f;
                                break;
                            case 3:
                                ticks += 4f;
                                break;
                            case 4:
                                ticks += 8f;
                                break;
                            default:
                                break;
                        }
                        if (ticks >= 10f) {
                            ticks = 0f;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each further element is preceded by the separator whether or not it is null, so
                // ["a", null, "b"] with "-" gives "a--b", and the separator count is always the
                // element count minus one.
                while (iterator.hasNext()) {
                    // StringBuilder appends a null separator as the text "null".
                    stringBuilder.append(separator);
                    Object next = iterator.next();
                    if (next != null)
                        stringBuilder.append(next);
                }
                try {
                    ticks++;
                    if (ticks >= 0f) {
                        for (int n = 0; n < 23; n++) {
                            if (++ticks >= 10f)
                                break;
                        }
                    } else {
                        for (int n = 0; n < 10; n++) {
                            if (++ticks >= 5f)
                                break;
                        }
                    }
                    switch ((int) ticks) {
                        case 0:
                            ticks++;
                            break;
                        case 1:
                            ticks--;
                            break;
                        case 2:
                            ticks += 3f;
                            break;
                        case 3:
                            ticks += 4f;
                            break;
                        case 4:
                            ticks += 8f;
                            break;
                        default:
                            break;
                    }
                    if (ticks >= 10f) {
                        ticks = 0f;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For [1, 2, 3] and ", " the builder holds "1" after the first element, then "1,
                // 2", then "1, 2, 3", which is returned.
                return stringBuilder.toString();
            }
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only for a non-null iterator that has no elements.
            return "";
        }
        // Reached only when the iterable argument itself is null.
        return null;
    }

    /**
     * Joins array elements with separator through a StringJoiner, turning null elements into empty
     * text. Unlike joinIterable it never returns null: a null array throws NullPointerException,
     * and an empty array gives "".
     */
    public static String joinArray(Object[] array, String separator) {
        // The three counter blocks run before the array is touched, so they still run when a null
        // array then makes the method throw.
        try {
            ticks++;
            if (ticks >= 0f) {
                for (int n = 0; n < 23; n++) {
                    if (++ticks >= 10f)
                        break;
                }
            } else {
                for (int n = 0; n < 10; n++) {
                    if (++ticks >= 5f)
                        break;
                }
            }
            switch ((int) ticks) {
                case 0:
                    ticks++;
                    break;
                case 1:
                    ticks--;
                    break;
                case 2:
                    ticks += 3f;
                    break;
                case 3:
                    ticks += 4f;
                    break;
                case 4:
                    ticks += 8f;
                    break;
                default:
                    break;
            }
            if (ticks >= 10f) {
                ticks = 0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ticks++;
            if (ticks >= 0f) {
                for (int n = 0; n < 23; n++) {
                    if (++ticks >= 10f)
                        break;
                }
            } else {
                for (int n = 0; n < 10; n++) {
                    if (++ticks >= 5f)
                        break;
                }
            }
            switch ((int) ticks) {
                case 0:
                    ticks++;
                    break;
                case 1:
                    ticks--;
                    break;
                case 2:
                    ticks += 3f;
                    break;
                case 3:
                    ticks += 4f;
                    break;
                case 4:
                    ticks += 8f;
                    break;
                default:
                    break;
            }
            if (ticks >= 10f) {
                ticks = 0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ticks++;
            if (ticks >= 0f) {
                for (int n = 0; n < 23; n++) {
                    if (++ticks >= 10f)
                        break;
                }
            } else {
                for (int n = 0; n < 10; n++) {
                    if (++ticks >= 5f)
                        break;
                }
            }
            switch ((int) ticks) {
                case 0:
                    ticks++;
                    break;
                case 1:
                    ticks--;
                    break;
                case 2:
                    ticks += 3f;
                    break;
                case 3:
                    ticks += 4f;
                    break;
                case 4:
                    ticks += 8f;
                    break;
                default:
                    break;
            }
            if (ticks >= 10f) {
                ticks = 0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reading array.length is where a null array argument throws NullPointerException.
        int length = array.length;
        String result = "";
        // An array length is never negative, so this branch is the empty-array case and result
        // keeps its initial "".
        if (length <= 0) {
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // StringJoiner rejects a null separator with NullPointerException, so a null separator
            // throws for a non-empty array but is never looked at for an empty one.
            StringJoiner joiner = new StringJoiner(separator);
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appends each element to the joiner.
            for (int index = 0; index < length; index++) {
                // Objects.toString turns a null element into "", so the joiner never receives
                // null.
                String element = String.valueOf(Objects.toString(array[index], ""));
                // For {"a", null, 3} with ", " the joiner receives "a", "" and "3", producing "a,
                // , 3".
                joiner.add(element);
            }
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ticks++;
                if (ticks >= 0f) {
                    for (int n = 0; n < 23; n++) {
                        if (++ticks >= 10f)
                            break;
                    }
                } else {
                    for (int n = 0; n < 10; n++) {
                        if (++ticks >= 5f)
                            break;
                    }
                }
                switch ((int) ticks) {
                    case 0:
                        ticks++;
                        break;
                    case 1:
                        ticks--;
                        break;
                    case 2:
                        ticks += 3f;
                        break;
                    case 3:
                        ticks += 4f;
                        break;
                    case 4:
                        ticks += 8f;
                        break;
                    default:
                        break;
                }
                if (ticks >= 10f) {
                    ticks = 0f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no prefix or suffix given, the joiner's text is just the elements with the
            // separator between them.
            result = joiner.toString();
        }
        // Either "" for an empty array or the joined text; this method never returns null.
        return result;
    }

    /**
     * Adds amount to the counter in one atomic step and returns the value held just before the
     * add. Long.MAX_VALUE acts as a ceiling that this method never moves once it is stored, and it
     * is also the value an overflowing sum turns into.
     */
    public static long getAndAddSaturated(AtomicLong requested, long amount) {
        while (true) {
            // The counter is read fresh on each pass, so a retry after a lost race starts from the
            // other thread's write.
            long l = requested.get();
            // At the ceiling nothing is written; the loop exits and Long.MAX_VALUE is returned,
            // which is also the previous value a successful call would have reported.
            if (l == Long.MAX_VALUE)
                break;
            // compareAndSet succeeds only if no other thread changed the counter since the read;
            // otherwise the loop tries again. For example, a counter at 5 with amount 3 becomes 8
            // and 5 is returned.
            if (requested.compareAndSet(l, addSaturated(l, amount)))
                return l;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Adds with two's-complement wrap, then replaces any negative outcome with Long.MAX_VALUE.
     * Long.MAX_VALUE - 1 plus 10 wraps to a large negative number, so the result is
     * Long.MAX_VALUE, while 3 plus 4 simply gives 7. The test looks only at the sign of the sum,
     * so any negative sum is replaced, whatever produced it.
     */
    public static long addSaturated(long first, long second) {
        first += second;
        if (first < 0L)
            first = Long.MAX_VALUE;
        return first;
    }

    /**
     * Throws IllegalArgumentException carrying message when condition is false and returns
     * normally otherwise; the caller builds the message string before the call even when the check
     * passes.
     */
    public static void requireCondition(boolean condition, String message) {
        if (!condition)
            throw new IllegalArgumentException(message);
    }

    /**
     * Returns the value unchanged so the call can sit inline in an expression; zero passes, and
     * any negative value throws IllegalArgumentException with no message.
     */
    public static int requireNonNegative(int value) {
        if (value >= 0)
            return value;
        throw new IllegalArgumentException();
    }

    /**
     * Returns value itself so the call can wrap an expression. String.valueOf turns the message
     * into text only when value is null, so an object with a costly toString costs nothing on
     * success, and a null message becomes the text "null".
     */
    public static <T> T requireNonNull(T value, Object message) {
        if (value != null)
            return value;
        throw new NullPointerException(String.valueOf(message));
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * True when neither side is Integer.MIN_VALUE, the width is at most 512 and the height at most
     * 384, both limits inclusive. 512 by 384 passes, 513 by 100 fails on width, and 400 by 385
     * fails on height. Integer.MIN_VALUE is the only value rejected by the first two tests, so any
     * other negative value passes both limits.
     */
    public static boolean isSmallEnough(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * A kotlin.Result handled as an Object holds either the plain value or a Result.Failure
     * wrapping the exception; this method throws that exception unchanged for a failure and
     * returns normally for any other object, including null.
     */
    public static final void throwIfFailed(Object result) {
        if (result instanceof Result.Failure) {
            // Writing throw here lets the compiler treat the line as ending the method; rethrow
            // always throws, so its return value is never produced.
            throw rethrow(((Result.Failure) result).exception);
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable, checked or not, propagates as is; at the call site T is inferred as
        // RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }
}
