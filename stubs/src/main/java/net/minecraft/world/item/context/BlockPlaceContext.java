// Stand-in for the host (Minecraft 1.20.1): placing a block at a position.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, BlockPos pos, Direction clickedFace, Direction horizontalDirection, ItemStack itemInHand) {
        super(level, pos, clickedFace, horizontalDirection, itemInHand);
    }
}
