// Stands in for Forge in this project.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static subscriber methods, an object its instance ones. */
    void register(Object target);

    void post(Event event);
}
