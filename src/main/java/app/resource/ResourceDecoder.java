/*
 * Contract: handles reports whether a source suits decoding under the given Options, and decode
 * turns it into a Resource given a width and height.
 */
package app.resource;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
