// Stands in for Forge's loader in this project: finds the @Mod and @Mod.EventBusSubscriber classes among the
// compiled classes, constructs the mod, registers the subscribers, fires the registration and loads the configs.
package net.minecraftforge.fml;

import java.nio.file.Path;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void loadMods(Path gameDir) throws Exception {
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (ClassInfo mod : scan.getClassesWithAnnotation(Mod.class)) {
                ModLoadingContext context = new ModLoadingContext(mod.loadClass().getAnnotation(Mod.class).value());
                ModLoadingContext.current = context;
                mod.loadClass().getConstructor().newInstance();
                for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                    Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
                    (bus == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
                context.modEventBus.post(new RegisterEvent());
                for (ModConfig config : context.configs) config.load(gameDir.resolve("config"));
            }
        }
    }
}
