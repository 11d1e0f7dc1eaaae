// Stand-in for the game's pause screen; its menu is drawn as "menu".
package net.minecraft.client.gui.screens;

public class PauseScreen extends Screen {
    @Override
    protected void init() {
        renderables.add((context, mouseX, mouseY, deltaTicks) -> context.draw("menu"));
    }
}
