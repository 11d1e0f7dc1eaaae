// Stand-in for the game's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

public class Screen {
    protected Minecraft minecraft;
    protected final List<Renderable> renderables = new ArrayList<>();
    public int width;

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        init();
        Minecraft.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
    }

    protected void init() {
    }

    public void addRenderableWidget(AbstractWidget widget) {
        renderables.add(widget);
    }

    public void removed() {
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        extractBackground(context, mouseX, mouseY, deltaTicks);
        for (Renderable renderable : renderables) {
            renderable.extractRenderState(context, mouseX, mouseY, deltaTicks);
        }
    }

    public void extractBackground(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks) {
        context.draw("background");
    }

    public boolean keyPressed(KeyEvent keyEvent) {
        if (keyEvent.key() == 256) {
            minecraft.setScreen(null);
            return true;
        }
        return false;
    }

    public void mouseClicked(MouseButtonEvent click) {
        for (Renderable renderable : renderables) {
            if (renderable instanceof AbstractWidget widget && widget.isMouseOver(click.x(), click.y())) {
                widget.onClick(click, false);
            }
        }
    }
}
