// Stand-in for the host (Minecraft 1.20.1): the key of a synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final int f_135010_;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        f_135010_ = id;
    }
}
