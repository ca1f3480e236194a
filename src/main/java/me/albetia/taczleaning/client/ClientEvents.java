/*
 * Runs a client-side lean: each client tick turns the two lean keys into a target angle, eases a
 * current angle toward it and nudges the player sideways, and the camera and player-render
 * handlers interpolate between the previous and current angles by partial tick to roll the view or
 * tilt the model. The static angle and offset fields are state shared between the tick handler,
 * which writes them, and the render handlers, which only read them.
 */
package me.albetia.taczleaning.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import me.albetia.taczleaning.TaczLeaning;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TaczLeaning.MOD_ID, value = Dist.CLIENT)
public final class ClientEvents {

    /**
     * Pressing exactly one key sets the target to plus or minus this, and the third-person shift
     * scales by angle divided by it.
     */
    public static float MAX_LEAN_NORMAL_DEG = 17.0f;
    public static float SMOOTH_FACTOR = 0.25f;

    /**
     * Applied to the lean in radians before adding it to the camera roll, for example 17 degrees
     * gives about 0.2967 times 55, about 16.32.
     */
    public static float FIRST_PERSON_ROLL_MULT = 55.0f;

    public static float THIRD_PERSON_ROLL_MULT = 0.7f;

    /**
     * Sideways shift of the rendered model at full lean, reached when the angle equals
     * MAX_LEAN_NORMAL_DEG.
     */
    public static float THIRD_PERSON_SHIFT_BLOCKS_MAX = 0.15f;

    public static float LEAN_LATERAL_OFFSET_BLOCKS = 0.1f;

    /**
     * Offset already applied to the player, so each tick moves only the difference and releasing
     * the key moves back.
     */
    private static float currentLateralOffset = 0.0f;

    private static float targetAngleDeg = 0.0f;
    private static float currentAngleDeg = 0.0f;
    /**
     * Angle from the previous tick, the start of partial-tick interpolation.
     */
    private static float prevAngleDeg = 0.0f;

    private ClientEvents() {}

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent evt) {
        Keybinds.init();
        evt.register(Keybinds.LEAN_LEFT);
        evt.register(Keybinds.LEAN_RIGHT);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent evt) {
        // Only the END phase passes, so the state advances once per tick.
        if (evt.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no player or when that check fails, all lean state drops to zero.
        if (player == null || !player.m_6084_()) {
            targetAngleDeg = 0.0f;
            currentAngleDeg = 0.0f;
            prevAngleDeg = 0.0f;
            currentLateralOffset = 0.0f;
            return;
        }
        prevAngleDeg = currentAngleDeg;
        float desired = 0.0f;
        boolean left = Keybinds.LEAN_LEFT.m_90857_();
        boolean right = Keybinds.LEAN_RIGHT.m_90857_();
        // Both keys or neither leave desired at zero.
        if (left && !right) desired = -MAX_LEAN_NORMAL_DEG;
        if (right && !left) desired = MAX_LEAN_NORMAL_DEG;
        targetAngleDeg = desired;
        float delta = targetAngleDeg - currentAngleDeg;
        // Eases a fixed fraction per tick: from 0 toward 17, the angle goes 4.25, then 7.4375.
        currentAngleDeg += delta * SMOOTH_FACTOR;
        // Snaps once the gap before the step is under 0.01, so the angle settles exactly on the
        // target.
        if (Math.abs(delta) < 0.01f) currentAngleDeg = targetAngleDeg;
        float desiredOffset = 0.0f;
        if (left && !right) desiredOffset = LEAN_LATERAL_OFFSET_BLOCKS;
        else if (right && !left) desiredOffset = -LEAN_LATERAL_OFFSET_BLOCKS;
        // Move the player sideways by the change in lean offset
        float deltaOff = desiredOffset - currentLateralOffset;
        // The move is along (cos yaw, 0, sin yaw) scaled by the offset change, so pressing left
        // from rest moves 0.1 blocks and releasing moves back 0.1.
        if (Math.abs(deltaOff) > 0.0001f) {
            float yaw = player.m_146908_();
            double yawRad = Math.toRadians(yaw);
            double leftX = Math.cos(yawRad);
            double leftZ = Math.sin(yawRad);
            Vec3 move = new Vec3(leftX * deltaOff, 0, leftZ * deltaOff);
            player.m_6478_(MoverType.SELF, move);
            currentLateralOffset += deltaOff;
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles evt) {
        Minecraft mc = Minecraft.m_91087_();
        boolean firstPerson = mc.f_91066_.m_92176_().m_90612_();
        // The flag picks which multiplier applies, and the result is added onto the roll already
        // in the event.
        float mult = firstPerson ? FIRST_PERSON_ROLL_MULT : THIRD_PERSON_ROLL_MULT;
        float partial = (float) evt.getPartialTick();
        float interpolatedAngle = Mth.m_14179_(partial, prevAngleDeg, currentAngleDeg);
        float rollRad = (float) Math.toRadians(interpolatedAngle) * mult;
        evt.setRoll(evt.getRoll() + rollRad);
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre evt) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Skipped when the camera-type check is true and for any entity but the local player.
        if (mc.f_91066_.m_92176_().m_90612_()) return;
        if (evt.getEntity() != mc.f_91074_) return;

        float partial = evt.getPartialTick();
        float bodyYaw = Mth.m_14179_(partial, evt.getEntity().f_20884_, evt.getEntity().f_20883_);

        float interpolatedAngle = Mth.m_14179_(partial, prevAngleDeg, currentAngleDeg);

        PoseStack pose = evt.getPoseStack();
        // Rotating by minus body yaw, then leaning, shifting along x and rotating back by body yaw
        // applies the lean and shift in the body's frame.
        pose.m_252781_(Axis.f_252436_.m_252977_(-bodyYaw));
        pose.m_252781_(Axis.f_252403_.m_252977_(interpolatedAngle));

        // At 17 of 17 degrees the ratio is 1 and the shift is 0.15, and a zero maximum gives no
        // shift.
        float ratio = (MAX_LEAN_NORMAL_DEG == 0.0f) ? 0.0f : (interpolatedAngle / MAX_LEAN_NORMAL_DEG);
        float shift = THIRD_PERSON_SHIFT_BLOCKS_MAX * ratio;

        pose.m_252880_(shift, 0.0f, 0.0f);
        pose.m_252781_(Axis.f_252436_.m_252977_(bodyYaw));
    }
}
