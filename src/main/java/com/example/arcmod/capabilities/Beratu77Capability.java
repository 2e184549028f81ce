/*
 * Per-player boolean flag, false until the setter is called.
 */
package com.example.arcmod.capabilities;

public class Beratu77Capability {
    private boolean isBeratu77 = false;
    public boolean isBeratu77() { return isBeratu77; }
    public void setBeratu77(boolean val) { isBeratu77 = val; }
}
