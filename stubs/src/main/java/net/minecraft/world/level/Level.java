// Stand-in for Minecraft's Level: m_5776_ is its client side.
package net.minecraft.world.level;

public record Level(boolean m_5776_) {
}
