// Stands in for Minecraft in this project: the vanilla item that the mod uses.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42590_ = ForgeRegistries.ITEMS.register("minecraft:glass_bottle", new Item(new Item.Properties()));
}
