// Stands in for Minecraft in this project: the vanilla effects that the mod uses.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect f_19612_ = register("hunger");
    public static final MobEffect f_19613_ = register("weakness");
    public static final MobEffect f_19615_ = register("wither");

    private static MobEffect register(String name) {
        return ForgeRegistries.MOB_EFFECTS.register("minecraft:" + name, new MobEffect(MobEffectCategory.HARMFUL, 0));
    }
}
