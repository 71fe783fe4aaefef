// Stand-in for the host (Minecraft 1.20.1): a level that can be written to.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_46961_(BlockPos pos, boolean dropBlock);

    void m_186460_(BlockPos pos, Block block, int delay);

    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);
}
