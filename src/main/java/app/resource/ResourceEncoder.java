package app.resource;

import com.bumptech.glide.load.EncodeStrategy;

import engine.DecodedResource;

public interface ResourceEncoder<T> extends Encoder<DecodedResource<T>> {
    /**
     * The strategy is asked for per call, so it may differ with the given options.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
