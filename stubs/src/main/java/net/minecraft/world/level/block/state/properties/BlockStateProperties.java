// Stand-in for the host (Minecraft 1.20.1): the shared block state properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /**
     * These three are named by their field names here, not by Minecraft's property names.
     */
    public static final BooleanProperty f_61431_ = BooleanProperty.m_61465_("f_61431_");
    public static final BooleanProperty f_61428_ = BooleanProperty.m_61465_("f_61428_");
    public static final BooleanProperty f_222997_ = BooleanProperty.m_61465_("f_222997_");
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
    public static final IntegerProperty f_61410_ = IntegerProperty.m_61631_("age", 0, 25);
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final EnumProperty<Direction.Axis> f_61365_ = new EnumProperty<>("axis", List.of(Direction.Axis.values()));
}
