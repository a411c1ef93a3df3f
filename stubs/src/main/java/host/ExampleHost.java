// Example host in the Forge server's place: loads a mod, ticks a player from typed lines.
package host;

import com.dragonminez.common.config.RaceStatsConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import java.util.Scanner;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;

public class ExampleHost {
    public final RaceStatsConfig.Passive jack = new RaceStatsConfig.Passive();
    public final StatsData data = new StatsData();
    public final ServerPlayer player = new ServerPlayer(new Level(false));

    public ExampleHost() {
        jack.setEnabled(true);
        RaceStatsConfig.CLASS_PASSIVES.put("jack", jack);
        player.capabilities.put(StatsCapability.INSTANCE, data);
    }

    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        ExampleHost host = new ExampleHost();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().trim().split("=|\\s+");
            if (words[0].equals("enabled")) {
                host.jack.setEnabled(Boolean.parseBoolean(words[1]));
            } else if (words.length == 2) {
                host.jack.getValues().put(words[0], Double.parseDouble(words[1]));
            } else if (words.length > 2) {
                host.data.set(words);
                // Unlike a Forge server, which ticks continuously, ticks run here only after a
                // stats line is read, twenty per line, each START then END.
                for (int tick = 0; tick < 20; tick++) {
                    host.player.f_19797_++;
                    MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.START, host.player));
                    MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, host.player));
                }
                System.out.println(host.data);
            }
        }
    }
}
