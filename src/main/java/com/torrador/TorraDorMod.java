/*
 * Mod entry point that registers one JackPassiveHandler on the Forge event bus so its player tick
 * handler receives events.
 */
package com.torrador;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod("torrador")
public class TorraDorMod {
    private static final Logger LOGGER = LogUtils.getLogger();

    public TorraDorMod() {
        MinecraftForge.EVENT_BUS.register(new JackPassiveHandler());
        LOGGER.info("[DMZ Jack Addon] Mod initialized! Ready to boost stats.");
    }
}
