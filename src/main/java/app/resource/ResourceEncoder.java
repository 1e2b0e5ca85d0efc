/*
 * Encoder of Glide Resources that also picks an EncodeStrategy from the given Options.
 */
package app.resource;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
