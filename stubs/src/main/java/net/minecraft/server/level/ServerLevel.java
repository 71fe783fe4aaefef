// Stand-in for the host (Minecraft 1.20.1): the server's level (m_5776_ false).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
