// Stands in for Minecraft and Forge in this project.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class MobEffect {
    public final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    public boolean m_8093_() {
        return false;
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /**
     * Empty in this stub; Forge's default lists a milk bucket.
     */
    public List<ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }
}
