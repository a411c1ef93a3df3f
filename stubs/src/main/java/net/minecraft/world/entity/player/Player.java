// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;

public class Player {
    public int f_19797_;
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    private final Level level;
    private final UUID uuid = UUID.randomUUID();

    public Player(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Returns a plain Optional here, where Forge's getCapability returns a LazyOptional.
     */
    public <T> Optional<T> getCapability(Capability<T> capability) {
        return Optional.ofNullable((T) capabilities.get(capability));
    }
}
