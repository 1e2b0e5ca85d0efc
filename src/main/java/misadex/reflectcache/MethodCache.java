/*
 * Holds up to three reflected Method references in an immutable holder. It also offers a shared
 * all-null holder and a mutable static slot that starts null.
 */
package misadex.reflectcache;

import java.lang.reflect.Method;

public final class MethodCache {
    public static final MethodHolder empty = new MethodHolder(null, null, null);
    public static MethodHolder current;

    public static final class MethodHolder {

        public final Method firstMethod;
        public final Method secondMethod;
        public final Method thirdMethod;

        public MethodHolder(Method firstMethod, Method secondMethod, Method thirdMethod) {
            this.firstMethod = firstMethod;
            this.secondMethod = secondMethod;
            this.thirdMethod = thirdMethod;
        }
    }
}
