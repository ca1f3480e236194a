// Stand-in for Minecraft's pose stack.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * Holds one matrix and no stack, unlike Minecraft's pose stack.
 */
public class PoseStack {
    public final Matrix4f pose = new Matrix4f();

    public void m_252781_(Quaternionf rotation) { pose.rotate(rotation); }
    public void m_252880_(float x, float y, float z) { pose.translate(x, y, z); }
}
