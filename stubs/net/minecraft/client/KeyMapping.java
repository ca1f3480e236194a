// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

public class KeyMapping {
    public final String name, category;
    public final int key;
    private boolean down;

    /**
     * Only stores the values, while Minecraft's constructor also registers the mapping globally.
     */
    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90857_() { return down; }
    public void setDown(boolean down) { this.down = down; }
}
