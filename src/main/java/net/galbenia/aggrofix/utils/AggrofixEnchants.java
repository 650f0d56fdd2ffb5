/*
 * Selects which mod enchantment AggroHelper looks up and reads levels for.
 */
package net.galbenia.aggrofix.utils;

public enum AggrofixEnchants
{
    AGGRONIZING,
    AGGROBAITING
}
