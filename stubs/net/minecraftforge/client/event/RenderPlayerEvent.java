// Stand-in for Forge's player render events.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.player.Player;

public class RenderPlayerEvent {
    public record Pre(Player getEntity, float getPartialTick, PoseStack getPoseStack) {}
}
