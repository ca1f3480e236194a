/*
 * Holds the two lean key mappings, which stay null until init runs from the key-mapping
 * registration handler and are then read every client tick.
 */
package me.albetia.taczleaning.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.ToggleKeyMapping;

import org.lwjgl.glfw.GLFW;

public final class Keybinds {
    public static KeyMapping LEAN_LEFT;
    public static KeyMapping LEAN_RIGHT;

    private Keybinds() {}

    public static void init() {
        // Defaults are Q and E in a shared category, and the supplier returning false keeps both
        // mappings in hold mode rather than toggle mode.
        LEAN_LEFT = new ToggleKeyMapping(
                "key.taczleaning.lean_left",
                GLFW.GLFW_KEY_Q,
                "key.categories.taczleaning",
                () -> false
        );
        LEAN_RIGHT = new ToggleKeyMapping(
                "key.taczleaning.lean_right",
                GLFW.GLFW_KEY_E,
                "key.categories.taczleaning",
                () -> false
        );
    }
}
