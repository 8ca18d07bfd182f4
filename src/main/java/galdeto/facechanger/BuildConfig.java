package galdeto.facechanger;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
