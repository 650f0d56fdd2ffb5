/*
 * When a player right-clicks an item, sums the Aggrobaiting levels of the two held items and finds
 * nearby Mobs tagged for that level. It then adds aggro toward the player on each of them and puts
 * every contributing item on cooldown. Tag keys are built on first use for each level and cached,
 * and all bait numbers come from AggrofixConfiguration fields read at event time.
 */
package net.galbenia.aggrofix.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.galbenia.aggrofix.configuration.AggrofixConfiguration;
import net.galbenia.aggrofix.helper.HatredHelper;
import net.galbenia.aggrofix.init.AggrofixAttributes;
import net.galbenia.aggrofix.init.AggrofixEnchantments;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Aggrobait {
    /**
     * Cache from level to tag key, so level 3 builds aggrofix:aggrobait_3 once and reuses it.
     */
    private static final Map<Integer, TagKey<EntityType<?>>> BAIT_TAGS = new ConcurrentHashMap<>();


    private static TagKey<EntityType<?>> getBaitTag(int level) {
        return BAIT_TAGS.computeIfAbsent(level,i -> TagKey.m_203882_(Registries.f_256939_,ResourceLocation.fromNamespaceAndPath("aggrofix","aggrobait_" + i)));
    }

    private static boolean baitCheck(Mob mob, int baitLevel) {
        // With inclusive tiers, level 3 checks aggrobait_1, aggrobait_2 and aggrobait_3 and takes
        // the first match; otherwise only the tag of the exact level counts. A tag match alone is
        // not enough, because HatredHelper.allowAggro must also pass.
        if(AggrofixConfiguration.inclusiveTiers){
            for(int i = 1; i <= baitLevel; i++){
                if(mob.m_6095_().m_204039_(getBaitTag(i))){
                    return HatredHelper.allowAggro(mob);
                }
            }
            return false;
        }
        else {
            return mob.m_6095_().m_204039_(getBaitTag(baitLevel)) && HatredHelper.allowAggro(mob);
        }
    }

    private static void addCooldownToStack(Player player,ItemStack itemStack){
        player.m_36335_().m_41524_(itemStack.m_41720_(), AggrofixConfiguration.baitCooldown);
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        int offhandLevel = player.m_36335_().m_41519_(player.m_21206_().m_41720_()) ? 0 : EnchantmentHelper.getTagEnchantmentLevel(AggrofixEnchantments.AGGROBAITING.get(), player.m_21206_());
        int mainhandLevel = player.m_36335_().m_41519_(player.m_21205_().m_41720_()) ? 0 : EnchantmentHelper.getTagEnchantmentLevel(AggrofixEnchantments.AGGROBAITING.get(), player.m_21205_());
        // Levels from both hands add up, so 2 in the offhand and 3 in the main hand bait as level
        // 5. That total can exceed maxBaitLevel. The event comes once for each hand, so a hand
        // whose item is cooling down counts as 0.
        int baitLevel = offhandLevel + mainhandLevel;

        // Neither hand gives a usable level, so nothing is baited and no cooldown is set.
        if(baitLevel <= 0){
            return;
        }

        List<Mob> baitedMobs = player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(AggrofixConfiguration.baitRange),entity -> baitCheck(entity,baitLevel));

        for(Mob mob : baitedMobs){
            // For example, with scaleBait on, a total level of 3, baitLevel 5.0 and an attribute
            // value of 2.0, each mob gets 3 times 5.0 times 2.0 = 30; with scaleBait off it gets
            // 10.
            double baitAmount = AggrofixConfiguration.scaleBait ? baitLevel : 1;
            baitAmount *= AggrofixConfiguration.baitLevel;
            baitAmount *= player.m_21133_(AggrofixAttributes.AGGRO_AMOUNT.get());
            HatredHelper.addAggro(player, mob, baitAmount);
        }

        // Only hands that added a level go on cooldown, so an item that was already cooling down
        // is not given a new cooldown.
        if(offhandLevel > 0){
            addCooldownToStack(player,player.m_21206_());
        }
        if(mainhandLevel > 0){
            addCooldownToStack(player,player.m_21205_());
        }

    }
}
