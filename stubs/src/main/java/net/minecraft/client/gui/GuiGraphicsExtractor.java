// Stand-in for the game's GUI drawing: records each draw as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final List<String> drawn = new ArrayList<>();

    public void draw(String what) {
        drawn.add(what);
    }

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, int color) {
        drawn.add(String.format("blit %s %d,%d %dx%d %08x", texture, x, y, width, height, color));
    }

    @Override
    public String toString() {
        return String.join(", ", drawn);
    }
}
