/*
 * Client-side event handlers that wire the pause-hiding feature into the game: key mapping
 * registration, a per-tick poll of the toggle key, and adding the eye button when a pause screen
 * is built. The handlers sit in a nested class that the subscriber annotation registers for the
 * client side only, and the outer class just holds the shared logger.
 */
package com.fenmelor.client;

import com.fenmelor.config.ModConfig;
import com.fenmelor.keybind.ModKeyBindings;
import com.fenmelor.screen.PauseScreenAdapter;
import com.fenmelor.util.Constants;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PauseHiderClient {
    private static final Logger LOGGER = LogManager.getLogger(Constants.MOD_NAME);

    private PauseHiderClient() {
    }

    @EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT)
    public static final class BusEvents {
        private BusEvents() {
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            // The result is discarded; the call is made only so the config singleton is obtained
            // during key registration, before the first pause screen asks about the button.
            ModConfig.getInstance();
            ModKeyBindings.onRegisterKeyMappings(event);

            LOGGER.info("{} client initialized", Constants.MOD_NAME);
        }

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            ModKeyBindings.onClientTick();
        }

        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            // Init.Post fires after the screen's own widgets exist and its width is set, so the
            // button can be placed from that width; it is added only for pause screens when the
            // config allows it.
            if (PauseScreenAdapter.isPauseScreen(event.getScreen()) && PauseScreenAdapter.shouldShowButton()) {
                event.addListener(PauseScreenAdapter.createToggleButton(event.getScreen()));
            }
        }
    }
}
