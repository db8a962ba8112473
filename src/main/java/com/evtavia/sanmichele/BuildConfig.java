package com.evtavia.sanmichele;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
