// Stand-in for the game's font renderer: prints each text to standard output.
package net.minecraft.client.gui;

public class FontRenderer {
    public void func_78261_a(String text, int x, int y, int colour) {
        System.out.printf("%s at (%d, %d) in #%06X%n", text, x, y, colour);
    }
}
