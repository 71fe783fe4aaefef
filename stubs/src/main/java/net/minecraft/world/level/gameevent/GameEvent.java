// Stand-in for the host (Minecraft 1.20.1): a game event, recorded by the level.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157792_ = new GameEvent();

    public record Context(@Nullable BlockState f_223712_) {
        public static Context m_223722_(@Nullable BlockState affectedState) {
            return new Context(affectedState);
        }
    }
}
