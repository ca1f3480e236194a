// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

public class Player {
    public double x, z;
    public float yaw, f_20883_, f_20884_;
    public boolean alive = true;

    public boolean m_6084_() { return alive; }
    public float m_146908_() { return yaw; }

    /**
     * Adds to x and z only, while Minecraft's move also checks collisions.
     */
    public void m_6478_(MoverType type, Vec3 move) {
        x += move.x();
        z += move.z();
    }
}
