/*
 * Defines a pillar block with four carved looks held in STYLE, which is picked at random on
 * placement and picked again when an axe is used on it. The axis comes from the clicked face, and
 * axe use keeps the current axis while changing only the style. m_7926_ registers STYLE together
 * with the axis property f_55923_, which every state change here depends on.
 */
package com.evretec.broglisplants.block.custom;

import com.evretec.broglisplants.block.BroglisPlantsBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ToolAction;

public class Totem extends FlammableRotatedPillarBlock {
    /**
     * STYLE can only hold 1, 2, 3 or 4; any value set on it must fall in this range.
     */
    public static final IntegerProperty STYLE = IntegerProperty.m_61631_("style", 1, 4);

    public Totem(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // This random style is drawn once, when the block object is built, so every default state
        // shares it; placement and axe use draw their own.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(STYLE, RandomSource.m_216327_().m_216339_(1, 5))
                .m_61124_(f_55923_, Direction.Axis.Y));
    }

    @Override
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // Only an AxeItem used on a TOTEM state gets the new style; every other tool or block
        // falls through to the superclass.
        if (context.m_43722_().m_41720_() instanceof AxeItem && state.m_60713_(BroglisPlantsBlocks.TOTEM.get())) {
            // re-roll the carved style, keeping the axis
            return BroglisPlantsBlocks.TOTEM.get().m_49966_()
                    .m_61124_(STYLE, RandomSource.m_216327_().m_216339_(1, 5))
                    .m_61124_(f_55923_, state.m_61143_(f_55923_));
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // STYLE and f_55923_ are both registered, so states built elsewhere can set either one.
        pBuilder.m_61104_(STYLE, f_55923_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // A new style is drawn on each placement, and the axis follows the face that was clicked.
        return this.m_49966_()
                .m_61124_(STYLE, RandomSource.m_216327_().m_216339_(1, 5))
                .m_61124_(f_55923_, pContext.m_43719_().m_122434_());
    }
}
