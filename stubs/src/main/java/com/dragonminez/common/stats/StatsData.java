// Stand-in for the base mod's player stats data.
package com.dragonminez.common.stats;

import com.dragonminez.common.stats.character.BonusStats;
import java.util.HashMap;
import java.util.Map;

public class StatsData {
    private static final String[] STATS = {"STR", "SKP", "PWR", "RES", "ENE"};
    private final CharacterData character = new CharacterData();
    private final BonusStats bonusStats = new BonusStats();
    private final Map<String, Integer> baseStats = new HashMap<>();

    public static class CharacterData {
        private String characterClass;

        public String getCharacterClass() {
            return characterClass;
        }
    }

    public CharacterData getCharacter() {
        return character;
    }

    public BonusStats getBonusStats() {
        return bonusStats;
    }

    public int getCurrentStatValue(String stat) {
        return (int) (baseStats.getOrDefault(stat, 0) * bonusStats.multiplier(stat));
    }

    /** Sets "CLASS STR SKP PWR RES ENE". */
    public void set(String... words) {
        character.characterClass = words[0];
        for (int i = 0; i < STATS.length; i++) {
            baseStats.put(STATS[i], Integer.parseInt(words[i + 1]));
        }
    }

    @Override
    public String toString() {
        String current = "";
        for (String stat : STATS) {
            current += stat + "=" + getCurrentStatValue(stat) + " ";
        }
        return current.trim();
    }
}
