// Stand-in for the game's class net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a setup event whose enqueued work the loader runs before setup ends.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    public void enqueueWork(Runnable r) { work.add(r); }
    /** Host: runs the queued work in order (called by the loader after posting). */
    public void runQueuedWork() { for (int i = 0; i < work.size(); i++) work.get(i).run(); work.clear(); }
}
