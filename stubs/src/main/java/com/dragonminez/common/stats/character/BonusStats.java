// Stand-in for the base mod's bonus stats: multipliers per stat and id.
package com.dragonminez.common.stats.character;

import java.util.HashMap;
import java.util.Map;

public class BonusStats {
    private final Map<String, Map<String, Double>> multipliers = new HashMap<>();

    public void addBonus(String stat, String id, String operation, double value, boolean flag) {
        multipliers.computeIfAbsent(stat, s -> new HashMap<>()).put(id, value);
    }

    public void removeBonus(String stat, String id) {
        multipliers.getOrDefault(stat, new HashMap<>()).remove(id);
    }

    public void removeAllBonuses(String id) {
        multipliers.values().forEach(byId -> byId.remove(id));
    }

    public void addBonusSplit(String stat, String id, String operation, double value, boolean flag) {
        addBonus(stat, id, operation, value, flag);
    }

    public void removeBonusSplit(String stat, String id) {
        removeBonus(stat, id);
    }

    public double multiplier(String stat) {
        return multipliers.getOrDefault(stat, Map.of()).values().stream().reduce(1.0, (a, b) -> a * b);
    }
}
