// Stand-in for Minecraft's causes of movement.
package net.minecraft.world.entity;

/**
 * Minecraft also has PLAYER, PISTON, SHULKER_BOX and SHULKER.
 */
public enum MoverType { SELF }
