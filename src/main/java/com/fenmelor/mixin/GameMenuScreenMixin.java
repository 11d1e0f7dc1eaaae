/*
 * Cancels the pause menu's render at its head while the pause UI is hidden, and draws only the
 * in-game HUD and any eye toggle buttons found among the screen's drawables.
 */
package com.fenmelor.mixin;

import com.fenmelor.screen.EyeButtonWidget;
import com.fenmelor.screen.PauseUIController;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_4068;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin {

    // While the pause UI is hidden, draw only the HUD and the eye toggle button instead of the menu.
    @Inject(method = "method_25394(Lnet/minecraft/class_4587;IIF)V", at = @At("HEAD"), cancellable = true)
    private void pausehider_onRender(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (PauseUIController.isHidden()) {
            class_310 mc = ((ScreenAccessor) (Object) this).getClient();
            class_329 hud = mc.field_1705;
            // The HUD may be null, and then only the eye buttons are drawn.
            if (hud != null) {
                hud.method_1753(matrices, delta);
            }
            class_437 screen = (class_437) (Object) this;
            for (class_4068 d : ((ScreenAccessor) screen).getDrawables()) {
                // Every other drawable is skipped, so the eye button is the only visible control.
                if (d instanceof EyeButtonWidget) {
                    d.method_25394(matrices, mouseX, mouseY, delta);
                }
            }
            // Cancelling at the head skips the original render method, so the menu's own drawing
            // never runs on these frames.
            ci.cancel();
        }
    }

}
