/*
 * Registers /bordersetup, which needs permission level 2 and takes a radius of 1 to 30000. It
 * stores the radius through BorderManager, sends a formatted message to every online player and
 * confirms to the sender.
 */
package net.cyterio.sztulagzcoin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.cyterio.sztulagzcoin.border.BorderManager;
import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;

/**
 * /bordersetup <radius> — ustawia bezpieczną strefę jako KWADRAT od 0,0
 * o ramionach ±radius na osiach X i Z.
 * Uprawnienia: OP (2).
 */
public class BorderSetupCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("bordersetup")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("radius", IntegerArgumentType.integer(1, 30000))
                    .executes(ctx -> {
                        int radius = IntegerArgumentType.getInteger(ctx, "radius");
                        CommandSourceStack source = ctx.getSource();

                        // The value is stored only if BorderManager.getOrCreate has already set
                        // the shared instance.
                        BorderManager.setRadius(radius);

                        // format replaces every {radius}, so with 500 the default
                        // "{radius}x{radius}" becomes "500x500".
                        String broadcast = SztulagzcoinConfig.format(
                            SztulagzcoinConfig.COMMON.msgBorderSetBroadcast.get(), "radius", radius);
                        source.m_81377_().m_6846_().m_11314_().forEach(p ->
                            p.m_213846_(Component.m_237113_(broadcast)));

                        String confirm = SztulagzcoinConfig.format(
                            SztulagzcoinConfig.COMMON.msgBorderSetConfirm.get(), "radius", radius);
                        source.m_288197_(() -> Component.m_237113_(confirm), true);
                        // Brigadier treats the returned 1 as the count of successful runs.
                        return 1;
                    })
                )
        );
    }
}
