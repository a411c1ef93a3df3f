// Stand-in for Minecraft's ServerPlayer: prints its action bar.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public String actionBar = "";

    public ServerPlayer(Level level) {
        super(level);
    }

    /**
     * The overlay flag is ignored here; Minecraft sends false as chat, not action-bar text.
     */
    public void m_5661_(Component message, boolean overlay) {
        actionBar = message.getString();
        System.out.println(actionBar);
    }
}
