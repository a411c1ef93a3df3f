/*
 * Applies a stat passive on the server to players whose character class is jack, rechecking once
 * every 20 ticks of a per-player counter. Each check reads the passive's config and five current
 * stats, tests whether STR/SKP/PWR and RES/ENE each sit within a parity threshold, and compares
 * both results with the player's entry in lastState. Only when a result flips are the
 * multiplicative bonuses under BONUS_ID cleared and reapplied and a short message sent. Disabling
 * the passive strips those bonuses and drops the stored state.
 */
package com.torrador;

import com.dragonminez.common.config.RaceStatsConfig;
import com.dragonminez.common.passives.ClassPassives;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.character.BonusStats;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class JackPassiveHandler {

    private static final String BONUS_ID = "jack_passive";
    /**
     * Fallbacks passed to ClassPassives.value for the strStkPwrBoost, eneResBoost and
     * parityThreshold keys, as fractions (0.20 means +20%).
     */
    private static final double DEFAULT_TRIAD_BOOST = 0.20D;
    private static final double DEFAULT_ENE_RES_BOOST = 0.15D;
    private static final double DEFAULT_THRESHOLD = 0.10D; // 10%

    /**
     * Last (triad, eneRes) result per player UUID, so bonuses and messages are redone only when
     * either result flips; removed when the passive is off.
     */
    private static final java.util.Map<java.util.UUID, boolean[]> lastState = new java.util.concurrent.ConcurrentHashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        // Everything below runs only when this counter is a multiple of 20.
        if (player.f_19797_ % 20 != 0) return;

        player.getCapability(StatsCapability.INSTANCE).ifPresent(data -> {
            String charClass = data.getCharacter().getCharacterClass();
            if (charClass == null || !charClass.equalsIgnoreCase("jack")) return;

            BonusStats bonus = data.getBonusStats();
            // The jack_triad and jack_eneres bonus ids are cleared on every check, whatever the
            // passive state; only the BONUS_ID layer is managed below.
            bonus.removeAllBonuses("jack_triad");
            bonus.removeAllBonuses("jack_eneres");

            // Read the passive from config via ClassPassives.
            RaceStatsConfig.Passive passiveCfg = ClassPassives.configFor(data);
            boolean passiveEnabled = passiveCfg != null && passiveCfg.isEnabled();
            if (!passiveEnabled) {
                bonus.removeBonus("STR", BONUS_ID);
                bonus.removeBonus("SKP", BONUS_ID);
                bonus.removeBonus("PWR", BONUS_ID);
                bonus.removeBonusSplit("RES", BONUS_ID);
                bonus.removeBonus("ENE", BONUS_ID);
                // Forgetting the entry makes previous null on re-enable, so the bonuses are
                // reapplied on the first check after that.
                lastState.remove(player.m_20148_());
                return;
            }

            double triadBoost = ClassPassives.value(data, "strStkPwrBoost", DEFAULT_TRIAD_BOOST);
            double eneResBoost = ClassPassives.value(data, "eneResBoost", DEFAULT_ENE_RES_BOOST);
            double threshold = ClassPassives.value(data, "parityThreshold", DEFAULT_THRESHOLD);

            int str = data.getCurrentStatValue("STR");
            int skp = data.getCurrentStatValue("SKP");
            int pwr = data.getCurrentStatValue("PWR");
            int res = data.getCurrentStatValue("RES");
            int ene = data.getCurrentStatValue("ENE");

            boolean triadClose = withinThreshold(threshold, str, skp, pwr);
            boolean eneResClose = withinThreshold(threshold, res, ene);

            java.util.UUID id = player.m_20148_();
            boolean[] previous = lastState.get(id);
            // A missing entry counts as a change, so a player's first check always applies
            // bonuses.
            boolean changed = previous == null
                    || previous[0] != triadClose
                    || previous[1] != eneResClose;
            if (!changed) {
                return;
            }
            // Stored before the bonuses are rebuilt; later checks skip all work until one of the
            // two results flips.
            lastState.put(id, new boolean[]{triadClose, eneResClose});
            System.out.println("[DMZ Jack Addon] STR=" + str + " SKP=" + skp + " PWR=" + pwr
                    + " RES=" + res + " ENE=" + ene
                    + " -> triad=" + triadClose + " eneRes=" + eneResClose);

            // Clear the whole BONUS_ID layer, then apply the runtime multipliers.
            bonus.removeBonus("STR", BONUS_ID);
            bonus.removeBonus("SKP", BONUS_ID);
            bonus.removeBonus("PWR", BONUS_ID);
            bonus.removeBonusSplit("RES", BONUS_ID);
            bonus.removeBonus("ENE", BONUS_ID);

            double strSkpPwrPercent = 0.0;
            if (triadClose) {
                strSkpPwrPercent += triadBoost;
            }
            // The RES/ENE boost also raises STR/SKP/PWR: with defaults and both groups close,
            // STR/SKP/PWR get 1.35 and RES/ENE get 1.15.
            if (eneResClose) {
                strSkpPwrPercent += eneResBoost;
            }

            if (strSkpPwrPercent > 0.0) {
                double multiplier = 1.0 + strSkpPwrPercent;
                bonus.addBonus("STR", BONUS_ID, "*", multiplier, true);
                bonus.addBonus("SKP", BONUS_ID, "*", multiplier, true);
                bonus.addBonus("PWR", BONUS_ID, "*", multiplier, true);
            }
            if (eneResClose) {
                double multiplier = 1.0 + eneResBoost;
                bonus.addBonusSplit("RES", BONUS_ID, "*", multiplier, true);
                bonus.addBonus("ENE", BONUS_ID, "*", multiplier, true);
            }

            // Short feedback in the action bar when state changes on the server.
            if (player instanceof net.minecraft.server.level.ServerPlayer sp) {
                StringBuilder msg = new StringBuilder();
                if (strSkpPwrPercent > 0.0) {
                    msg.append("+").append(Math.round(strSkpPwrPercent * 100)).append("% STR/STK/PWR ");
                }
                if (eneResClose) {
                    msg.append("+").append(Math.round(eneResBoost * 100)).append("% RES/ENE");
                }
                // Sent when both groups just went out of range, so the player sees the passive
                // switch off.
                if (msg.length() == 0) {
                    msg.append("inactive");
                }
                sp.m_5661_(Component.m_237113_("[Jack] " + msg.toString().trim()), true);
            }
        });
    }

    /**
     * Returns true if the difference between the largest and smallest value in the group,
     * relative to the average and rounded up to the next whole percent, is less than or
     * equal to the given threshold. Returns false if the values do not sum to a positive number.
     */
    private static boolean withinThreshold(double thresholdPct, int... values) {
        // Starting max and min at the int extremes lets the first value set both.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        int sum = 0;
        for (int v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
            sum += v;
        }
        // Rejects empty or non-positive groups before dividing by the average.
        if (sum <= 0) {
            return false;
        }
        double average = (double) sum / values.length;
        // Example: 100, 105, 110 give average 105 and a spread of 9.52%, rounded up to 0.10, which
        // passes the 0.10 default; 100, 100, 111 give 10.61%, rounded to 0.11, which fails.
        double roundedUpPct = Math.ceil(((max - min) / average) * 100D) / 100D;
        // The small epsilon lets a rounded value that equals the threshold pass despite
        // floating-point error.
        return roundedUpPct <= thresholdPct + 1e-9;
    }
}
