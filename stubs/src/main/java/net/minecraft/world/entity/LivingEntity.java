// Stands in for Minecraft in this project: a living entity's effects.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(Level level, String name) {
        super(level, name);
    }

    /** Keeps the stronger amplifier, or the longer duration at the same one. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.effect);
        if (old != null && (old.amplifier > instance.amplifier
                || old.amplifier == instance.amplifier && old.duration >= instance.duration)) return false;
        effects.put(instance.effect, instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public void tickEffects() {
        // Only counts down and drops expired effects; Minecraft also applies each effect's tick
        // action here when it is due.
        effects.values().removeIf(instance -> --instance.duration <= 0);
    }
}
