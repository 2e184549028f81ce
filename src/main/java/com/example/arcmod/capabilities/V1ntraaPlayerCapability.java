/*
 * Per-player boolean flag, false until the setter is called.
 */
package com.example.arcmod.capabilities;

public class V1ntraaPlayerCapability {
    private boolean isV1ntraa = false;
    public boolean isV1ntraa() { return isV1ntraa; }
    public void setV1ntraa(boolean val) { isV1ntraa = val; }
}
