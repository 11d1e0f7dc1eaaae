/*
 * Injects at the start of several base Screen methods and acts only when the instance is a pause
 * screen. Removing the screen resets the hidden flag, so the next pause menu opens visible. While
 * the menu is hidden, background drawing is cancelled and normal rendering is replaced by drawing
 * only the eye button. Key presses are intercepted before the screen's own handling sees them.
 */
package com.fenmelor.mixin;

import com.fenmelor.keybind.ModKeyBindings;
import com.fenmelor.screen.EyeButtonWidget;
import com.fenmelor.screen.PauseUIController;
import com.fenmelor.util.HudToggler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Screen.class)
public abstract class ScreenRemovedMixin {
    @Inject(
        method = "removed",
        at = @At("HEAD")
    )
    private void pausehider_onRemoved(CallbackInfo ci) {
        // The mixin applies to every Screen, so each hook must filter on the runtime type itself.
        if ((Object) this instanceof PauseScreen) {
            PauseUIController.reset();
        }
    }

    @Inject(
        method = "extractBackground",
        at = @At("HEAD"),
        cancellable = true
    )
    private void pausehider_onExtractBackground(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Cancelling at the head skips the whole background, so the world behind the menu shows
        // through while it is hidden.
        if ((Object) this instanceof PauseScreen && PauseUIController.isHidden()) {
            ci.cancel();
        }
    }

    @Inject(
        method = "extractRenderState",
        at = @At("HEAD"),
        cancellable = true
    )
    private void pausehider_onExtractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        if ((Object) this instanceof PauseScreen && PauseUIController.isHidden()) {
            // Only eye buttons are redrawn, so the player can still find the control that brings
            // the menu back; every other renderable is skipped by the cancel below.
            for (Renderable renderable : ((ScreenAccessor) this).getRenderables()) {
                if (renderable instanceof EyeButtonWidget) {
                    renderable.extractRenderState(context, mouseX, mouseY, deltaTicks);
                }
            }
            ci.cancel();
        }
    }

    @Inject(
        method = "keyPressed",
        at = @At("HEAD"),
        cancellable = true
    )
    private void pausehider_onKeyPressed(KeyEvent keyEvent, CallbackInfoReturnable<Boolean> ci) {
        if ((Object) this instanceof PauseScreen) {
            // F1 toggles the HUD while the pause UI is hidden
            if (keyEvent.key() == 290 && PauseUIController.isHidden()) {
                Minecraft mc = ((ScreenAccessor) this).getMinecraft();
                HudToggler.toggleHudHidden(mc);
                // Setting a return value on a cancellable injection returns true as "handled" and
                // skips the screen's normal key handling.
                ci.setReturnValue(true);
                return;
            }

            // Detect our customizable key binding - hide/unhide UI
            // Any other key falls through to the screen's own handling.
            if (ModKeyBindings.getToggleKeyMapping() != null && ModKeyBindings.getToggleKeyMapping().matches(keyEvent)) {
                PauseUIController.toggle();
                ci.setReturnValue(true);
            }
        }
    }
}
