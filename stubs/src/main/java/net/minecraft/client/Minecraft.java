// Stand-in for the Minecraft client: its language option and the tasks queued for its main thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Queued even on the main thread, unlike Minecraft.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: the main thread runs every queued task. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public static class Options {
        public String languageCode = "en_us";
    }
}
