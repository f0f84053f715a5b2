// Stands in for Minecraft in this project.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public Component name;
    public BossBarColor color;
    public final BossBarOverlay overlay;
    public float progress = 1f;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void m_6456_(Component name) {
        this.name = name;
    }

    public void m_6451_(BossBarColor color) {
        this.color = color;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    /**
     * Only NOTCHED_10 exists in this stub; Minecraft's BossBarOverlay also has PROGRESS,
     * NOTCHED_6, NOTCHED_12 and NOTCHED_20.
     */
    public enum BossBarOverlay { NOTCHED_10 }
}
