/*
 * Spreads the flower's smell. On each tick, the block's HITBOX shape is turned into a box and
 * moved to this position, and every player inside that box gets a fresh MobEffects.f_19604_
 * instance at amplifier 0.
 */
package com.evretec.broglisplants.block.entity.custom;

import com.evretec.broglisplants.block.custom.StinkyFlower;
import com.evretec.broglisplants.block.entity.BroglisPlantsBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The flower's smell fills StinkyFlower.HITBOX and turns the stomach of every player inside it.
 */
public class StinkyFlowerEntity extends BlockEntity {
    public StinkyFlowerEntity(BlockPos pPos, BlockState pState) {
        super(BroglisPlantsBlockEntities.STINKY_FLOWER.get(), pPos, pState);
    }

    public void tick(Level pLevel, BlockPos pPos) {
        for (Player player : pLevel.m_45976_(Player.class, StinkyFlower.HITBOX.m_83215_().m_82338_(pPos))) {
            // Each call renews the 101-tick duration, which is about five seconds at 20 ticks per
            // second. A player who stays in the box keeps the effect with no gap, and it lasts
            // that long after they leave.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 101, 0, true, true));
        }
    }
}
