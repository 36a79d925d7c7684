/*
 * The mod class that the loader creates; its init handler registers the allocation-rate overlay.
 */
package mod.azure.azurelib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import mod.azure.azurelib.client.AllocationRateOverlay;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "allocationrate")
public class AllocationRateMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new AllocationRateOverlay());
    }
}
