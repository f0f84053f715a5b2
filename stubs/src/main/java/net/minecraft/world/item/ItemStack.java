// Stands in for Minecraft in this project.
package net.minecraft.world.item;

public class ItemStack {
    public final Item item;
    public int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        // Only the count decides here; Minecraft also treats air as empty.
        return count <= 0;
    }
}
