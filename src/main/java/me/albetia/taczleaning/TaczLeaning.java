/*
 * Mod entry point that, only on the client, adds the key-mapping registration listener to the mod
 * event bus and registers ClientEvents' static handlers on the global Forge bus.
 */
package me.albetia.taczleaning;

import me.albetia.taczleaning.client.ClientEvents;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(TaczLeaning.MOD_ID)
public class TaczLeaning {
    public static final String MOD_ID = "taczleaning";

    public TaczLeaning() {
        // On any dist other than the client the constructor returns here, so no listeners are
        // added at all.
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        modBus.addListener(ClientEvents::onRegisterKeyMappings);

        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }
}
