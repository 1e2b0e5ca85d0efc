/*
 * Generic type for three-argument functions; it declares type parameters but no method.
 */
package functions;

public interface TernaryFunction<P1, P2, P3, R> {
}
