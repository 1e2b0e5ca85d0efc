/*
 * Names one typed setting by a non-empty string key, with a default value and a hook that folds
 * the setting into a disk cache digest. Identity is the key alone: equals and hashCode ignore
 * value and updater, so two Options with the same key collide as map keys in Options. encodedKey
 * starts null and is filled in by Options.updateDiskCacheKey.
 */
package app.resource;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    /**
     * Adds nothing to the digest, so settings made with of() leave the disk cache key unchanged.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] bytes, Object object, MessageDigest messageDigest) {}
    };
    public volatile byte[] encodedKey;
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;

    public static <T> Option<T> of(String key, T value) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and an empty string, and either one ends in the
        // IllegalArgumentException below.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            Objects.requireNonNull(updater, "Argument must not be null");
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            return key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
