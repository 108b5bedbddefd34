/*
 * Keyed store of values of type A with typed readers that return a default instead of failing on
 * missing or unparsable data. Every reader first asks has, which treats a null or empty key, and a
 * null or "" value, as absent, and only then reads the map. The Constant overloads look up by the
 * constant's text, so Constants.PARAM_ACTION and "action" name the same entry.
 */
package it.solteto.commons;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused"})
public abstract class Parameters<A> {
    // Backing HashMap, so a null value can be stored and key order is unspecified.
    protected final @NotNull Map<String, A> parameters = new HashMap<>();

    public void put(@NotNull String key, @Nullable A value){
        parameters.put(key, value);
    }

    public boolean has(@Nullable String key) {
        // The value test uses "".equals, so only a String "" counts as empty; an empty
        // StringBuilder still counts as present.
        if(key == null || key.equals("")) return false;
        return parameters.get(key) != null && !"".equals(parameters.get(key));
    }

    public boolean has(@NotNull Constant key) {
        return has(key.getConstant());
    }

    public boolean notHas(@NotNull Constant key){
        return notHas(key.getConstant());
    }

    public boolean notHas(@Nullable String key){
        return !has(key);
    }

    public @Nullable String get(@NotNull Constant key){
        return get(key.getConstant(), null);
    }

    public @Nullable String get(@NotNull Constant key, @Nullable String defaultVal){
        return get(key.getConstant(), defaultVal);
    }

    public @Nullable String get(@Nullable String key){
        return get(key, null);
    }

    public @Nullable String get(@Nullable String key, @Nullable String defaultVal){
        // A null default becomes "", so get(key) on an absent key returns "" rather than null.
        defaultVal = defaultVal != null ? defaultVal : "";
        if(notHas(key)) return defaultVal;
        A o = parameters.get(key);
        return o != null ? o.toString() : defaultVal;
    }

    public @Nullable Object getObject(@NotNull Constant key) {
        return getObject(key.getConstant(), null);
    }

    public @Nullable Object getObject(@NotNull Constant key, @Nullable Object defaultVal) {
        return getObject(key.getConstant(), defaultVal);
    }

    public @Nullable Object getObject(@Nullable String key) {
        return getObject(key, null);
    }

    // Absent also covers null and "" values, so a stored "" comes back as defaultVal, not as "".
    public @Nullable Object getObject(@Nullable String key, Object defaultVal) {
        if(notHas(key)) return defaultVal;
        A o = parameters.get(key);
        return o != null ? o : defaultVal;
    }


    private @Nullable Number getNumber(@Nullable Object o) {
        if (o == null) throw new NumberFormatException();
        if (o instanceof Number n) {
            return n;
        } else {
           throw new NumberFormatException();
        }
    }

    public long getLong(@NotNull Constant key) {
        return getLong(key.getConstant(), 0);
    }

    public long getLong(@NotNull Constant key, long defaultVal) {
        return getLong(key.getConstant(), defaultVal);
    }

    public long getLong(@Nullable String key) {
        return getLong(key, 0);
    }

    public long getLong(@Nullable String key, long defaultVal) {
        // The checks run in order: absent check, then a direct Long, then parsing toString. An
        // Integer 42 parses to 42L, while "12.5" throws inside parseLong and yields defaultVal.
        if(notHas(key)) return defaultVal;
        Object obj = getObject(key);
        if(obj == null) return defaultVal;
        if(obj instanceof Long l) return l;
        try {
            return Long.parseLong(obj.toString());
        } catch (NumberFormatException e) {
           return defaultVal;
        }
    }

    public int getInteger(@NotNull Constant key) {
        return getInteger(key.getConstant(), 0);
    }

    public int getInteger(@NotNull Constant key, int defaultVal) {
        return getInteger(key.getConstant(), defaultVal);
    }

    public int getInteger(@Nullable String key) {
        return getInteger(key, 0);
    }

    // Same path for int: an Integer is returned as is, while a Long 5000000000 fails parseInt and
    // yields defaultVal.
    public int getInteger(@Nullable String key, int defaultVal) {
        if(notHas(key)) return defaultVal;
        Object obj = getObject(key);
        if(obj == null) return defaultVal;
        if(obj instanceof Integer i) return i;
        try {
            return Integer.parseInt(obj.toString());
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public double getDouble(@NotNull Constant key) {
        return getDouble(key.getConstant(), 0);
    }

    public double getDouble(@NotNull Constant key, double defaultVal) {
        return getDouble(key.getConstant(), defaultVal);
    }

    public double getDouble(@Nullable String key) {
        return getDouble(key, 0);
    }

    // An Integer 3 is not a Double, so it goes through "3" and parseDouble to 3.0.
    public double getDouble(@Nullable String key, double defaultVal) {
        if(notHas(key)) return defaultVal;
        Object obj = getObject(key);
        if(obj == null) return defaultVal;
        if(obj instanceof Double d) return d;
        try {
            return Double.parseDouble(obj.toString());
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public float getFloat(@NotNull Constant key) {
        return getFloat(key.getConstant(), 0);
    }

    public float getFloat(@NotNull Constant key, float defaultVal) {
        return getFloat(key.getConstant(), defaultVal);
    }

    public float getFloat(@Nullable String key) {
        return getFloat(key, 0);
    }

    public float getFloat(@Nullable String key, float defaultVal) {
        if(notHas(key)) return defaultVal;
        Object obj = getObject(key);
        if(obj == null) return defaultVal;
        // Float values are returned directly; a Double 0.1 is parsed from "0.1" and rounded to the
        // nearest float.
        if(obj instanceof Float f) return f;
        try {
            return Float.parseFloat(obj.toString());
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public boolean equals(@Nullable String key1, @NotNull Constant key2){
        return equals(key1, key2.getConstant());
    }

    public boolean equals(@NotNull Constant key1, @NotNull Constant key2){
        return equals(key1.getConstant(), key2.getConstant());
    }

    public boolean equals(@NotNull Constant key1,  @Nullable String key2){
        return equals(key1.getConstant(), key2);
    }

    // Compares the stored values of two keys with value1.equals, so Integer 1 and Long 1 differ,
    // and two absent keys give false because value1 is null. The assert only fires when assertions
    // are enabled.
    public boolean equals(@Nullable String key1,  @Nullable String key2){
        assert key1 != null;
        if(key1.equals("")) return false;
        Object value1 = getObject(key1);
        Object value2 = getObject(key2);
        return value1 != null && value1.equals(value2);
    }

    public boolean isTrue(@NotNull Constant key){
        return isTrue(key.getConstant());
    }

    public boolean isTrue(@Nullable String key){
        // Only a stored String equal to "true" passes; Boolean.TRUE or "TRUE" return false, and an
        // absent key falls back to "false".
        return Constants.TRUE.equals(getObject(key, Constants.FALSE));
    }


    // Returns the map's live key view, not a copy, so later put, remove and clear show through it.
    public @NotNull Iterable<String> getKeys(){
        return parameters.keySet();
    }

    // Counts every stored key, including those with null or "" values that has reports as absent.
    public int size(){
        return parameters.size();
    }

    public A remove(@NotNull String key){
        return parameters.remove(key);
    }

    public void clear(){
        parameters.clear();
    }
}
