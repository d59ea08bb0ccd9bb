// Stand-in for NeoForge's IPayloadContext: what a payload handler is given on the receiving side.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    /** Queues the task for the receiving side's main thread. */
    void enqueueWork(Runnable task);
}
