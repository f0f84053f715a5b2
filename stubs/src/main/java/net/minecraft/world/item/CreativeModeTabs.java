// Stands in for Minecraft in this project: the keys of the two vanilla tabs that the mod fills.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final String f_256968_ = "minecraft:ingredients";
    public static final String f_256839_ = "minecraft:food_and_drinks";
}
