// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its public static listeners, any other object its public instance listeners. */
    void register(Object target);

    void post(Event event);
}
