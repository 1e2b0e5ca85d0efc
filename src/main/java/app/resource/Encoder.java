/*
 * One-method contract taking data of type T, a File and Options, and returning a boolean.
 */
package app.resource;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
