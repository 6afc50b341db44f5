/*
 * Holds a name, type and two flags per particle type, and keeps one global registry of these
 * records keyed by type. Registering a second record with the same type replaces the first. getAll
 * hands out the live map itself, so any edit made through it changes the registry, and clear
 * empties it.
 */
package com.melrerix.overflowparticles.particles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.EnumParticleTypes;

public class ParticleInfo {
    
    private static final Map<EnumParticleTypes, ParticleInfo> REGISTRY = new HashMap<EnumParticleTypes, ParticleInfo>();
    
    public final String name;
    public final EnumParticleTypes type;
    public final boolean ignored;
    public final boolean unfair;
    
    public ParticleInfo(String name, EnumParticleTypes type) {
        // Defaults both flags to false.
        this(name, type, false, false);
    }
    
    public ParticleInfo(String name, EnumParticleTypes type, boolean ignored, boolean unfair) {
        this.name = name;
        this.type = type;
        this.ignored = ignored;
        this.unfair = unfair;
    }
    
    public static void register(ParticleInfo info) {
        REGISTRY.put(info.type, info);
    }
    
    public static ParticleInfo get(EnumParticleTypes type) {
        return REGISTRY.get(type);
    }
    
    public static Map<EnumParticleTypes, ParticleInfo> getAll() {
        return REGISTRY;
    }
    
    public static void clear() {
        REGISTRY.clear();
    }
}
