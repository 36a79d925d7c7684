// Example doing the loader's and the game's part: starts the mod, then draws three debug overlays.
package example;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import mod.azure.azurelib.AllocationRateMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        new AllocationRateMod().init(new FMLInitializationEvent());
        Minecraft.func_71410_x().field_71474_y.field_74330_P = true;
        byte[][] allocated = new byte[32][];

        for (int pass = 0; pass < 3; pass++) {
            // Posts the overlay event only three times, once per pass, where the game posts it
            // every frame.
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(
                RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(240)));

            for (int i = 0; i < allocated.length; i++) {
                allocated[i] = new byte[1024 * 1024];
            }
            Thread.sleep(1000);
        }
    }
}
