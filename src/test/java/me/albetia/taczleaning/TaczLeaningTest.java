/*
 * Loads the lean mod once, collects its two key mappings, then drives it over the game bus. tick
 * holds the chosen keys and posts an end client tick, and roll reads the blended lean back from a
 * camera event. The mod's lean outlives each test, so upright clears it first.
 */
package me.albetia.taczleaning;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

class TaczLeaningTest {
    static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * JUnit builds a new instance for each test, so this player's fields never leak between tests.
     */
    final LocalPlayer player = new LocalPlayer();

    @BeforeAll
    static void load() {
        new TaczLeaning();
        FMLJavaModLoadingContext.get().getModEventBus().post(KEYS);
    }

    @BeforeEach
    void upright() {
        MC.f_91074_ = null;
        // A keyless tick with no player must bring the lean back to zero, since each test's first
        // tick expects 4.25.
        tick("");
        MC.f_91074_ = player;
        MC.f_91066_.cameraType = CameraType.FIRST_PERSON;
    }

    static double tick(String keys) {
        KEYS.get(0).setDown(keys.contains("q"));
        KEYS.get(1).setDown(keys.contains("e"));
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
        // First-person roll is 55 times the lean in radians, so this undoes that and gives the
        // lean in degrees.
        return Math.toDegrees(roll(1)) / 55;
    }

    static float roll(double partialTick) {
        var event = new ViewportEvent.ComputeCameraAngles(partialTick);
        // Seeding 1 and subtracting it afterwards makes any handler that overwrites the roll,
        // rather than adding to it, fail.
        event.setRoll(1);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getRoll() - 1;
    }

    @Test
    void loadingHooksTheKeysOnTheModBusAndTheHandlersOnTheGameBus() {
        // Constructing the mod again on the server side must register nothing more, so the first q
        // tick still gives -4.25.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new TaczLeaning();
        FMLEnvironment.dist = Dist.CLIENT;
        assertEquals(2, KEYS.size());
        assertEquals(-4.25, tick("q"), 1e-3);
    }

    @Test
    void leanKeysAreHeldQAndEInTheModCategory() {
        assertEquals('Q', KEYS.get(0).key);
        assertEquals('E', KEYS.get(1).key);
        for (var key : KEYS) assertEquals("key.categories.taczleaning", key.category);
        tick("q");
        // Releasing closes a quarter of the gap to zero: -4.25 + 4.25/4 = -3.1875.
        assertEquals(-3.1875, tick(""), 1e-3);
    }

    @Test
    void eachEndTickClosesAQuarterOfTheGapAndSnapsWithinAHundredth() {
        assertEquals(4.25, tick("e"), 1e-3);
        for (int i = 1; i < 25; i++) tick("e");
        // The gap is 17·0.75^n, about 0.0096 after these 26 ticks, so the next tick snaps to 17.
        assertTrue(tick("e") < 16.995);
        assertEquals(17, tick("e"), 1e-5);
    }

    @Test
    void startTicksBothKeysAndNoLivingPlayerDoNotLean() {
        tick("e");
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.START));
        // The start tick must not step, so both keys aim at zero from 4.25: 4.25·0.75 = 3.1875.
        assertEquals(3.1875, tick("qe"), 1e-3);
        player.alive = false;
        assertEquals(0, tick("e"));
    }

    @Test
    void leaningStepsThePlayerSidewaysAlongItsYawAndBack() {
        player.yaw = 30;
        tick("q");
        tick("q");
        // Two q ticks at yaw 30 must total 0.1 along (cos 30°, sin 30°).
        assertEquals(0.05 * Math.sqrt(3), player.x, 1e-6);
        assertEquals(0.05, player.z, 1e-6);
        tick("");
        assertEquals(0, player.z, 1e-6);
    }

    @Test
    void cameraRollIsTheBlendedLean55TimesInFirstPersonAnd07InThird() {
        tick("e");
        tick("e");
        // Blends the last two leans, 4.25 and 7.4375, halfway to 5.84375.
        assertEquals(Math.toRadians(5.84375) * 55, roll(0.5), 1e-4);
        MC.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        assertEquals(Math.toRadians(7.4375) * 0.7, roll(1), 1e-5);
    }

    @Test
    void thirdPersonRollsAndShiftsOnlyTheLocalPlayersModelInItsBodyYawFrame() {
        tick("e");
        player.f_20883_ = 90;
        var bus = MinecraftForge.EVENT_BUS;
        var pose = new PoseStack();
        bus.post(new RenderPlayerEvent.Pre(player, 1, pose));
        MC.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        bus.post(new RenderPlayerEvent.Pre(new LocalPlayer(), 1, pose));
        assertEquals(new Matrix4f(), pose.pose);
        bus.post(new RenderPlayerEvent.Pre(player, 1, pose));
        assertEquals(1, pose.pose.m00(), 1e-6);
        assertEquals(0.0375 * Math.sin(Math.toRadians(4.25)), pose.pose.m31(), 1e-6);
        assertEquals(0.0375 * Math.cos(Math.toRadians(4.25)), pose.pose.m32(), 1e-6);
    }
}
