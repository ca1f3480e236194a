// Stand-in for Forge's key mapping registration: collects the mappings.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent extends ArrayList<KeyMapping> {
    public void register(KeyMapping key) { add(key); }
}
