/*
 * Its one method returns without effect for any entity, null or not.
 */
package net.cyterio.sztulagzcoin.procedures;

import net.minecraft.world.entity.Entity;

public class KrewwojownikowRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
	}
}
