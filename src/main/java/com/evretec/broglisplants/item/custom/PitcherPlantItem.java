/*
 * Plain BlockItem subclass whose constructor forwards the block and properties unchanged and
 * overrides nothing from BlockItem.
 */
package com.evretec.broglisplants.item.custom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class PitcherPlantItem extends BlockItem {

    public PitcherPlantItem(Block block, Properties properties) {
        super(block, properties);
    }
}
