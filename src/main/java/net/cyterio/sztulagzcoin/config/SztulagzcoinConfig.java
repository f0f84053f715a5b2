package net.cyterio.sztulagzcoin.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Konfiguracja moda SztulagzCoin.
 * Wszystkie wiadomości wyświetlane graczom można zedytować w pliku:
 *   config/sztulagzcoin-common.toml
 *
 * Kolory w wiadomościach używają kodów Minecraft z prefiksem &:
 *   &0-&9 = kolory cyfrowe  |  &a-&f = kolory literowe
 *   &k = losowy znak, &r = reset, &m = przekreślony
 *
 * Dostępne zmienne do wstawiania w wiadomości:
 *   {player}  = nick gracza
 *   {radius}  = promień strefy
 *   {seconds} = pozostałe sekundy efektu
 */
public class SztulagzcoinConfig {

    public static final CommonConfig COMMON;
    static final ForgeConfigSpec COMMON_SPEC;

    static {
        // COMMON and COMMON_SPEC come from one builder pass, so the value handles and the spec
        // always describe the same entries.
        Pair<CommonConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(CommonConfig::new);
        COMMON      = pair.getLeft();
        COMMON_SPEC = pair.getRight();
    }

    public static void register() {
        // Registered as COMMON, so one file serves both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }

    // ── Struktura configu ──────────────────────────────────────────────────

    public static class CommonConfig {

        // ── Potka ─────────────────────────────────────────────────────────

        public final ForgeConfigSpec.IntValue potionDurationTicks;
        public final ForgeConfigSpec.ConfigValue<String> potionItemName;
        public final ForgeConfigSpec.ConfigValue<String> bossBarTitle;
        public final ForgeConfigSpec.ConfigValue<String> bossBarColor;

        // ── Wiadomości — potka ────────────────────────────────────────────

        /** Broadcast kiedy gracz wypije Krew Wojowników. Zmienna: {player} */
        public final ForgeConfigSpec.ConfigValue<String> msgPotionDrank;
        /** Wiadomość dla gracza gdy efekt wygaśnie. */
        public final ForgeConfigSpec.ConfigValue<String> msgPotionExpired;
        /** Wiadomość po relogu gdy efekt wciąż trwa. Zmienna: {seconds} */
        public final ForgeConfigSpec.ConfigValue<String> msgPotionStillActive;

        // ── Wiadomości — strefa (flaga potki) ────────────────────────────

        /** Broadcast gdy gracz z potką wchodzi do strefy. Zmienna: {player} */
        public final ForgeConfigSpec.ConfigValue<String> msgZoneEnter;
        /** Broadcast gdy gracz opuszcza strefę (efekt wygasł). Zmienna: {player} */
        public final ForgeConfigSpec.ConfigValue<String> msgZoneExit;

        // ── Wiadomości — border bezpiecznej strefy ───────────────────────

        /** Wiadomość dla samego gracza gdy wychodzi poza border. */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderLeft;
        /** Broadcast do pozostałych gdy gracz wychodzi poza border. Zmienna: {player} */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderLeftBroadcast;
        /** Wiadomość dla gracza gdy wraca do strefy. */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderReturned;
        /** Wiadomość dla gracza po zalogowaniu gdy jest poza borderem. */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderLoginOutside;
        /** Broadcast do wszystkich po ustawieniu bordera. Zmienna: {radius} */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderSetBroadcast;
        /** Potwierdzenie dla opa po /bordersetup. Zmienna: {radius} */
        public final ForgeConfigSpec.ConfigValue<String> msgBorderSetConfirm;

        // ── Efekty kary za border ────────────────────────────────────────

        public final ForgeConfigSpec.BooleanValue punishWither;
        public final ForgeConfigSpec.IntValue punishWitherAmplifier;

        public final ForgeConfigSpec.BooleanValue punishSlowness;
        public final ForgeConfigSpec.IntValue punishSlownessAmplifier;

        public final ForgeConfigSpec.BooleanValue punishHunger;
        public final ForgeConfigSpec.IntValue punishHungerAmplifier;

        /** Czy gracze w trybie creative/spectator dostają efekty kary. Domyślnie: false */
        public final ForgeConfigSpec.BooleanValue punishCreative;

        /**
         * Every push opens a TOML section and must be matched by a pop. A missing pop would nest
         * all later keys under the previous section.
         */
        CommonConfig(ForgeConfigSpec.Builder builder) {

            builder.comment(
                "=================================================================",
                " SztulagzCoin Mod - Konfiguracja",
                " Plik: config/sztulagzcoin-common.toml",
                " Kolory w wiadomosciach: uzywaj kodow &0-&f lub §0-§f",
                " Dostepne zmienne: {player}, {radius}, {seconds}",
                "================================================================="
            ).push("potion");

            // The range is 20–72000 ticks, i.e. 1 s to 1 h. The default 600 gives 30 s.
            potionDurationTicks = builder
                    .comment(
                        "Czas trwania efektu Oczyszczenia Duszy w TICKACH.",
                        "20 tickow = 1 sekunda.  Przykladowe wartosci:",
                        "  300  =  15 sekund",
                        "  600  =  30 sekund  (domyslne)",
                        "  1200 =  60 sekund",
                        "  6000 =   5 minut"
                    )
                    .defineInRange("potionDurationTicks", 600, 20, 72_000);

            potionItemName = builder
                    .comment("Wyswietlana nazwa itemu Krew Wojownikow (uzywaj kodow §)")
                    .define("potionItemName", "§cKrew Wojownikow");

            bossBarTitle = builder
                    .comment(
                        "Tytul BossBara podczas trwania efektu.",
                        "Dostepna zmienna: {seconds} = pozostale sekundy"
                    )
                    .define("bossBarTitle", "§6Oczyszczenie Duszy §f— §e{seconds}s");

            // This is defined without a validator, so any string is accepted and the listed
            // colours are not enforced here.
            bossBarColor = builder
                    .comment(
                        "Kolor BossBara. Dostepne wartosci:",
                        "PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE"
                    )
                    .define("bossBarColor", "YELLOW");

            builder.pop();

            // ── Wiadomości — potka ────────────────────────────────────────

            builder.comment("Wiadomosci zwiazane z piciem potki i efektem")
                   .push("messages_potion");

            // The file key ("potionDrank") differs from the field name. If a key is renamed, the
            // value users saved under the old key is no longer read.
            msgPotionDrank = builder
                    .comment("Broadcast gdy gracz wypije potkę. Zmienna: {player}")
                    .define("potionDrank",
                        "§6[Oczyszczenie Duszy] §e{player} §fwypil §cKrew Wojownikow §fi jest teraz §aOczyszczony z Duszy§f!");

            msgPotionExpired = builder
                    .comment("Wiadomosc dla gracza gdy efekt wygasnie")
                    .define("potionExpired",
                        "§6[Oczyszczenie Duszy] §fTwoj efekt §cOczyszczenia Duszy §fwygasl.");

            msgPotionStillActive = builder
                    .comment("Wiadomosc po relogu gdy efekt nadal trwa. Zmienna: {seconds}")
                    .define("potionStillActive",
                        "§6[Oczyszczenie Duszy] §fTwoj efekt jest nadal aktywny — §e{seconds}s §fpozostalo.");

            builder.pop();

            // ── Wiadomości — strefa ───────────────────────────────────────

            builder.comment("Wiadomosci zwiazane ze Strefa Oczyszczenia (flaga potki)")
                   .push("messages_zone");

            msgZoneEnter = builder
                    .comment("Broadcast gdy gracz z aktywna potka wchodzi do strefy. Zmienna: {player}")
                    .define("zoneEnter",
                        "§6[Strefa] §a▶ §e{player} §fwszedl do §aStrefy Oczyszczenia §fz aktywnym efektem!");

            msgZoneExit = builder
                    .comment("Broadcast gdy gracz opuszcza strefe (efekt wygasl). Zmienna: {player}")
                    .define("zoneExit",
                        "§6[Strefa] §c◀ §e{player} §fopuscil §cStrefe Oczyszczenia §f(efekt wygasl).");

            builder.pop();

            // ── Wiadomości — border ───────────────────────────────────────

            builder.comment("Wiadomosci zwiazane z borderem / bezpieczna strefa")
                   .push("messages_border");

            // Messages without placeholders are converted by callers with replace("&", "§") rather
            // than through format.
            msgBorderLeft = builder
                    .comment("Wiadomosc PRYWATNA dla gracza gdy wychodzi poza border")
                    .define("borderLeft",
                        "§c[Border] ⚠ Opusciles §lbezpieczna strefe§r§c! Wróc lub wypij §6Krew Wojownikow§c, zeby zatrzymac efekty!");

            msgBorderLeftBroadcast = builder
                    .comment("Broadcast do POZOSTALYCH gdy gracz wychodzi poza border. Zmienna: {player}")
                    .define("borderLeftBroadcast",
                        "§c[Border] §e{player} §cwyszedl poza granice bezpiecznej strefy!");

            msgBorderReturned = builder
                    .comment("Wiadomosc PRYWATNA gdy gracz wraca do bezpiecznej strefy")
                    .define("borderReturned",
                        "§a[Border] ✔ Wrociles do §lbezpiecznej strefy§r§a! Efekty kary usuniete.");

            msgBorderLoginOutside = builder
                    .comment("Wiadomosc po zalogowaniu gdy gracz jest poza borderem")
                    .define("borderLoginOutside",
                        "§c[Border] ⚠ Jestes §lpoza bezpieczna strefa§r§c! Wróc lub wypij §6Krew Wojownikow§c!");

            msgBorderSetBroadcast = builder
                    .comment("Broadcast do wszystkich po ustawieniu bordera. Zmienne: {radius}")
                    .define("borderSetBroadcast",
                        "§6[Border] §aStrefa bezpieczna ustawiona! §fKwadrat §e{radius}x{radius} §fblokow od srodka mapy (0, 0). Poza strefa: wither, slowness, hunger.");

            // With radius 250 the default text ends in "(kwadrat -250,-250 -> 250,250)".
            msgBorderSetConfirm = builder
                    .comment("Potwierdzenie dla opa po /bordersetup. Zmienne: {radius}")
                    .define("borderSetConfirm",
                        "§aBorder ustawiony: radius §e{radius} §a(kwadrat -{radius},-{radius} -> {radius},{radius})");

            builder.pop();

            // ── Efekty kary ───────────────────────────────────────────────

            builder.comment("Efekty kary za wyjscie poza border")
                   .push("punishment");

            punishWither = builder
                    .comment("Czy nakladac efekt Wither poza borderem?")
                    .define("witherEnabled", true);

            // The amplifier is zero-based, so the range 0–4 gives levels I–V.
            punishWitherAmplifier = builder
                    .comment("Sila efektu Wither (0 = Wither I, 1 = Wither II, 2 = Wither III, ...)")
                    .defineInRange("witherAmplifier", 0, 0, 4);

            punishSlowness = builder
                    .comment("Czy nakladac efekt Slowness poza borderem?")
                    .define("slownessEnabled", true);

            punishSlownessAmplifier = builder
                    .comment("Sila efektu Slowness (0 = Slowness I, 1 = Slowness II, ...)")
                    .defineInRange("slownessAmplifier", 1, 0, 4);

            punishHunger = builder
                    .comment("Czy nakladac efekt Hunger poza borderem?")
                    .define("hungerEnabled", true);

            punishHungerAmplifier = builder
                    .comment("Sila efektu Hunger (0 = Hunger I, 1 = Hunger II, ...)")
                    .defineInRange("hungerAmplifier", 0, 0, 4);

            // Creative and spectator players are exempt only while this is false. The exemption
            // covers the effects, not the leave and return messages.
            punishCreative = builder
                    .comment("Czy gracze w trybie creative/spectator tez dostaja efekty kary? (domyslnie false)")
                    .define("punishCreative", false);

            builder.pop();
        }
    }

    // ── Helper — formatowanie wiadomości z zamianą placeholderów ──────────

    /**
     * Zamienia {key} na wartość i nadpisuje kody kolorów &x na §x.
     * Użycie: SztulagzcoinConfig.format(cfg.msgBorderLeftBroadcast.get(), "player", "Nick")
     */
    public static String format(String template, Object... pairs) {
        // & is replaced before placeholders are filled in. An & inside a substituted value, such
        // as a player name, therefore stays literal and cannot add colour codes. Every & becomes
        // §, even one not followed by a code.
        // Zamień kody & na §
        String result = template.replace("&", "§");
        // Zamień placeholdery {key}
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Arguments are read as key/value pairs, and a trailing key without a value is
            // ignored. Values pass through String.valueOf, so null prints as "null". For example,
            // format("&e{player} left", "player", "Nick") gives "§eNick left".
            result = result.replace("{" + pairs[i] + "}", String.valueOf(pairs[i + 1]));
        }
        // Every occurrence of each key is replaced, so {radius} used twice in a template is filled
        // twice.
        return result;
    }
}
