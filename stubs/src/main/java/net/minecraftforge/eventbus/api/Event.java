// Stand-in for the game's class net.minecraftforge.eventbus.api.Event: base of every posted event, with a cancel flag.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) { canceled = cancel; }
}
