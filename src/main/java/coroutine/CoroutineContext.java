/*
 * Context holding elements fetched by typed keys; each element is itself a context.
 */
package coroutine;

public interface CoroutineContext {

    interface ContextKey<E extends Element> {
    }

    interface Element extends CoroutineContext {
    }

    <E extends Element> E get(ContextKey<E> contextKey);
}
