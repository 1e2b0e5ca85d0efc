package app.resource;

import android.content.Context;

import engine.DecodedResource;

/**
 * As a Key, a transformation must also write itself into the disk cache key.
 */
public interface ResourceTransformation<T> extends Key {
    DecodedResource<T> transform(Context context, DecodedResource<T> resource, int outWidth, int outHeight);
}
