// Stands in for Minecraft in this project: a player's game mode, abilities and inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public String gameMode = "survival";

    public Player(Level level, String name) {
        super(level, name);
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode.equals("creative");
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_36176_(ItemStack stack, boolean traceItem) {
        // Only prints the drop in this stub; Minecraft's drop spawns an item entity in the world
        // and returns it.
        System.out.println(m_7755_().getString() + " dropped " + stack.count + " " + stack.item.m_7626_(stack).getString());
    }

    public boolean m_7500_() {
        return gameMode.equals("creative");
    }

    public boolean m_5833_() {
        return gameMode.equals("spectator");
    }
}
