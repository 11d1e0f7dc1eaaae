/*
 * A small icon button that flips the pause UI hidden state when clicked and fades its icon in and
 * out. On each render it picks a target opacity from the shared hidden flag and the hover state,
 * then interpolates linearly from the opacity at the last target change over a fixed fade time.
 */
package com.fenmelor.screen;

import com.fenmelor.util.Constants;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class EyeButtonWidget extends AbstractWidget {
    private static final Identifier ICON = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/hidebutton.png");
    private static final int FADE_MS = 300;

    private float animAlpha = 1.0f;
    /**
     * -1 means no fade is in progress.
     */
    private long animStartTime = -1L;
    private float animStartAlpha = 1.0f;
    private float animTarget = 1.0f;
    /**
     * Until this time, hover is ignored, so the icon still fades out right after the click that
     * hid the UI even though the cursor remains on it.
     */
    private long ignoreHoverUntil = -1L;

    public EyeButtonWidget(int x, int y) {
        super(x, y, PauseScreenAdapter.BUTTON_SIZE, PauseScreenAdapter.BUTTON_SIZE, Component.translatable(""));
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        boolean hidden = PauseUIController.isHidden();
        boolean hovered = this.isHovered();
        if (ignoreHoverUntil > System.currentTimeMillis()) {
            hovered = false;
        } else {
            ignoreHoverUntil = -1L;
        }
        // Fully visible whenever the menu is shown; while the menu is hidden, visible only when
        // hovered, so the control stays discoverable.
        float target = (hidden && !hovered) ? 0.0f : 1.0f;

        if (target != animTarget) {
            animStartAlpha = animAlpha;
            animStartTime = System.currentTimeMillis();
            animTarget = target;
        }

        if (animStartTime != -1L && animAlpha != animTarget) {
            // Example: 150 ms into a fade from 1.0 to 0.0 gives t = 0.5 and alpha 0.5; at 300 ms
            // or later the alpha snaps to the target.
            float t = (System.currentTimeMillis() - animStartTime) / (float) FADE_MS;
            if (t >= 1f) {
                animAlpha = animTarget;
                animStartTime = -1L;
            } else {
                animAlpha = animStartAlpha + (animTarget - animStartAlpha) * t;
            }
        }

        if (animAlpha <= 0.001f) return;

        // Alpha goes in the top byte of an ARGB tint with white RGB; for example, alpha 0.5 gives
        // 127, so the color is 0x7FFFFFFF.
        int alphaInt = (int) (animAlpha * 255);
        int color = (alphaInt << 24) | 0xFFFFFF;
        // The 16x16 icon is inset 2 pixels so it sits centered in the 20-pixel button.
        context.blit(RenderPipelines.GUI_TEXTURED, ICON, this.getX() + 2, this.getY() + 2, 0.0f, 0.0f, 16, 16, 16, 16, color);
    }

    @Override
    public void onClick(MouseButtonEvent click, boolean doubled) {
        PauseUIController.toggle();

        if (PauseUIController.isHidden()) {
            ignoreHoverUntil = System.currentTimeMillis() + FADE_MS;
        }
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
    }
}
