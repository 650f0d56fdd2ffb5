/*
 * Declares useAggroFix, a boolean game rule in the mobs category that starts as true.
 */
package net.galbenia.aggrofix.init;

import net.minecraft.world.level.GameRules;

public class AggrofixModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> USEAGGROFIX = GameRules.m_46189_("useAggroFix", GameRules.Category.MOBS,
	GameRules.BooleanValue.m_46250_(true));
}
