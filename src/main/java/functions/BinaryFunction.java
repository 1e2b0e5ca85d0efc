/*
 * Generic two-argument function whose invoke maps P1 and P2 to a result R.
 */
package functions;

public interface BinaryFunction<P1, P2, R> {
    R invoke(P1 arguments, P2 arguments1);
}
