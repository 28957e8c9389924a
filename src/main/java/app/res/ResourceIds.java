package app.res;

public final class ResourceIds {

    public static final int resourceId;

    static {
        resourceId = 2131952752;
    }
}
