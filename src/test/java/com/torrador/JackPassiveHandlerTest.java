/*
 * Drives the mod's player-tick handler through the stub event bus and checks the stats it leaves.
 * Each tick call loads a class and five base stats into the host's StatsData, clears the action
 * bar, sets the tick count and posts one PlayerTickEvent. It then returns the current stats plus
 * any action-bar text. Bonuses from one check stay for the next, so the order of checks inside a
 * test matters.
 */
package com.torrador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dragonminez.common.stats.StatsCapability;
import host.ExampleHost;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;
import org.junit.jupiter.api.Test;

class JackPassiveHandlerTest {
    /**
     * Base 100 105 110 50 52 times 1.35 and 1.15, each truncated by the stub's int cast: 141.75
     * gives 141, 148.5 gives 148, 57.5 gives 57, 59.8 gives 59.
     */
    private static final String BOOSTED = "135 141 148 57 59 [Jack] +35% STR/STK/PWR +15% RES/ENE";
    /**
     * JUnit builds a new test instance per method, so each test gets fresh stats, and its Passive
     * replaces the previous one under the static "jack" key.
     */
    private final ExampleHost host = new ExampleHost();

    static {
        new TorraDorMod();
    }

    private String tick(ServerPlayer player, int tickCount, Phase phase, String line) throws Exception {
        host.data.set(line.split(" "));
        player.actionBar = "";
        player.f_19797_ = tickCount;
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, player));
        // Strips the STR= style prefixes; trim drops the trailing space when no text was shown.
        return (host.data + " " + player.actionBar).replaceAll("[A-Z]+=", "").trim();
    }

    private String check(String line) throws Exception {
        return tick(host.player, 20, Phase.END, line);
    }

    @Test
    void parityMultipliesCloseGroupsTellsChangesAndDropsOlderLayers() throws Exception {
        host.data.getBonusStats().addBonus("STR", "jack_triad", "*", 2.0, true);
        host.data.getBonusStats().addBonus("ENE", "jack_eneres", "*", 2.0, true);
        assertEquals(BOOSTED, check("jack 100 105 110 50 52"));
        assertEquals("135 141 148 57 59", check("jack 100 105 110 50 52"));
        assertEquals("120 126 132 50 80 [Jack] +20% STR/STK/PWR", check("jack 100 105 110 50 80"));
        assertEquals("100 200 110 50 80 [Jack] inactive", check("jack 100 200 110 50 80"));
    }

    @Test
    void configTunesOrDisablesThePassive() throws Exception {
        host.jack.getValues().putAll(Map.of("strStkPwrBoost", 0.5, "eneResBoost", 0.25, "parityThreshold", 0.15));
        String line = "jack 100 110 115 50 52", boosted = "175 192 201 62 65 [Jack] +75% STR/STK/PWR +25% RES/ENE";
        // 100/110/115 are 14% apart, close only at 15%.
        assertEquals(boosted, check(line));
        host.jack.setEnabled(false);
        assertEquals("100 110 115 50 52", check(line));
        host.jack.setEnabled(true);
        assertEquals(boosted, check(line));
    }

    @Test
    void checkRunsOnlyOnServerAtEndEverySecondForJack() throws Exception {
        ServerPlayer client = new ServerPlayer(new Level(true));
        client.capabilities.put(StatsCapability.INSTANCE, host.data);
        String line = "jack 100 105 110 50 52";
        assertEquals("100 105 110 50 52", tick(client, 20, Phase.END, line));
        assertEquals("100 105 110 50 52", tick(host.player, 20, Phase.START, line));
        assertEquals("100 105 110 50 52", tick(host.player, 19, Phase.END, line));
        // Upper-case JACK still boosts, since ClassPassives lowercases the class for its lookup.
        assertEquals(BOOSTED, check("JACK 100 105 110 50 52"));
        assertEquals("135 141 148 57 59", check("human 100 105 110 50 52"));
    }

    @Test
    void parityRoundsSpreadUpAndNeedsPositiveSum() throws Exception {
        host.jack.getValues().put("parityThreshold", 0.105);
        // 100/105/111 are 10.4% apart, rounded up to 11%.
        assertEquals("114 120 127 57 59 [Jack] +15% STR/STK/PWR +15% RES/ENE", check("jack 100 105 111 50 52"));
        // -10 times 1.15 is -11.5, which the int cast truncates toward zero to -11.
        assertEquals("-11 -11 -11 57 59", check("jack -10 -10 -10 50 52"));
    }
}
