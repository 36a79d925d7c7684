// Stand-in for the game client.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p = new FontRenderer();

    /**
     * Never null here, unlike the game before start-up.
     */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
