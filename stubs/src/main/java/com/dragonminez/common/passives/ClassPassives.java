// Stand-in for the base mod's class passives.
package com.dragonminez.common.passives;

import com.dragonminez.common.config.RaceStatsConfig;
import com.dragonminez.common.stats.StatsData;

public class ClassPassives {
    public static RaceStatsConfig.Passive configFor(StatsData data) {
        return RaceStatsConfig.CLASS_PASSIVES.get(data.getCharacter().getCharacterClass().toLowerCase());
    }

    public static double value(StatsData data, String key, double defaultValue) {
        return configFor(data).getValues().getOrDefault(key, defaultValue);
    }
}
