// Stand-in for the base mod's stats config: passives by lower-case class.
package com.dragonminez.common.config;

import java.util.HashMap;
import java.util.Map;

public class RaceStatsConfig {
    public static final Map<String, Passive> CLASS_PASSIVES = new HashMap<>();

    public static class Passive {
        private boolean enabled;
        private final Map<String, Double> values = new HashMap<>();

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Map<String, Double> getValues() {
            return values;
        }
    }
}
