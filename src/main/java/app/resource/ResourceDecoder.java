package app.resource;

import java.io.IOException;

import engine.DecodedResource;

public interface ResourceDecoder<T, Z> {
    /**
     * Both methods take the same Options and may throw IOException while reading source.
     */
    DecodedResource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
