// Stand-in for Minecraft's toggle key mapping.
package net.minecraft.client;

import java.util.function.BooleanSupplier;

public class ToggleKeyMapping extends KeyMapping {
    private final BooleanSupplier needsToggle;

    public ToggleKeyMapping(String name, int key, String category, BooleanSupplier needsToggle) {
        super(name, key, category);
        this.needsToggle = needsToggle;
    }

    @Override
    public void setDown(boolean down) {
        if (!needsToggle.getAsBoolean()) super.setDown(down);
        else if (down) super.setDown(!m_90857_());
    }
}
