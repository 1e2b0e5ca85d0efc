/*
 * Callback a suspended coroutine uses to receive its result or failure.
 */
package coroutine;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resume(T t);

    void resumeWithException(Throwable th);
}
