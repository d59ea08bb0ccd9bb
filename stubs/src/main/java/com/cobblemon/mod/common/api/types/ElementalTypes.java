// Stand-in for Cobblemon's ElementalTypes: the types the mod and its tests name.
package com.cobblemon.mod.common.api.types;

/**
 * Only three types here; Cobblemon defines eighteen.
 */
public class ElementalTypes {
    public static final ElementalType BUG = new ElementalType("bug");
    public static final ElementalType WATER = new ElementalType("water");
    public static final ElementalType FIRE = new ElementalType("fire");
}
