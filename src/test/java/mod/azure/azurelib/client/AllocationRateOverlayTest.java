/*
 * Drives the overlay through a fresh event bus and a font renderer that records each draw as its
 * text, position and hex colour, so the tests compare plain strings. Each test starts with a new
 * bus, the debug flag set and a freshly initialised mod. It then posts overlay events through pass
 * and reads back what was drawn.
 */
package mod.azure.azurelib.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;

import java.util.ArrayList;
import java.util.List;

import mod.azure.azurelib.AllocationRateMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Test;

public class AllocationRateOverlayTest {

    private final Minecraft mc = Minecraft.func_71410_x();
    private final List<String> drawn = new ArrayList<>();

    @Before
    public void startMod() {
        // A new bus drops the overlay registered by the previous test, so each post reaches only
        // one overlay.
        MinecraftForge.EVENT_BUS = new EventBus();
        mc.field_71474_y.field_74330_P = true;
        mc.field_71466_p = new FontRenderer() {
            @Override
            public void func_78261_a(String text, int x, int y, int colour) {
                drawn.add(text + " at " + x + "," + y + " in " + Integer.toHexString(colour));
            }
        };
        new AllocationRateMod().init(new FMLInitializationEvent());
    }

    private String pass(RenderGameOverlayEvent.ElementType type) {
        drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type, new ScaledResolution(240)));
        return String.join("\n", drawn);
    }

    @Test
    public void drawsTheRateOfTheBytesAllocatedSinceTheBaseline() throws InterruptedException {
        long start = System.nanoTime();
        assertEquals("Allocation rate: 0.0 MiB/s at 2,220 in ffffff", pass(RenderGameOverlayEvent.ElementType.ALL));
        byte[][] allocated = new byte[64][];
        for (int i = 0; i < allocated.length; i++) {
            allocated[i] = new byte[1024 * 1024];
        }
        Thread.sleep(1100);
        String line = pass(RenderGameOverlayEvent.ElementType.ALL);
        double seconds = (System.nanoTime() - start) / 1e9;

        // Splitting "Allocation rate: 55.7 MiB/s at ..." on spaces puts the figure at index 2.
        double rate = Double.parseDouble(line.split(" ")[2]);
        // The bound is 64 MiB divided by the seconds since before the first pass, minus a slack of
        // 0.05. For example, after 1.15 s the figure must be at least 55.6.
        assertTrue(line, rate + 0.05 >= allocated.length / seconds);
    }

    @Test
    public void drawsNothingWithTheDebugScreenOffOrForOtherElementsAndKeepsTheFigureWithinASecond() {
        mc.field_71474_y.field_74330_P = false;
        assertEquals("", pass(RenderGameOverlayEvent.ElementType.ALL));
        mc.field_71474_y.field_74330_P = true;
        assertEquals("", pass(RenderGameOverlayEvent.ElementType.TEXT));

        String first = pass(RenderGameOverlayEvent.ElementType.ALL);
        // The second pass follows at once, and the test requires its drawn text to match the
        // first.
        assertEquals(first, pass(RenderGameOverlayEvent.ElementType.ALL));
    }
}
