// Stand-in for Minecraft's client start: loads a mod, then plays a tick a line.
package net.minecraft.client.main;

import java.util.Scanner;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    /**
     * Loads the class named by the first argument, then reads lines of held keys, camera mode and
     * yaw, where a fourth word marks the player dead. Minecraft's main instead parses launch
     * options and starts the game.
     */
    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        var keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        for (var key : keys) System.out.println(key.name + " " + (char) key.key + " " + key.category);

        var mc = Minecraft.m_91087_();
        var player = mc.f_91074_ = new LocalPlayer();
        var bus = MinecraftForge.EVENT_BUS;
        for (var in = new Scanner(System.in); in.hasNextLine(); ) {
            var words = in.nextLine().split(" ");
            for (var key : keys) key.setDown(words[0].indexOf(Character.toLowerCase(key.key)) >= 0);
            mc.f_91066_.cameraType = words[1].equals("first") ? CameraType.FIRST_PERSON : CameraType.THIRD_PERSON_BACK;
            player.f_20884_ = player.f_20883_ = player.yaw = Float.parseFloat(words[2]);
            player.alive = words.length < 4;
            for (var phase : Phase.values()) bus.post(new ClientTickEvent(phase));
            var camera = new ViewportEvent.ComputeCameraAngles(1);
            var pose = new PoseStack();
            bus.post(camera);
            bus.post(new RenderPlayerEvent.Pre(player, 1, pose));
            System.out.printf("roll %.2f x %.3f z %.3f model %.3f %.3f %.3f%n", camera.getRoll(), player.x, player.z,
                    pose.pose.m30(), pose.pose.m31(), pose.pose.m32());
        }
    }
}
