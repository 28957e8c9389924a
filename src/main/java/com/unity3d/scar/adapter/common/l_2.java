package com.unity3d.scar.adapter.common;

/**
 * An error event with its details and the arguments that describe it.
 */
public abstract class l_2 {
    public final c_2 code;
    public final String details;
    public final Object[] args;

    public l_2(c_2 code, String details, Object... args) {
        this.code = code;
        this.details = details;
        this.args = args;
    }

    public c_2 getCode() {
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
