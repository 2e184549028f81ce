/*
 * Per-player boolean flag, false until the setter is called on it.
 */
package com.example.arcmod.capabilities;

public class KizilPlayerCapability {
    private boolean isKizilAdam = false;

    public boolean isKizilAdam() { return isKizilAdam; }
    public void setKizilAdam(boolean kizilAdam) { isKizilAdam = kizilAdam; }
}
