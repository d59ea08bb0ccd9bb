// Stand-in for Cobblemon's Stats: the base stats the mod reads.
package com.cobblemon.mod.common.api.pokemon.stats;

/**
 * Only SPEED here; Cobblemon's Stats also has HP, ATTACK and others.
 */
public enum Stats { SPEED }
