/*
 * Tests what loading the mod leaves behind: the completed config file and its values, the
 * registered items, tab and effect, the item properties, the tab contents and the format helper.
 * Each test starts a fresh server in its own temporary folder with the config text it needs. It
 * then inspects registries and config values directly.
 */
package net.cyterio.sztulagzcoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.cyterio.sztulagzcoin.config.SztulagzcoinConfig;
import net.cyterio.sztulagzcoin.init.SztulagzcoinModItems;
import net.cyterio.sztulagzcoin.init.SztulagzcoinModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadingTest {
    @TempDir
    Path dir;

    @Test
    void loadingRegistersAndCompletesTheConfig() throws Exception {
        // The file starts with two keys; after loading it must hold all settings with their
        // comments, keep witherAmplifier = 3 and show potionDurationTicks = 600 in place of 5.
        TestServer.start(dir, "[potion]\npotionDurationTicks = 5\n[punishment]\nwitherAmplifier = 3\n");
        String file = Files.readString(dir.resolve("config/sztulagzcoin-common.toml"));
        // Counts only key = value lines, since comment lines begin with # and section headers with
        // [, so exactly 22 settings must be written.
        assertEquals(22, file.lines().filter(line -> line.strip().matches("\\w+ = .+")).count());
        assertTrue(file.contains("#Czas trwania efektu Oczyszczenia Duszy w TICKACH.") && file.contains("punishCreative = false"));
        assertTrue(file.contains("potionDurationTicks = 600") && file.contains("witherAmplifier = 3"));
        assertEquals(600, SztulagzcoinConfig.COMMON.potionDurationTicks.get());
        assertEquals(3, SztulagzcoinConfig.COMMON.punishWitherAmplifier.get());
        for (String id : List.of("sztulagz_coin_gold", "sztulagz_coin_silver", "sztulagz_coin_bronze", "krewwojownikow")) {
            assertTrue(ForgeRegistries.ITEMS.entries.containsKey("sztulagzcoin:" + id), id);
        }
        assertTrue(Registries.f_279569_.entries.containsKey("sztulagzcoin:sztulagz_mod"));
    }

    @Test
    void itemsHaveTheirPropertiesAndTheDrinkItsConfiguredName() throws Exception {
        // The configured name, colour code included, becomes the drink's display name.
        TestServer.start(dir, "[potion]\npotionItemName = \"§aKrew\"\n");
        Item gold = SztulagzcoinModItems.SZTULAGZ_COIN_GOLD.get();
        Item drink = SztulagzcoinModItems.KREWWOJOWNIKOW.get();
        // All three coins stack to 64; rarity falls from EPIC for gold to UNCOMMON for bronze.
        assertEquals(List.of(64, 64, 64), List.of(gold.maxStackSize, SztulagzcoinModItems.SZTULAGZ_COIN_SILVER.get().maxStackSize,
                SztulagzcoinModItems.SZTULAGZ_COIN_BRONZE.get().maxStackSize));
        assertEquals(List.of(Rarity.EPIC, Rarity.RARE, Rarity.UNCOMMON), List.of(gold.rarity,
                SztulagzcoinModItems.SZTULAGZ_COIN_SILVER.get().rarity, SztulagzcoinModItems.SZTULAGZ_COIN_BRONZE.get().rarity));
        assertEquals(4, drink.maxStackSize);
        assertEquals(Rarity.RARE, drink.rarity);
        // The drink stacks to 4, uses the drinking animation and can be consumed even when the
        // player is not hungry.
        assertEquals(UseAnim.DRINK, drink.m_6164_(new ItemStack(drink)));
        assertTrue(drink.food.canAlwaysEat);
        assertEquals("§aKrew", drink.m_7626_(new ItemStack(drink)).getString());
    }

    @Test
    void creativeTabsListTheItems() throws Exception {
        TestServer.start(dir, "");
        Item gold = SztulagzcoinModItems.SZTULAGZ_COIN_GOLD.get();
        Item silver = SztulagzcoinModItems.SZTULAGZ_COIN_SILVER.get();
        Item bronze = SztulagzcoinModItems.SZTULAGZ_COIN_BRONZE.get();
        Item drink = SztulagzcoinModItems.KREWWOJOWNIKOW.get();
        CreativeModeTab tab = Registries.f_279569_.entries.get("sztulagzcoin:sztulagz_mod");
        // With no lang lookup, the title shows its translation key.
        assertEquals("item_group.sztulagzcoin.sztulagz_mod", tab.title.getString());
        assertEquals(gold, tab.icon.get().item);
        // The tab lists all four items, coins first and the drink last.
        assertEquals(List.of(gold, silver, bronze, drink), tab.displayItems());
        // Posting build events for two vanilla tabs on the mod bus checks that the coins join one
        // tab and the drink joins the other.
        BuildCreativeModeTabContentsEvent ingredients = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
        BuildCreativeModeTabContentsEvent food = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256839_);
        ModLoadingContext.get().modEventBus.post(ingredients);
        ModLoadingContext.get().modEventBus.post(food);
        assertEquals(List.of(gold, silver, bronze), ingredients.items);
        assertEquals(List.of(drink), food.items);
    }

    @Test
    void soulCleanseEffectIsRegisteredBeneficialAndIncurable() throws Exception {
        TestServer.start(dir, "");
        assertEquals(SztulagzcoinModMobEffects.OCZYSZCZENIE_DUSZY.get(), ForgeRegistries.MOB_EFFECTS.entries.get("sztulagzcoin:oczyszczenie_duszy"));
        assertEquals(MobEffectCategory.BENEFICIAL, SztulagzcoinModMobEffects.OCZYSZCZENIE_DUSZY.get().category);
        // An empty curative list means no item, milk included, removes this effect.
        assertTrue(SztulagzcoinModMobEffects.OCZYSZCZENIE_DUSZY.get().getCurativeItems().isEmpty());
    }

    @Test
    void formatFillsPlaceholdersAndColourCodes() {
        // Arguments come as name, value pairs: every {name} is filled, a repeated one each time,
        // numbers become text, and &e turns into §e.
        assertEquals("§eAnn: 5 x 5, 3s &", SztulagzcoinConfig.format("&e{player}: {radius} x {radius}, {seconds}s {x}",
                "player", "Ann", "radius", 5, "seconds", 3, "x", "&"));
    }
}
