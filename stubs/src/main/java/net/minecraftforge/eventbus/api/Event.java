// Stands in for Forge in this project.
package net.minecraftforge.eventbus.api;

public class Event {
}
