/*
 * Context element that can wrap a continuation; the InterceptorKey singleton is the key used to
 * fetch it from a context.
 */
package coroutine;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    public static final int START = 0;

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    public final class InterceptorKey implements CoroutineContext.ContextKey<ContinuationInterceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}
