package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Spits out a bone once the pitcher plant has eaten.
 */
public class PitcherPlantEntity extends BlockEntity {
    public PitcherPlantEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.PITCHER_PLANT.get(), pPos, pState);
    }

    /**
     * Counts down by one per random tick while not hungry. From 10 it takes ten decrements and
     * then an eleventh tick to set HUNGRY, which resets it to 10.
     */
    public int cooldown = 10;

    public void spitBone() {
        f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5D, f_58858_.m_123342_() + 0.5D,
                f_58858_.m_123343_() + 0.5D, new ItemStack(Items.f_42500_)));
    }

    public void tick(Level pLevel, BlockPos pPos) {
        // Feeding is handled by the block; the plant has nothing to do between meals.
    }
}
