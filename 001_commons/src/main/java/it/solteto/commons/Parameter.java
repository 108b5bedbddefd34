/*
 * Deprecated adapter that keeps older method names on top of Parameters; every method forwards to
 * a Parameters method with the key's text and adds no state or logic. The defaults carry over:
 * getParameter goes through get, so a missing key gives "" rather than null when no default is
 * passed, and the numeric forms default to 0.
 */
package it.solteto.commons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated
public abstract class Parameter<A> extends Parameters<A> {

    /**
     * Returns has(key), i.e. true when the key holds a non-null, non-empty value, so isBlank gives
     * the same answer as has and isNotBlank matches notHas.
     */
    @Deprecated
    public boolean isBlank(@Nullable String key) {
        return has(key);
    }

    @Deprecated
    public boolean isBlank(@NotNull Constant key) {
        return has(key.getConstant());
    }

    @Deprecated
    public boolean isNotBlank(@NotNull Constant key){
        return notHas(key.getConstant());
    }

    @Deprecated
    public boolean isNotBlank(@Nullable String key){
        return notHas(key);
    }

    /**
     * Passes a null default, which get replaces with "", so an absent key yields "" here.
     */
    @Deprecated
    public @Nullable String getParameter(@NotNull Constant key){
        return get(key.getConstant(), null);
    }

    @Deprecated
    public @Nullable String getParameter(@NotNull Constant key, @Nullable String defaultVal){
        return get(key.getConstant(), defaultVal);
    }


    @Deprecated
    public @Nullable String getParameter(@Nullable String key){
        return get(key, null);
    }

    @Deprecated
    public @Nullable String getParameter(@Nullable String key, @Nullable String defaultVal){
        return get(key, defaultVal);
    }

    /**
     * Forwards through the two-argument overload below, which calls getObject, so an absent key
     * gives null.
     */
    @Deprecated
    public @Nullable Object getObjectParameter(@NotNull Constant key) {
        return getObjectParameter(key.getConstant(), null);
    }

    @Deprecated
    public @Nullable Object getObjectParameter(@NotNull Constant key, @Nullable Object defaultVal) {
        return getObject(key.getConstant(), defaultVal);
    }

    @Deprecated
    public @Nullable Object getObjectParameter(@Nullable String key) {
        return getObject(key, null);
    }

    @Deprecated
    public @Nullable Object getObjectParameter(@Nullable String key, Object defaultVal) {
        return getObject(key, defaultVal);
    }

    /**
     * Goes through getLongParameter(String, long) and then getLong, so a non-Long value is parsed
     * from its toString and falls back to the default on failure, e.g. "12.5" gives 0.
     */
    @Deprecated
    public long getLongParameter(@NotNull Constant key) {
        return getLongParameter(key.getConstant(), 0);
    }

    @Deprecated
    public long getLongParameter(@NotNull Constant key, long defaultVal) {
        return getLongParameter(key.getConstant(), defaultVal);
    }

    @Deprecated
    public long getLongParameter(@Nullable String key) {
        return getLongParameter(key, 0);
    }

    @Deprecated
    public long getLongParameter(@Nullable String key, long defaultVal) {
        return getLong(key, defaultVal);
    }

    /**
     * The integer forms call getInteger directly; a Long value above Integer.MAX_VALUE fails
     * parseInt and returns the default.
     */
    @Deprecated
    public int getIntegerParameter(@NotNull Constant key) {
        return getInteger(key.getConstant(), 0);
    }

    @Deprecated
    public int getIntegerParameter(@NotNull Constant key, int defaultVal) {
        return getInteger(key.getConstant(), defaultVal);
    }

    @Deprecated
    public int getIntegerParameter(@Nullable String key) {
        return getInteger(key, 0);
    }

    @Deprecated
    public int getIntegerParameter(@Nullable String key, int defaultVal) {
        return getInteger(key, defaultVal);
    }

    /**
     * The double and float forms forward to getDouble and getFloat with a default of 0.
     */
    @Deprecated
    public double getDoubleParameter(@NotNull Constant key) {
        return getDouble(key.getConstant(), 0);
    }

    @Deprecated
    public double getDoubleParameter(@NotNull Constant key, double defaultVal) {
        return getDouble(key.getConstant(), defaultVal);
    }

    @Deprecated
    public double getDoubleParameter(@Nullable String key) {
        return getDouble(key, 0);
    }

    @Deprecated
    public double getDoubleParameter(@Nullable String key, double defaultVal) {
        return getDouble(key, defaultVal);
    }

    @Deprecated
    public float getFloatParameter(@NotNull Constant key) {
        return getFloat(key.getConstant(), 0);
    }

    @Deprecated
    public float getFloatParameter(@NotNull Constant key, float defaultVal) {
        return getFloat(key.getConstant(), defaultVal);
    }

    @Deprecated
    public float getFloatParameter(@Nullable String key) {
        return getFloat(key, 0);
    }

    @Deprecated
    public float getFloatParameter(@Nullable String key, float defaultVal) {
        return getFloat(key, defaultVal);
    }
}
