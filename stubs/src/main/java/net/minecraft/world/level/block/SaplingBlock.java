// Stand-in for the host (Minecraft 1.20.1): a sapling holding its tree grower (growth is worldgen, not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.AbstractTreeGrower;

public class SaplingBlock extends Block {
    private final AbstractTreeGrower f_55976_;

    public SaplingBlock(AbstractTreeGrower treeGrower, Properties properties) {
        super(properties);
        f_55976_ = treeGrower;
    }
}
