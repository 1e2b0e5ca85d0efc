/*
 * Holds chosen values for Option settings and acts as a Glide Key, so equal sets of choices give
 * equal keys and the same disk cache digest. get falls back to the Option's default when no entry
 * exists, and putAll merges in another set. updateDiskCacheKey lets each Option's updater feed its
 * key bytes and chosen value into the digest, in map order.
 */
package app.resource;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Encodes the key once with Key.CHARSET and caches the bytes on the Option, which many
            // Options instances may share.
            if (option.encodedKey == null) {
                option.encodedKey = option.key.getBytes(Key.CHARSET);
            }
            byte[] keyBytes = option.encodedKey;
            cacheKeyUpdater.update(keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // Presence decides, not nullness: an entry stored as null returns null rather than the
        // default.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(Options options) {
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            return values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(values);
        builder.append('}');
        return builder.toString();
    }
}
