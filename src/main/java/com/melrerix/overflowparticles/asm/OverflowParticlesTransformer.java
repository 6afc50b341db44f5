package com.melrerix.overflowparticles.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import java.util.Arrays;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * ASM ClassTransformer for OverflowParticles CoreMod.
 *
 * Replaces the body of EntityFX.getBrightnessForRender with a call to
 * StaticColorHook.computeBrightness, and hands World.spawnParticle to ParticleSpawner when
 * ParticleRenderHook.shouldMultiply says so.
 */
public class OverflowParticlesTransformer implements IClassTransformer {

    /** Transformed (dotted) class name of EntityFX. */
    private static final String ENTITY_FX_CLASS =
            "net.minecraft.client.particle.EntityFX";

    /**
     * Names of the getBrightnessForRender method as it may appear in EntityFX.
     */
    private static final String[] TARGET_METHOD_NAMES = {
            "getBrightnessForRender",   // MCP name
            "func_70070_b"              // SRG name
    };

    /** Transformed (dotted) class name of World. */
    private static final String WORLD_CLASS = "net.minecraft.world.World";

    /**
     * Names of World.spawnParticle(EnumParticleTypes, double x6, int...), whose descriptor is
     * SPAWN_PARTICLE_DESC.
     */
    private static final String[] SPAWN_PARTICLE_NAMES = {
            "spawnParticle",            // MCP name
            "func_175688_a"             // SRG name
    };
    private static final String SPAWN_PARTICLE_DESC = "(Lnet/minecraft/util/EnumParticleTypes;DDDDDD[I)V";

    /** Only log on first successful transformation */
    private static boolean transformationLogged = false;

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Every loaded class passes through here; all but EntityFX and World are returned untouched.
        if (!ENTITY_FX_CLASS.equals(transformedName) && !WORLD_CLASS.equals(transformedName)) {
            return basicClass;
        }
        try {
            if (WORLD_CLASS.equals(transformedName)) return transformWorld(basicClass);
            return transformEntityFX(basicClass);
        } catch (Throwable t) {
            System.err.println("[OverflowParticles CoreMod] Error transforming "
                    + transformedName + ": " + t.getMessage());
            t.printStackTrace();
            return basicClass;
        }
    }

    private byte[] transformEntityFX(byte[] basicClass) {
        ClassReader cr = new ClassReader(basicClass);
        ClassNode cn = new ClassNode();
        cr.accept(cn, 0);

        boolean modified = false;

        for (MethodNode m : cn.methods) {
            if (!isTargetMethod(m)) continue;

            if (!transformationLogged) {
                System.out.println("[OverflowParticles CoreMod] Patching EntityFX."
                        + m.name + m.desc);
                transformationLogged = true;
            }

            // return StaticColorHook.computeBrightness(this, partialTicks);
            InsnList instructions = new InsnList();
            instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
            instructions.add(new VarInsnNode(Opcodes.FLOAD, 1));
            instructions.add(new MethodInsnNode(
                    Opcodes.INVOKESTATIC,
                    "com/melrerix/overflowparticles/asm/StaticColorHook",
                    "computeBrightness",
                    "(Lnet/minecraft/client/particle/EntityFX;F)I",
                    false
            ));
            instructions.add(new InsnNode(Opcodes.IRETURN));

            // The old handlers point at labels of the old body, so the try/catch list is cleared
            // along with it.
            m.instructions = instructions;
            m.tryCatchBlocks = null;
            // One reference plus one float on the stack, and this plus partialTicks as locals;
            // COMPUTE_MAXS below recalculates them anyway.
            m.maxStack  = 2;
            m.maxLocals = 2;
            modified = true;
            // Only the first matching method is patched.
            break; // Found and patched, done
        }

        if (!modified) {
            System.err.println("[OverflowParticles CoreMod] WARNING: getBrightnessForRender method not found in EntityFX");
            return basicClass;
        }

        // Frames and maxima are rebuilt for the new body instead of trusting the values read from
        // the original.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        cn.accept(cw);
        System.out.println("[OverflowParticles CoreMod] Static Color patch applied successfully to EntityFX");
        return cw.toByteArray();
    }

    private byte[] transformWorld(byte[] basicClass) {
        ClassReader cr = new ClassReader(basicClass);
        ClassNode cn = new ClassNode();
        cr.accept(cn, 0);

        for (MethodNode m : cn.methods) {
            if (!SPAWN_PARTICLE_DESC.equals(m.desc) || !Arrays.asList(SPAWN_PARTICLE_NAMES).contains(m.name)) continue;

            // if (ParticleRenderHook.shouldMultiply(type)) {
            //     ParticleSpawner.spawn(type, this, x, y, z, xOffset, yOffset, zOffset, params);
            //     return;
            // }
            // The extra spawns come back through here with isMultiplied set, and run the original
            // body.
            LabelNode originalBody = new LabelNode();
            InsnList hook = new InsnList();
            hook.add(new VarInsnNode(Opcodes.ALOAD, 1));
            hook.add(new MethodInsnNode(
                    Opcodes.INVOKESTATIC,
                    "com/melrerix/overflowparticles/hooks/ParticleRenderHook",
                    "shouldMultiply",
                    "(Lnet/minecraft/util/EnumParticleTypes;)Z",
                    false
            ));
            hook.add(new JumpInsnNode(Opcodes.IFEQ, originalBody));
            hook.add(new VarInsnNode(Opcodes.ALOAD, 1));
            hook.add(new VarInsnNode(Opcodes.ALOAD, 0));
            // The six doubles take two local slots each, from slot 2 to 13; params is in slot 14.
            for (int slot = 2; slot <= 12; slot += 2) {
                hook.add(new VarInsnNode(Opcodes.DLOAD, slot));
            }
            hook.add(new VarInsnNode(Opcodes.ALOAD, 14));
            hook.add(new MethodInsnNode(
                    Opcodes.INVOKESTATIC,
                    "com/melrerix/overflowparticles/particles/ParticleSpawner",
                    "spawn",
                    "(Lnet/minecraft/util/EnumParticleTypes;Lnet/minecraft/world/World;DDDDDD[I)V",
                    false
            ));
            hook.add(new InsnNode(Opcodes.RETURN));
            hook.add(originalBody);
            m.instructions.insert(hook);

            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
            cn.accept(cw);
            System.out.println("[OverflowParticles CoreMod] Particle multiplier patch applied to World." + m.name);
            return cw.toByteArray();
        }

        System.err.println("[OverflowParticles CoreMod] WARNING: spawnParticle method not found in World");
        return basicClass;
    }

    /**
     * Returns true if the given method is the getBrightnessForRender method in EntityFX.
     */
    private boolean isTargetMethod(MethodNode m) {
        // The descriptor is checked first, so a method with a matching name but another signature
        // is never replaced.
        if (!"(F)I".equals(m.desc)) return false;
        for (String name : TARGET_METHOD_NAMES) {
            if (name.equals(m.name)) return true;
        }
        return false;
    }
}
