/*
 * Generic one-argument function whose invoke maps a P1 value to R.
 */
package functions;

public interface UnaryFunction<P1, R> {
    R invoke(P1 argument);
}
