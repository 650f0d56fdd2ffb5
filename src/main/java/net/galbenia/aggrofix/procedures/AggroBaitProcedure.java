package net.galbenia.aggrofix.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AggroBaitProcedure {
	@SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Player player = event.getEntity();
		// Baiting runs only when the AGGROBAITING level on player.m_21206_() is above zero and
		// that item is not cooling down; that level also selects the bait tags.
		if(EnchantmentHelper.m_44843_(AggrofixEnchantments.AGGROBAITING.get(), player.m_21206_()) > 0 && !player.m_36335_().m_41519_(player.m_21206_().m_41720_())){
			final Vec3 center = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
			// The box is grown by baitRange around the player's position, and the predicate
			// accepts every Mob in it.
			List<Mob> mobsInRange = player.m_9236_().m_6443_(Mob.class, new AABB(center, center).m_82400_(AggrofixConfiguration.baitRange), e -> true).stream()
					.sorted(Comparator.comparingDouble(entity -> entity.m_20238_(center)))
					.collect(Collectors.toList());
			for (Mob mob : mobsInRange)
            {
				if(baitedCheck(mob, EnchantmentHelper.m_44843_(AggrofixEnchantments.AGGROBAITING.get(), player.m_21206_())))
				{
           			// Hatred maps attacker UUID strings to doubles; baiting adds baitLevel to
           			// any stored value, e.g. 4.0 plus 10.0 gives 14.0.
           			CompoundTag hate = mob.getPersistentData().m_128469_("Hatred");
           			double amount = AggrofixConfiguration.baitLevel;
           			String attackerUID = player.m_20148_().toString();
    	   			if (hate.m_128441_(attackerUID))
    			   	amount += hate.m_128459_(attackerUID);
    	   			hate.m_128347_(attackerUID, amount);
					mob.m_6710_(player);
					// Written back so the added hatred stays on the mob.
					mob.getPersistentData().m_128365_("Hatred", hate);					
				}
            }
			// The cooldown applies once per use, even when no mob was baited.
			player.m_36335_().m_41524_(player.m_21206_().m_41720_(), AggrofixConfiguration.baitCooldown);
		}
    }
	
	// A mob is baited if its type is in the aggrobait tag of the enchantment level (or of any lower level when tiers are inclusive)
	private static boolean baitedCheck(Mob entity, int baitLevel) {
		if(AggrofixConfiguration.inclusiveTiers) {
			// Level 3 checks aggrobait_1 to aggrobait_3 and stops at the first match; level 0 or
			// below matches nothing.
			for(int i=1; i<= baitLevel; i++) {
				if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("aggrofix:aggrobait_" + i))))
				return true;
			}
			return false;
		} else {
			// Level 2 matches only aggrobait_2.
			return entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("aggrofix:aggrobait_" + baitLevel)));
		}
	}
}
