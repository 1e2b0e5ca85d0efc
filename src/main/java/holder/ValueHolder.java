/*
 * Stores one final value of type K for subclasses to read.
 */
package holder;

public abstract class ValueHolder<K, T> {
  public final K value;

  public ValueHolder(K value) {
    this.value = value;
  }
}
