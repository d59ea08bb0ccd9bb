// Stand-in for Cobblemon's Statuses: the persistent statuses the mod reads.
package com.cobblemon.mod.common.api.pokemon.status;

/**
 * Only SLEEP here; Cobblemon's Statuses also has POISON, BURN and others.
 */
public enum Statuses { SLEEP }
