// Stands in for Minecraft in this project: 36 slots, the first of them the hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    /** Fills stacks of the same item first, then empty slots; false when some of it did not fit. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack slot = items[i];
                boolean empty = slot == null || slot.m_41619_();
                if (pass == 0 && !empty && slot.item == stack.item) {
                    int moved = Math.min(stack.count, stack.item.maxStackSize - slot.count);
                    slot.count += moved;
                    stack.count -= moved;
                } else if (pass == 1 && empty) {
                    items[i] = new ItemStack(stack.item, Math.min(stack.count, stack.item.maxStackSize));
                    stack.count -= items[i].count;
                }
            }
        }
        return stack.m_41619_();
    }
}
