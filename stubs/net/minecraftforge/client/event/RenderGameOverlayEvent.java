// Stand-in for the loader's overlay render event.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;

public class RenderGameOverlayEvent {
    /**
     * Only two of the loader's element types.
     */
    public enum ElementType { ALL, TEXT }

    public ElementType type;
    public ScaledResolution resolution;

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, ScaledResolution resolution) {
            this.type = type;
            this.resolution = resolution;
        }
    }
}
