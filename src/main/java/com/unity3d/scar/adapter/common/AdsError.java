package com.unity3d.scar.adapter.common;

/**
 * An error event with its details and the arguments that describe it.
 */
public abstract class AdsError {
    public final GMAEvent code;
    public final String details;
    public final Object[] args;

    public AdsError(GMAEvent code, String details, Object... args) {
        this.code = code;
        this.details = details;
        this.args = args;
    }

    public GMAEvent getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public Object[] getArgs() {
        return args;
    }

    public abstract String getDomain();
}
