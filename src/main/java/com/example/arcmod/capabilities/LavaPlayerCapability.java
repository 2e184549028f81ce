/*
 * Per-player boolean flag, false until the setter runs.
 */
package com.example.arcmod.capabilities;

public class LavaPlayerCapability {
    private boolean isLava8891 = false;
    public boolean isLava8891() { return isLava8891; }
    public void setLava8891(boolean val) { isLava8891 = val; }
}
