// Stand-in for Cobblemon's ElementalType: a Pokémon type.
package com.cobblemon.mod.common.api.types;

public record ElementalType(String name) {}
