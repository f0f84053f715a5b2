// Stands in for Minecraft in this project.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final int maxStackSize;
    public final Rarity rarity;
    public final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        rarity = properties.rarity;
        food = properties.food;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return food != null ? UseAnim.EAT : UseAnim.NONE;
    }

    /** Food is eaten: the stack shrinks by one unless the player's items are not used up. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only shrinks the stack in this stub; in Minecraft, eating also feeds the player and
        // applies the food's effects.
        if (food != null && !(entity instanceof Player player && player.m_150110_().f_35937_)) stack.count--;
        return stack;
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(this).replace(':', '.'));
    }

    public static class Properties {
        private int maxStackSize = 64;
        private Rarity rarity = Rarity.COMMON;
        private FoodProperties food;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
