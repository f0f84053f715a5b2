// Stands in for Minecraft in this project.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: items are not used up. */
    public boolean f_35937_;
}
