// Stand-in for Cobblemon's Pokemon: species, form, level, gender, status and the entity it is sent out as.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.status.Statuses;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.status.PersistentStatusContainer;

import net.minecraft.world.level.Level;

public class Pokemon {
    private final Species species;
    private final FormData form;
    private final int level;
    private final Gender gender;
    private PersistentStatusContainer status;
    private PokemonEntity entity;

    public Pokemon(Species species, FormData form, int level, Gender gender) {
        this.species = species;
        this.form = form;
        this.level = level;
        this.gender = gender;
    }

    public Species getSpecies() {
        return species;
    }

    public FormData getForm() {
        return form;
    }

    public Iterable<ElementalType> getTypes() {
        return form.types();
    }

    public int getLevel() {
        return level;
    }

    public Gender getGender() {
        return gender;
    }

    public PersistentStatusContainer getStatus() {
        return status;
    }

    public void setStatus(Statuses status) {
        this.status = new PersistentStatusContainer(status);
    }

    public PokemonEntity getEntity() {
        return entity;
    }

    public PokemonEntity sendOut(Level level) {
        return entity = new PokemonEntity(level, this);
    }
}
