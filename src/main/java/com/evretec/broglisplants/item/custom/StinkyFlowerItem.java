/*
 * Lets a block be held and placed as an item, relying entirely on BlockItem, since nothing is
 * overridden.
 */
package com.evretec.broglisplants.item.custom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class StinkyFlowerItem extends BlockItem {

    public StinkyFlowerItem(Block block, Properties properties) {
        super(block, properties);
    }
}
