// Stand-in for the host (Minecraft 1.20.1): a count of an item.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Never empties: m_41720_ keeps its item at count zero, unlike Minecraft's air.
 */
public final class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(ForgeRegistries.ITEMS.getKey(item));
    }
}
