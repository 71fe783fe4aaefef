// Stand-in for the host (Minecraft 1.20.1): an item used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Takes face and facing as given; Minecraft derives them from a hit result and player.
 */
public class UseOnContext {
    private final Level level;
    private final BlockPos pos;
    private final Direction clickedFace;
    private final Direction horizontalDirection;
    private final ItemStack itemInHand;

    public UseOnContext(Level level, BlockPos pos, Direction clickedFace, Direction horizontalDirection, ItemStack itemInHand) {
        this.level = level;
        this.pos = pos;
        this.clickedFace = clickedFace;
        this.horizontalDirection = horizontalDirection;
        this.itemInHand = itemInHand;
    }

    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Direction m_43719_() {
        return clickedFace;
    }

    public Direction m_8125_() {
        return horizontalDirection;
    }

    public ItemStack m_43722_() {
        return itemInHand;
    }
}
