package com.melrerix.overflowparticles.asm;

/**
 * Holds the Static Color flag in a volatile static field so that StaticColorHook,
 * which runs from the patched EntityFX bytecode, can read it cheaply.
 */
public class OverflowParticlesConfigBridge {

    /**
     * Volatile so a change written on one thread is seen by the render thread without locking;
     * starts false until the setter runs.
     */
    private static volatile boolean staticColorEnabled = false;

    /**
     * Check if static particle color optimization is enabled.
     * Read by StaticColorHook.computeBrightness.
     */
    public static boolean isStaticColorEnabled() {
        return staticColorEnabled;
    }

    /**
     * Updates the cached flag.
     */
    public static void setStaticColorEnabled(boolean enabled) {
        staticColorEnabled = enabled;
    }
}
