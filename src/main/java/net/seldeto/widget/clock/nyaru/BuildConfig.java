package net.seldeto.widget.clock.nyaru;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
